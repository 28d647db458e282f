/*
 * Rebuilds MaterialModel objects from a Parcel through the package-private constructor, and
 * creates typed arrays for MaterialModel.CREATOR.
 */
package cn.zalmera.app.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MaterialModelCreator implements Parcelable.Creator<MaterialModel> {

    @Override
    public MaterialModel createFromParcel(Parcel source) {
        return new MaterialModel(source);
    }

    @Override
    public MaterialModel[] newArray(int size) {
        return new MaterialModel[size];
    }
}
