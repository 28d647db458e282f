/*
 * Parcelable record of nine string fields covering a ticket name, dates, join counts, a single
 * price, parlor name and address, and an image source. Every value is kept as text, so counts and
 * prices need parsing before any arithmetic or comparison. writeToParcel and the Parcel
 * constructor handle the fields in the same fixed order, and CREATOR delegates to
 * RoundTableModelCreator to call that constructor.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 圆桌会议数据模型
 */

public class RoundTableModel implements Parcelable
{

    public RoundTableModel()
    {
        super();
    }

    private String tickName;

    private String date;

    private String valid_Date;

    /**
     * Stored as text, so comparing the two join counts directly as strings gives wrong answers.
     * For example, "10".compareTo("9") is negative, because comparison goes character by
     * character. Parse them to numbers first.
     */
    private String join_Num;

    private String joined_Num;

    /**
     * Kept as a string. A value such as "19.90" must be parsed before it can be summed or
     * multiplied, and null or malformed text must be handled by the caller.
     */
    private String single_Price;

    private String parlor_Name;

    private String parlor_Address;

    private String img_src;

    /**
     * The read order must match writeToParcel exactly: tickName, date, valid_Date, join_Num,
     * joined_Num, single_Price, parlor_Name, parlor_Address, img_src. Adding a field means
     * inserting it at the same position in both methods.
     */
    RoundTableModel(Parcel in)
    {
        tickName = in.readString();
        date = in.readString();
        valid_Date = in.readString();
        join_Num = in.readString();
        joined_Num = in.readString();
        single_Price = in.readString();
        parlor_Name = in.readString();
        parlor_Address = in.readString();
        img_src = in.readString();
    }

    public String getDate()
    {
        return date;
    }

    public String getImg_src()
    {
        return img_src;
    }

    public String getJoin_Num()
    {
        return join_Num;
    }

    public String getJoined_Num()
    {
        return joined_Num;
    }

    public String getParlor_Address()
    {
        return parlor_Address;
    }

    public String getParlor_Name()
    {
        return parlor_Name;
    }

    public String getSingle_Price()
    {
        return single_Price;
    }

    public String getTickName()
    {
        return tickName;
    }

    public String getValid_Date()
    {
        return valid_Date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setImg_src(String img_src)
    {
        this.img_src = img_src;
    }

    public void setJoin_Num(String join_Num)
    {
        this.join_Num = join_Num;
    }

    public void setJoined_Num(String joined_Num)
    {
        this.joined_Num = joined_Num;
    }

    public void setParlor_Address(String parlor_Address)
    {
        this.parlor_Address = parlor_Address;
    }

    public void setParlor_Name(String parlor_Name)
    {
        this.parlor_Name = parlor_Name;
    }

    public void setSingle_Price(String single_Price)
    {
        this.single_Price = single_Price;

    }

    public void setTickName(String tickName)
    {
        this.tickName = tickName;
    }

    public void setValid_Date(String valid_Date)
    {
        this.valid_Date = valid_Date;
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This write sequence defines the parcel layout. Reordering it without also changing the
        // constructor silently moves values into the wrong fields, because all nine are strings.
        dest.writeString(tickName);
        dest.writeString(date);
        dest.writeString(valid_Date);
        dest.writeString(join_Num);
        dest.writeString(joined_Num);
        dest.writeString(single_Price);
        dest.writeString(parlor_Name);
        dest.writeString(parlor_Address);
        dest.writeString(img_src);
    }

    /**
     * Android looks up a public static final field named exactly CREATOR to rebuild instances, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<RoundTableModel> CREATOR = new RoundTableModelCreator();
}
