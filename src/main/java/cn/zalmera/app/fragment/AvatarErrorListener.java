/*
 * Volley error callback for the avatar image request that MyFragment2Handler queues; it only
 * writes the error's text to the info log.
 */
package cn.zalmera.app.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AvatarErrorListener implements Response.ErrorListener {
    final MyFragment2Handler handler;

    AvatarErrorListener(MyFragment2Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("====>>>", error.toString());
    }
}
