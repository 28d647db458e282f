/*
 * Volley success callback for the map marker image: the downloaded bitmap is passed through
 * BitmapUtil2.processBitmap, and the result is drawn as the location marker.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

class BaiduMapBitmapListener implements Response.Listener<Bitmap>{
    final BaiduMapActivity activity;

    BaiduMapBitmapListener(BaiduMapActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        bitmap = cn.zalmera.app.util.BitmapUtil2.processBitmap(bitmap);
        activity.showLocationMarker(bitmap);
    }
}
