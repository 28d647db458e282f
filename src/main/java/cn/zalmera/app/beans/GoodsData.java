/*
 * Wraps a list of goods groups in a serializable container, with the group type nested as a static
 * class. Both classes implement Serializable because Java serialization of the container also
 * writes every element of its list, and a non-serializable element would fail with
 * NotSerializableException.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;
import java.util.List;

public class GoodsData implements Serializable {
  /**
   * Null until set; the list object itself must also be serializable, such as an ArrayList, for
   * the container to serialize.
   */
  private List<ShopGoodsGroup> goodsgroup;

  public List<ShopGoodsGroup> getGoodsgroup() {
    return goodsgroup;
  }

  public void setGoodsgroup(List<ShopGoodsGroup> goodsgroup) {
    this.goodsgroup = goodsgroup;
  }

  /**
   * Static nested, so it holds no reference to an outer instance and can be created and serialized
   * on its own.
   */
  public static class ShopGoodsGroup implements Serializable {
    private double carriageprice;
    private double discprice;
    /**
     * Favourite, stock and sale counts are doubles here, so 3 reads back as 3.0; goodsid is the
     * only int.
     */
    private double favoritecount;
    private int goodsid;
    private String name;
    private String picfile;
    private double price;
    private double qty;
    private String salepoint;
    private double saleqty;

    public double getCarriageprice() {
      return carriageprice;
    }

    public double getDiscprice() {
      return discprice;
    }

    public double getFavoritecount() {
      return favoritecount;
    }

    public int getGoodsid() {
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

    public double getQty() {
      return qty;
    }

    public String getSalepoint() {
      return salepoint;
    }

    public double getSaleqty() {
      return saleqty;
    }

    public void setCarriageprice(double carriageprice) {
      this.carriageprice = carriageprice;
    }

    public void setDiscprice(double discprice) {
      this.discprice = discprice;
    }

    public void setFavoritecount(double favoritecount) {
      this.favoritecount = favoritecount;
    }

    public void setGoodsid(int goodsid) {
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

    public void setQty(double qty) {
      this.qty = qty;
    }

    public void setSalepoint(String salepoint) {
      this.salepoint = salepoint;
    }

    public void setSaleqty(double saleqty) {
      this.saleqty = saleqty;
    }
  }
}
