/*
 * Main-thread handler for the service detail screen. Codes 290 and 292 show favorite-added and
 * favorite-removed toasts. Code 291 copies the name, price, sales count, first picture URL and
 * score from serviceImg into string fields. Code 293 lights the star when isFavorited is set and
 * marks the data as loaded.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zalmera.app.R;

class ServiceImgHandler extends Handler {
	final ServiceImgActivity activity;
	ServiceImgHandler(ServiceImgActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 290:
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
			break;
		case 291:
			activity.serviceName = activity.serviceImg.getName();
			activity.discountPrice = activity.serviceImg.getDiscprice() + "";
			activity.saleCount = activity.serviceImg.getSaleqty() + "";
			// Requires serviceImg to have at least one picture; get(0) on an empty list throws.
			activity.picUrl = activity.serviceImg.getPicture().get(0)
					.getURL();
			activity.score = String.valueOf(activity.serviceImg.getScore());
			break;
		case 292:
			Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
			break;
		case 293:
			if (activity.isFavorited) {
				// The star view is looked up only the first time it is needed.
				if (activity.favoriteIcon == null) {
					activity.favoriteIcon = (ImageView) activity.findViewById(R.id.favorite_icon);
				}
				activity.favoriteIcon
						.setImageResource(R.drawable.icon_star_2_on_48x48);
			}
			// Forms a two-part gate with ImageLoadedListener: whichever finishes second hides the
			// placeholder. If the images finish first, for example, the placeholder is hidden
			// here.
			activity.isDataLoaded = true;
			if (activity.isInitialized) {
				activity.placeholderView.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}

	}
}
