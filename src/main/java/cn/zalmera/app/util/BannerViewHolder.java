/*
 * Holder for a ConvenientBanner page. createView builds one full-stretch ImageView, and UpdateUI
 * then loads that page's image URL into it with Picasso, showing the banner background while
 * loading and on failure.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;

public class BannerViewHolder implements Holder {
    private ImageView imageView;

    /**
     * Cancels the requests tagged with this name on the app-wide Volley queue.
     */
    public static void cancelImageRequests() {
        MyApplication.getRequestQueue().cancelAll("imageRequest_networkImage");
    }

    public BannerViewHolder() {
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // data must be a String URL; anything else throws ClassCastException.
        String urlToImage= (String) data;
        this.loadImage(context, position, urlToImage);
    }

    public void loadImage(Context context, int position, String networkUrl) {
        Picasso.with(context)
                .load(networkUrl)
                .placeholder(R.mipmap.bannerbg)//加载中默认图
                .error(R.mipmap.bannerbg)//加载失败默认图
                .into(imageView);
    }

    @Override
    public View createView(Context context) {
        // createView must run before UpdateUI, because loadImage draws into this field.
        imageView = new ImageView(context);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }
}
