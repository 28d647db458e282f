/*
 * Parcelable holder for a reviewer entry made of four strings: img_src, name, date and
 * comment_content. writeToParcel and the package-private Parcel constructor handle the fields in
 * the same fixed order. CREATOR hands reconstruction to AroundReviewerCreator, which calls that
 * constructor.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附近的影响力 评论
 */
public class AroundReviewer implements Parcelable
{

    public AroundReviewer()
    {
        super();
    }
    private String img_src;
    private String name;
    private String date;
    private String comment_content;

    /**
     * Reads must follow the write order exactly: img_src, name, date, comment_content. Swapping
     * any two would silently move values into the wrong fields. Null strings round-trip as null.
     */
    AroundReviewer(Parcel in)
    {
        img_src = in.readString();
        name = in.readString();
        date = in.readString();
        comment_content = in.readString();
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
    public static final Creator<AroundReviewer> CREATOR = new AroundReviewerCreator();

    public String getComment_content()
    {
        return comment_content;
    }

    public String getDate()
    {
        return date;
    }

    public String getImg_src()
    {
        return img_src;
    }

    public String getName()
    {
        return name;
    }

    public void setComment_content(String comment_content)
    {
        this.comment_content = comment_content;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setImg_src(String img_src)
    {
        this.img_src = img_src;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(img_src);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(comment_content);
    }

}
