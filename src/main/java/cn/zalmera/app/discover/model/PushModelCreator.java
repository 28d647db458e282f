/*
 * Unparcels PushModel through its package-private Parcel constructor and creates typed arrays for
 * PushModel.CREATOR.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PushModelCreator implements Parcelable.Creator<PushModel> {
    @Override
    public PushModel createFromParcel(Parcel source) {
        return new PushModel(source);
    }

    @Override
    public PushModel[] newArray(int size) {
        return new PushModel[size];
    }
}
