/*
 * Picks a city from the search results: saves the name, returns it under "cityName" with result
 * code 290, and finishes.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
		final CityListAdapter adapter;

		SearchResultClickListener(final CityListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes searchResultList, so the list view must be showing that list.
			adapter.activity.saveCity(adapter.activity.searchResultList.get(position));

			Intent intent = new Intent();
			intent.putExtra("cityName", adapter.activity.searchResultList.get(position));
			adapter.activity.setResult(290, intent);
			adapter.activity.finish();

		}
	}
