/*
 * Builds a personal-center screen from fragment_mine2, where onClick checks login first: while
 * signed out any routed tap only shows the login dialog, and while signed in the view id picks the
 * activity. onStart reads the member id and the vendor ids from the "memberinfo" preferences to
 * set loggedIn and hasSalon and to show the logout and salon rows. It then fires four network
 * requests, each answered by a callback given this fragment. Logout goes through a dialog whose
 * init listener gets this fragment. logout3 clears preferences and BaseInfo fields, resets the
 * screen via resetGuestState, then asks the application to log out.
 */
package cn.zalmera.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import cn.zalmera.app.activity.BindVendorActivity;
import cn.zalmera.app.activity.CashCouponActivity;
import cn.zalmera.app.activity.CollectionActivity;
import cn.zalmera.app.activity.GoodsOrderActivity;
import cn.zalmera.app.activity.MyBeautyParlorActitvity;
import cn.zalmera.app.activity.MyIntegralActivity;
import cn.zalmera.app.activity.OrganizingDataActivity;
import cn.zalmera.app.activity.ServiceOrderActivity;
import cn.zalmera.app.activity.SettingActivity;
import cn.zalmera.app.activity.ShoppingMallActivity;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.UserInfoBean;
import cn.zalmera.app.chat.activity.ChatMainActivity;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.LoginHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MyFragment2 extends Fragment implements View.OnClickListener {
	String tag = "MyActivity";
	private View rootView;
	private ImageView settingButton;
	private LinearLayout integralLayout;
	private LinearLayout cashCouponLayout;
	private Context context = getActivity();
	private RelativeLayout goodsOrderLayout;
	private RelativeLayout serviceOrderLayout;
	private RelativeLayout applySalonLayout;
	private RelativeLayout collectionLayout;
	private RelativeLayout logoutLayout;
	private RelativeLayout beautyParlorLayout;
	private RelativeLayout mallLayout;
	private RelativeLayout bindVendorLayout;
	private RelativeLayout addressLayout;
	private View chatButton;
	
	
	/**
	 * Set by onStart from the stored id and cleared by logout3; onClick checks it before anything
	 * else.
	 */
	private boolean loggedIn;
	/**
	 * Set true in onStart when either vendor id is stored; it is the only gate on the shopping
	 * mall row.
	 */
	private boolean hasSalon;
	/**
	 * Id re-read from preferences on each onStart; -1 means signed out.
	 */
	private int memberIdPref;

	TextView nameText;
	ImageView avatar;
	RelativeLayout infoLayout;
	UserInfoBean userInfo;
	/**
	 * Bound in onCreateView before initViews; resetGuestState writes zero values into this field
	 * and pointsText.
	 */
	TextView couponCountText;
	TextView pointsText;
	/**
	 * Stored id read by loadMemberInfo and passed as a string extra to the profile and goods-order
	 * screens.
	 */
	private int memberId;

	Handler handler = new MyFragment2Handler(this);

	/**
	 * Returns the vector from v's centre to the avatar's centre in parent-relative layout
	 * coordinates; it is meaningful only once both views are laid out under one parent.
	 */
	private Point centerOffset(View v) {
		int centerX = avatar.getLeft() + avatar.getWidth() / 2;
		int centerY = avatar.getTop() + avatar.getHeight() / 2;
		int viewCenterX = v.getLeft() + v.getWidth() / 2;
		int viewCenterY = v.getTop() + v.getHeight() / 2;
		return new Point(centerX - viewCenterX, centerY - viewCenterY);
	}

	/**
	 * Posts getmemberpoint for the given id; for example, id 7 sends {name:"getmemberpoint",
	 * data:{memberid:7}}. onStart passes the id it just read from preferences.
	 */
	private void loadPoints(int memberId) {
		Map<String, String> params = new HashMap<String, String>();
		String json = "{name:\"getmemberpoint\", data:{memberid:" + memberId + "}}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new PointsCallback(this));
	}

	/**
	 * Shows and fills the first texts.length children of infoLayout, which must be TextViews and
	 * at least that many. Each slides from the avatar's centre to its own place over 1500 ms and
	 * bounces at the end.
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
	 * Runs from onCreateView after inflation, and all ids must exist in fragment_mine2. Most views
	 * report to onClick; the look-up button and the host view get their own listener objects,
	 * built with this fragment, so the login check in onClick does not apply to them.
	 */
	private void initViews() {
		goodsOrderLayout = (RelativeLayout) rootView.findViewById(R.id.purchase_layout);
		serviceOrderLayout = (RelativeLayout) rootView.findViewById(R.id.purchase_layout2);
		collectionLayout = (RelativeLayout) rootView.findViewById(R.id.collection_layout);
		addressLayout = (RelativeLayout) rootView.findViewById(R.id.address_manage_layout);
		applySalonLayout = (RelativeLayout) rootView.findViewById(R.id.apply_salon_layout);
		beautyParlorLayout = (RelativeLayout) rootView.findViewById(R.id.beauty_parlor_layout);
		mallLayout = (RelativeLayout) rootView.findViewById(R.id.shopping_mall_layout);
		bindVendorLayout = (RelativeLayout) rootView.findViewById(R.id.bind_vendor_layout);
		infoLayout = (RelativeLayout) rootView.findViewById(R.id.info_layout);
		logoutLayout = (RelativeLayout) rootView.findViewById(R.id.logout_layout);
		nameText = (TextView) rootView.findViewById(R.id.profile_nickname_text);
		settingButton = (ImageView) rootView.findViewById(R.id.setting_button);

		integralLayout = (LinearLayout) rootView.findViewById(R.id.integral_layout);
		cashCouponLayout = (LinearLayout) rootView.findViewById(R.id.cash_coupon_layout);
		avatar = (ImageView) rootView.findViewById(R.id.profile_avatar_circle_image);

		integralLayout.setOnClickListener(this);
		cashCouponLayout.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		goodsOrderLayout.setOnClickListener(this);
		serviceOrderLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		applySalonLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		nameText.setOnClickListener(this);
		avatar.setOnClickListener(this);
		beautyParlorLayout.setOnClickListener(this);
		mallLayout.setOnClickListener(this);
		bindVendorLayout.setOnClickListener(this);
		chatButton = rootView.findViewById(R.id.chat_entry);
		chatButton.setOnClickListener(this);
		
		rootView.findViewById(R.id.look_up_button).setOnClickListener(new InputNumClickListener(this));
		rootView.findViewById(R.id.host_view).setOnClickListener(new HostClickListener(this));
	}

	/**
	 * Opens the dialog_logout layout; its init listener receives both this fragment and the
	 * dialog.
	 */
	private void showLogoutDialog() {
		CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_logout);
		dialog.show();
		dialog.setOnViewInit(new CustomDialogInitListener(this, dialog));
	}

	/**
	 * Clears loggedIn, the saved preferences and the BaseInfo fields before resetting the screen
	 * and calling the application logout. The next onStart therefore reads memberid -1 and treats
	 * the user as a guest. commit() writes the cleared preferences synchronously.
	 */
	final void logout3() {
		
		loggedIn = false;
		SharedPreferences sp1 = getActivity().getSharedPreferences("memberinfo", Context.MODE_PRIVATE);
		sp1.edit().clear().commit();
		BaseInfo.Omemberid = -1;
		BaseInfo.SHOPVENDORID=null;
		BaseInfo.VENDORID=null;
		BaseInfo.usericonpath="";
		BaseInfo.name="";
		resetGuestState();
		MyApplication.getInstance().logout(true, new LogoutCallback(this));

	}

	/**
	 * Needs the views bound in onCreateView, including couponCountText and pointsText. It hides
	 * the logout and salon rows, shows the apply row, and sets the placeholder name, zero counts
	 * and default avatar. It also hides the info texts, and infoLayout must have at least 10
	 * children.
	 */
	public void resetGuestState() {
		logoutLayout.setVisibility(View.GONE);
		beautyParlorLayout.setVisibility(View.GONE);
		applySalonLayout.setVisibility(View.VISIBLE);
		nameText.setText("登陆/注册");
		couponCountText.setText("0张");
		pointsText.setText("0");
		avatar.setImageResource(R.drawable.bg_login_avatar);

		for (int i = 0; i < 10; i++) {
			View child = infoLayout.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE)
				child.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the stored id into memberId and posts getmember for it; when nothing is stored, the
	 * request carries memberid -1. The request JSON is also written to the log.
	 */
	public void loadMemberInfo() {
		// 获取先前存储的用户id
		SharedPreferences sp = getActivity().getSharedPreferences("memberinfo", Context.MODE_PRIVATE);
		memberId = sp.getInt("memberid", -1);
		Map<String, String> params = new HashMap<String, String>();
		String json = "{name:\"getmember\", data:{memberid:" + memberId + "}}";
		params.put("json", json);
		LogUtil.log(json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new MyFragment2UserInfoCallback(this));
	}

	/**
	 * Posts getmemberticketlist for BaseInfo.Omemberid with used:0 in its data.
	 */
	public void loadCoupons() {
		Map<String, String> params = new HashMap<String, String>();
		String json = "{name:\"getmemberticketlist\", data:{memberid:" + BaseInfo.Omemberid + ", used:0}}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new PendingCountCallback(this));
	}

	/**
	 * Sends the same getmember request as loadMemberInfo but keyed on BaseInfo.Omemberid instead
	 * of the stored id, with its own callback.
	 */
	public void refreshMemberInfo() {
		Map<String, String> params = new HashMap<String, String>();
		String json = "{name:\"getmember\", data:{memberid:" + BaseInfo.Omemberid + "}}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new MyFragment2LabelCallback(this));
	}

	@Override
	public void onClick(View v) {
		// While signed out, every view routed here only opens the login dialog, the settings
		// button included.
		if (!loggedIn) {
			LoginHelper.showCustomDialog(getActivity(), "");
		} else {
			Intent intent;
			switch (v.getId()) {
			// The avatar and the nickname both open the profile editor with memberId as a string
			// extra, so 42 is sent as "42".
			case R.id.profile_avatar_circle_image:
				intent = new Intent(getActivity(), OrganizingDataActivity.class);
				intent.putExtra("memberid", "" + memberId);
				startActivity(intent);
				break;
			case R.id.integral_layout:
				intent = new Intent(getActivity(), MyIntegralActivity.class);
				startActivity(intent);
				break;

			case R.id.cash_coupon_layout:
				intent = new Intent(getActivity(), CashCouponActivity.class);
				startActivity(intent);
				break;
			case R.id.logout_layout:
				showLogoutDialog();
				break;
			case R.id.setting_button:
				intent = new Intent(getActivity(), SettingActivity.class);
				startActivity(intent);
				break;
			case R.id.profile_nickname_text:
				intent = new Intent(getActivity(), OrganizingDataActivity.class);
				intent.putExtra("memberid", "" + memberId);
				startActivity(intent);
				break;
			// purchase_layout is held as goodsOrderLayout and opens goods orders with the member
			// id; purchase_layout2 opens service orders.
			case R.id.purchase_layout:
				intent = new Intent(getActivity(), GoodsOrderActivity.class);
				intent.putExtra("memberid", "" + this.memberId);
				startActivity(intent);

				break;
			case R.id.purchase_layout2:
				intent = new Intent(getActivity(), ServiceOrderActivity.class);
				startActivity(intent);
				break;
			case R.id.collection_layout:
				intent = new Intent(getActivity(), CollectionActivity.class);
				startActivity(intent);
				break;
			case R.id.address_manage_layout:
				intent = new Intent(getActivity(), AddressManageActivity.class);
				startActivity(intent);
				break;

			case R.id.apply_salon_layout:

				intent = new Intent(getActivity(), ApplyForSalonSetup1Activity.class);
				startActivity(intent);

				break;

			case R.id.beauty_parlor_layout:
				intent = new Intent(getActivity(), MyBeautyParlorActitvity.class);
				startActivity(intent);
				break;

			// Enters the mall only when onStart set hasSalon; otherwise it shows a toast.
			case R.id.shopping_mall_layout:
				if (this.hasSalon == true) {
					intent = new Intent(getActivity(), ShoppingMallActivity.class);
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "申请美容院并审核成功才可以进入采购专区哦！", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.bind_vendor_layout:
				intent = new Intent(getActivity(), BindVendorActivity.class);
				startActivity(intent);
				break;
			case R.id.chat_entry:
				intent = new Intent(getActivity(), ChatMainActivity.class);
				startActivity(intent);
				break;

			default:
				break;
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadMemberInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The coupon and points text views are bound before initViews, so both are set by the time
		// any reset or callback can write to them.
		rootView = inflater.inflate(R.layout.fragment_mine2, container, false);
		this.couponCountText = (TextView) rootView.findViewById(R.id.coupon_count_text);
		this.pointsText = (TextView) rootView.findViewById(R.id.points_text);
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
		MyApplication.getRequestQueue().cancelAll("Myfragment_imgerequest");
	}

	@Override
	public void onPause() {
		super.onPause();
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
		// Login state here comes from preferences, not from BaseInfo.
		SharedPreferences mPrefs = this.getActivity().getSharedPreferences("memberinfo", Context.MODE_PRIVATE);

		memberIdPref = mPrefs.getInt("memberid", -1);
		if (memberIdPref == -1) {
			loggedIn = false;
			this.nameText.setText("登陆/注册");
			this.logoutLayout.setVisibility(View.GONE);
		} else {
			loggedIn = true;
			this.logoutLayout.setVisibility(View.VISIBLE);

			// A missing key reads as "no", so the salon row replaces the apply row when either
			// vendor id has been saved.
			String vendoridPre = mPrefs.getString("vendorid", "no");
			String shopvendoridPre = mPrefs.getString("shopvendorid", "no");

			Log.i("aaaaaaaaaaa", "" + vendoridPre + "----------" + shopvendoridPre);
			if (!vendoridPre.equals("no") || !shopvendoridPre.equals("no")) {

				applySalonLayout.setVisibility(View.GONE);
				beautyParlorLayout.setVisibility(View.VISIBLE);
				hasSalon = true;

			}

			// Four requests run on each signed-in start. loadPoints gets the id just read, while
			// the others read preferences or BaseInfo themselves.
			loadMemberInfo();
			loadCoupons();
			loadPoints(memberIdPref);
			refreshMemberInfo();
		}

	}

}
