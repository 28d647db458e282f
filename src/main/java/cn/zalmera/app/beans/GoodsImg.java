/*
 * Holds the detail record for one product: prices, sale dates, stock counts, descriptive strings
 * and a picture list, plus address parts, coordinates, score, distance, work time and vendor
 * fields. Every field has a plain getter and setter with no checks, so values are kept as given.
 * Several fields are declared beside their getters rather than at the top; Java resolves field
 * names across the whole class body, so this order has no effect. The class and its nested picture
 * type are both Serializable, so the whole object, picture list included, can be serialized.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;
import java.util.List;

public class GoodsImg implements Serializable {

  /**
   * Every price in this class is a double, and none is derived from another here; each holds what
   * a caller set, 0.0 by default.
   */
  private double advertprice;

  private String brand;
  /**
   * canusepoint, canuseticket, usepoint, useticket and isfavorite are plain strings; this class
   * gives them no fixed set of values.
   */
  private String canusepoint;
  private String canuseticket;
  private double carriageprice;
  private String code;
  private String colortype;
  private double discprice;
  private String effect;
  private String fitskin;
  /**
   * The sale dates and markettime are strings with no parsing here, so their format is whatever
   * the source supplies.
   */
  private String forsaleenddate;
  private String forsalestartdate;
  private int goodsid;
  private String isfavorite;
  private String markettime;
  private String name;
  private String orginplace;
  /**
   * The field is named with a capital P while setPicture's parameter is lowercase; Java names are
   * case-sensitive, so the setter can assign Picture = picture without this.
   */
  private List<GoodsPic> Picture;
  private double price;
  /**
   * qty, saleqty and realsaleqty are three separate ints, and nothing here keeps them consistent
   * with each other.
   */
  private int qty;
  private int realsaleqty;
  private String salepoint;
  private int saleqty;
  private String shelflife;
  private String spec;
  private String unit;
  private String usepoint;
  private String useticket;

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

  public String getCode() {
    return code;
  }

  public String getAddress() {
    return address;
  }

  private String address;

  public double getLat() {
    return lat;
  }

  /**
   * Coordinates are doubles that read 0.0 until set, so by value alone an unset position cannot be
   * told apart from a real point at 0, 0.
   */
  private double lat;

  public double getLng() {
    return lng;
  }

  private double lng;

  public String getCity() {
    return city;
  }

  private String city;

  public String getProvince() {
    return province;
  }

  private String province;

  public String getDistrict() {
    return district;
  }

  private String district;

  public String getColortype() {
    return colortype;
  }

  public double getDiscprice() {
    return discprice;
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

  public int getGoodsid() {
    return goodsid;
  }

  public String getIsfavorite() {
    return isfavorite;
  }

  public double getAdvertprice() {
    return advertprice;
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

  public List<GoodsPic> getPicture() {
    return Picture;
  }

  public double getPrice() {
    return price;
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

  public String getShelflife() {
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

  public void setCode(String code) {
    this.code = code;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public double getScore() {
    return score;
  }

  public void setScore(double score) {
    this.score = score;
  }

  private double score;

  public String getServiceminute() {
    return serviceminute;
  }

  public void setServiceminute(String serviceminute) {
    this.serviceminute = serviceminute;
  }

  /**
   * serviceminute and worktime are strings, so any duration or time arithmetic needs parsing by
   * the caller.
   */
  private String serviceminute;

  public String getWorktime() {
    return worktime;
  }

  public void setWorktime(String worktime) {
    this.worktime = worktime;
  }

  private String worktime;

  public double getDistance() {
    return distance;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  /**
   * distance is only stored, not computed from lat and lng, so it holds whatever a caller sets.
   */
  private double distance;

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setColortype(String colortype) {
    this.colortype = colortype;
  }

  public void setDiscprice(double discprice) {
    this.discprice = discprice;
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

  public void setGoodsid(int goodsid) {
    this.goodsid = goodsid;
  }

  public void setIsfavorite(String isfavorite) {
    this.isfavorite = isfavorite;
  }

  public void setAdvertprice(double advertprice) {
    this.advertprice = advertprice;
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

  public void setPicture(List<GoodsPic> picture) {
    // Assigns the passed list itself, so the getter returns that same list and later changes to it
    // show here.
    Picture = picture;
  }

  public void setPrice(double price) {
    this.price = price;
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

  public void setShelflife(String shelflife) {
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

  public double getVendorid() {
    return vendorid;
  }

  public void setVendorid(double vendorid) {
    this.vendorid = vendorid;
  }

  /**
   * vendorid is a double while goodsid is an int, so a vendor id of 5 reads back as 5.0 when
   * turned into text.
   */
  private double vendorid;

  public String getVendorname() {
    return vendorname;
  }

  public void setVendorname(String vendorname) {
    this.vendorname = vendorname;
  }

  private String vendorname;

  /**
   * Holds one picture URL string; it is Serializable so that the Picture list inside a serialized
   * GoodsImg can be written too.
   */
  public static class GoodsPic implements Serializable {
    public String getURL() {
      return URL;
    }

    public void setURL(String URL) {
      this.URL = URL;
    }

    private String URL;
  }
}
