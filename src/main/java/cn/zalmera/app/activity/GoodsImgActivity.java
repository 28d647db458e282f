/*
 * Shows one product's details. onCreate reads the ids and sale flags from the intent, requests the
 * favorite state, sets up the views, and shows the picture fragment. It starts a countdown when
 * the item is about to go on sale or is on sale, then requests the goods data and binds the buy
 * button. Three tabs switch among the picture, text-detail and appraisal fragments in one
 * container; each is created on first use and hidden or shown afterwards. Requests go through
 * RequestManager with JSON text in a "json" parameter, and replies go to callback classes given
 * this activity. A Volley queue backs the ImageLoader and is stopped in onDestroy.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsImg;
import cn.zalmera.app.fragment.GoodsAppraiseFragment;
import cn.zalmera.app.fragment.GoodsDetailFragment;
import cn.zalmera.app.fragment.GoodsImgFragment;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class GoodsImgActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private Button buyButton;
	private TextView imgTab, detailTab, appraiseTab;
	private FragmentManager fragmentManager;
	private GoodsImgFragment imgFragment;
	private GoodsDetailFragment detailFragment;
	private GoodsAppraiseFragment appraiseFragment;
	
	private LinearLayout countdownLayout;
	private TextView countdownLabel;
	private CountdownView countdownView;
	View divider;
	private LinearLayout bottomLayout;

	private LinearLayout priceBar;
	private TextView priceText;
	ImageView arrowIcon;
	private LinearLayout callLayout;
	
	/**
	 * Package-private and built in onCreate over requestQueue with a BitmapCache, so other classes
	 * in this package that hold this activity can load images through it.
	 */
	ImageLoader imageLoader;
	private RequestQueue requestQueue;
	int goodsId;
	int vendorId;
	int advertId;
	String goodsTitle, goodsPrice, goodsDesc, goodsCover, goodsUrl;
	int goodsStatus;
	List<Integer> selectedIds = new ArrayList<Integer>();
	boolean isFavorite = false;
	GoodsImg goodsImg;
	boolean isCountdownStarted = false;
	boolean isCountdownEnded = false;
	String shopName;
	boolean isBeautyGoods;
	/**
	 * Created at field initialization with this activity, before onCreate runs.
	 */
	Handler handler = new GoodsImgHandler(GoodsImgActivity.this);

	//获取商品信息
	private void loadGoods() {
		Map<String, String> params = new HashMap<String, String>();

		if(advertId == -1){//如果没有advertid
			// advertId is -1 when the intent has no advertid extra, and the request then sends
			// advertid:0.
			params.put("json", "{name:\"getgoods\", data:{memberid:" + BaseInfo.Omemberid + ", advertid:0"+ ", goodsid:" + goodsId + ", lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + "}}");
		}else{
			//根据广告链接查看
			params.put("json", "{name:\"getgoods\", data:{memberid:" + BaseInfo.Omemberid + ", advertid:" + advertId + ", goodsid:" + goodsId + ", lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + "}}");
		}


		// Logs the raw advertId, so it shows -1 even when the request above sent 0.
		LogUtil.log("{name:\"getgoods\", data:{memberid:" + BaseInfo.Omemberid + ", advertid:" + advertId + ", goodsid:" + goodsId + ", lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new GoodsInfoCallback(GoodsImgActivity.this));
	}

	/**
	 * Fragments not yet created are skipped. onClick calls this before showing the chosen
	 * fragment, so at most one of the three is left visible.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (imgFragment != null) {
			transaction.hide(imgFragment);
		}
		if (detailFragment != null) {
			transaction.hide(detailFragment);
		}
		if (appraiseFragment != null) {
			transaction.hide(appraiseFragment);
		}
	}
	
	//绑定监听器
	private void bindListeners() {
		buyButton.setOnClickListener(new BuyClickListener(GoodsImgActivity.this));
	}
	
	//显示commodity详情
	final void showSpecDialog() {
		
		// The dialog is shown before its position is set, and the view initializer receives both
		// this activity and the dialog.
		CustomDialog customDialog = new CustomDialog(GoodsImgActivity.this, R.layout.goods_specs_dialog);
		customDialog.show();
		customDialog.setDialogPosition(Gravity.BOTTOM);
		customDialog.setOnViewInit(new GoodsDialogInitializer(GoodsImgActivity.this, customDialog));
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		imgTab = (TextView) findViewById(R.id.tv_goods_pic);
		detailTab = (TextView) findViewById(R.id.tv_goods_detail);
		appraiseTab = (TextView) findViewById(R.id.tv_goods_appraise);
		buyButton = (Button) findViewById(R.id.btn_buy_now);
		priceBar = (LinearLayout) findViewById(R.id.ll_price_bar);
		priceText = (TextView) findViewById(R.id.tv_goods_price);
		arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
		callLayout = (LinearLayout) findViewById(R.id.ll_call);
		countdownLabel = (TextView)findViewById(R.id.tv_countdown_label);
		countdownView = (CountdownView)findViewById(R.id.cv_countdown);
		countdownLayout = (LinearLayout)findViewById(R.id.ll_countdown);
		divider = (View)findViewById(R.id.iv_view);
		bottomLayout = (LinearLayout)findViewById(R.id.ll_four_tab_layout);
		
		// When BaseInfo.Type_Color is 1, the buy button gets an alternate background color.
		if (BaseInfo.Type_Color == 1) {//改色处理
			buyButton.setBackgroundColor(Color.parseColor("#c13c9d"));
		}
		
		backButton.setOnClickListener(this);
		imgTab.setOnClickListener(this);
		detailTab.setOnClickListener(this);
		appraiseTab.setOnClickListener(this);
	 	// Tapping the price bar and the call layout goes to separate listener classes, not to
	 	// onClick.
	 	priceBar.setOnClickListener(new FavoriteClickListener(GoodsImgActivity.this)); 
		callLayout.setOnClickListener(new ActionClickListener(GoodsImgActivity.this));
	}
	
	//客服请求
 	 final void callVendor(){
		// ACTION_DIAL only opens the dialer with the number filled in and places no call, so it
		// needs no call permission.
		Uri uri = Uri.parse("tel:020-00000000");
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
	} 

	/**
	 * Puts all three tabs back to 16sp, grey and 0.7 alpha. onClick then raises the chosen tab to
	 * 18sp and full alpha.
	 */
	private void resetTabStyles() {
		imgTab.setTextSize(16);
		detailTab.setTextSize(16);
		appraiseTab.setTextSize(16);
		imgTab.setTextColor(Color.parseColor("#323232"));
		imgTab.setAlpha((float) 0.7);
		detailTab.setTextColor(Color.parseColor("#323232"));
		detailTab.setAlpha((float) 0.7);
		appraiseTab.setTextColor(Color.parseColor("#323232"));
		appraiseTab.setAlpha((float) 0.7);
	}
	
	//是否为收藏装备信息
	private void loadFavoriteState() {
		Map<String, String> params = new HashMap<String, String>();
		// Object type 301 is used consistently in getfavorite, favorite and unfavorite. Favorite
		// and unfavorite also send goodsId as the object id.
		params.put("json", "{name:\"getfavorite\", data:{memberid:" + BaseInfo.Omemberid + ", objecttype:301}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new CollectionCheckCallback(GoodsImgActivity.this));
		
	}
	
 	 final void addFavorite() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", "{name:\"favorite\", data:{memberid:" + BaseInfo.Omemberid + ", objecttype:301, objectid:" + goodsId + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new MessageCallback(GoodsImgActivity.this));
	}


 	 final void removeFavorite() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", "{name:\"unfavorite\", data:{memberid:" + BaseInfo.Omemberid + ", objecttype:301, objectid:" + goodsId + "}}");
		// The two requests report to different callbacks: adding goes to MessageCallback, removing
		// to GoodsImgCallback.
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new GoodsImgCallback(GoodsImgActivity.this));
	}


	@Override
	public void onClick(View v) {
		// Every click begins a transaction, hides all fragments and resets the tab styles before
		// the switch. For back this means finish() is followed by committing that hide.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		resetTabStyles();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_goods_pic:// 图片详情
			imgTab.setTextSize(18);
			imgTab.setAlpha((float) 1.0);
			// imgFragment is already set in onCreate, so this branch normally shows the existing
			// fragment rather than adding a new one.
			if (imgFragment == null) {
				imgFragment = new GoodsImgFragment();
				transaction.add(R.id.fl_content, imgFragment);
			} else {
				transaction.show(imgFragment);
			}
			break;
		case R.id.tv_goods_detail:// 文字详情
			detailTab.setTextSize(18);
			detailTab.setAlpha((float) 1.0);
			if (detailFragment == null) {
				detailFragment = new GoodsDetailFragment();
				transaction.add(R.id.fl_content, detailFragment);
			} else {
				transaction.show(detailFragment);
			}
			break;
		case R.id.tv_goods_appraise:// 商品评价
			appraiseTab.setTextSize(18);
			appraiseTab.setAlpha((float) 1.0);
			if (appraiseFragment == null) {
				appraiseFragment = new GoodsAppraiseFragment();
				Bundle args = new Bundle();
				// Only the appraisal fragment is given arguments; it receives the goods id, which
				// is -1 if the intent lacked one.
				args.putInt("goodsid",goodsId);
				appraiseFragment.setArguments(args);
				transaction.add(R.id.fl_content, appraiseFragment);
			} else {
				transaction.show(appraiseFragment);
			}
			break;
		default:
			break;
		}
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The queue is built on the application context, not this activity.
		requestQueue = Volley.newRequestQueue(getApplicationContext());
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		
		setContentView(R.layout.activity_goods_img);
		
		//获取当前商品和广告id
		goodsId = getIntent().getIntExtra("goodsid", -1);
		// -1 marks an absent advertid; loadGoods checks for it.
		advertId  = getIntent().getIntExtra("advertid",-1);// advertid
		// vendorId defaults to 0 when absent, unlike goodsId and advertId, which default to -1.
		vendorId = getIntent().getIntExtra("vendorid", 0);
		LogUtil.log("goodsid=="+goodsId +",imgvendorid=="+vendorId);
		isBeautyGoods = getIntent().getBooleanExtra("isBeautyGoods", false);
		shopName = getIntent().getStringExtra("shopName");
		
		//获取是否为收藏装备信息
        loadFavoriteState();

		//加载标签
		initViews();
		// The picture fragment is created and placed in fl_content before any tab click.
		// fragmentManager is assigned here, and onClick depends on it.
		imgFragment = new GoodsImgFragment();
		fragmentManager = getSupportFragmentManager();
		imgFragment.setCallback(new GoodsImgLoadedCallback(GoodsImgActivity.this));
		fragmentManager.beginTransaction().replace(R.id.fl_content, imgFragment).commit();

		//限时商品倒计时
		if(getIntent().getStringExtra("iswillsale")!=null && getIntent().getStringExtra("iswillsale").equals("yes")){//处理不处于限购的情况
			// For an item not yet on sale, buying is dimmed and disabled, and the countdown runs
			// to the start time in the time extra. For example, a start time 60000 ms from now
			// gives a 60000 ms countdown. If the time is already past or missing, the layout still
			// shows but no countdown starts.
			buyButton.setAlpha((float)0.3);
			buyButton.setEnabled(false);
			countdownLayout.setVisibility(View.VISIBLE);
			countdownLabel.setText("距开始");
			long curTime = System.currentTimeMillis();
			long startTime = getIntent().getLongExtra("time", 0);
			long diffTime = startTime - curTime;
			LogUtil.log("time=="+diffTime);
			if(diffTime>0){
				countdownView.start(diffTime);
			}
		}
		//显示抢购时间
		if(getIntent().getStringExtra("isforsale")!=null && getIntent().getStringExtra("isforsale").equals("yes")){//处理正在抢购的情况
			// The on-sale case counts down to the end time and leaves the buy button enabled. If
			// both extras are "yes", this label replaces the earlier one and the countdown is
			// started again.
			countdownLayout.setVisibility(View.VISIBLE);
			countdownLabel.setText("距结束");
			
			long curTime = System.currentTimeMillis();
			long endTime = getIntent().getLongExtra("time", 0);
			LogUtil.log("endTime="+getIntent().getLongExtra("time", 0));
			LogUtil.log("curTime="+curTime);
			long diffTime = endTime - curTime;
			LogUtil.log("time="+diffTime);
			if(diffTime>0){
				countdownView.start(diffTime);
			}
		}

		//商品首页信息
		loadGoods();
		
		//绑定点监听器
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// The queue is stopped before super.onDestroy.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

}
