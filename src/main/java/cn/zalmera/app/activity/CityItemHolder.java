/*
 * View holder that caches the title and detail text views of a city row.
 */
package cn.zalmera.app.activity;

import android.widget.TextView;

class CityItemHolder {
		TextView titleView;
		TextView detailView;
		final CityListAdapter adapter;

		CityItemHolder(final CityListAdapter adapter) {
			this.adapter = adapter;
		}
	}
