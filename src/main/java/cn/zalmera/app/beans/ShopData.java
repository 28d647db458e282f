/*
 * Holds a list of goods groups, each a nested ShopGoodsGroup with an id, name, picture file,
 * prices, carriage price and counts. Both classes only store and return values with no checks, and
 * neither implements Serializable.
 */
package cn.zalmera.app.beans;

import java.util.List;

public class ShopData {
    /**
     * Null until setGoodsgroup is called, and the getter returns the stored reference, so callers
     * check for null before iterating.
     */
    private List<ShopGoodsGroup> goodsgroup;

    public List<ShopGoodsGroup> getGoodsgroup() {
        return goodsgroup;
    }

    public void setGoodsgroup(List<ShopGoodsGroup> goodsgroup) {
        this.goodsgroup = goodsgroup;
    }

    /**
     * Static nested class, so instances are built without a ShopData. The counts qty, saleqty and
     * favoritecount are doubles while goodsid is an int, so a count of 3 reads back as 3.0.
     */
    public static class ShopGoodsGroup {
        /**
         * Carriage, discounted and regular prices are independent doubles that default to 0.0.
         */
        private double carriageprice;
        private double discprice;
        private double favoritecount;
        /**
         * goodsid is an int here, so values beyond 2147483647 cannot be held.
         */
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
