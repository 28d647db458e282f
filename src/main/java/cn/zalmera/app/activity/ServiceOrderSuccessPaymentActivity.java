/*
 * Shows the outcome of a service booking or payment from values passed as intent extras, and
 * offers three actions: close, return to the main screen, or start navigation in the Baidu Map
 * app. onCreate reads the extras before initViews and showResult, since showResult only copies
 * those fields into the views. Starting navigation shows a loading dialog, which is closed if the
 * map app cannot be opened or otherwise in onStop.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LogUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;

public class ServiceOrderSuccessPaymentActivity extends BaseActivity implements
		View.OnClickListener {
	private String orderNumber;
	private String price;
	private String serviceName;
	private String shopName;
	private int buyCount;
	
	private boolean isShopPay = false;
	private boolean isBeautyGoodsPay = false;
	private String serviceNo;
	
	private ImageView closeImage;
	private TextView shopNameText;
	private TextView serviceNameText;
	private TextView orderNumberText;
	private TextView buyCountText;
	private TextView labelText;
	private TextView serviceNoText;
	private TextView statusText;
	private TextView resultText;
	private LinearLayout codeLayout;

	private Button homeButton;
	private Button navButton;
	private SweetAlertDialog loadingDialog7;
	private double latitude;
	private double longitude;
	private String address;

	/**
	 * Missing string extras stay null, buyCount defaults to 0 and the coordinates to 0.0. Without
	 * a location extra, navigation therefore targets latitude 0, longitude 0.
	 */
	private void readExtras() {
		Intent intent = getIntent();
		price = intent.getStringExtra("price");
		serviceName = intent.getStringExtra("servicename");
		shopName = intent.getStringExtra("shopName");
		orderNumber = intent.getStringExtra("Ordernumber");
		serviceNo = intent.getStringExtra("serviceno");
		buyCount = intent.getIntExtra("buyCount", 0);
		latitude = intent.getDoubleExtra("lat", 0.0);
		longitude = intent.getDoubleExtra("lng", 0.0);
		address = intent.getStringExtra("address");
		isShopPay = intent.getBooleanExtra("isShopPay",false);
		isBeautyGoodsPay = intent.getBooleanExtra("isBeautyGoodsPay",false);
		Log.i("----", "success---->getdata---" + "price=" + price
				+ "servicename=" + serviceName + "shopName=" + shopName
				+ "Ordernumber=" + orderNumber + "buyCount=" + buyCount+ "serviceno="+serviceNo);

	}
	private void initViews() {

		navButton = (Button) findViewById(R.id.mapnagivate);
		closeImage = (ImageView) findViewById(R.id.close);
		homeButton = (Button) findViewById(R.id.home);
		resultText = (TextView) findViewById(R.id.result);
		shopNameText = (TextView) findViewById(R.id.ordershops);
		serviceNameText = (TextView) findViewById(R.id.ordergoods);
		labelText = (TextView) findViewById(R.id.beautyname);
		orderNumberText = (TextView) findViewById(R.id.ordernumber);
		serviceNoText = (TextView) findViewById(R.id.Youyouma);
		codeLayout = (LinearLayout) findViewById(R.id.Site_SecePayResult_AtShop);
		buyCountText = (TextView) findViewById(R.id.ordercount);
		statusText = (TextView) findViewById(R.id.status);
	}

	/**
	 * Picks one of three result texts. Shop payment is checked first, so it wins when both flags
	 * are true. Only the online-payment case hides the service-code block.
	 */
	private void showResult() {
		shopNameText.setText(shopName);
		serviceNameText.setText(serviceName);
		// Appending "" turns the count into text; passing the int alone would make setText treat
		// it as a string resource id.
		buyCountText.setText(buyCount + "");
		orderNumberText.setText(orderNumber);
		if (isShopPay) {//门店付款时
			Log.i("----", "successpay---->美容院服务预约成功");
			resultText.setText("预约成功:" + price + "元");
			statusText.setText("预约成功");
		} else if(isBeautyGoodsPay){//美容馆商品
			Log.i("----", "successpay---->美容院商品预约成功");
			statusText.setText("预定成功");
			labelText.setText("商品名称:");
			resultText.setText("预约成功:" + price + "元");
		}else {
			Log.i("----", "successpay---->在线支付成功");
			codeLayout.setVisibility(View.GONE);
			resultText.setText("支付成功:" + price + "元");
		}
		// Set in every case, even when its block is hidden; a missing serviceno extra shows as
		// "null".
		serviceNoText.setText("优妆码:  " + serviceNo);
	}

	private void bindClicks() {
		closeImage.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		navButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		case R.id.home:
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP finishes the activities above an existing MainActivity in the task, this
			// one included, instead of stacking a new screen on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.mapnagivate:
			// The start point is the device position held in BaseInfo; the end point is the shop
			// location from the extras.
			LatLng startLatLng = new LatLng(
					Double.valueOf(BaseInfo.LatTitude),
					Double.valueOf(BaseInfo.LongTitude));
			LatLng endLatLng = new LatLng(latitude, longitude);

			NaviParaOption para = new NaviParaOption();
			para.startPoint(startLatLng);
			para.startName("这里开始");
			para.endPoint(endLatLng);
			para.endName("这里结束");

			LogUtil.log("startPoint==" + startLatLng.latitude + "---"
					+ startLatLng.longitude);
			LogUtil.log("endpoint==" + endLatLng.latitude + "---"
					+ endLatLng.longitude);

			// If the map app opens, this dialog stays up until onStop dismisses it as this
			// activity leaves the screen.
			loadingDialog7 = new SweetAlertDialog(this, 5);
			loadingDialog7.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
			loadingDialog7.setTitleText("即将开启导航");
			loadingDialog7.setCancelable(true);
			loadingDialog7.show();
			try {

				BaiduMapNavigation.openBaiduMapNavi(para, this);
			} catch (BaiduMapAppNotSupportNaviException e) {
				e.printStackTrace();
				if (loadingDialog7 != null && loadingDialog7.isShowing()) {
					loadingDialog7.dismiss();
				}
				Toast.makeText(this, "没有安装百度地图或者地图版本太低", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scheduleservice_successpayment);
		readExtras();
		initViews();
		showResult();
		bindClicks();

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (loadingDialog7 != null && loadingDialog7.isShowing()) {
			loadingDialog7.dismiss();
		}
	}
}
