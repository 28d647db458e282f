/*
 * Volley failure callback for the map marker image, paired with BaiduMapBitmapListener: it logs
 * the error and still shows a marker by falling back to a bundled drawable.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zalmera.app.R;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BaiduMapErrorListener implements Response.ErrorListener {
    final BaiduMapActivity activity;

    BaiduMapErrorListener(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.error("===============BaiduMapActivity error==============");

        // The fallback marker comes straight from the app's resources and skips the processBitmap
        // step that the success path applies.
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_15);
        activity.showLocationMarker(b);
    }
}
