// Stand-in for the Baidu location SDK: one location fix, as LocationClient reports it to its listeners.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private int locType = TypeNone;
    private float radius;
    private float speed;
    private float direction;
    private int satelliteNumber;
    private int operators;
    private String time;
    private String province;
    private String city;
    private String district;
    private String street;
    private String addrStr;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public int getOperators() { return operators; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    /**
     * There is no setter for addrStr here, so getAddrStr and getAddress().address always give
     * null. Baidu's BDLocation fills these from the fix.
     */
    public String getAddrStr() { return addrStr; }

    /** The structured address of this fix; its {@code address} is the full address string. */
    public Address getAddress() {
        return new Address(addrStr);
    }
}
