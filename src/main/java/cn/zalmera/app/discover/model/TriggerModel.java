/*
 * Holds one trigger record: an id, the time it was triggered, the member id and name, an area, a
 * checked flag with its time, and coordinates. Gson fills the fields through @SerializedName keys.
 * In this codebase, TriggerRecordFragment reads gettime to count triggers per hour of the day. The
 * record can also travel as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * the package-private Parcel constructor reads them back in that order. CREATOR delegates to
 * TriggerModelCreator.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TriggerModel implements Parcelable {

    @SerializedName("getid")
    private int getid;
    /**
     * TriggerRecordFragment.countByHour passes this value to DateUtil.toHourString to find the
     * hour bucket, so its format decides which hour a record is counted in.
     */
    @SerializedName("gettime")
    private String gettime;
    @SerializedName("memberid")
    private int memberid;
    @SerializedName("membername")
    private String membername;
    @SerializedName("areainfo")
    private String areainfo;
    /**
     * Held as an int. Nothing in this class gives its values any meaning.
     */
    @SerializedName("checked")
    private int checked;
    @SerializedName("checktime")
    private String checktime;
    /**
     * Coordinates are kept as strings here and parcelled with writeString, so nothing in this
     * class checks them as numbers.
     */
    @SerializedName("lng")
    private String lng;
    @SerializedName("lat")
    private String lat;

    public int describeContents() {
        return 0;
    }

    public String getAreainfo() {
        return areainfo;
    }

    public int getChecked() {
        return checked;
    }

    public String getChecktime() {
        return checktime;
    }

    public int getGetid() {
        return getid;
    }

    public String getGettime() {
        return gettime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getMemberid() {
        return memberid;
    }

    public String getMembername() {
        return membername;
    }

    public void setAreainfo(String areainfo) {
        this.areainfo = areainfo;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public void setGetid(int getid) {
        this.getid = getid;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    @Override
    public String toString() {
        return "TriggerModel{" +
                "getid=" + getid +
                ", gettime='" + gettime + '\'' +
                ", memberid=" + memberid +
                ", membername='" + membername + '\'' +
                ", areainfo='" + areainfo + '\'' +
                ", checked=" + checked +
                ", checktime='" + checktime + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                '}';
    }

    /**
     * Android looks up this public static field by name when rebuilding a TriggerModel from a
     * Parcel.
     */
    public static final Parcelable.Creator<TriggerModel> CREATOR = new TriggerModelCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getid);
        dest.writeString(gettime);
        dest.writeInt(memberid);
        dest.writeString(membername);
        dest.writeString(areainfo);
        dest.writeInt(checked);
        dest.writeString(checktime);
        dest.writeString(lng);
        dest.writeString(lat);
    }

    /**
     * Empty constructor for Gson and for callers that fill the record through setters.
     */
    public TriggerModel() {
    }

    /**
     * Package-private, so only TriggerModelCreator rebuilds instances from a Parcel. It reads in
     * exactly the order writeToParcel used.
     */
    TriggerModel(Parcel in) {
        getid = in.readInt();
        gettime = in.readString();
        memberid = in.readInt();
        membername = in.readString();
        areainfo = in.readString();
        checked = in.readInt();
        checktime = in.readString();
        lng = in.readString();
        lat = in.readString();
    }
}
