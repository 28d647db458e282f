/*
 * Backs a list of nearby places, each row showing name, address, a one-to-five star rating from
 * the aptitude value, a distance in km, a score and a cover picture. The adapter owns its list:
 * setItems replaces the contents, addItems appends, and both redraw. Pictures are bound with
 * NetworkImageView.setImageUrl, which drops a recycled row's earlier request.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.Periphery;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

/**
 * 周边列表 adapter
 */
public class PeripheryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Periphery> items;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	
	/**
	 * Each instance builds its own bitmap cache on the application's request queue, so images are
	 * not shared with other adapters.
	 */
	public PeripheryAdapter(Context context) {
		this.context = context;
		// Starts empty; rows appear only after setItems or addItems.
		items = new ArrayList<Periphery>();
		inflater = LayoutInflater.from(context);
		RequestQueue queue = MyApplication.getRequestQueue();
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	public Periphery getPeriphery(int position) {
		return items.get(position);
	}

	public void setItems(ArrayList<Periphery> items) {
		// Contents are copied in, so the caller may reuse its list afterwards; a null list makes
		// addAll throw.
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	public void addItems(final ArrayList<Periphery> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getPeriphery(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PeripheryViewHolder holder = null;
		if (convertView == null) {
			holder = new PeripheryViewHolder(this);
			convertView = inflater.inflate(R.layout.item_peripheral_grade, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.addressView = (TextView) convertView.findViewById(R.id.periphery_address);
			holder.aptitudeView = (TextView) convertView.findViewById(R.id.aptitude);
			holder.distanceView = (TextView) convertView.findViewById(R.id.periphery_distance);
			holder.creditView = (TextView) convertView.findViewById(R.id.credit);
			holder.pictureView = (NetworkImageView) convertView.findViewById(R.id.cover_image);
			convertView.setTag(holder);
		} else {
			holder = (PeripheryViewHolder) convertView.getTag();
		}
		Periphery hotel = getPeriphery(position);
		holder.nameView.setText(hotel.getName());
		holder.addressView.setText(hotel.getAddress());
		double aptitude = hotel.getAptitude();
		// Bands: up to 2 gives one star, up to 4 two, up to 6 three, up to 8 four, above 8 five;
		// e.g. 4.5 shows three stars.
		if (aptitude <= 2) {
			holder.aptitudeView.setText(String.valueOf("资质:★"));
		}else if(aptitude <= 4){
			holder.aptitudeView.setText(String.valueOf("资质:★★"));
		}else if(aptitude <= 6){	
			holder.aptitudeView.setText(String.valueOf("资质:★★★"));
		}else if(aptitude <= 8){
			holder.aptitudeView.setText(String.valueOf("资质:★★★★"));
		}else if(aptitude > 8){
			holder.aptitudeView.setText(String.valueOf("资质:★★★★★"));
		}
		// Unlike BeautyParlorAdapter there is no special case for 0.0, which shows as "0.0km".
		String s=String.valueOf(hotel.getDistance());
		String[] strs = s.split("\\.");
		String ss="";
		LogUtil.log("s====="+s);
		LogUtil.log("strs====="+strs);
		// Below 1 km the fraction keeps at most two digits, truncated: 0.129 gives "0.12km" and
		// 0.5 gives "0.5km"; from 1 km only the integer part shows, so 3.9 gives "3km".
		if (strs[0].equals("0")) {
			if (strs[1].length()>2) {
				ss="0."+strs[1].substring(0, 2)+"km";
				holder.distanceView.setText(ss);
			}else{
			    ss="0."+strs[1]+"km";
				holder.distanceView.setText(ss);
			}
		} else {
			ss=strs[0]+"km";
			holder.distanceView.setText(ss);
		}
		holder.creditView.setText("信用:"+String.valueOf(hotel.getScore()));
		
		// The URL and this adapter's loader are passed on every bind so a reused row switches to
		// this place's picture.
		holder.pictureView.setImageUrl(hotel.getPicfile(), imageLoader);
		return convertView;
	}

}
