/*
 * Describes one goods item: identifier, name, sale text, three prices, two stock counts, a picture
 * file and a favourite count, each with a plain getter and setter and no validation. toString
 * lists all ten fields in declaration order.
 */
package cn.zalmera.app.beans;

public class Goods {

  /**
   * The identifier is a double, so as text it shows a fraction, for example 12 becomes 12.0.
   */
  private double goodsid;
  private String name;
  private String salepoint;
  /**
   * The three prices are separate doubles, and nothing here derives one from another, so a
   * discounted price is only what a caller sets.
   */
  private double price;
  private double carriageprice;
  private double discprice;
  private int saleqty;
  private int qty;
  private String picfile;
  private int favoritecount;

  public double getCarriageprice() {
    return carriageprice;
  }

  public double getDiscprice() {
    return discprice;
  }

  public int getFavoritecount() {
    return favoritecount;
  }

  public double getGoodsid() {
    return goodsid;
  }

  public String getName() {
    return name;
  }

  public String getPicfile() {
    return picfile;
  }

  public double getPrice() {
    return price;
  }

  public int getQty() {
    return qty;
  }

  public String getSalepoint() {
    return salepoint;
  }

  public int getSaleqty() {
    return saleqty;
  }

  public void setCarriageprice(double carriageprice) {
    this.carriageprice = carriageprice;
  }

  public void setDiscprice(double discprice) {
    this.discprice = discprice;
  }

  public void setFavoritecount(int favoritecount) {
    this.favoritecount = favoritecount;
  }

  public void setGoodsid(double goodsid) {
    this.goodsid = goodsid;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPicfile(String picfile) {
    this.picfile = picfile;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public void setQty(int qty) {
    this.qty = qty;
  }

  public void setSalepoint(String salepoint) {
    this.salepoint = salepoint;
  }

  public void setSaleqty(int saleqty) {
    this.saleqty = saleqty;
  }

  @Override
  public String toString() {
    return "Goods{"
        + "goodsid="
        + goodsid
        + ", name='"
        + name
        + '\''
        + ", salepoint='"
        + salepoint
        + '\''
        + ", price="
        + price
        + ", carriageprice="
        + carriageprice
        + ", discprice="
        + discprice
        + ", saleqty="
        + saleqty
        + ", qty="
        + qty
        + ", picfile='"
        + picfile
        + '\''
        + ", favoritecount="
        + favoritecount
        + '}';
  }
}
