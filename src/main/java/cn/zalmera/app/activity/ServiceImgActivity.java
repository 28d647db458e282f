/*
 * Shows one service's detail screen: three lazily created fragments (images, details, appraisals)
 * share R.id.content, and buy, favorite, call and back actions are handled here. onCreate reads
 * the launching intent's extras, asks the server for the member's favorites, wires the views and
 * adds the image fragment. A single onClick routes every bound view by its id. A tab click hides
 * all three fragments and then adds or shows the chosen one. Buying needs a logged-in member and
 * opens a date-picker dialog; the pay screen then gets intent extras plus vendor data read from
 * the image fragment's ServiceImg.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.ServiceImg;
import cn.zalmera.app.fragment.ServiceDetailFragment;
import cn.zalmera.app.fragment.ServiceImgFragment;
import cn.zalmera.app.fragment.ServiceappraiseFragment;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceImgActivity extends BaseActivity implements View.OnClickListener{
	private TextView imgTab;
	private TextView detailTab;
	private TextView appraiseTab;
	private View callButton;
	private View favoriteButton;
	private Button buyButton;
	private ImageView backButton;
	private FragmentManager fragmentManager;
	private ServiceImgFragment imgFragment;
	private ServiceDetailFragment detailFragment;

	private ServiceappraiseFragment appraiseFragment;

	private int goodsId;
	String serviceName;
	String discountPrice;
	String saleCount;
	String picUrl;
	String score;
	ServiceImg serviceImg;
	String orderTime;
	/**
	 * Starts at -2, and readExtras uses the same default. It is sent as objectid in favorite
	 * requests and passed to the image and appraisal fragments.
	 */
	int serviceId = -2;
	/**
	 * Flipped locally by each favorite click; findViews reads it once to pick the star icon.
	 */
	boolean isFavorited;
	private final String logTag = "ServiceImgActivity";
	private Context activityContext;
	/**
	 * Set to the activity at construction, then replaced by the application context in readExtras.
	 */
	private Context appContext = this;
	private TextView buyCountView;
	/**
	 * Kept at 1 or more by the reduceBtn case and sent to the pay screen as "buyCount".
	 */
	private int buyCount = 1;
	List<Integer> selectedIds = new ArrayList<Integer>();
	/**
	 * Must run before anything reads serviceId or isShopService. Missing extras leave goodsId at
	 * -1 and serviceId at -2.
	 */
	private void readExtras() {
		isShopService = getIntent().getBooleanExtra("isShopService", false);
		goodsId = getIntent().getIntExtra("goodsid", -1);
		serviceId = getIntent().getIntExtra("serviceid", -2);
		LogUtil.debug("goodsid=="+goodsId+",serviceid=="+serviceId);
		appContext = getApplicationContext();
	}

	/**
	 * Each hide runs in its own transaction. Null fragments are skipped because they were never
	 * added.
	 */
	private void hideFragments(FragmentManager fm) {
		if (imgFragment != null) {
			fm.beginTransaction().hide(imgFragment).commit();
		}
		if (appraiseFragment != null) {
			fm.beginTransaction().hide(appraiseFragment).commit();
		}
		if (detailFragment != null) {
			fm.beginTransaction().hide(detailFragment).commit();
		}
	}
	private boolean isShopService;

	private void bindListeners() {
		imgTab.setOnClickListener(this);
		detailTab.setOnClickListener(this);
		appraiseTab.setOnClickListener(this);
		callButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);

	}

	private void findViews() {
		imgTab = (TextView) findViewById(R.id.service_img_tab);
		detailTab = (TextView) findViewById(R.id.goods_detail_tab);
		appraiseTab = (TextView) findViewById(R.id.goods_appraise_tab);
		callButton = findViewById(R.id.callBtn);
		favoriteButton = findViewById(R.id.favorite_btn);
		buyButton = (Button) findViewById(R.id.service_buy_btn);
		backButton = (ImageView) findViewById(R.id.back_icon);
		favoriteIcon = (ImageView) findViewById(R.id.favorite_icon);
		placeholderView = findViewById(R.id.placeholder);
		// The star is switched on only if isFavorited is already true when this runs; otherwise
		// the layout's default icon stays.
		if (isFavorited) {
			favoriteIcon.setImageResource(R.drawable.icon_star_2_on_48x48);
		}
		if(isShopService){
		}
	}
	View placeholderView;
    private void checkFavorite() {
		Map<String,String> params = new HashMap<String, String>();
		// The request body is a hand-built JSON string with the member id spliced in as a number.
		// GoodsInfoCallback2 handles the response.
		params.put("json", "{name:\"getfavorite\", data:{memberid:"+BaseInfo.Omemberid+", objecttype:301}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new GoodsInfoCallback2(this));
	}

    ImageView favoriteIcon;

	/**
	 * Copies name, price and picUrl from the launching intent and takes vendor data from the image
	 * fragment, so that fragment must already hold its ServiceImg.
	 */
	final void startPayActivity() {
		Intent intent = new Intent(ServiceImgActivity.this,ServicePayActivity.class);
		intent.putExtra("buyCount", buyCount);
		intent.putExtra("orderTime", orderTime);
		LogUtil.debug("date==="+orderTime);
		// Defaults to -1 here, not -2 as in readExtras, and is read again from the intent
		// rather than from serviceId.
		intent.putExtra("serviceid", getIntent().getIntExtra("serviceid", -1));
		intent.putExtra("name", getIntent().getStringExtra("name"));
		intent.putExtra("price", getIntent().getDoubleExtra("price", 0));
		intent.putExtra("serviceminute", getIntent().getStringExtra("serviceminute"));
		intent.putExtra("vendorname", imgFragment.getServiceImg().getVendorname());
		intent.putExtra("vendorid", imgFragment.getServiceImg().getVendorid());
		// An extra with the same key replaces the earlier one, so the fragment's serviceminute is
		// what gets sent, not the intent's.
		intent.putExtra("serviceminute", imgFragment.getServiceImg().getServiceminute());
		intent.putExtra("lat", imgFragment.getServiceImg().getLat());
		intent.putExtra("lng", imgFragment.getServiceImg().getLng());

		Log.i("----","vendoidimg-------"+imgFragment.getServiceImg().getVendorid());
		intent.putExtra("picUrl", getIntent().getStringExtra("picUrl"));
		startActivity(intent);
	}
	private void showPurchaseDialog() {
		CustomDialog dialog = new CustomDialog(this, R.layout.dialog_date_picker);
		dialog.show();
		// The dialog is shown first, then docked at the bottom, and only then is its view
		// initializer attached.
		dialog.setDialogPosition(Gravity.BOTTOM);
		dialog.setOnViewInit(new DatePickerDialogInit2(ServiceImgActivity.this, dialog));
	}
	private void addFavorite() {
		Map<String,String> params = new HashMap<String, String>();
		// If no "serviceid" extra was given, objectid is sent as -2.
		params.put("json", "{name:\"favorite\", data:{memberid:"+BaseInfo.Omemberid+", objecttype:301, objectid:"+serviceId+"}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new ServiceImgSuccessListener(this));
	}
	private void removeFavorite() {
		Map<String,String> params = new HashMap<String, String>();
		params.put("json", "{name:\"unfavorite\", data:{memberid:"+BaseInfo.Omemberid+", objecttype:301, objectid:"+serviceId+"}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new ServiceImgFailListener(this));
	}

	private void callVendor() {
		// ACTION_DIAL only opens the dialer with the number filled in. It places no call.
		Uri uri = Uri.parse("tel:020-00000000");
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_buy_btn:
			// A member id of -1 sends the user to the login dialog instead of the purchase flow.
			if (BaseInfo.Omemberid == -1) {
				LoginHelper.showCustomDialog(this, "isService");
			}else{
				showPurchaseDialog();
			}
			break;
		// Same extras as startPayActivity, except vendorname comes from the launching intent
		// rather than from the image fragment.
		case R.id.confirm_order_btn: {
			Intent intent = new Intent(ServiceImgActivity.this,ServicePayActivity.class);
			intent.putExtra("buyCount", buyCount);
			intent.putExtra("orderTime", orderTime);
			LogUtil.debug("date==="+orderTime);
			intent.putExtra("serviceid", getIntent().getIntExtra("serviceid", -1));
			intent.putExtra("name", getIntent().getStringExtra("name"));
			intent.putExtra("price", getIntent().getDoubleExtra("price", 0));
			intent.putExtra("serviceminute", getIntent().getStringExtra("serviceminute"));
			intent.putExtra("vendorname", getIntent().getStringExtra("vendorname"));
			intent.putExtra("vendorid", imgFragment.getServiceImg().getVendorid());
			intent.putExtra("serviceminute", imgFragment.getServiceImg().getServiceminute());
			intent.putExtra("lat", imgFragment.getServiceImg().getLat());
			intent.putExtra("lng", imgFragment.getServiceImg().getLng());
			Log.i("----","vendoidimg-------"+imgFragment.getServiceImg().getVendorid());
			intent.putExtra("picUrl", getIntent().getStringExtra("picUrl"));
			startActivity(intent);
			break;
		}
		case R.id.back_icon:
			finish();
			break;
		case R.id.reduceBtn:
			// Decrement first, then clamp. For example, 1 becomes 0, the toast is shown and the
			// count is reset to 1, so the view shows "1" again.
			buyCount--;
			if(buyCount <= 0 ){
				Toast.makeText(this, "购买数量不能少于1", Toast.LENGTH_LONG).show();
				buyCount = 1;
			}
			buyCountView.setText(String.valueOf(buyCount));
			break;
		case R.id.addBtn:
			buyCount++;
			buyCountView.setText(String.valueOf(buyCount));
			break;
		case R.id.callBtn:
			callVendor();
			break;
		case R.id.service_img_tab:
			hideFragments(fragmentManager);
			// The chosen tab gets size 18 and full alpha; the other two get size 16 and alpha 0.7.
			// The other two tab cases follow the same pattern.
			imgTab.setTextSize(18);
			imgTab.setAlpha(1);
			appraiseTab.setTextSize(16);
			appraiseTab.setAlpha(0.7f);
			detailTab.setTextSize(16);
			detailTab.setAlpha(0.7f);
			// onCreate always sets imgFragment, so after it this branch only adds a fragment if
			// the field was cleared.
			if (imgFragment == null) {
				imgFragment = new ServiceImgFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("serviceid", serviceId);
				imgFragment.setArguments(bundle);
				fragmentManager.beginTransaction().add(R.id.content, imgFragment).commit();
			} else {
				fragmentManager.beginTransaction().show(imgFragment).commit();
			}
			break;
		case R.id.goods_detail_tab:
			hideFragments(fragmentManager);
			detailTab.setAlpha(1f);
			detailTab.setTextSize(18);
			appraiseTab.setTextSize(16);
			appraiseTab.setAlpha(0.7f);
			imgTab.setTextSize(16);
			imgTab.setAlpha(0.7f);
			// The detail fragment is created with no arguments.
			if (detailFragment == null) {
				detailFragment = new ServiceDetailFragment();

				fragmentManager.beginTransaction().add(R.id.content, detailFragment).commit();
			} else {
				fragmentManager.beginTransaction().show(detailFragment).commit();
			}
			break;
		case R.id.goods_appraise_tab:
			hideFragments(fragmentManager);
			appraiseTab.setTextSize(18);
			appraiseTab.setAlpha(1);
			detailTab.setTextSize(16);
			detailTab.setAlpha(0.7f);
			imgTab.setTextSize(16);
			imgTab.setAlpha(0.7f);
			if (appraiseFragment == null) {
				appraiseFragment = new ServiceappraiseFragment();
				Bundle bundle = new Bundle();
				// The appraisal fragment receives serviceId under the key "goodsid".
				bundle.putInt("goodsid", serviceId);
				appraiseFragment.setArguments(bundle);
				fragmentManager.beginTransaction().add(R.id.content, appraiseFragment).commit();
			} else {
				fragmentManager.beginTransaction().show(appraiseFragment).commit();
			}
			break;
		case R.id.favorite_btn:
			if(BaseInfo.Omemberid == -1){
				LoginHelper.showCustomDialog(this, "isService");
			}else{
				// The icon and the flag change right after the request starts, without waiting for
				// its response.
				if (isFavorited) {
					removeFavorite();
					favoriteIcon.setImageResource(R.drawable.bg_image_favorite_white);
					isFavorited = false;
				} else {
					addFavorite();
					favoriteIcon.setImageResource(R.drawable.icon_star_2_on_48x48);
					isFavorited = true;
				}
			}
        // The favorite case has no break and falls through here, where it only breaks.
        default:
            break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.debug("serviceImgActivity----oncreate="+savedInstanceState);
		activityContext = this;
		setContentView(R.layout.activity_service_img);
		readExtras();
		checkFavorite();
		findViews();
		bindListeners();
		fragmentManager = getSupportFragmentManager();
		// Created here without an arguments bundle, unlike the image-tab branch in onClick. It
		// gets an ImageLoadedListener instead.
		imgFragment = new ServiceImgFragment();
		imgFragment.setOnLoadedListener(new ImageLoadedListener(this));
		fragmentManager.beginTransaction().add(R.id.content, imgFragment).commit();
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogUtil.debug("serviceImgActivity----savedInstanceState=="+savedInstanceState);
	}
	/**
	 * This two-argument overload only logs after calling super.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState,
									PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		LogUtil.debug("serviceImgActivity----onSaveInstanceState");
	}

    boolean isInitialized = false;
    boolean isDataLoaded = false;
    /**
     * Created at construction with a reference to this activity.
     */
    Handler imgHandler = new ServiceImgHandler(this);
}
