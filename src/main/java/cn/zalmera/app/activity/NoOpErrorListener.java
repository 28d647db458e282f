/*
 * Holds its BeautyParlorDetailHandler owner and does nothing when a Volley request fails, so
 * nothing on screen changes or retries.
 */
package cn.zalmera.app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores request failures.
 *
 */
class NoOpErrorListener implements Response.ErrorListener {
    final BeautyParlorDetailHandler owner;
    NoOpErrorListener(BeautyParlorDetailHandler owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
