// Stand-in for the Baidu map SDK: an icon for a marker or the location dot, from a bitmap or a
// drawable resource.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
