/*
 * Map screen that centres a Baidu map on the stored coordinates and turns on the location layer
 * there. Three buttons each open a list screen, and which list depends on a mode taken from the
 * launch intent. getTitleText sets mode as a side effect, so it must run before any button click.
 * Map and marker taps go to listener objects built with this activity. When a result arrives with
 * request 273 and result 200, the activity lowers the remaining count, drops a marker at
 * markerPosition and shows a share dialog with the returned text.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.ui.CustomDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class CoverActivity extends BaseBackActivity implements View.OnClickListener {
	int accuracyRadius = 5000;
	int remainingCount = 3;
	int which;
	private String shareText;
	private int distanceLimit = 200;

	/**
	 * Mode codes that getTitleText assigns from intent values 1 to 5; any other value leaves mode
	 * at 0.
	 */
	private final int typeImage = 1;
	private final int typeGroup = 2;
	private final int typeCoupon = 3;
	private final int typeGift = 4;
	private final int typeH5 = 5;

	private CustomDialog dialog;
	private MapView mapView;
	private BaiduMap baiduMap;
	int resultOk = 200;
	
	LatLng center;
	LatLng markerPosition;
	private int mode;

	private TextView countText;
	private TextView titleText;

	private void openListActivity(int flag) {
		Intent intent = new Intent(this, Tuwen_Sucai_Shixiao_List_Activity.class);
		intent.putExtra("list_flag", flag);
		startActivity(intent);
	}

	/**
	 * Adds a marker with a fixed drawable at a copy of point, so point must not be null.
	 */
	private void addMarker(LatLng point) {
		LatLng ll = new LatLng(point.latitude, point.longitude);
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_yygy_hd);
		MarkerOptions oo = new MarkerOptions().position(ll).icon(bitmap);
		baiduMap.addOverlay(oo);
	}

	/**
	 * Uses a new local dialog, not the dialog field, and attaches the init callback only after
	 * show has been called.
	 */
	private void showShareDialog(String str) {
		CustomDialog dialog = new CustomDialog(this, R.layout.dialog_indicate2);
		dialog.show();
		dialog.setOnViewInit(new CoverDialogInitializer(this, str));
	}

	/**
	 * center must be set here before initMap reads it, which is why initViews calls this method
	 * first.
	 */
	private void initTitleBar() {
		center = new LatLng(Double.valueOf(BaseInfo.LatTitude),
				Double.valueOf(BaseInfo.LongTitude));
		dialog = new CustomDialog(this, R.layout.coupons_dialog_indicate);
	}

	private void initContentView() {
		initMap();

		countText = (TextView) findViewById(R.id.tb_antitheftmap_count);
		titleText = (TextView) findViewById(R.id.tb_cover_title);

		findViewById(R.id.ib_cover_list_tw).setOnClickListener(this);
		findViewById(R.id.ib_cover_list_ht).setOnClickListener(this);
		findViewById(R.id.ib_cover_list_pmd).setOnClickListener(this);
	}

	/**
	 * Removes the map view's child at index 1 and hides the scale and zoom controls. It then shows
	 * the location layer at center with accuracyRadius and animates the map to center at zoom 14.
	 */
	private void initMap() {
		mapView = (MapView) findViewById(R.id.bmapview_cover);
		baiduMap = mapView.getMap();
		mapView.removeViewAt(1);
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);
		baiduMap.setMyLocationEnabled(true);
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(accuracyRadius)
				.direction(0).latitude(center.latitude)
				.longitude(center.longitude).build();
		baiduMap.setMyLocationData(locData);

		baiduMap.showMapPoi(true);

		MyLocationConfiguration config = new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null, 0x33000000, 0x55000000);
		baiduMap.setMyLocationConfigeration(config);


		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(center).zoom(14);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
				.build()));
	}

	private void bindMapListeners() {

		baiduMap.setOnMapClickListener(new CoverMapClickListener(this));
		baiduMap.setOnMarkerClickListener(new CoverMarkerClickListener(this));
	}

	/**
	 * Besides returning the title, this records which and sets mode. For example, which = 3 sets
	 * mode to typeCoupon. Unknown values give an empty title and leave mode unchanged.
	 */
	@Override
	protected String getTitleText() {
		which = getIntent().getIntExtra("which", 0);
		String title;
		switch (which) {
		case 1:
			mode = typeImage;
			title = "图文地图";
			break;
		case 2:
			mode = typeGroup;
			title = "团购地图";
			break;
		case 3:
			mode = typeCoupon;
			title = "优惠券地图";
			break;
		case 4:
			mode = typeGift;
			title = "赠品券地图";
			break;
		case 5:
			mode = typeH5;
			title = "H5地图";
			break;
		default:
			title = "";
			break;
		}
		return title;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_antichoke_map;
	}

	@Override
	protected void initViews() {
		initTitleBar();
		initContentView();
		bindMapListeners();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 273 with result 200 is handled here; both data and markerPosition must be
		// non-null when this result arrives.
		if (requestCode == 273 && resultCode == 200) {
			remainingCount = remainingCount - 1;
			countText.setText("" + remainingCount);
			addMarker(markerPosition);
			shareText = data.getStringExtra("str");
			showShareDialog(shareText);
		}
	}

	/**
	 * Each button maps mode 1 to 5 to a list_flag: the first button gives 0, 3, 6, 9, 11; the
	 * second gives 1, 4, 7, 10, 12; the third gives 2, 5, 8, 14, 13. For example, coupon mode with
	 * the third button gives flag 8. When mode is 0, no button does anything.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_cover_list_tw:
			switch (mode) {
			case typeImage:
				openListActivity(0);
				break;
			case typeGroup:
				openListActivity(3);
				break;
			case typeCoupon:
				openListActivity(6);
				break;
			case typeGift:
				openListActivity(9);
				break;
			case typeH5:
				openListActivity(11);
				break;
			default:
				break;
			}
			break;
		case R.id.ib_cover_list_ht:
			switch (mode) {
			case typeImage:
				openListActivity(1);
				break;
			case typeGroup:
				openListActivity(4);
				break;
			case typeCoupon:
				openListActivity(7);
				break;
			case typeGift:
				openListActivity(10);
				break;
			case typeH5:
				openListActivity(12);
				break;
			default:
				break;
			}
			break;
		case R.id.ib_cover_list_pmd:
			switch (mode) {
			case typeImage:
				openListActivity(2);
				break;
			case typeGroup:
				openListActivity(5);
				break;
			case typeCoupon:
				openListActivity(8);
				break;
			case typeGift:
				openListActivity(14);
				break;
			case typeH5:
				openListActivity(13);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Turns off the location layer before destroying the map view. mapView is set to null
	 * afterwards, so no later callback may use it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
	}

	/**
	 * Forwards pause and resume to the MapView, which needs these lifecycle calls to stop and
	 * restart its rendering.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
