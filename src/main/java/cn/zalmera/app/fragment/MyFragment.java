/*
 * Builds the personal-center screen. onCreateView inflates the layout, and initViews wires the
 * tappable views to onClick, which picks an activity by view id; most targets open only after
 * requireLogin passes. onStart reads the shared BaseInfo member id to choose the guest or the
 * member layout. For a member it also derives hasSalon and isVendor from BaseInfo's audit state,
 * and these flags then decide which order, mall and salon screens open. Member data is requested
 * twice per signed-in start: once by loadMemberInfo with the id saved in preferences, and once by
 * refreshMemberInfo with the id in BaseInfo, each through its own callback given this fragment.
 */
package cn.zalmera.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.AddressManageActivity;
import cn.zalmera.app.activity.ApplyForSalonSetup1Activity;
import cn.zalmera.app.activity.BPGoodsOrderActivity;
import cn.zalmera.app.activity.BPServiceOrderActivity;
import cn.zalmera.app.activity.BeautyParlorManagementActivity;
import cn.zalmera.app.activity.BindVendorActivity;
import cn.zalmera.app.activity.CashCouponActivity;
import cn.zalmera.app.activity.CollectionActivity;
import cn.zalmera.app.activity.GoodsOrderActivity;
import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;
import cn.zalmera.app.activity.MyIntegralActivity;
import cn.zalmera.app.activity.OrganizingDataActivity;
import cn.zalmera.app.activity.RegisterActivity;
import cn.zalmera.app.activity.ServiceOrderActivity;
import cn.zalmera.app.activity.SettingActivity;
import cn.zalmera.app.activity.ShoppingMallActivity;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.UserInfoBean;
import cn.zalmera.app.chat.activity.ChatMainActivity;
import cn.zalmera.app.discover.activity.ExpendCustomerActivity;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.ActivityHelper;
import cn.zalmera.app.util.LoginHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * “我的”具体实现类
 */
public class MyFragment extends Fragment implements View.OnClickListener {

	String tag = "MyActivity";
	private View rootView;
	private ImageView settingButton;
	private LinearLayout integralLayout;
	private LinearLayout cashCouponLayout;
	private Context context = getActivity();
	private View goodsOrderButton;
	private View serviceOrderButton;
	private View applySalonView;
	private View salonManageView;
	private View collectionButton;
	private View mallButton;
	private View salonMallButton;
	private View bindVendorButton;
	private View chatButton;
	private View addressButton;
	private TextView salonStatusText;

	/**
	 * Set only in onStart and read by requireLogin; before the first onStart it holds Java's
	 * default false, so every gated tap prompts for login.
	 */
	private boolean loggedIn;
	/**
	 * True only when the audit state parses to 0; chooses between the existing salon page and the
	 * application flow for the apply button.
	 */
	private boolean hasSalon;
	/**
	 * True only when the audit state parses to 1; selects the vendor order screens and lets the
	 * mall buttons through.
	 */
	private boolean isVendor;

	TextView nameText;
	ImageView avatar;
	View guestView;
	RelativeLayout infoLayout;
	UserInfoBean userInfo;

	/**
	 * Filled by loadMemberInfo from the "memberinfo" preferences, -1 when no id is stored; onStart
	 * decides login from BaseInfo.Omemberid instead, so the two ids are kept apart.
	 */
	private int memberId;
	
	Handler handler = new MyFragmentHandler(this);

	/**
	 * Returns the vector from v's centre to the avatar's centre using layout positions. getLeft
	 * and getTop are relative to the parent, so the result holds only when both views share a
	 * parent and have been laid out. Example: avatar left 100, width 80 (centre 140) and v left
	 * 20, width 40 (centre 40) give x = 100.
	 */
	private Point centerOffset(View v) {
		int centerX = avatar.getLeft() + avatar.getWidth() / 2;
		int centerY = avatar.getTop() + avatar.getHeight() / 2;
		int viewCenterX = v.getLeft() + v.getWidth() / 2;
		int viewCenterY = v.getTop() + v.getHeight() / 2;
		return new Point(centerX - viewCenterX, centerY - viewCenterY);
	}

	/**
	 * Shows and fills the first texts.length children of infoLayout in order, so there must be at
	 * least that many children and each must be a TextView. Each one slides from the avatar's
	 * centre to its own laid-out place over 1500 ms and bounces as it lands.
	 */
	void animateTexts(String[] texts) {
		for (int i = 0; i < texts.length; i++) {
			TextView tv = (TextView) infoLayout.getChildAt(i);
			tv.setVisibility(View.VISIBLE);
			tv.setText(texts[i]);
			Point point = centerOffset(tv);
			TranslateAnimation translate = new TranslateAnimation(point.x, 0, point.y, 0);
			translate.setDuration(1500);
			translate.setInterpolator(new BounceInterpolator());
			tv.startAnimation(translate);
		}
	}

	/**
	 * Must run after rootView is inflated, and every id looked up here must exist in
	 * fragment_mine. All listeners set here are this fragment, so onClick tells the views apart
	 * only by id.
	 */
	private void initViews() {
		goodsOrderButton = rootView.findViewById(R.id.goods_order_button);
		serviceOrderButton = rootView.findViewById(R.id.service_order_button);
		collectionButton = rootView.findViewById(R.id.collection_button);
		addressButton = rootView.findViewById(R.id.address_button);
		mallButton = rootView.findViewById(R.id.goto_mall_button);
		salonMallButton = rootView.findViewById(R.id.goto_salon_mall_button);
		bindVendorButton = rootView.findViewById(R.id.bind_vendor_button);
		infoLayout = (RelativeLayout) rootView.findViewById(R.id.info_layout);
		nameText = (TextView) rootView.findViewById(R.id.nickname_text);
		settingButton = (ImageView) rootView.findViewById(R.id.setting_button);

		integralLayout = (LinearLayout) rootView.findViewById(R.id.integral_layout);
		cashCouponLayout = (LinearLayout) rootView.findViewById(R.id.cash_coupon_layout);
		avatar = (ImageView) rootView.findViewById(R.id.profile_avatar_circle_image);
		guestView = rootView.findViewById(R.id.guest_info_layout);
		salonStatusText = (TextView) rootView.findViewById(R.id.salon_status_text);

		integralLayout.setOnClickListener(this);
		cashCouponLayout.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		goodsOrderButton.setOnClickListener(this);
		serviceOrderButton.setOnClickListener(this);
		collectionButton.setOnClickListener(this);
		addressButton.setOnClickListener(this);
		avatar.setOnClickListener(this);
		mallButton.setOnClickListener(this);
		salonMallButton.setOnClickListener(this);
		bindVendorButton.setOnClickListener(this);
		chatButton = rootView.findViewById(R.id.chat_button);
		chatButton.setOnClickListener(this);
		
		// These views are not kept in fields because onClick needs only their ids.
		rootView.findViewById(R.id.login_button).setOnClickListener(this);
		rootView.findViewById(R.id.register_button).setOnClickListener(this);
		rootView.findViewById(R.id.apply_salon_button).setOnClickListener(this);
		rootView.findViewById(R.id.find_salon_button).setOnClickListener(this);
		rootView.findViewById(R.id.expend_customer_button).setOnClickListener(this);
		rootView.findViewById(R.id.purchase_button).setOnClickListener(this);
		
		// applySalonView gets no listener; onStart only swaps its visibility with salonManageView.
		this.applySalonView = this.rootView.findViewById(R.id.apply_salon_view);
		this.salonManageView=this.rootView.findViewById(R.id.to_salon_manage_button);
		salonManageView.setOnClickListener(this);
	}
	
	/**
	 * Starts the profile editor with a shared-element transition. The avatar is paired with the
	 * transition name from resources, so a view with the same name on the target screen can
	 * animate from it.
	 */
	private void openProfileEdit() {
		Pair<View, String> imagePair = new Pair<>(avatar, getString(R.string.transition_name_avatar));
		ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imagePair);
		ActivityCompat.startActivity(getActivity(), new Intent(getActivity(), OrganizingDataActivity.class),
				options.toBundle());
	}
	
	/**
	 * Returns true after showing the login dialog when nobody is signed in, so callers go on only
	 * on false. The flag is the one set by the last onStart.
	 */
	private boolean requireLogin() {
		if (!loggedIn) {
			LoginHelper.showCustomDialog(getActivity(), "");
			return true;
		}
		return false;
	}

	/**
	 * Posts a getmember request keyed on the id saved in preferences. When no id is stored, the
	 * request carries memberid -1. It runs from onCreate and again on each signed-in onStart, so
	 * its callback can be invoked more than once.
	 */
	public void loadMemberInfo() {
		// 获取先前存储的用户id
		SharedPreferences sp = getActivity().getSharedPreferences("memberinfo", Context.MODE_PRIVATE);
		memberId = sp.getInt("memberid", -1);

		Map<String, String> params = new HashMap<String, String>();
		// The JSON is built by concatenation; id 42 gives {name:"getmember", data:{memberid:42}},
		// which is sent as the single form field json.
		String json = "{name:\"getmember\", data:{memberid:" + memberId + "}}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new MyUserInfoCallback(this));
	}

	/**
	 * Sends the same request as loadMemberInfo but keyed on the in-memory BaseInfo.Omemberid, and
	 * it is answered by a different callback.
	 */
	public void refreshMemberInfo() {
		Map<String, String> params = new HashMap<String, String>();
		String json = "{name:\"getmember\", data:{memberid:" + BaseInfo.Omemberid + "}}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new MyLabelCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Register, login, settings, find-salon and salon-management taps open without a login
		// check; the beauty parlor case only prompts for login, and every other case passes
		// through requireLogin first.
		switch (v.getId()) {
		case R.id.register_button:
			startActivity(new Intent(getActivity(), RegisterActivity.class));
			break;
		case R.id.login_button:
			startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.integral_layout:
			if(!requireLogin()){
				startActivity(new Intent(getActivity(), MyIntegralActivity.class));
			}
			break;

		case R.id.cash_coupon_layout:
			if(!requireLogin()){
				startActivity(new Intent(getActivity(), CashCouponActivity.class));
			}
			break;
		case R.id.setting_button:
			Intent intent = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.goods_order_button:
			if(!requireLogin()){
				// Vendors (audit state 1) get the vendor goods-order screen; everyone else gets
				// the shared goods-order screen, with its title passed in the "tilte" extra.
				if (this.isVendor == true) {
					intent = new Intent(getActivity(), BPGoodsOrderActivity.class);
					startActivity(intent);
				} else {
					intent = new Intent(getActivity(), GoodsOrderActivity.class);
					intent.putExtra("tilte", "商品订单");
					startActivity(intent);
				}
			}
			
			break;
		case R.id.service_order_button:
			if(!requireLogin()){
				if (isVendor == true) {
					intent = new Intent(getActivity(), BPServiceOrderActivity.class);
					startActivity(intent);
				} else {
					intent = new Intent(getActivity(), ServiceOrderActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.profile_avatar_circle_image:
			if(!requireLogin()){
				openProfileEdit();
			}
			break;
		case R.id.find_salon_button:
			ActivityHelper.openFindSalon(getActivity());
			break;
		// Both mall buttons share one branch: only vendors enter, and other signed-in members get
		// a toast instead.
		case R.id.goto_mall_button:
		case R.id.goto_salon_mall_button:
			if(!requireLogin()){
				if (this.isVendor == true) {
					intent = new Intent(getActivity(), ShoppingMallActivity.class);
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "申请美容院并审核成功才可以进入采购专区哦！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.collection_button:
			if(!requireLogin()){
				intent = new Intent(getActivity(), CollectionActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.address_button:
			if(!requireLogin()){
				intent = new Intent(getActivity(), AddressManageActivity.class);
				startActivity(intent);
			}
			break;

		// Starts nothing; when signed out it only shows the login dialog.
		case R.id.beauty_parlor_layout:
			requireLogin();
			break;
		case R.id.apply_salon_button:
			if(!requireLogin()){
				// With hasSalon (audit state 0), the salon page opens; otherwise the first step of
				// the salon application opens.
				if (this.hasSalon == true) {
					intent = new Intent(getActivity(), MyBeautyParlorActitvity.class);
					startActivity(intent);
				} else {
					intent = new Intent(getActivity(), ApplyForSalonSetup1Activity.class);
					startActivity(intent);
				}
			}
			break;

		case R.id.expend_customer_button:
			if(!requireLogin()){
				intent = new Intent(getActivity(), ExpendCustomerActivity.class);
				startActivity(intent);
			}
			break;

		case R.id.purchase_button:
			if(!requireLogin()){
				// Reuses the goods-order screen with a different title extra.
				intent = new Intent(getActivity(), GoodsOrderActivity.class);
				intent.putExtra("tilte", "采购订单");
				startActivity(intent);
			}
			break;
		case R.id.bind_vendor_button:{
			if(!requireLogin()){
				intent = new Intent(getActivity(), BindVendorActivity.class);
				startActivity(intent);
			}
			break;
		} 
		// Opens without a login check; onStart shows this view only while isVendor is set.
		case R.id.to_salon_manage_button:
			startActivity(new Intent(getActivity(), BeautyParlorManagementActivity.class));
			break;
		case R.id.chat_button:
			if(!requireLogin()){
				intent = new Intent(getActivity(), ChatMainActivity.class);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the first member request before onCreateView has run, so rootView and the view
		// fields are still null at this point.
		loadMemberInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_mine, container, false);
		initViews();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every queued request carrying this tag when the fragment is destroyed.
		MyApplication.getRequestQueue().cancelAll("Myfragment_imgerequest");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page start and end are paired in onResume and onPause, so each visible stretch is
		// reported once to analytics.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Login is judged from the shared BaseInfo id, where -1 means guest, not from the
		// preferences that loadMemberInfo reads.
		if (BaseInfo.Omemberid == -1) {
			loggedIn = false;
			this.nameText.setVisibility(View.GONE);
			this.guestView.setVisibility(View.VISIBLE);
			// Hides whatever animateTexts showed; infoLayout is expected to hold at least 10
			// children, since getChildAt returns null past the last one.
			for (int i = 0; i < 10; i++) {
				View child = infoLayout.getChildAt(i);
				if (child.getVisibility() == View.VISIBLE)
					child.setVisibility(View.GONE);
			}
			nameText.setVisibility(View.GONE);
			guestView.setVisibility(View.VISIBLE);
			 
			// In the guest layout the application entry is shown, the management entry is hidden,
			// and the default avatar is restored.
			salonStatusText.setText("入住美容院");
			salonManageView.setVisibility(View.GONE);
			applySalonView.setVisibility(View.VISIBLE);
			
			avatar.setImageResource(R.drawable.avater_def);

		} else {
			loggedIn = true;
			nameText.setVisibility(View.VISIBLE);
			guestView.setVisibility(View.GONE);
			// Integer.parseInt throws on any non-numeric audit state. The flags are worked out
			// afresh on each start, so a later login as another member does not keep them.
			this.hasSalon = false;
			this.isVendor = false;
			// Audit state 0 sets hasSalon and changes the label, 1 sets isVendor, and any other
			// number leaves both flags false.
			if (BaseInfo.shopvendorauditstate != null) {
				if (Integer.parseInt(BaseInfo.shopvendorauditstate) == 0) {
					this.hasSalon = true;
					
					salonStatusText.setText("查看申请进度");
				} else if (Integer.parseInt(BaseInfo.shopvendorauditstate) == 1) {
					this.isVendor = true;
				}
			}else{
				
				hasSalon = false;
				salonStatusText.setText("入住美容院");
			}
			// Vendors see the management entry in place of the application entry.
			if (this.isVendor == true) {
				this.isVendor = true;
				applySalonView.setVisibility(View.GONE);
				salonManageView.setVisibility(View.VISIBLE);
				
			}else{
				salonManageView.setVisibility(View.GONE);
				applySalonView.setVisibility(View.VISIBLE);
			}
			
			// Both member requests run on every signed-in start: one keyed on the stored id and
			// one on BaseInfo.Omemberid.
			loadMemberInfo();
			refreshMemberInfo();
		}

	}

}
