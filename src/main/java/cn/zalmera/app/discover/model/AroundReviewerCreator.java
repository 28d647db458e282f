/*
 * Parcel factory for AroundReviewer. It rebuilds one instance through the package-private
 * constructor and allocates empty typed arrays of the requested size.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AroundReviewerCreator implements Parcelable.Creator<AroundReviewer>
{

    @Override
    public AroundReviewer createFromParcel(Parcel source)
    {
        return new AroundReviewer(source);
    }

    @Override
    public AroundReviewer[] newArray(int size)
    {
        return new AroundReviewer[size];
    }
}
