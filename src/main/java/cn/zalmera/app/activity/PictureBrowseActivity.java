/*
 * Full-screen pager over a list of pictures passed in the intent. loadPictures builds one
 * ImageView with a PhotoViewAttacher for each picture and queues a Volley request for it.
 * PhotoLoadListener and PhotoLoadErrorListener receive each picture's index and attacher.
 * PictureBrowseAdapter is given this activity, and the position counter is updated as pages
 * change.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.Picture;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PictureBrowseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private int position;
    private TextView position_tv;
    private List<Picture> picRes;


    ImageView[] imageViews;

    private PhotoViewAttacher[] mAttachers;


    private void loadPictures() {
        Intent dataIntent = getIntent();
        // position is 1-based: the pager opens at position - 1, and onPageSelected displays i + 1.
        position = dataIntent.getIntExtra("position", 0);
        picRes = (List<Picture>) dataIntent.getSerializableExtra("picList");
        LogUtil.info("picList==" + picRes);
        int picRess = picRes.size();
        // With an empty list the arrays are created empty, so the adapter sees zero pages.
        imageViews = new ImageView[picRess];
        mAttachers = new PhotoViewAttacher[picRess];
        for (int i = 0; i < picRess; i++) {
            final ImageView imageView = new ImageView(this);
            PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageView);
            imageViews[i] = imageView;
            mAttachers[i] = mAttacher;
            // A max width and height of 0 makes Volley decode at full size. RGB_565 uses two bytes
            // per pixel. The filename is used as the request URL.
            ImageRequest imageRequest = new ImageRequest(picRes.get(i).getFilename(), new PhotoLoadListener(this, i, mAttacher), 0, 0, Bitmap.Config.RGB_565, new PhotoLoadErrorListener(this, i, mAttacher));
            // Requests go to the shared application queue.
            MyApplication.getRequestQueue().add(imageRequest);
        }
        MyApplication.getRequestQueue().start();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browse);

        loadPictures();
        position_tv = ((TextView) findViewById(R.id.tv_position_num));


        position_tv.setText(position + "/" + picRes.size());
        ViewPager vp = ((ViewPager) findViewById(R.id.vp_picture));
        PictureBrowseAdapter adapter = new PictureBrowseAdapter(this);
        vp.setAdapter(adapter);

        vp.setOnPageChangeListener(this);
        vp.setCurrentItem(position - 1);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {


    }

    @Override
    public void onPageSelected(int i) {
        // Updates the 1-based counter and refreshes the attacher of the page now shown.
        position_tv.setText((i + 1) + "/" + imageViews.length);
        mAttachers[i].update();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
