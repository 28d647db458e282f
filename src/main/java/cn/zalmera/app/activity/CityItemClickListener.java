/*
 * Picks a city from the full list: saves its name with saveCity, returns it under "cityName" with
 * result code 290, and finishes the activity.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.City;

class CityItemClickListener implements AdapterView.OnItemClickListener {
		final CityListAdapter adapter;

		CityItemClickListener(final CityListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes cityList directly, so the list view must show cityList in the same
			// order.
			adapter.activity.saveCity(((City) adapter.activity.cityList.get(position)).getName());

			Intent intent = new Intent();
			intent.putExtra("cityName", ((City) adapter.activity.cityList.get(position)).getName());
			adapter.activity.setResult(290, intent);
			adapter.activity.finish();
		}
	}
