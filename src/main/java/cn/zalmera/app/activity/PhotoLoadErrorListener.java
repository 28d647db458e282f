/*
 * Volley error callback for one page of the picture browser: the image slot at the given position
 * is filled with the deleted-photo drawable.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoLoadErrorListener implements Response.ErrorListener {
    final PictureBrowseActivity activity;
    final int position;
    final PhotoViewAttacher attacher;

    PhotoLoadErrorListener(PictureBrowseActivity activity, int position,
                           PhotoViewAttacher attacher) {
        this.activity = activity;
        this.position = position;
        this.attacher = attacher;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.imageViews[position]
                .setImageResource(R.drawable.photo_deleted);
        // update() tells the PhotoView attacher that the drawable changed, so its zoom and scale
        // state is recalculated for the new image.
        attacher.update();
    }
}
