/*
 * Banner page holder. createView builds an ImageView stretched with FIT_XY and keeps it in a
 * field. UpdateUI later sets that view's image from the item, which must be an Integer drawable
 * resource ID. Because of this, createView must run before UpdateUI on the same holder.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

class NearbyBannerHolder implements Holder{
	
	private ImageView imageView;
	
	final NearbyActivity activity;
	
	NearbyBannerHolder(NearbyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void UpdateUI(Context context, int position, Object obj) {
		setImage(context, position, (Integer) obj);

	}
	
	public void setImage(Context context, int position, Integer obj){
		imageView.setImageResource(obj);
	}

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

}
