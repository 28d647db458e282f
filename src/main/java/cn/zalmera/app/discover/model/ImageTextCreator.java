/*
 * Parcel factory for ImageText. It rebuilds one instance through the package-private constructor
 * and allocates typed arrays of the requested size.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageTextCreator implements Parcelable.Creator<ImageText>
{

    @Override
    public ImageText createFromParcel(Parcel source)
    {
        return new ImageText(source);
    }

    @Override
    public ImageText[] newArray(int size)
    {
        return new ImageText[size];
    }
}
