/*
 * Centres a map on a latitude and longitude from the intent and marks that point with an image
 * downloaded from a URL extra. onCreate reads the extras, moves the camera there at zoom 18, and
 * queues a 100×100 image request on the shared application queue. Helper listeners receive the
 * result, and showLocationMarker turns a bitmap into the custom my-location marker. Pause and
 * resume are forwarded to the MapView and the analytics agent, and onDestroy cancels the tagged
 * request before destroying the map.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;

import com.android.volley.toolbox.ImageRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;

/**百度地图
 * 
 */
public class BaiduMapActivity extends Activity {
	private double latitude, longitude;
	private String pictureUrl;
	private MapView mapView;
	private BaiduMap baiduMap;

	private void moveToLocation() {
		// Missing extras default to 0, so without them the map centres on latitude 0, longitude 0.
		LatLng ll = new LatLng(latitude, longitude);
		MapStatusUpdate msu = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(ll).zoom(18)
						.build());
		baiduMap.setMapStatus(msu);
	}

	final void showLocationMarker(Bitmap bitmap) {
		baiduMap.setMyLocationEnabled(true);
		// The location data uses the same intent coordinates as the camera, so the marker sits at
		// the map centre, with a fixed accuracy of 20 and a direction of 0.
		MyLocationData locationData = new MyLocationData.Builder().accuracy(20)
				.direction(0).latitude(latitude).longitude(longitude).build();
		baiduMap.setMyLocationData(locationData);

		// 自定义一个定位图标
		BitmapDescriptor currentMarker = BitmapDescriptorFactory
				.fromBitmap(bitmap);

		MyLocationConfiguration config = new MyLocationConfiguration(
				LocationMode.NORMAL, true, currentMarker);

		// 设置自定义的"我的位置"图标
		baiduMap.setMyLocationConfigeration(config);
	}

	private void loadMarkerImage() {
		// Volley decodes the image to fit within 100 by 100 pixels in RGB_565; success and failure
		// go to the two helper listeners.
		ImageRequest request = new ImageRequest(
				pictureUrl,
				new BaiduMapBitmapListener(BaiduMapActivity.this),
				100,
				100,
				Config.RGB_565,
				new BaiduMapErrorListener(BaiduMapActivity.this));
		// This tag is what onDestroy uses to cancel the request.
		request.setTag("imgrequest_baidumap");
		MyApplication.getRequestQueue().add(request);
		// Volley's start() first stops any running dispatchers, then starts new ones.
		MyApplication.getRequestQueue().start();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		pictureUrl = intent.getStringExtra("picfile");
		latitude = intent.getDoubleExtra("lat", 0);
		longitude = intent.getDoubleExtra("lng", 0);
	}

	private void findMapView() {
		mapView = (MapView) findViewById(R.id.bmapView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);

		findMapView();

		// The map can only be obtained after findMapView has set mapView.
		baiduMap = mapView.getMap();

		readIntentExtras();
		moveToLocation();
		loadMarkerImage();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling by tag stops Volley from delivering a late result to a destroyed activity.
		MyApplication.getRequestQueue().cancelAll("imgrequest_baidumap");
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		mapView.onResume();
	}
}
