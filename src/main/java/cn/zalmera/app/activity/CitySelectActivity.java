/*
 * Builds the city picker's data in onCreate, gives it to two CityListAdapter instances, then
 * starts a location request whose result feeds the first header row. cityList, searchResults and
 * searchResultList are shared by reference with the adapters, so changes to these lists show the
 * next time rows are drawn. Picks go through saveCity, which keeps the recent list in preferences.
 */
package cn.zalmera.app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.City;
import cn.zalmera.app.ui.MyLetterListView;
import cn.zalmera.app.util.AssetReader;
import cn.zalmera.app.util.PinyinUtils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full city list opened for request 273: the located city, the recently picked ones, every city of the
 * area.json asset sorted by pinyin with a letter side bar, and a search box. The picked name goes
 * back as "cityName" with result code 290.
 */
public class CitySelectActivity extends BaseActivity {
	/** Rows before the first city: located city, recently picked cities and two titles. */
	private static final int HEADER_ROWS = 4;
	/** How many recently picked cities are kept. */
	private static final int RECENT_MAX = 3;

	/**
	 * Holds the header rows at indexes 0 to 3, then every city sorted by pinyin; shared with
	 * cityAdapter.
	 */
	List<City> cityList = new ArrayList<City>();
	/**
	 * Holds the matches for the search box; shared with searchAdapter.
	 */
	List<City> searchResults = new ArrayList<City>();
	/** Names of the recently picked cities, newest first. */
	List<String> searchResultList = new ArrayList<String>();
	/**
	 * Maps each first pinyin letter to the cityList index of the first city with that letter.
	 */
	Map<String, Integer> letterIndex = new HashMap<String, Integer>();

	CityListAdapter cityAdapter;
	CityListAdapter searchAdapter;

	ListView cityListView;
	ListView searchResultView;
	View hotCityLayout;
	View emptyView;
	TextView overlay;

	Handler handler = new Handler();
	Runnable overlayHideRunnable = new HideLetterOverlayRunnable(this);

	LocationClient locationClient;
	/** 1 locating, 2 located (currentCity is set), 3 failed. */
	int locateState = 1;
	String currentCity = "";
	boolean needRefresh;
	boolean isScroll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);

		findViewById(R.id.city_select_back).setOnClickListener(new CitySelectBackListener(this));
		EditText searchEdit = (EditText) findViewById(R.id.city_search_edit);
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));
		hotCityLayout = findViewById(R.id.city_list_layout);
		cityListView = (ListView) findViewById(R.id.city_list);
		searchResultView = (ListView) findViewById(R.id.city_search_result);
		emptyView = findViewById(R.id.city_search_empty);
		overlay = (TextView) findViewById(R.id.city_letter_overlay);
		((MyLetterListView) findViewById(R.id.city_letter_bar))
				.setOnTouchingLetterChangedListener(new CityLetterTouchListener(this));

		// loadCities must fill cityList before the adapter is built on it.
		loadCities();
		cityAdapter = new CityListAdapter(this, cityList, HEADER_ROWS);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityListItemClickListener(this));
		searchAdapter = new CityListAdapter(this, searchResults, 0);
		searchResultView.setAdapter(searchAdapter);
		searchResultView.setOnItemClickListener(new CitySearchResultClickListener(this));

		// The listener is registered and startLocate sets the options before start, so the first
		// fix uses those options.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new CityLocationListener(this));
		startLocate();
		locationClient.start();
	}

	/** Fills cityList with the header rows, then the cities sorted by pinyin, and indexes letters. */
	private void loadCities() {
		List<City> cities = new ArrayList<City>();
		try {
			// area.json must be an array of provinces, each with a city array of objects that have
			// a name.
			JSONArray provinces = new JSONArray(AssetReader.readAssetFile(this, "area.json"));
			for (int i = 0; i < provinces.length(); i++) {
				JSONArray provinceCities = provinces.getJSONObject(i).getJSONArray("city");
				for (int j = 0; j < provinceCities.length(); j++) {
					JSONObject city = provinceCities.getJSONObject(j);
					String name = city.getString("name");
					cities.add(new City(name, PinyinUtils.toPinyin(name)));
				}
			}
		} catch (JSONException e) {
			// On a parse error the cities read so far are kept, and the screen still opens with
			// them.
			e.printStackTrace();
		}
		StringBuilder hot = new StringBuilder();
		// Hot cities are the first four in file order, taken before sorting. For example, names A
		// to E give "A  B  C  D", with two spaces between names after the trim.
		for (int i = 0; i < cities.size() && i < 4; i++) {
			hot.append(cities.get(i).getName()).append("  ");
		}
		Collections.sort(cities, new CityPinyinComparator(this));

		// Header rows put the title in the pinyin slot and the row's text in the name slot, as
		// CityListAdapter expects.
		cityList.add(new City("", "定位城市"));
		String recent = getSharedPreferences("loactionArea", 0).getString("recentCities", "");
		// The length check keeps an unset preference from adding a blank entry, which splitting an
		// empty string would produce.
		if (recent.length() > 0) {
			searchResultList.addAll(Arrays.asList(recent.split(",")));
		}
		cityList.add(new City("", "最近访问"));
		cityList.add(new City(hot.toString().trim(), "热门城市"));
		cityList.add(new City("", "全部城市"));
		for (City city : cities) {
			String letter = CityListAdapter.letterOf(city);
			// The cities are already sorted, so the first index stored for a letter is the top of
			// its group. With four header rows, the first city maps to 4.
			if (!letterIndex.containsKey(letter)) {
				letterIndex.put(letter, cityList.size());
			}
			cityList.add(city);
		}
	}

	/** Asks for one fix: CityLocationListener applies only the first one after this. */
	void startLocate() {
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.setLocOption(option);
		// Resetting to 1 makes the locate row show the locating text again.
		locateState = 1;
		needRefresh = true;
	}

	/** Puts the picked city first among the recent ones, shown in the second row next time. */
	void saveCity(String name) {
		// Removing the name first stops duplicates. For example, [A, B, C] with pick B gives [B,
		// A, C], and pick D gives [D, A, B] after the trim.
		searchResultList.remove(name);
		searchResultList.add(0, name);
		while (searchResultList.size() > RECENT_MAX) {
			searchResultList.remove(RECENT_MAX);
		}
		SharedPreferences.Editor editor = getSharedPreferences("loactionArea", 0).edit();
		// The list is stored as one comma-joined string, which the split in loadCities reads back.
		// commit writes synchronously.
		editor.putString("recentCities", TextUtils.join(",", searchResultList));
		editor.commit();
	}

	void setSelectedCity(String name) {
		saveCity(name);
	}

	/** Collects the cities whose name or pinyin initials contain the keyword into searchResults. */
	void searchCities(String keyword) {
		// Starting at HEADER_ROWS skips the header rows. Name matching uses the keyword as typed,
		// while pinyin matching uppercases it. An empty keyword matches every city. Results are
		// appended; searchResults is not cleared here.
		String upper = keyword.toUpperCase();
		for (int i = HEADER_ROWS; i < cityList.size(); i++) {
			City city = cityList.get(i);
			if (city.getName().contains(keyword) || city.getPinyi().startsWith(upper)) {
				searchResults.add(city);
			}
		}
	}

	@Override
	protected void onDestroy() {
		locationClient.stop();
		// Removing the pending overlay hide keeps it from running after the activity is gone.
		handler.removeCallbacks(overlayHideRunnable);
		super.onDestroy();
	}
}
