/*
 * Volley image loading into plain ImageViews or NetworkImageViews over MyApplication's request
 * queue. Every call builds a new ImageLoader with a new BitmapCache. The short variants use
 * image_load_bg both while loading and on error.
 */
package cn.zalmera.app.util;

import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class ImageHelper {
    public static void loadImage(ImageView imageView, String url){
        loadImageWithPlaceholder(imageView, url, R.drawable.image_load_bg, R.drawable.image_load_bg);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, String url, int defaultImageId, int errorImageId) {
        ImageLoader mImageLoader = new ImageLoader(MyApplication.getRequestQueue(),
                new BitmapCache());

        // getImageListener shows defaultImageId until the response arrives, then either the bitmap
        // or errorImageId.
        mImageLoader.get(url, ImageLoader.getImageListener(imageView, defaultImageId, errorImageId));
    }

    public static void loadNetworkImage(String url, NetworkImageView imageView){
        loadNetworkImageWithPlaceholder(url, imageView, R.drawable.image_load_bg, R.drawable.image_load_bg);
    }

    public static void loadNetworkImageWithPlaceholder(String url, NetworkImageView imageView, int defaultImageId, int errorImageId) {
        ImageLoader mImageLoader = new ImageLoader(MyApplication.getRequestQueue(),
                new BitmapCache());

        // Both ids are set before setImageUrl, because setImageUrl starts the load that uses them.
        imageView.setDefaultImageResId(defaultImageId);

        imageView.setErrorImageResId(errorImageId);

        imageView.setImageUrl(url, mImageLoader);
    }
}
