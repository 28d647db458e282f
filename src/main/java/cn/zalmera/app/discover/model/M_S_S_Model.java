/*
 * Parcelable record of five strings: imgsrc, titile, num, startTime and endTime. All values, even
 * num and the two times, are held as text with no parsing or checks, so converting them is up to
 * callers. writeToParcel and the Parcel constructor handle the fields in one fixed order, and
 * CREATOR delegates to MSSModelCreator. toString lists every field for debugging.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

public class M_S_S_Model implements Parcelable
{

    public M_S_S_Model()
    {
        super();
    }

    private String imgsrc;

    private String titile;

    private String num;

    private String startTime;

    private String endTime;

    /**
     * The read order must equal the write order: imgsrc, titile, num, startTime, endTime. Any
     * mismatch silently shifts values between fields, because every field is a string and nothing
     * fails.
     */
    M_S_S_Model(Parcel in)
    {
        imgsrc = in.readString();
        titile = in.readString();
        num = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getImgsrc()
    {
        return imgsrc;
    }

    public String getNum()
    {
        return num;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public String getTitile()
    {
        return titile;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setImgsrc(String imgsrc)
    {
        this.imgsrc = imgsrc;
    }

    public void setNum(String num)
    {
        this.num = num;

    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setTitile(String titile)
    {
        this.titile = titile;
    }

    @Override
    public String toString()
    {
        // Each field is printed in single quotes, and a null field prints as the text null. For
        // example, with only titile set to "A" the output starts M_S_S_Model{imgsrc='null',
        // titile='A'.
        return "M_S_S_Model{" + "imgsrc='" + imgsrc + '\'' + ", titile='" + titile + '\''
                + ", num='" + num + '\'' + ", startTime='" + startTime + '\'' + ", endTime='"
                + endTime + '\'' + '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(imgsrc);
        dest.writeString(titile);
        dest.writeString(num);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * Android finds the creator through a public static final field named CREATOR, so renaming or
     * removing it breaks unparceling.
     */
    public static final Creator<M_S_S_Model> CREATOR = new MSSModelCreator();
}
