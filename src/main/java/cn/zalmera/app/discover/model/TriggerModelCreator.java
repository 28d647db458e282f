/*
 * Rebuilds TriggerModel objects from a Parcel through the package-private constructor, and creates
 * typed arrays for TriggerModel.CREATOR.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TriggerModelCreator implements Parcelable.Creator<TriggerModel> {
    @Override
    public TriggerModel createFromParcel(Parcel source) {
        return new TriggerModel(source);
    }

    @Override
    public TriggerModel[] newArray(int size) {
        return new TriggerModel[size];
    }
}
