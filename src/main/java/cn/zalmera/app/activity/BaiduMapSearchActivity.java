/*
 * Map screen for searching and picking a location. onCreate wires the views, zooms the map to
 * level 16, disables zoom gestures, turns on the location layer and starts a locate through
 * BaiduMapUtil. Results come back through callback objects constructed with this activity. The
 * screen switches between two panels, the map with its search results and a separate location
 * list, and Back returns from the list to the map before closing. The lifecycle methods forward to
 * MapView and to the Umeng analytics agent.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.LocationAdapter;
import cn.zalmera.app.adapter.PoiAdapter;
import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.BaiduMapUtil;
import cn.zalmera.app.util.ActivityStack;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaiduMapSearchActivity extends Activity {
	/**
	 * Static, so these outlive this instance and are shared with any other instance; appContext
	 * holds the most recently created activity, which the adapters and the locate call receive.
	 */
	static Context appContext;
	static Animation loadingAnimation = null;

	List<PoiInfo> poiResults;
	LocationBean selectedLocation;
	/**
	 * Static list shown by the location panel; switching back to the main panel clears it, and
	 * onDestroy clears it and drops it.
	 */
	static List<LocationBean> nearbyLocations;

	private PoiAdapter poiAdapter;
	private LocationAdapter locationAdapter;

	TextView cityText;
	EditText searchEdit;
	private LinearLayout mainLayout;
	private ImageButton clearButton;
	ListView poiList;
	private ListView locationList;
	ImageView loadingIcon;
	private Button searchButton;
	private Button locateButton;

	MapView mapView;
	String cachedKeyword;
	String cachedAddress;
	String cachedCity;
	BaiduMap baiduMap;
	Marker selectedMarker = null;

	/**
	 * The listener fields are built at construction with this activity and attached to the map in
	 * onCreate.
	 */
	BaiduMap.OnMapClickListener mapClickListener = new MapClickHandler(this);

	boolean autoLocate = true;

	BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusHandler(this);

	Handler handler = new MapMessageHandler(this);

	/**
	 * Panel 1 shows the location list and hides the main layout. Any other value shows the main
	 * layout and empties nearbyLocations, so the list must be filled again before it is shown.
	 */
	void switchPanel(int panel) {
		if (panel == 1) {
			mainLayout.setVisibility(View.GONE);
			locationList.setVisibility(View.VISIBLE);
		} else {
			locationList.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			if (nearbyLocations != null) {
				nearbyLocations.clear();
			}
		}
	}

	// 隐藏搜索框软键盘
	void hideKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method reports itself active, using the search
		// box's window token.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}
	}

	/**
	 * Stops and hides the loading icon. The first call creates the adapter over the given list;
	 * later calls pass the list and total to updateList on that adapter.
	 */
	void showPoiResults(List<PoiInfo> poiResults, int total) {
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		poiList.setVisibility(View.VISIBLE);
		if (poiAdapter == null) {
			poiAdapter = new PoiAdapter(appContext, poiResults);
			poiList.setAdapter(poiAdapter);
		} else {
			poiAdapter.updateList(poiResults, total);
		}
	}

	private void bindListeners() {
		searchEdit.setOnClickListener(new SearchEditClickListener(this));
		searchEdit.addTextChangedListener(new BaiduMapSearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
		searchButton.setOnClickListener(new BaiduMapSearchClickListener(this));
		locateButton.setOnClickListener(new LocateClickListener(this));
		poiList.setOnItemClickListener(new BaiduMapPoiClickListener(this));
		locationList.setOnItemClickListener(new LocationItemClickListener(this));
	}

	/**
	 * Creates the location adapter only once, over nearbyLocations; later calls just notify it, so
	 * new entries must be in the data the adapter already holds.
	 */
	final void showLocationList() {
		if (locationAdapter == null) {
			locationAdapter = new LocationAdapter(appContext, nearbyLocations);
			locationList.setAdapter(locationAdapter);
		} else {
			locationAdapter.notifyDataSetChanged();
		}
		switchPanel(1);
	}

	public void locateCurrent() {
		BaiduMapUtil.locateByBaiduMap(appContext, 2000, new LocateCallback(this));
	}

	/**
	 * isDrag is passed unchanged to the geocode callback.
	 */
	public void searchByLatLng(final LatLng ll, boolean isDrag) {
		BaiduMapUtil.getPoisByGeoCode(ll.latitude, ll.longitude, new BaiduMapGeoCodeCallback(this, isDrag));
	}

	/**
	 * Needs selectedLocation to be set, because its city scopes the keyword search on the trimmed
	 * search text.
	 */
	public void searchByKeyword() {
		BaiduMapUtil.getPoiByPoiSearch(selectedLocation.getCity(), searchEdit.getText().toString().trim(), 0,
				new PoiSearchCallback(this));
	}

	@Override
	public void onBackPressed() {
		// The main layout is gone only while the location list is showing, so Back first returns
		// to the map.
		if (mainLayout.getVisibility() == View.GONE) {
			switchPanel(0);
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.makeStatusBarTransparent(this);
		setContentView(R.layout.a_baidumapsearch);
		appContext = this;

		clearButton = (ImageButton) findViewById(R.id.baidumapsearch_clear);

		searchEdit = (EditText) findViewById(R.id.baidumapsearch_search);
		cityText = (TextView) findViewById(R.id.baidumapsearch_selcity);
		poiList = (ListView) findViewById(R.id.baidumapsearch_serchlist);
		locationList = (ListView) findViewById(R.id.example_location_search_looplist);
		loadingIcon = (ImageView) findViewById(R.id.baidumapsearch_loading);
		searchButton = (Button) findViewById(R.id.baidumapsearch_search_btn);
		locateButton = (Button) findViewById(R.id.baidumapsearch_locate_btn);
		mainLayout = (LinearLayout) findViewById(R.id.baidumapsearch_all);
		findViewById(R.id.ll_navibar_back).setOnClickListener(new BackClickListener(this));

		mapView = (MapView) findViewById(R.id.baidumapsearch_map);
		BaiduMapUtil.goneMapViewChild(mapView, true, true);
		baiduMap = mapView.getMap();
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
		baiduMap.setOnMapStatusChangeListener(mapStatusListener);
		baiduMap.setOnMapClickListener(mapClickListener);
		baiduMap.getUiSettings().setZoomGesturesEnabled(false);
		// 设置是否显示定位图层
		baiduMap.setMyLocationEnabled(true);

		locateCurrent();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Drops the view, adapter and list references, clears the static nearbyLocations, turns
		// off the location layer and destroys the MapView before calling the superclass.
		selectedLocation = null;
		poiList = null;
		locationList = null;

		searchButton.setBackgroundResource(0);
		searchButton = null;
		locateButton.setBackgroundResource(0);
		locateButton = null;
		clearButton.setImageBitmap(null);
		clearButton.setImageResource(0);
		clearButton = null;

		if (poiResults != null) {
			poiResults.clear();
			poiResults = null;
		}
		poiAdapter = null;

		if (nearbyLocations != null) {
			nearbyLocations.clear();
			nearbyLocations = null;
		}
		locationAdapter = null;

		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
			baiduMap = null;
		}

		if (mapView != null) {
			mapView.destroyDrawingCache();
			mapView.onDestroy();
			mapView = null;
		}

		if (searchEdit != null) {
			searchEdit.setBackgroundResource(0);
			searchEdit = null;
		}

		selectedMarker = null;
		super.onDestroy();
		System.gc();
	}

	@Override
	protected void onPause() {
		// The map SDK expects MapView to receive pause and resume together with the activity.
		mapView.onPause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		// A scroll action that reaches the activity, not a child view, closes the screen; every
		// event is still passed to the superclass.
		if (motionevent.getAction() == MotionEvent.ACTION_SCROLL) {
			finish();
		}
		return super.onTouchEvent(motionevent);
	}
}
