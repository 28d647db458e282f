/*
 * Serializable holder for the full detail of one offered item: ids, code, name and spec, several
 * prices and quantities, sale-window dates, point and ticket settings, vendor name, address,
 * working time and coordinates, product attributes, and province, city and district. It only
 * stores values. Each setter overwrites one field and each getter returns it as set, with no
 * checks, conversion or links between fields. Every field is a String or a primitive, so default
 * Java serialization covers the whole object.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 * Fields left unset read back as Java defaults: 0 or 0.0 for numbers and null for strings, so a
 * caller cannot tell an unset price from a price of 0.0.
 */
public class ServiceDetail implements Serializable {
    /**
     * Both ids are held as double, so code needing an int must cast, and a cast with (int) drops
     * any fraction, turning 1234.9 into 1234.
     */
    private double goodsid;
    private double vendorid;
    private String code;
    private String name;
    private String spec;
    /**
     * The three price figures are stored side by side; nothing here picks one or checks that the
     * discounted price stays below the regular one.
     */
    private double price;
    private double discprice;
    private double advertprice;
    /**
     * qty, saleqty and realsaleqty are separate ints, and setting one never updates the others.
     */
    private int qty;
    private String unit;
    /**
     * The sale-window start and end are kept as raw text; nothing in this class parses or compares
     * them.
     */
    private String forsalestartdate;
    private String forsaleenddate;
    private double carriageprice;
    /**
     * The point and ticket settings are strings, not booleans, so callers compare them as text;
     * null means the value was never set.
     */
    private String canusepoint;
    private String usepoint;
    private String canuseticket;
    private String useticket;
    private int saleqty;
    private String salepoint;
    private String serviceminute;
    private int realsaleqty;
    /**
     * Score, coordinates and distance are plain doubles. lat and lng default to 0.0, which is a
     * real position, so an unset location cannot be told apart from one at 0,0.
     */
    private double score;
    private String vendorname;
    private String address;
    private String worktime;
    private double lat;
    private double lng;
    private double distance;
    private String markettime;
    private String colortype;
    private String effect;
    private String brand;
    private String fitskin;
    private String orginplace;
    /**
     * Shelf life is a whole number with no unit attached in this class.
     */
    private int shelflife;
    private String province;
    private String city;
    private String district;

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

    /**
     * Reads isfavorite, which is declared with URL at the end of the class; Java field order does
     * not affect access from methods written above it.
     */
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

    /**
     * Pairs with setURL, and both act on the upper-case field URL declared at the bottom of the
     * class.
     */
    public String getURL() {
        return URL;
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
     * Takes a double to match the field, so an int id passed in widens automatically: 42 is stored
     * as 42.0.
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

    public void setURL(String URL) {
        this.URL = URL;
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

    private String isfavorite;
    private String URL;
}
