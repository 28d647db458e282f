/*
 * Response callback for LocService's location upload; it passes the context to DialogCallback and
 * only logs the server's reply.
 */
package cn.zalmera.app.service;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

class LocationUploadCallback extends DialogCallback {
    final LocService service;
    LocationUploadCallback(LocService service, Context context){
        super(context);
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        LogUtil.log("upLoadLocation onComplete=" + response);
    }
}
