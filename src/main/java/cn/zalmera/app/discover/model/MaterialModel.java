/*
 * Holds one material entry: an id, a chest type, a title, start and end time strings, coupon
 * fields, a link, picture data, memo and remark strings, and a use condition. The amounts and
 * limits (amt, minamt, singleprice, personnelcount) are kept as strings, and nothing here parses
 * them. The object can cross Android component boundaries as a Parcelable. writeToParcel writes
 * every field in a fixed order, and the package-private Parcel constructor reads them back in that
 * same order. CREATOR hands unparceling to MaterialModelCreator, which calls that constructor.
 * Plain getters and setters give unrestricted access to each field.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MaterialModel implements Parcelable {
    /**
     * Both default to 0 until set.
     */
    private int id;
    private int chestType;

    private String title;
    private String startTime;
    private String endTime;
    private String couponSpec;
    private String picUrl;       // 图片Url
    private String url;
    private String memo1;
    private String memo2;
    private String memo3;
    private String memo4;
    private String memo5;
    private String remark;
    private String amt;         // 面额
    private String minamt;      // 最低使用
    private String singleprice;     // 可用面额
    private String personnelcount;  // 人数限制
    private String usecondition;

    /**
     * May be null. It is parcelled with writeSerializable, which works because ArrayList is
     * Serializable.
     */
    private ArrayList<String> picList;

    public String getAmt() {
        return amt;
    }

    public int getChestType() {
        return chestType;
    }

    public String getCouponSpec() {
        return couponSpec;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getMemo1() {
        return memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    public String getMemo3() {
        return memo3;
    }

    public String getMemo4() {
        return memo4;
    }

    public String getMemo5() {
        return memo5;
    }

    public String getMinamt() {
        return minamt;
    }

    public String getPersonnelcount() {
        return personnelcount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this model.
     */
    public ArrayList<String> getPicList() {
        return picList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getSingleprice() {
        return singleprice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUsecondition() {
        return usecondition;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setChestType(int chestType) {
        this.chestType = chestType;
    }

    public void setCouponSpec(String couponSpec) {
        this.couponSpec = couponSpec;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public void setMemo3(String memo3) {
        this.memo3 = memo3;
    }

    public void setMemo4(String memo4) {
        this.memo4 = memo4;
    }

    public void setMemo5(String memo5) {
        this.memo5 = memo5;
    }

    public void setMinamt(String minamt) {
        this.minamt = minamt;
    }

    public void setPersonnelcount(String personnelcount) {
        this.personnelcount = personnelcount;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSingleprice(String singleprice) {
        this.singleprice = singleprice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsecondition(String usecondition) {
        this.usecondition = usecondition;
    }

    @Override
    public String toString() {
        return "MaterialModel{" +
                "id=" + id +
                ", chestType=" + chestType +
                ", title='" + title + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", couponSpec='" + couponSpec + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", url='" + url + '\'' +
                ", memo1='" + memo1 + '\'' +
                ", memo2='" + memo2 + '\'' +
                ", memo3='" + memo3 + '\'' +
                ", memo4='" + memo4 + '\'' +
                ", memo5='" + memo5 + '\'' +
                ", remark='" + remark + '\'' +
                ", amt='" + amt + '\'' +
                ", minamt='" + minamt + '\'' +
                ", singleprice='" + singleprice + '\'' +
                ", personnelcount='" + personnelcount + '\'' +
                ", usecondition='" + usecondition + '\'' +
                ", picList=" + picList +
                '}';
    }

    /**
     * Android looks up this public static CREATOR field by name when rebuilding the object from a
     * Parcel.
     */
    public static final Creator<MaterialModel> CREATOR = new MaterialModelCreator();

    @Override
    public int describeContents() {
        // 0 means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(chestType);
        dest.writeString(title);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(couponSpec);
        dest.writeString(picUrl);
        dest.writeString(url);
        dest.writeString(memo1);
        dest.writeString(memo2);
        dest.writeString(memo3);
        dest.writeString(memo4);
        dest.writeString(memo5);
        dest.writeString(remark);
        dest.writeString(amt);
        dest.writeString(minamt);
        dest.writeString(singleprice);
        dest.writeString(personnelcount);
        dest.writeString(usecondition);
        dest.writeSerializable(picList);
    }

    /**
     * No-argument constructor for callers that build the object and fill it through setters.
     */
    public MaterialModel() {
    }

    /**
     * Package-private, so only MaterialModelCreator in this package builds instances from a
     * Parcel. It reads the fields in exactly the order writeToParcel wrote them.
     */
    MaterialModel(Parcel in) {
        id = in.readInt();
        chestType = in.readInt();
        title = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        couponSpec = in.readString();
        picUrl = in.readString();
        url = in.readString();
        memo1 = in.readString();
        memo2 = in.readString();
        memo3 = in.readString();
        memo4 = in.readString();
        memo5 = in.readString();
        remark = in.readString();
        amt = in.readString();
        minamt = in.readString();
        singleprice = in.readString();
        personnelcount = in.readString();
        usecondition = in.readString();
        // Unchecked cast. It holds only if the parcel was written by writeToParcel above. A null
        // list round-trips as null.
        picList = (ArrayList<String>) in.readSerializable();
    }
}
