/*
 * Public holder for a location row's name and address views, tied to its LocationAdapter.
 */
package cn.zalmera.app.adapter;

import android.widget.TextView;

public class LocationViewHolder {

	public TextView nameView;
	public TextView addressView;
	final LocationAdapter adapter;

	public LocationViewHolder(LocationAdapter adapter) {
		this.adapter = adapter;
	}
}
