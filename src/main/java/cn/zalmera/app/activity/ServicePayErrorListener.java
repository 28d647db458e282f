/*
 * Volley error listener for the pay screen; its body is empty, so a request error leaves the
 * screen unchanged and is not logged.
 */
package cn.zalmera.app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ServicePayErrorListener implements Response.ErrorListener {

    final ServicePayActivity activity;

    ServicePayErrorListener(ServicePayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
