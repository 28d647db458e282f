/*
 * Holds one push entry: an id, a longitude and latitude, a distance, start and end time strings, a
 * push count, a push time and an area description. Gson fills the fields through @SerializedName
 * keys. It can also travel as a Parcelable. writeToParcel writes ints, doubles and strings in a
 * fixed order, and the package-private Parcel constructor reads them back in that same order.
 * CREATOR delegates to PushModelCreator, which calls that constructor.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushModel implements Parcelable {
    /**
     * Each JSON key is identical to its field name. Renaming a field leaves its JSON mapping
     * unchanged, because the key comes from the annotation.
     */
    @SerializedName("pushid")
    private int pushid;
    @SerializedName("lng")
    private double lng;
    @SerializedName("lat")
    private double lat;
    @SerializedName("distance")
    private double distance;
    @SerializedName("starttime")
    private String starttime;
    @SerializedName("endtime")
    private String endtime;
    @SerializedName("pushcount")
    private int pushcount;
    @SerializedName("pushtime")
    private String pushtime;
    @SerializedName("areainfo")
    private String areainfo;



    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getAreainfo() {
        return areainfo;
    }

    public double getDistance() {
        return distance;
    }

    public String getEndtime() {
        return endtime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getPushcount() {
        return pushcount;
    }

    public int getPushid() {
        return pushid;
    }

    public String getPushtime() {
        return pushtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setAreainfo(String areainfo) {
        this.areainfo = areainfo;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPushcount(int pushcount) {
        this.pushcount = pushcount;
    }

    public void setPushid(int pushid) {
        this.pushid = pushid;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    @Override
    public String toString() {
        return "PushModel{" +
                "pushid=" + pushid +
                ", lng=" + lng +
                ", lat=" + lat +
                ", distance=" + distance +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", pushcount=" + pushcount +
                ", pushtime='" + pushtime + '\'' +
                ", areainfo='" + areainfo + '\'' +
                '}';
    }

    /**
     * Android finds this field by name when unparceling a PushModel.
     */
    public static final Creator<PushModel> CREATOR = new PushModelCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pushid);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
        dest.writeDouble(distance);
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeInt(pushcount);
        dest.writeString(pushtime);
        dest.writeString(areainfo);
    }

    /**
     * Lets Gson and callers create an empty instance to fill in.
     */
    public PushModel() {
    }

    /**
     * Package-private, so only PushModelCreator rebuilds instances from a Parcel. It reads fields
     * in exactly the order writeToParcel wrote them.
     */
    PushModel(Parcel in) {
        pushid = in.readInt();
        lng = in.readDouble();
        lat = in.readDouble();
        distance = in.readDouble();
        starttime = in.readString();
        endtime = in.readString();
        pushcount = in.readInt();
        pushtime = in.readString();
        areainfo = in.readString();
    }
}
