/*
 * Shows location entries as rows of a name text and an address text, reusing row views through a
 * holder kept in each row's tag.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.LocationBean;

import java.util.List;

public class LocationAdapter extends BaseAdapter {

	/**
	 * One holder field is overwritten by every getView call, so it refers only to the row being
	 * bound at that moment.
	 */
	private LocationViewHolder viewHolder;
	private Context    context;
	private List<LocationBean> locations;
	
	public LocationAdapter(Context context, List<LocationBean> locations) {
		this.context   = context;
		// The caller's list is kept by reference, not copied, so changes to it show once
		// notifyDataSetChanged is called.
		this.locations = locations;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView, which does not check for null, is not
		// reached.
		return locations != null ? locations.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return locations != null ? locations.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new LocationViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_baidu_location_lv, null);
			viewHolder.nameView    = (TextView) convertView.findViewById(R.id.locName);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.addStr);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LocationViewHolder) convertView.getTag();
		}
		
		LocationBean location = locations.get(position);
		viewHolder.nameView.setText(location.getLocName());
		viewHolder.addressView.setText(location.getAddStr());
		
		
		return convertView;
	}

}
