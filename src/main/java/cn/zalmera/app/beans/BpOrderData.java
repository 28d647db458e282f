/*
 * Holds one order row for display: product and client fields copied from the order JSON, a status
 * code with its label, and the action button text. It can travel through a Bundle as a Parcelable.
 * writeToParcel and the Parcel constructor store 19 fields as ints and strings in one fixed order,
 * and CREATOR rebuilds items from that stream. Prices, counts and totals are kept as the strings
 * received, with no numeric check.
 */
package cn.zalmera.app.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BpOrderData implements Parcelable {

    /**
     * Ids are plain ints, so a key missing from the JSON arrives as 0 through optInt.
     */
    private int orderId, sordergoodsid, goodsId;

    private String orderNum;
    private int orderType;

    private String name, spec, price, count, allPrice, picUrl;

    /**
     * 1, 2 or 3 select the three bucket tabs, and 0 remains when no status rule in parseOrders
     * matches; orderStatusSpec and btnSpec hold the matching display text.
     */
    private int orderStatus;
    private String orderStatusSpec, ufceNum, btnSpec;

    private String clientName, clientPhone, orderTime, shopName;

    public BpOrderData() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field in
     * one without the other shifts every later value, e.g. a string read where an int was written.
     */
    BpOrderData(Parcel in) {

        this.orderId = in.readInt();
        this.sordergoodsid = in.readInt();
        this.goodsId = in.readInt();
        this.orderNum = in.readString();
        this.orderType = in.readInt();
        this.name = in.readString();
        this.spec = in.readString();
        this.price = in.readString();
        this.count = in.readString();
        this.allPrice = in.readString();
        this.picUrl = in.readString();
        this.orderStatus = in.readInt();
        this.orderStatusSpec = in.readString();
        this.ufceNum = in.readString();
        this.btnSpec = in.readString();
        this.clientName = in.readString();
        this.clientPhone = in.readString();
        this.orderTime = in.readString();
        this.shopName = in.readString();

    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeInt(this.orderId);
        out.writeInt(this.sordergoodsid);
        out.writeInt(this.goodsId);
        out.writeString(this.orderNum);
        out.writeInt(this.orderType);
        out.writeString(this.name);
        out.writeString(this.spec);
        out.writeString(this.price);
        out.writeString(this.count);
        out.writeString(this.allPrice);
        out.writeString(this.picUrl);
        out.writeInt(this.orderStatus);
        out.writeString(this.orderStatusSpec);
        out.writeString(this.ufceNum);
        out.writeString(this.btnSpec);
        out.writeString(this.clientName);
        out.writeString(this.clientPhone);
        out.writeString(this.orderTime);
        out.writeString(this.shopName);

    }

    /**
     * Android looks up this static field by the name CREATOR when unmarshalling, e.g. for the list
     * stored with putParcelableArrayList.
     */
    public static final Creator<BpOrderData> CREATOR = new Creator<BpOrderData>() {

        @Override
        public BpOrderData createFromParcel(Parcel source) {
            return new BpOrderData(source);
        }

        @Override
        public BpOrderData[] newArray(int size) {
            return new BpOrderData[size];
        }
    };

    public String getAllPrice() {
        return allPrice;
    }

    public String getBtnSpec() {
        return btnSpec;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public String getCount() {
        return count;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * parseOrders reads this right after setting it to pick the bucket list for the order.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusSpec() {
        return orderStatusSpec;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSordergoodsid() {
        return sordergoodsid;
    }

    public String getSpec() {
        return spec;
    }

    public String getUfceNum() {
        return ufceNum;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public void setBtnSpec(String btnSpec) {
        this.btnSpec = btnSpec;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusSpec(String orderStatusSpec) {
        this.orderStatusSpec = orderStatusSpec;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSordergoodsid(int sordergoodsid) {
        this.sordergoodsid = sordergoodsid;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUfceNum(String ufceNum) {
        this.ufceNum = ufceNum;
    }

    /**
     * Lists every field for logging; string fields are quoted and print as null when unset.
     */
    @Override
    public String toString() {
        return "BpOrderData{" +
                "orderId=" + orderId +
                ", sordergoodsid=" + sordergoodsid +
                ", goodsId=" + goodsId +
                ", orderNum='" + orderNum + '\'' +
                ", orderType=" + orderType +
                ", name='" + name + '\'' +
                ", spec='" + spec + '\'' +
                ", price='" + price + '\'' +
                ", count='" + count + '\'' +
                ", allPrice='" + allPrice + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderStatusSpec='" + orderStatusSpec + '\'' +
                ", ufceNum='" + ufceNum + '\'' +
                ", btnSpec='" + btnSpec + '\'' +
                ", clientName='" + clientName + '\'' +
                ", clientPhone='" + clientPhone + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", shopName='" + shopName + '\'' +
                '}';
    }
}
