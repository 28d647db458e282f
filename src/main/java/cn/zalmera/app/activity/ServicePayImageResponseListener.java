/*
 * Volley response listener that casts the response to a Bitmap and shows it in the activity's
 * avatarView; the cast fails if the request delivers any other type.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

class ServicePayImageResponseListener implements Response.Listener {

    final ServicePayActivity activity;

    ServicePayImageResponseListener(ServicePayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        Bitmap bitmap = (Bitmap) response;
        showBitmap(bitmap);

    }

    public void showBitmap(Bitmap bitmap) {

        activity.avatarView.setImageBitmap(bitmap);
    }
}
