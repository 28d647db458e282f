/*
 * Mutable holder for one place, with its address parts, its coordinates and, for a located fix,
 * accuracy, speed and direction values. Callers fill it through setters and can take an
 * independent copy with clone before changing either bean.
 */
package cn.zalmera.app.beans;

/**
 * A place from Baidu locating, geocoding, POI search or suggestion search.
 */
public class LocationBean implements Cloneable {
	private String locName;
	private String addStr;
	private String province;
	private String city;
	private String district;
	private String street;
	private String streetNum;
	/**
	 * Latitude and longitude start at 0.0, so a bean that was never filled reads as the point 0,0
	 * rather than as missing.
	 */
	private double latitude;
	private double longitude;
	private String uid;
	private String time;
	private int locType;
	private float radius;
	private float speed;
	private int satellite;
	private float direction;
	private int operationers;

	public String getLocName() {
		return locName;
	}

	public void setLocName(String locName) {
		this.locName = locName;
	}

	public String getAddStr() {
		return addStr;
	}

	public void setAddStr(String addStr) {
		this.addStr = addStr;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreetNum() {
		return streetNum;
	}

	public void setStreetNum(String streetNum) {
		this.streetNum = streetNum;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setSatellite(int satellite) {
		this.satellite = satellite;
	}

	public void setDirection(float direction) {
		this.direction = direction;
	}

	public void setOperationers(int operationers) {
		this.operationers = operationers;
	}

	@Override
	public Object clone() {
		// Object.clone copies the fields one by one; every field is a primitive or an immutable
		// String, so the copy shares nothing that either bean could change.
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot be reached because the class implements Cloneable; wrapping the
			// exception in AssertionError lets clone leave the checked exception out of its
			// signature.
			throw new AssertionError(e);
		}
	}
}
