/*
 * Parcelable pair of a Bitmap and a text string. writeToParcel writes the bitmap as a nested
 * parcelable with flags 0 and then the string. The Parcel constructor reads them back in that same
 * order, and CREATOR hands reconstruction to ImageTextCreator.
 */
package cn.zalmera.app.discover.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageText implements Parcelable
{
    private Bitmap bitmap;

    private String text;

    public ImageText()
    {
        super();
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public String getText()
    {
        return text;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void setText(String text)
    {
        this.text = text;
    }
    ImageText(Parcel in)
    {
        // Bitmap's own class loader is passed so the framework class resolves when the parcel is
        // read. A null bitmap, written as null, comes back as null. This read must come before
        // readString to match the write order.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        text = in.readString();
        
    }
    public static final Creator<ImageText> CREATOR = new ImageTextCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(bitmap, 0);
        dest.writeString(text);
    }

   }
