/*
 * Receives each header image downloaded for the beauty parlor detail screen and rebuilds the image
 * pager around every image received so far. Each response appends its bitmap to the activity's
 * bitmaps list and recreates the ImageView list from that whole list. It then resets both page
 * offsets to 0, collects one indicator dot per image, and installs a new BeautyParlorPagerAdapter
 * and BeautyParlorPageChangeListener on the pager. Because of this, the pager grows one page per
 * arrival, in whatever order Volley delivers the images. The activity fields written here are the
 * ones the page-change listener and the detail handler read back.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.zalmera.app.R;

import com.android.volley.Response;

import java.util.ArrayList;

class BeautyParlorImageListener implements Response.Listener<Bitmap> {
    final BeautyParlorDetailHandler handler;

    BeautyParlorImageListener(BeautyParlorDetailHandler handler) {
        this.handler = handler;
    }

    /**
     * Volley delivers listener callbacks on the main thread by default, which is where the
     * ImageView creation and visibility changes below have to run.
     */
    public void setupImagePager(Bitmap bitmap) {

        handler.activity.bitmaps.add(bitmap);

        // Both lists are recreated rather than appended to, so after n responses images holds
        // exactly n views and views holds only the dots added below.
        handler.activity.images = new ArrayList<ImageView>();
        handler.activity.views = new ArrayList<View>();

        // The adapter and listener are replaced below, so the dot that the page-change listener
        // un-highlights next starts again at index 0.
        handler.activity.lastOffset = 0;
        handler.activity.pendingOffset = 0;
        // Each bitmap gets a fresh ImageView stretched to fill its page with FIT_XY, which ignores
        // the bitmap's aspect ratio.
        for (int i = 0; i < handler.activity.bitmaps.size(); i++){
            ImageView image = new ImageView(handler.activity.context);
            image.setImageBitmap(handler.activity.bitmaps.get(i));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            handler.activity.images.add(image);
        }
        // one indicator dot per loaded image
        switch (handler.activity.bitmaps.size()) {
            // The dot count follows the bitmap count from one to seven. Each case adds v_dot1
            // through v_dotN in order, so index i in views matches page i; for example, three
            // images give three visible dots at indices 0, 1 and 2.
            case 1:
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot1));
                handler.activity.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
                break;
            case 2:
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot1));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot2));
                handler.activity.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
                break;
            case 3:
                handler.activity.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot3).setVisibility(View.VISIBLE);
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot1));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot2));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot3));
                break;
            case 4:
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot1));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot2));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot3));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot4));

                handler.activity.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot3).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot4).setVisibility(View.VISIBLE);
                break;
            case 5:
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot1));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot2));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot3));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot4));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot5));
                handler.activity.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot3).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot4).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot5).setVisibility(View.VISIBLE);
                break;
            case 6:
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot1));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot2));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot3));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot4));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot5));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot6));
                handler.activity.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot3).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot4).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot5).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot6).setVisibility(View.VISIBLE);
                break;
            case 7:
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot1));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot2));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot3));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot4));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot5));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot6));
                handler.activity.views.add(handler.activity.findViewById(R.id.v_dot7));
                handler.activity.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot3).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot4).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot5).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot6).setVisibility(View.VISIBLE);
                handler.activity.findViewById(R.id.v_dot7).setVisibility(View.VISIBLE);
                break;
            // With zero bitmaps or more than seven, no dot is added or shown, so views stays
            // empty.
            default:
                break;

        }

        // A new adapter and page-change listener are installed on every response, replacing the
        // ones from the previous image.
        final BeautyParlorPagerAdapter pAdapter = new BeautyParlorPagerAdapter(handler.activity);
        handler.activity.viewPager=(ViewPager) handler.activity.findViewById(R.id.pager);
        handler.activity.viewPager.setAdapter(pAdapter);
        // The listener is given this object so it can reach the activity through handler.activity.
        handler.activity.viewPager.setOnPageChangeListener(new BeautyParlorPageChangeListener(this));
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        setupImagePager(bitmap);
    }
}
