/*
 * Volley success callback for one picture-browser page: the decoded bitmap goes into the image
 * view at the fixed position, then the zoom attacher is refreshed so it matches the new image.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoLoadListener implements Response.Listener<Bitmap> {
    final PictureBrowseActivity activity;
    final int position;
    final PhotoViewAttacher attacher;

    PhotoLoadListener(PictureBrowseActivity activity, int position,
                      PhotoViewAttacher attacher) {
        this.activity = activity;
        this.position = position;
        this.attacher = attacher;
    }

    public void showBitmap(Bitmap bitmap) {
        activity.imageViews[position].setImageBitmap(bitmap);
        attacher.update();
    }

    @Override
    public void onResponse(Bitmap response) {
        showBitmap(response);
    }
}
