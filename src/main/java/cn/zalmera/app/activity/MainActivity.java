/*
 * Runs the app's main screen: a bottom bar of five tabs whose taps swap fragments inside
 * main_frame, plus handling for chat-account conflicts and account removal. onCreate adds the
 * activity to ActivityStack, starts LocService, stores itself in the static instance and runs the
 * update check. It then binds the tabs before initFragments, because the first highlight uses
 * those views. A tab tap works in one transaction: it hides every fragment created so far, resets
 * all tab styles, then adds the chosen fragment on first use or shows it again later, so each
 * fragment is built once and kept. The conflict and account_removed extras are checked in both
 * onCreate and onNewIntent; either one logs out, clears saved member data and shows a dialog that
 * cannot be cancelled.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.discover.fragment.DisCoverFragment;
import cn.zalmera.app.fragment.HomeFragment;
import cn.zalmera.app.fragment.MyFragment;
import cn.zalmera.app.fragment.PeripheryMainFragment;
import cn.zalmera.app.fragment.ShopFragment;
import cn.zalmera.app.service.LocService;
import cn.zalmera.app.service.UpdateHelper;
import cn.zalmera.app.util.ActivityStack;
import cn.zalmera.app.util.LogUtil;

import com.easemob.chat.EMChatManager;

import java.util.Timer;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate to the most recently created instance and never cleared in this class.
	 */
	public static MainActivity instance;

	private FragmentManager fragmentManager;

	public LinearLayout tabBar;

	private TextView homeTab, peripheryTab, shopTab, discoverTab, myTab;
	private PeripheryMainFragment peripheryFragment;
	private HomeFragment homeFragment;
	private ShopFragment shopFragment;
	private DisCoverFragment discoverFragment;
	private MyFragment myFragment;
	private View tabBackground;

	/**
	 * Each builder is created on the first dialog and reused; every call sets the title, message
	 * and button again and then creates a fresh dialog.
	 */
	AlertDialog.Builder conflictBuilder;
	private AlertDialog.Builder accountRemovedBuilder;
	/**
	 * Set to true when the matching dialog is shown and never reset here, so the checks in
	 * onCreate and onNewIntent show each dialog at most once per activity instance.
	 */
	private boolean isConflictDialogShow;
	private boolean isAccountRemovedDialogShow;

	/**
	 * True during the window after the first back press; a back press while it is true closes the
	 * screens.
	 */
	boolean exitPending;

	/**
	 * 启动定位服务
	 */
	private void startLocService() {
		LogUtil.info("StartLocService");
		Intent intent = new Intent(this, LocService.class);
		startService(intent);
	}

	/**
	 * 监听环信账号异地登录
	 */
	private void registerConnectionListener() {
		// A new listener, handed this activity, is added on every onCreate and is not removed
		// anywhere in this class.
		EMChatManager.getInstance().addConnectionListener(new ConnectionListener(this));
	}

	// 显示帐号被移除dialog
	final void showAccountRemovedDialog() {
		// Logout and the data wipe happen before the isFinishing check, so the session ends even
		// when no dialog can be shown.
		MyApplication.getInstance().logout(true, null);
		String st5 = getResources().getString(
				R.string.Remove_the_notification);
		clearLoginInfo();
		isAccountRemovedDialogShow = true;
		// Showing a dialog on a finishing activity can fail with a bad window token; this check
		// and the catch below keep such a failure from crashing the app.
		if (!MainActivity.this.isFinishing()) {
			try {
				if (accountRemovedBuilder == null)
					accountRemovedBuilder = new AlertDialog.Builder(
							MainActivity.this);
				accountRemovedBuilder.setTitle(st5);
				accountRemovedBuilder
						.setMessage(R.string.em_user_remove);
				// ConfirmClickListener gets this activity for the OK action; since the dialog is
				// not cancelable, that button is the only way out.
				accountRemovedBuilder.setPositiveButton(R.string.ok,
						new ConfirmClickListener(this));
				accountRemovedBuilder.setCancelable(false);
				accountRemovedBuilder.create().show();
			} catch (Exception e) {
				LogUtil.info("---------color userRemovedBuilder error"
						+ e.getMessage());
			}

		}
	}

	// 帐号在别处登录
	final void showConflictDialog() {
		LogUtil.info("显示帐号在别处登录dialog");
		// Unlike the removed-account path, logout is called with false here and clearing comes
		// after the flag is set.
		MyApplication.getInstance().logout(false, null);
		isConflictDialogShow = true;
		clearLoginInfo();
		String st = getResources()
				.getString(R.string.Logoff_notification);
		if (!MainActivity.this.isFinishing()) {
			try {
				if (conflictBuilder == null)
					conflictBuilder = new AlertDialog.Builder(
							MainActivity.this);
				conflictBuilder.setTitle(st);
				conflictBuilder.setMessage(R.string.connect_conflict);
				conflictBuilder.setPositiveButton(R.string.ok,
						new DismissClickListener(this));
				conflictBuilder.setCancelable(false);
				conflictBuilder.create().show();
				LogUtil.info("conflictBuilder.create().show()2;");
			} catch (Exception e) {
				LogUtil.info("---------color userRemovedBuilder error"
						+ e.getMessage());
			}

		}
	}

	// 清除登录信息
	final void clearLoginInfo() {
		// Empties the whole memberinfo preference file, the same file MyBeautyParlorActitvity
		// reads member and shop ids from; commit is synchronous, so the wipe is finished before
		// the dialog appears.
		SharedPreferences prefs = getSharedPreferences("memberinfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.clear();
		edit.commit();
		// Resets the static session fields too; -1 matches the default MyBeautyParlorActitvity
		// falls back to when memberid is missing.
		BaseInfo.Omemberid = -1;
		BaseInfo.SHOPVENDORID = null;
		BaseInfo.VENDORID = null;
		BaseInfo.usericonpath = "";
		BaseInfo.name = "";
	}

	private void initFragments() {
		fragmentManager = getSupportFragmentManager();
		LogUtil.debug(getIntent().getStringExtra("gotomyfragment"));
		// The null test runs first so equals is never called on a missing extra. Example:
		// gotomyfragment="yes" highlights the my tab and places MyFragment; a missing extra or any
		// other value, even "Yes", gives ShopFragment.
		if (getIntent().getStringExtra("gotomyfragment") == null
				|| !getIntent().getStringExtra("gotomyfragment").equals("yes")) {
			highlightShopTab();
			// Keeping the instance in the field matters, because onClick later shows this same
			// fragment instead of adding a second one.
			shopFragment = new ShopFragment();
			fragmentManager.beginTransaction()
					.replace(R.id.main_frame, shopFragment).commit();
		} else {
			highlightMyTab();
			myFragment = new MyFragment();
			fragmentManager.beginTransaction()
					.replace(R.id.main_frame, myFragment).commit();
		}
	}

	/**
	 * Must run before initFragments and resetTabs, which both dereference the tab views bound
	 * here.
	 */
	private void initTabs() {
		tabBackground = findViewById(R.id.main_bg);
		tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		homeTab = (TextView) findViewById(R.id.home);
		peripheryTab = (TextView) findViewById(R.id.periphery);
		discoverTab = (TextView) findViewById(R.id.discover);
		shopTab = (TextView) findViewById(R.id.shop);
		myTab = (TextView) findViewById(R.id.my);
		homeTab.setOnClickListener(this);
		peripheryTab.setOnClickListener(this);
		discoverTab.setOnClickListener(this);
		shopTab.setOnClickListener(this);
		myTab.setOnClickListener(this);
	}

	/**
	 * Each highlight method sets the tab text to the selected color and puts the selected icon on
	 * top. setBounds with the icon's minimum size is needed because setCompoundDrawables only
	 * draws a drawable whose bounds are already set.
	 */
	private void highlightMyTab() {
		myTab.setTextColor(Color.parseColor("#ff64be"));
		Drawable drawable = getResources().getDrawable(R.drawable.tab_mine2);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		myTab.setCompoundDrawables(null, drawable, null, null);
	}

	private void highlightDiscoverTab() {
		discoverTab.setTextColor(Color.parseColor("#ff64be"));
		Drawable drawable = getResources().getDrawable(R.drawable.tab_discover_selected);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		discoverTab.setCompoundDrawables(null, drawable, null, null);
	}

	private void highlightShopTab() {
		shopTab.setTextColor(Color.parseColor("#ff64be"));
		Drawable drawable = getResources().getDrawable(R.drawable.tab_shop_selected);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		shopTab.setCompoundDrawables(null, drawable, null, null);
	}

	private void highlightPeripheryTab() {
		peripheryTab.setTextColor(Color.parseColor("#ff64be"));
		Drawable drawable = getResources().getDrawable(R.drawable.tab_periphery_selected);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		peripheryTab.setCompoundDrawables(null, drawable, null, null);
	}

	private void highlightHomeTab() {
		homeTab.setTextColor(Color.parseColor("#ff64be"));
		Drawable drawable = getResources().getDrawable(R.drawable.tab_home_selected);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		homeTab.setCompoundDrawables(null, drawable, null, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the back key is acted on; every other key falls through untouched.
			handleExit();
			break;
		}
		return false;
	}

	/**
	 * 处理退出事件
	 */
	private void handleExit() {
		// First press: sets exitPending, shows the hint toast and schedules ExitTimerTask on a new
		// Timer 2000 ms later. A press while exitPending is still true calls closeActivity and
		// closeAllActivities and then finishes this activity.
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(this, "再按一次退出优妆", Toast.LENGTH_SHORT).show();
			new Timer().schedule(new ExitTimerTask(this), 2000);
		} else {
			closeActivity(MainActivity.class);
			closeAllActivities();
			this.finish();
		}
	}

	/**
	 * 将所有标签重置为未选中状态
	 */
	public void resetTabs() {
		// Also repaints main_frame with the selected color and the tab bar white, which undoes the
		// backgrounds the my tab sets in onClick.
		findViewById(R.id.main_frame).setBackgroundColor(
				Color.parseColor("#ff64be"));
		homeTab.setTextColor(Color.parseColor("#999999"));
		Drawable drawable = getResources().getDrawable(R.drawable.tab_home);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		homeTab.setCompoundDrawables(null, drawable, null, null);
		peripheryTab.setTextColor(Color.parseColor("#999999"));
		Drawable drawable2 = getResources().getDrawable(R.drawable.tab_periphery);
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
				drawable2.getMinimumHeight());
		peripheryTab.setCompoundDrawables(null, drawable2, null, null);
		shopTab.setTextColor(Color.parseColor("#999999"));
		Drawable drawable3 = getResources().getDrawable(R.drawable.tab_shop);
		drawable3.setBounds(0, 0, drawable3.getMinimumWidth(),
				drawable3.getMinimumHeight());
		shopTab.setCompoundDrawables(null, drawable3, null, null);
		discoverTab.setTextColor(Color.parseColor("#999999"));
		Drawable drawable4 = getResources().getDrawable(R.drawable.tab_discover);
		drawable4.setBounds(0, 0, drawable4.getMinimumWidth(),
				drawable4.getMinimumHeight());
		discoverTab.setCompoundDrawables(null, drawable4, null, null);
		myTab.setTextColor(Color.parseColor("#999999"));
		Drawable drawable5 = getResources().getDrawable(R.drawable.tab_mine);
		drawable5.setBounds(0, 0, drawable5.getMinimumWidth(),
				drawable5.getMinimumHeight());
		myTab.setCompoundDrawables(null, drawable5, null, null);
		tabBackground.setBackgroundColor(Color.WHITE);
	}

	/**
	 * A null field means that tab was never opened, so there is nothing to hide for it.
	 */
	public void hideFragments(FragmentTransaction transaction) {
		if (peripheryFragment != null) {
			transaction.hide(peripheryFragment);
		}
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (discoverFragment != null) {
			transaction.hide(discoverFragment);
		}
		if (shopFragment != null) {
			transaction.hide(shopFragment);
		}
		if (myFragment != null) {
			transaction.hide(myFragment);
		}
	}

	@Override
	public void onClick(View v) {
		// Hiding and resetting before the switch leaves only the tapped tab's fragment visible and
		// only its tab highlighted after commit. Example: the first discover tap adds a new
		// DisCoverFragment; a later tap hides the others and shows that same instance.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		resetTabs();
		switch (v.getId()) {
		case R.id.periphery:
			highlightPeripheryTab();
			if (peripheryFragment == null) {
				peripheryFragment = new PeripheryMainFragment();
				transaction.add(R.id.main_frame, peripheryFragment);
			} else {
				transaction.show(peripheryFragment);
			}
			break;
		case R.id.home:
			highlightHomeTab();
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				transaction.add(R.id.main_frame, homeFragment);
			} else {
				transaction.show(homeFragment);
			}
			break;
		case R.id.shop:
			highlightShopTab();
			if (shopFragment == null) {
				shopFragment = new ShopFragment();
				transaction.add(R.id.main_frame, shopFragment);
			} else {
				transaction.show(shopFragment);
			}
			break;
		case R.id.discover:
			highlightDiscoverTab();
			if (discoverFragment == null) {
				discoverFragment = new DisCoverFragment();
				transaction.add(R.id.main_frame, discoverFragment);
			} else {
				transaction.show(discoverFragment);
			}
			break;
		case R.id.my:
			highlightMyTab();
			// Only the my tab swaps the tab bar and frame backgrounds for drawables; the next
			// tap's resetTabs puts the plain colors back.
			tabBackground.setBackgroundResource(R.drawable.tab_loading_bg);
			findViewById(R.id.main_frame).setBackgroundResource(R.drawable.main_my_bg);
			if (myFragment == null) {
				myFragment = new MyFragment();
				transaction.add(R.id.main_frame, myFragment);
			} else {
				transaction.show(myFragment);
			}
			break;
		}
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.addActivity(this);
		startLocService();
		instance = this;
		UpdateHelper.getInstance().checkUpdate(this);
		setContentView(R.layout.activity_main);
		initTabs();
		initFragments();

		// 注册一个监听连接状态的listener
		registerConnectionListener();
		// When both extras are true, only the conflict dialog is shown.
		if (getIntent().getBooleanExtra("conflict", false)
				&& !isConflictDialogShow) {
			showConflictDialog();
		} else if (getIntent().getBooleanExtra("account_removed", false)
				&& !isAccountRemovedDialogShow) {
			showAccountRemovedDialog();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// The base call does not replace getIntent, so only the intent argument is read here,
		// while getIntent in this class still returns the original one.
		super.onNewIntent(intent);
		LogUtil.info("onNewIntent显示帐号在别处登录dialog");
		if (intent.getBooleanExtra("conflict", false)
				&& !isConflictDialogShow) {
			showConflictDialog();
		} else if (intent.getBooleanExtra("account_removed", false)
				&& !isAccountRemovedDialogShow) {
			showAccountRemovedDialog();
		}

	}


}
