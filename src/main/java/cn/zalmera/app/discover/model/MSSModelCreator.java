/*
 * Parcel factory for M_S_S_Model. It rebuilds one instance through the package-private Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MSSModelCreator implements Parcelable.Creator<M_S_S_Model>
{

    @Override
    public M_S_S_Model createFromParcel(Parcel source)
    {
        return new M_S_S_Model(source);
    }

    @Override
    public M_S_S_Model[] newArray(int size)
    {
        return new M_S_S_Model[size];
    }
}
