/*
 * Volley error listener for GoodsPayActivity that ignores every error, leaving the screen
 * unchanged when a request fails.
 */
package cn.zalmera.app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
    final GoodsPayActivity activity;

    VolleyErrorListener(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
