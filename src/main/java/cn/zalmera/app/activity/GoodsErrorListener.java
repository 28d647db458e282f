/*
 * Swallows Volley request errors for the goods payment screen, so a failed request changes nothing
 * on screen.
 */
package cn.zalmera.app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GoodsErrorListener implements Response.ErrorListener {
    final BeautyParlorGoodsPayActivity activity;

    GoodsErrorListener(BeautyParlorGoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
    }
}
