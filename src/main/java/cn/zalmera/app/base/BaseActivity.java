/*
 * Base activity that, on creation, adds itself to the activity stack, builds a loading dialog and
 * registers a close receiver. Through that receiver, activities can finish one another by
 * broadcast with closeActivity and closeAllActivities. Analytics pause and resume calls follow the
 * lifecycle, and finish adds a slide transition.
 */
package cn.zalmera.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.ui.NetLoadingDialog;
import cn.zalmera.app.util.ActivityStack;
import cn.zalmera.app.util.LogUtil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * Activity基类
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * One toast is kept and reused, so a new message replaces the text of the one already shown
	 * instead of queueing another.
	 */
	private Toast toast = null;
	private ActivityCloseReceiver closeReceiver;
	private NetLoadingDialog loadingDialog;
	protected Context context;

	private void initLoadingDialog() {
		loadingDialog = new NetLoadingDialog(this);
	}

	private void registerCloseReceiver() {
		closeReceiver = new ActivityCloseReceiver(this);
		IntentFilter filter = new IntentFilter("cn.zalmera.app.closeactivity");
		registerReceiver(closeReceiver, filter);
	}

	/**
	 * Every live BaseActivity receives this broadcast, but only instances of exactly clz finish,
	 * since the receiver compares full class names and ignores subclasses.
	 */
	public void closeActivity(Class clz) {
		Intent ints = new Intent("cn.zalmera.app.closeactivity");
		ints.putExtra("closeCode", 1);
		ints.putExtra("className", clz.getName());
		sendBroadcast(ints);
	}

	public void back() {
		finish();
	}

	public void showToast(String content) {
		if (toast == null) {
			toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
		} else {
			toast.setText(content);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	public void closeAllActivities() {
		Intent ints = new Intent("cn.zalmera.app.closeactivity");
		ints.putExtra("closeCode", 0);
		sendBroadcast(ints);
	}

	public NetLoadingDialog getLoadingDialog() {
		return loadingDialog;
	}

	/**
	 * loadingDialog is created in onCreate, so calling this earlier throws a NullPointerException.
	 */
	public void showLoading() {
		loadingDialog.show();
	}

	public void hideLoading() {
		loadingDialog.dismiss();
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the slide-right transition replaces the default exit
		// animation.
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		PushAgent.getInstance(this).onAppStart();
		ActivityStack.addActivity(this);
		LogUtil.showLog = false;
		initLoadingDialog();
		// The receiver registered here is unregistered in onDestroy; the two calls must stay
		// paired.
		registerCloseReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getRequestQueue().cancelAll(this); //在Activity销毁时取消请求
		unregisterReceiver(closeReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
