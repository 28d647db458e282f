/*
 * Builds each row of a city ListView from a List<City> it shares with CitySelectActivity, choosing
 * the row layout by position. The first two rows read locateState, currentCity and
 * searchResultList from the activity. All other rows read only the list.
 */
package cn.zalmera.app.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.City;

import java.util.List;

/**
 * Rows of the city picker. With headers, the first four rows are the located city, a grid of the
 * recently picked cities and two section titles; the cities follow, sorted by pinyin, each showing
 * its letter when it starts a new letter group.
 */
class CityListAdapter extends BaseAdapter {
	final CitySelectActivity activity;
	private final List<City> cities;
	/**
	 * Rows below this position are header rows; 0 makes every row a city row, as in the search
	 * results.
	 */
	private final int headerCount;

	CityListAdapter(CitySelectActivity activity, List<City> cities, int headerCount) {
		this.activity = activity;
		this.cities = cities;
		this.headerCount = headerCount;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Four types stop ListView from handing a locate, grid or title row back as convertView
		// for a different kind of row.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		if (position >= headerCount) {
			return 3;
		}
		// With headerCount 4, position 0 gives 0 (locate), 1 gives 1 (recent grid), 2 and 3 give 2
		// (title rows), and 4 onward gives 3.
		return position < 2 ? position : 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// Locate and recent rows are inflated afresh on every call, so they always show the
		// current locateState and recent list.
		if (type == 0) {
			View view = LayoutInflater.from(activity).inflate(R.layout.item_city_locate, parent, false);
			TextView cityText = (TextView) view.findViewById(R.id.city_locate_text);
			if (activity.locateState == 1) {
				cityText.setText("正在定位...");
			} else if (activity.locateState == 2) {
				cityText.setText(activity.currentCity);
			} else {
				cityText.setText("定位失败，点击重试");
			}
			view.setOnClickListener(new CityHeaderClickListener(this, cityText));
			return view;
		}
		if (type == 1) {
			View view = LayoutInflater.from(activity).inflate(R.layout.item_city_recent, parent, false);
			GridView recentGrid = (GridView) view.findViewById(R.id.city_recent_grid);
			recentGrid.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_city_grid, activity.searchResultList));
			recentGrid.setOnItemClickListener(new SearchResultClickListener(this));
			return view;
		}
		// Title rows and city rows share the item_city layout and a CityItemHolder kept as the
		// view's tag.
		CityItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_city, parent, false);
			holder = new CityItemHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.city_letter_text);
			holder.detailView = (TextView) convertView.findViewById(R.id.city_name_text);
			convertView.setTag(holder);
		} else {
			holder = (CityItemHolder) convertView.getTag();
		}
		City city = cities.get(position);
		if (type == 2) {
			// Title rows carry their title in pinyi and their text in name.
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(city.getPinyi());
			holder.detailView.setText(city.getName());
			return convertView;
		}
		String letter = letterOf(city);
		// The letter shows on the first city row and wherever the first pinyin letter differs from
		// the row above. For example, BEIJING then BAODING shows B once, and a following C row
		// shows C. GONE is set explicitly because a recycled view may still show a letter.
		if (position == headerCount || !letter.equals(letterOf(cities.get(position - 1)))) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(letter);
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		holder.detailView.setText(city.getName());
		return convertView;
	}

	/**
	 * Returns the first character of the pinyin; an empty pinyi string makes substring throw.
	 */
	static String letterOf(City city) {
		return city.getPinyi().substring(0, 1);
	}
}
