/*
 * Backs a list of beauty services: the adapter keeps its own copy of the services and fills one
 * recycled row per position through a holder stored in the row's tag. Every text must be set on
 * each bind, or a reused row keeps the previous service's value. Pictures load asynchronously
 * through a Volley ImageLoader with this adapter's own bitmap cache.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BeautyParlorService;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.ArrayList;
import java.util.List;

/** 
 * 居家美容 
 */
public class BeautyParlorAdapter extends BaseAdapter {

	private Context context;
	private List<BeautyParlorService> services;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	
	public BeautyParlorAdapter(Context context, List<BeautyParlorService> services) {
		this.context = context;
		// The caller's list is copied, so later changes to it reach the adapter only through
		// setServices or addServices; a null list makes addAll throw.
		this.services = new ArrayList<BeautyParlorService>();
		this.services.addAll(services);
		inflater = LayoutInflater.from(this.context);
		RequestQueue queue = MyApplication.getRequestQueue();
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	/**
	 * Positions index the internal copy; a position outside 0 to getCount()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public BeautyParlorService getService(int position) {
		return services.get(position);
	}

	/**
	 * Appends after the current items and redraws.
	 */
	public void addServices(List<BeautyParlorService> services) {
		this.services.addAll(services);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents, not the list reference, so the adapter keeps owning its own list.
	 */
	public void setServices(List<BeautyParlorService> services) {
		this.services.clear();
		this.services.addAll(services);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return getService(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BeautyParlorViewHolder holder = null;
		// Only a fresh row pays for inflation and view lookups; a recycled row reuses the holder
		// found in its tag.
		if (convertView == null) {
			holder = new BeautyParlorViewHolder(this);
			convertView = inflater.inflate(R.layout.item_beauty_lv, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.parlor_service_name);
			holder.salePointView = (TextView) convertView.findViewById(R.id.salepoint);
			holder.priceView = (TextView) convertView.findViewById(R.id.parlor_service_price);
			holder.discountPriceView = (TextView) convertView.findViewById(R.id.discprice);
			holder.serviceMinuteView = (TextView) convertView.findViewById(R.id.servicetime);
			holder.distanceView = (TextView) convertView.findViewById(R.id.parlor_distance);
			holder.vendorNameView = (TextView) convertView.findViewById(R.id.vendor_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.parlor_address);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.parlor_picture);
			convertView.setTag(holder);
		} else {
			holder = (BeautyParlorViewHolder) convertView.getTag();
		}
		BeautyParlorService service = getService(position);
		holder.nameView.setText(service.getName());
		
		holder.salePointView.setText(service.getSalepoint());
		
		
		holder.discountPriceView.setText(String.valueOf("¥"+service.getDiscprice()));
		
		// Distance "0.0" clears the view, so a recycled row does not keep the previous row's
		// distance text.
		String s=String.valueOf(service.getDistance());
		// Example: 0.4567 splits into "0" and "4567" and shows "0.45km", truncated rather than
		// rounded; 12.8 shows "12km", dropping the fraction.
		if (!"0.0".equals(s)) {
			String[] strs = s.split("\\.");
			if (strs[0].equals("0")) {
				String ss="0."+strs[1].substring(0, Math.min(2, strs[1].length()))+"km";
				holder.distanceView.setText(ss);
			} else {
				String ss=strs[0]+"km";
				holder.distanceView.setText(ss);
			}
		} else {
			holder.distanceView.setText("");
		}
		
		
		
		holder.serviceMinuteView.setText(service.getServiceminute()+"分钟");
		// The original price is drawn struck through; setPaintFlags replaces the view's flags with
		// exactly strike-through and anti-alias.
		holder.priceView.setText(String.valueOf(""+service.getPrice()));
		
		//设置原价格的删除线
		holder.priceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  
		
		holder.vendorNameView.setText(service.getVendorname());
		holder.addressView.setText(service.getAddress());
		holder.scoreView.setText(String.valueOf("信用:"+service.getScore()));
		
		ImageListener imageListener = ImageLoader.getImageListener(holder.pictureView, R.drawable.ic_empty_photo, R.drawable.ic_empty_photo);
		// The picture view's tag holds the ImageContainer of its last load; cancelling it stops a
		// late response for the row's previous service from replacing this picture.
		Object previous = holder.pictureView.getTag();
		if (previous instanceof ImageLoader.ImageContainer) {
			((ImageLoader.ImageContainer) previous).cancelRequest();
		}
		// The same placeholder shows while loading and on error; the new container is stored for
		// the next reuse.
		holder.pictureView.setTag(imageLoader.get(service.getPicfile(), imageListener));
		return convertView;
	}
}
