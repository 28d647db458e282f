/*
 * Volley response listener that casts each response to a Bitmap and puts it in GoodsPayActivity's
 * goods image view; a response that is not a Bitmap throws ClassCastException.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

class BitmapResponseListener implements Response.Listener {
    final GoodsPayActivity activity;

    BitmapResponseListener(GoodsPayActivity activity) {
        this.activity = activity;
    }

    public void showBitmap(Bitmap bitmap) {
        this.activity.goodsImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onResponse(Object response) {
        showBitmap((Bitmap) response);
    }
}
