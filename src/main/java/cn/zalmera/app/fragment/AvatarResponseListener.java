/*
 * Receives the decoded avatar bitmap from the Volley image request that MyFragment2Handler queues.
 * It shows the bitmap in the fragment's avatar view by reaching through the handler.
 */
package cn.zalmera.app.fragment;

import android.graphics.Bitmap;

import cn.zalmera.app.util.LogUtil;

import com.android.volley.Response;

class AvatarResponseListener implements Response.Listener {
    final MyFragment2Handler handler;

    AvatarResponseListener(MyFragment2Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type delivers only Object, so the cast relies on the request being an
        // ImageRequest, which produces a Bitmap.
        deliverBitmap((Bitmap) response);
    }

    public void deliverBitmap(Bitmap bitmap) {
        handler.fragment.avatar.setImageBitmap(bitmap);
        LogUtil.log("================");
    }
}
