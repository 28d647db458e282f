/*
 * Map home for tree holes. initViews resets TreeSetCount to "3", centres the map on BaseInfo's
 * coordinates at zoom 17 with an accuracy circle of 700, and routes map clicks to
 * TreeHoldMapClickListener. onStart then shows the stored count, so a decrement made by
 * TreeEditActivity appears on return. The read and issued buttons open TreeListdActivity with the
 * "witch" extra set to "readed" or "issued". reverseGeocode is package-private and hands its
 * result, together with the queried point, to TreeHoldGeoCoderListener.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.PreferenceUtil;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 树洞首页
 */
public class TreeHoldActivity extends BaseBackActivity implements View.OnClickListener {

    private BaiduMap baiduMap;
    private MapView mapView;
    private TextView countText;
    /**
     * Parsed from TreeSetCount on every onStart.
     */
    int remainCount;
    /**
     * Created in initTitleBar with the dialog_tree_loading layout; this class never shows it.
     */
    CustomDialog dialog;
    LatLng location;
    /**
     * Passed as the accuracy in MyLocationData, which sets the radius of the circle drawn around
     * the location dot.
     */
    int accuracyRadius = 700;

    void reverseGeocode(LatLng latLng) {
        // A new GeoCoder is created for each call.
        GeoCoder mSearch = GeoCoder.newInstance();
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        mSearch.reverseGeoCode(option);
        mSearch.setOnGetGeoCodeResultListener(new TreeHoldGeoCoderListener(this, latLng));
    }

    private void initTitleBar() {
        // Each creation resets the count to 3, discarding decrements from earlier visits.
        PreferenceUtil.getInstance(this).putString("TreeSetCount", "3");
        location = new LatLng(Double.valueOf(BaseInfo.LatTitude), Double.valueOf(BaseInfo.LongTitude));
        dialog = new CustomDialog(this, R.layout.dialog_tree_loading);
    }

    private void initContentView() {
        countText = (TextView) findViewById(R.id.countText);
        initMap();
        findViewById(R.id.add_ll).setOnClickListener(this);
        findViewById(R.id.tree_readed_ll).setOnClickListener(this);
        findViewById(R.id.tree_issued_ll).setOnClickListener(this);
    }

    private void initMap() {
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Same map setup as SearchGoldActivity, apart from the accuracy circle, its colours and
        // zoom 17.
        mapView.removeViewAt(1);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        MyLocationData build = new MyLocationData.Builder().accuracy(accuracyRadius).direction(0.0f).latitude(location.latitude).longitude(location.longitude).build();
        baiduMap.setMyLocationData(build);
        baiduMap.showMapPoi(true);
        // The last two values are the ARGB fill and stroke colours of the accuracy circle:
        // translucent black, with the stroke darker than the fill.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, 0x33000000, 0x55000000);
        baiduMap.setMyLocationConfigeration(myLocationConfiguration);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location).zoom(17.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void initMapClick() {
        baiduMap.setOnMapClickListener(new TreeHoldMapClickListener(this));
    }

    private void refreshCount() {
        // A missing key falls back to "3"; Integer.valueOf throws if the stored text is not an
        // integer.
        String count = PreferenceUtil.getInstance(this).getString("TreeSetCount", "3");
        remainCount = Integer.valueOf(count);
        countText.setText(count);
    }

    @Override
    protected String getTitleText() {
        return "地图";
    }

    @Override
    protected int getLayoutId() {
        // Baidu's MapView needs SDKInitializer.initialize before its layout is inflated; here it
        // runs each time the layout id is requested.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_tree_hold;
    }

    @Override
    protected void initViews() {
        // initTitleBar must run first because initMap reads location.
        initTitleBar();
        initContentView();
        initMapClick();
    }

    @Override
    public void onBackPressed() {
        // Leaving by back also resets the count, so the next visit starts at 3 as well.
        PreferenceUtil.getInstance(this).putString("TreeSetCount", "3");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tree_readed_ll:
                Intent tree = new Intent(this, TreeListdActivity.class);
                tree.putExtra("witch", "readed");
                startActivity(tree);
                break;
            case R.id.tree_issued_ll:
                Intent intent = new Intent(this, TreeListdActivity.class);
                intent.putExtra("witch", "issued");
                startActivity(intent);
                break;
        }
    }

    /** 
     * 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
     */  
    @Override  
    protected void onDestroy() {
        super.onDestroy();
        // The location layer is switched off before the map view is destroyed and released.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }  
    /** 
     * 在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
     */  
    @Override  
    protected void onPause() {  
        super.onPause();  
        mapView.onPause();
    }

    /** 
     * 在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
     */  
    @Override  
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The count is refreshed on every start, including returns from TreeEditActivity after a
        // publish.
        refreshCount();
    }
}
