/*
 * Puts a Volley-delivered bitmap into the goods payment screen's shop image; Volley calls
 * onResponse on the main thread, so the view can be set directly.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

class GoodsImageListener implements Response.Listener<Bitmap> {
    final BeautyParlorGoodsPayActivity activity;

    GoodsImageListener(BeautyParlorGoodsPayActivity activity) {
        this.activity = activity;
    }

    public void showBitmap(Bitmap bm) {
        activity.shopImage.setImageBitmap(bm);
    }

    @Override
    public void onResponse(Bitmap arg0) {
        showBitmap(arg0);
    }
}
