/*
 * Shows a Baidu map centred on the stored user position and lets the user tap a point to place an
 * item there. initViews reads the position, builds the map from it, then installs listeners. Each
 * tap records the point, starts a reverse geocode handled by ReverseGeocodeListener and drops a
 * draggable marker. Pause, resume and destroy are each forwarded to the MapView.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.ui.CustomDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 选择位置页面
 *
 */
public class LocPlaceAddressActivity extends BaseBackActivity {

    private MapView mapView;
    private BaiduMap baiduMap;

    /**
     * Built from the stored BaseInfo strings; targetLocation holds the last tapped point and is
     * null until the first tap.
     */
    LatLng currentLocation;//经纬度
    LatLng targetLocation;
    CustomDialog loadingDialog;
    int searchRadius = 5000;


    @Override
    protected String getTitleText() {
        return "选择放置位置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loc_address;
    }

    @Override
    protected void initViews() {
        // Must run before initContentView, since setupMap reads currentLocation.
        initLocation();//初始化定位
        initContentView();//初始化视图
        setMapListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location layer is switched off before its view is destroyed; mapView is null
        // afterwards and must not be used after this point.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 初始化当前定位和加载对话框
     */
    private void initLocation() {
        // Double.valueOf throws NumberFormatException if either stored string is not a number,
        // which aborts the screen's setup.
        currentLocation=new LatLng(Double.valueOf(BaseInfo.LatTitude), Double.valueOf(BaseInfo.LongTitude));
        loadingDialog = new CustomDialog(this, R.layout.dialog_loc_loading);
    }

    /**
     * 初始化视图
     */
    private void initContentView() {
        setupMap();
    }

    /**
     * 初始化百度地图
     */
    private void setupMap() {
        mapView = (MapView) findViewById(R.id.map);
        baiduMap = mapView.getMap();
        //移除地图内置的第二个子视图
        mapView.removeViewAt(1);
        mapView.showScaleControl(false);//隐藏比例尺
        mapView.showZoomControls(false);//隐藏缩放控件

        // 开启定位图层，显示用户当前位置图标
        baiduMap.setMyLocationEnabled(true);
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(searchRadius)
                .direction(0)//设置图标的方向
                .latitude(currentLocation.latitude)//设置纬度
                .longitude(currentLocation.longitude)//设置经度
                .build();
        baiduMap.setMyLocationData(locationData);//将定位数据设置给地图
        baiduMap.showMapPoi(true);//显示底图标注
        // 配置定位图层显示方式
        MyLocationConfiguration configuration  =
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                        true, null,0x33000000,0x55000000);
        baiduMap.setMyLocationConfigeration(configuration);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(currentLocation).zoom(14.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    /**
     * 设置地图监听
     */
    private void setMapListeners() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                targetLocation = latLng;
                reverseGeocode(latLng);//地理反编码

                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_geo);
                MarkerOptions option = new MarkerOptions()
                        .position(targetLocation)
                        .icon(bitmap).zIndex(9).draggable(true);
                // Each tap adds another marker and no earlier ones are removed, so several markers
                // can be on the map while targetLocation holds only the last point.
                baiduMap.addOverlay(option);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }

        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes marker taps, so the map's default handling of them does
                // not run.
                return true;
            }
        });
    }

    /**
     * 反向地址解析(根据经纬度地址)
     *
     * @param destLatLng
     */
    private void reverseGeocode(LatLng destLatLng) {
        // A new GeoCoder is created for each tap; its listener receives this activity and the
        // tapped point.
        GeoCoder geoCoder = GeoCoder.newInstance();
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(destLatLng);
        geoCoder.reverseGeoCode(option);
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener(this, destLatLng));
    }
}
