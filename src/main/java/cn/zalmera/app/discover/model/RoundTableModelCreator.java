/*
 * Parcel factory for RoundTableModel. It rebuilds one instance through the package-private Parcel
 * constructor and allocates empty typed arrays of the requested size.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 创建
 */

final class RoundTableModelCreator implements Parcelable.Creator<RoundTableModel>
{

    @Override
    public RoundTableModel createFromParcel(Parcel source)
    {
        return new RoundTableModel(source);
    }

    @Override
    public RoundTableModel[] newArray(int size)
    {
        return new RoundTableModel[size];
    }
}
