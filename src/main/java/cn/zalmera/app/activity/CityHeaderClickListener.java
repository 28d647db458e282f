/*
 * Handles taps on the city list header by the activity's locateState: state 2 returns the shown
 * city, state 3 resets to state 1 and restarts location, and any other state does nothing.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class CityHeaderClickListener implements View.OnClickListener {
		final TextView cityText;
		final CityListAdapter adapter;
	
		 CityHeaderClickListener(final CityListAdapter adapter, TextView cityText) {
			this.adapter = adapter;
			this.cityText = cityText;
		}

		@Override
		public void onClick(View v) {

			if (adapter.activity.locateState == 2) {
				Intent intent = new Intent();
				intent.putExtra("cityName", cityText.getText().toString());
				// Result code 290 with "cityName" is the same reply the list item listeners send.
				adapter.activity.setResult(290, intent);
				adapter.activity.finish();
			} else if (adapter.activity.locateState == 3) {
				adapter.activity.locateState = 1;
				adapter.activity.cityListView.setAdapter(adapter.activity.cityAdapter);
				adapter.activity.cityAdapter.notifyDataSetChanged();
				adapter.activity.locationClient.stop();
				// needRefresh must be true before the client restarts, because
				// CityLocationListener ignores fixes while it is false.
				adapter.activity.needRefresh = true;
				adapter.activity.startLocate();
				adapter.activity.currentCity = "";
				adapter.activity.locationClient.start();
			}

		}
	}
