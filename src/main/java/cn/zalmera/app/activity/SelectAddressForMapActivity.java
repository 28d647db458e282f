/*
 * Address picker built on a Baidu map. onCreate hides the map's own zoom controls, sets zoom 16,
 * disables zoom gestures, turns on my-location and starts a location lookup before binding
 * listeners. The screen switches between two panels: the map with its nearby-POI list, and a
 * search-result list backed by the static recentLocations. Location, geocoding and POI-search
 * results arrive through listener objects given this activity, and they feed showPoiList and
 * currentLocation. searchPoi needs currentLocation for its city. onDestroy clears and nulls the
 * shared static list and the view references.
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

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectAddressForMapActivity extends Activity {
    private LinearLayout mainLayout;
    TextView hintText;
    MapView mapView;
    BaiduMap baiduMap;
    /*
* 自定义位置
*/
    LocationBean currentLocation;
    /*
* 百度POI检索地址（附近地址）
*/
    List<PoiInfo> poiList;
    EditText searchEdit;
    ListView poiListView;
    private ListView resultListView;
    ImageView loadingView;
    /*** 适配器 ***/
    private LocationAdapter locationAdapter;
    private PoiAdapter poiAdapter;
    /**
     * leftButton，rightButton 地图缩放控制按钮 / clearButton 清除Editor按钮
     */
    private Button leftButton;
    private Button rightButton;
    private ImageButton clearButton;
    /**
     * Static, so one instance is shared by every SelectAddressForMapActivity object.
     */
    static Animation animation = null;
    Marker selectedMarker = null;
    // 地图点击
    BaiduMap.OnMapClickListener mapClickListener = new MapClickListener(this);
    boolean locateEnabled = true;
    // 地图状态变化的时候调用
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusListener(this);
    Handler handler = new AnimationHandler(this);
    /**
     * Static and null until filled elsewhere; the LocationAdapter keeps this same list object, so
     * it must be changed in place rather than replaced.
     */
    static List<LocationBean> recentLocations;
    /**
     * Set to the activity in onCreate and used as the context for both adapters and the location
     * request.
     */
    static Context appContext;

/*** 显示搜索结果 ***/
    void showPanel(int panel) {
        // 1 shows the result list; any other value shows the main panel and empties
        // recentLocations in place, which the LocationAdapter also sees.
        if (panel == 1) {
            mainLayout.setVisibility(View.GONE);
            resultListView.setVisibility(View.VISIBLE);
        } else {
            resultListView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            if (recentLocations != null) {
                recentLocations.clear();
            }
        }
    }
    /** 隐藏键盘 **/
    void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports itself active, using the search
        // field's window token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    searchEdit.getWindowToken(), 0);
        }
    }
/*** 检索搜索适配器 ***/
    void showPoiList(List<PoiInfo> poiInfos, int where) {
        // Stops the loading animation and swaps the indicator for the list. The first call builds
        // the adapter around poiInfos; later calls hand the new list and "where" to updateList.
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        poiListView.setVisibility(View.VISIBLE);
        if (poiAdapter == null) {
            poiAdapter = new PoiAdapter(appContext, poiInfos);
            poiListView.setAdapter(poiAdapter);
        } else {            poiAdapter.updateList(poiInfos, where);
        }
    }

    private void bindListeners() {
        searchEdit.setOnClickListener(new SearchClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new MapActionClickListener(this));
        leftButton.setOnClickListener(new ZoomInClickListener(this));
        rightButton.setOnClickListener(new ZoomOutClickListener(this));
        poiListView.setOnItemClickListener(new PoiItemClickListener(this));
        resultListView.setOnItemClickListener(new AddressItemClickListener(this));
    }
    /*** 显示地址检索结果列表 ***/
    final void showLocationList() {
        // The adapter is created once around the static list; later calls only notify it, relying
        // on recentLocations having been modified in place.
        if (locationAdapter == null) {
            locationAdapter = new LocationAdapter(appContext, recentLocations);
            resultListView.setAdapter(locationAdapter);
        } else {
            locationAdapter.notifyDataSetChanged();
        }
        showPanel(1);
    }
    /*** 地图获取当前位置 ***/
    public void locateCurrent() {
        // The result is delivered to SelectLocationListener, which receives this activity; 2000 is
        // passed through as given.
        BaiduMapUtil.locateByBaiduMap(appContext, 2000, new SelectLocationListener(this));
    }

    /*** 根据经纬度检索 ***/
    public void reverseGeocode(LatLng center, boolean isDragged) {
        // isDragged is carried into GeoCodeCallback so the result handler can tell how the center
        // was reached.
        BaiduMapUtil.getPoisByGeoCode(center.latitude, center.longitude,new GeoCodeCallback(this, isDragged));
    }
    /*** 地址检索 ***/
    public void searchPoi() {
        // currentLocation is set by a location callback; until then there is no city to search in,
        // so nothing is searched.
        if (currentLocation == null) {
            return;
        }
        // Searches the trimmed text within currentLocation's city, with results going to
        // PoiSearchListener.
        BaiduMapUtil.getPoiByPoiSearch(currentLocation.getCity(), searchEdit.getText()
                .toString().trim(), 0, new PoiSearchListener(this));
    }
/*** 监听返回键，处理为从类表返回搜索框 ***/
@Override
public void onBackPressed() {
    // With the main panel hidden, back returns to it (clearing the results); otherwise the
    // activity closes.
    if (mainLayout.getVisibility() == View.GONE) {
        showPanel(0);
    } else {
        finish();
    }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_location_map_mode);
        // Must be set before the location request and any adapter creation, which read this
        // static.
        appContext = this;
        clearButton = (ImageButton) findViewById(R.id.clean_text_btn);
        searchEdit = (EditText) findViewById(R.id.et_search);
        hintText=(TextView) findViewById(R.id.tv_hint_text);
        poiListView = (ListView) findViewById(R.id.lv_position);
        resultListView = (ListView) findViewById(R.id.result_list_view);
        loadingView = (ImageView) findViewById(R.id.image_loading);
        leftButton = (Button) findViewById(R.id.bt_zoomin);
        rightButton = (Button) findViewById(R.id.bt_zoomout);
        mainLayout = (LinearLayout) findViewById(R.id.panel_view);
        mapView = (MapView) findViewById(R.id.map);
        //丢弃百度地图上自带的缩放按钮（缩放按钮通过+/-按钮实现）
        BaiduMapUtil.goneMapViewChild(mapView, true, true);
        baiduMap = mapView.getMap();
        // Starts at zoom level 16; with gestures disabled below, the +/- buttons are the remaining
        // way to zoom.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapClickListener(mapClickListener);
        //屏蔽地图缩放手势
        baiduMap.getUiSettings().setZoomGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        // The location request is issued before the listeners on the search field and lists are
        // bound.
        locateCurrent();//获取当前位置
        bindListeners();//加载事件监听器
    }

    /*** 释放内存 ***/
    @Override
    protected void onDestroy() {
        // Releases view, adapter and list references before the superclass call. recentLocations
        // is static, so clearing and nulling it affects anything else holding that list.
        currentLocation = null;
        poiListView = null;
        resultListView = null;
        leftButton.setBackgroundResource(0);
        leftButton = null;
        rightButton.setBackgroundResource(0);
        rightButton = null;
        clearButton.setImageBitmap(null);
        clearButton.setImageResource(0);
        clearButton = null;
        if (poiList != null) {
            poiList.clear();
            poiList = null;}
        poiAdapter = null;
        if (recentLocations != null) {
            recentLocations.clear();
            recentLocations = null;
        }
        locationAdapter = null;
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap = null;
        }
        if (mapView != null) {
            mapView.destroyDrawingCache();
            // The MapView gets its own destroy call here, matching the forwarded onPause and
            // onResume below.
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
    /*** 在onPause和onResume方法中调用相应的mapView生命周期方法 ***/
    @Override
    protected void onPause() {
        // The MapView's lifecycle is forwarded first, then Umeng analytics records the pause;
        // onResume mirrors this order.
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
    public boolean onTouchEvent(MotionEvent event) {
        // A scroll action closes the activity, and the event is still passed on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_SCROLL) {
            finish();
        }
        return super.onTouchEvent(event);
    }

}
