/*
 * Serializable holder for one item's detail together with its list of pictures, where each picture
 * is a nested ServicePic holding one URL string. It carries the same item fields as ServiceDetail
 * except URL, and stores and returns them without checks. toString renders every field, including
 * the picture list, on a single line.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the Picture list, so the list object placed there must
 * itself be serializable, as an ArrayList is; otherwise writing fails with
 * NotSerializableException.
 */
public class ServiceImg implements Serializable {
    /**
     * The ids are doubles, so toString prints an id of 12 as goodsid=12.0, and a cast to int drops
     * any fraction.
     */
    private double goodsid;
    private double vendorid;
    private String code;
    private String name;
    private String spec;
    private double price;
    private double discprice;
    /**
     * The three prices are independent doubles, and no relation between them is enforced.
     */
    private double advertprice;
    private int qty;
    private String unit;
    /**
     * Dates, point and ticket settings, and several descriptive values are held as raw strings and
     * passed through untouched.
     */
    private String forsalestartdate;
    private String forsaleenddate;
    /**
     * Carriage price defaults to 0.0, which reads the same as a stated charge of zero.
     */
    private double carriageprice;
    private String canusepoint;
    private String usepoint;
    private String canuseticket;
    private String useticket;
    private int saleqty;
    private String salepoint;
    private String serviceminute;
    /**
     * saleqty and realsaleqty are separate ints, and neither is derived from qty.
     */
    private int realsaleqty;
    private double score;
    private String vendorname;
    private String address;
    private String worktime;
    /**
     * Coordinates and distance default to 0.0 when never set, which looks like a real value.
     */
    private double lat;
    private double lng;
    private double distance;
    /**
     * Release time is stored as text, so compareTo on it orders by characters, not by date.
     */
    private String markettime;
    private String colortype;
    private String effect;

    public String getAddress() {
        return address;
    }

    public double getAdvertprice() {
        return advertprice;
    }

    public String getBrand() {
        return brand;
    }

    public String getCanusepoint() {
        return canusepoint;
    }

    public String getCanuseticket() {
        return canuseticket;
    }

    public double getCarriageprice() {
        return carriageprice;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getColortype() {
        return colortype;
    }

    public double getDiscprice() {
        return discprice;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistrict() {
        return district;
    }

    public String getEffect() {
        return effect;
    }

    public String getFitskin() {
        return fitskin;
    }

    public String getForsaleenddate() {
        return forsaleenddate;
    }

    public String getForsalestartdate() {
        return forsalestartdate;
    }

    public double getGoodsid() {
        return goodsid;
    }

    public String getIsfavorite() {
        return isfavorite;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMarkettime() {
        return markettime;
    }

    public String getName() {
        return name;
    }

    public String getOrginplace() {
        return orginplace;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes through it show up in
     * this object; it is null when setPicture was never called.
     */
    public List<ServicePic> getPicture() {
        return Picture;
    }

    public double getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public int getQty() {
        return qty;
    }

    public int getRealsaleqty() {
        return realsaleqty;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public int getSaleqty() {
        return saleqty;
    }

    public double getScore() {
        return score;
    }

    public String getServiceminute() {
        return serviceminute;
    }

    public int getShelflife() {
        return shelflife;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getUsepoint() {
        return usepoint;
    }

    public String getUseticket() {
        return useticket;
    }

    public double getVendorid() {
        return vendorid;
    }

    public String getVendorname() {
        return vendorname;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvertprice(double advertprice) {
        this.advertprice = advertprice;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCanusepoint(String canusepoint) {
        this.canusepoint = canusepoint;
    }

    public void setCanuseticket(String canuseticket) {
        this.canuseticket = canuseticket;
    }

    public void setCarriageprice(double carriageprice) {
        this.carriageprice = carriageprice;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColortype(String colortype) {
        this.colortype = colortype;
    }

    public void setDiscprice(double discprice) {
        this.discprice = discprice;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setFitskin(String fitskin) {
        this.fitskin = fitskin;
    }

    public void setForsaleenddate(String forsaleenddate) {
        this.forsaleenddate = forsaleenddate;
    }

    public void setForsalestartdate(String forsalestartdate) {
        this.forsalestartdate = forsalestartdate;
    }

    /**
     * An int argument widens to double here, so 42 becomes 42.0.
     */
    public void setGoodsid(double goodsid) {
        this.goodsid = goodsid;
    }

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMarkettime(String markettime) {
        this.markettime = markettime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrginplace(String orginplace) {
        this.orginplace = orginplace;
    }

    /**
     * Stores the given list reference as is, with no copy and no null check.
     */
    public void setPicture(List<ServicePic> Picture) {
        this.Picture = Picture;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRealsaleqty(int realsaleqty) {
        this.realsaleqty = realsaleqty;
    }

    public void setSalepoint(String salepoint) {
        this.salepoint = salepoint;
    }

    public void setSaleqty(int saleqty) {
        this.saleqty = saleqty;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setServiceminute(String serviceminute) {
        this.serviceminute = serviceminute;
    }

    public void setShelflife(int shelflife) {
        this.shelflife = shelflife;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUsepoint(String usepoint) {
        this.usepoint = usepoint;
    }

    public void setUseticket(String useticket) {
        this.useticket = useticket;
    }

    public void setVendorid(double vendorid) {
        this.vendorid = vendorid;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    /**
     * Java resolves field names wherever they are declared, so the accessors above use these
     * fields directly.
     */
    private String brand;
    private String fitskin;
    private String orginplace;
    /**
     * Shelf life is an int that defaults to 0, with no unit attached in this class.
     */
    private int shelflife;
    private String province;
    private String city;
    private String district;
    /**
     * Kept as a string, not a boolean, so callers compare its text; it is null when never set.
     */
    private String isfavorite;
    /**
     * List of pictures for this item, where each element is a ServicePic carrying a single URL.
     */
    private List<ServicePic> Picture;

    /**
     * Builds one line listing every field in a fixed order. String values are wrapped in single
     * quotes and numbers are not, so a null name prints as name='null' and a price of 9.5 as
     * price=9.5. The Picture list prints through the list's own toString, and because ServicePic
     * does not override toString, each element appears in the default Object form of class name, @
     * and hash code.
     */
    @Override
    public String toString() {
        // Concatenating a null String or List yields the text null rather than throwing, so
        // toString works on a freshly built, empty instance.
        return "ServiceImg{" +
                "goodsid=" + goodsid +
                ", vendorid=" + vendorid +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", spec='" + spec + '\'' +
                ", price=" + price +
                ", discprice=" + discprice +
                ", advertprice=" + advertprice +
                ", qty=" + qty +
                ", unit='" + unit + '\'' +
                ", forsalestartdate='" + forsalestartdate + '\'' +
                ", forsaleenddate='" + forsaleenddate + '\'' +
                ", carriageprice=" + carriageprice +
                ", canusepoint='" + canusepoint + '\'' +
                ", usepoint='" + usepoint + '\'' +
                ", canuseticket='" + canuseticket + '\'' +
                ", useticket='" + useticket + '\'' +
                ", saleqty=" + saleqty +
                ", salepoint='" + salepoint + '\'' +
                ", serviceminute='" + serviceminute + '\'' +
                ", realsaleqty=" + realsaleqty +
                ", score=" + score +
                ", vendorname='" + vendorname + '\'' +
                ", address='" + address + '\'' +
                ", worktime='" + worktime + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", distance=" + distance +
                ", markettime='" + markettime + '\'' +
                ", colortype='" + colortype + '\'' +
                ", effect='" + effect + '\'' +
                ", brand='" + brand + '\'' +
                ", fitskin='" + fitskin + '\'' +
                ", orginplace='" + orginplace + '\'' +
                ", shelflife=" + shelflife +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", isfavorite='" + isfavorite + '\'' +
                ", Picture=" + Picture +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer ServiceImg. Like the outer
     * class it is declared Serializable.
     */
    public static class ServicePic implements Serializable {
        /**
         * Holds one picture address as a string with no format check, and stays null until setURL
         * is called.
         */
        private String URL;

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
