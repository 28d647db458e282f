/*
 * Loading dialog with a caption and a spinning view. onCreate inflates dlg_loading, puts the
 * constructor's text in tv_loading, and makes the window full width, content height, centered and
 * not dismissed by touches outside it; show() then starts an endless rotation on loading_view.
 */
package cn.zalmera.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import cn.zalmera.app.R;

public class LoadingDialog extends Dialog {

	private Context context;
	private RotateAnimation anim;//RotateAnimation 旋转动画.
	private String mLoadText;
	private View loadingView;

	public LoadingDialog(Context context, int themeResId,String mLoadText) {
		super(context, themeResId);
		this.context=context;
		this.mLoadText=mLoadText;
	}
	
	 public LoadingDialog(Context context,String mLoadText) {
		 super(context,R.style.load_dialog);
		 this.context=context;
		 this.mLoadText=mLoadText;
	 }

	protected LoadingDialog(Context context, boolean cancelable,OnCancelListener cancelListener,String mLoadText) {
		super(context, cancelable, cancelListener);
		this.context=context;
		this.mLoadText=mLoadText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view=LayoutInflater.from(context).inflate(R.layout.dlg_loading, null);
		loadingView=view.findViewById(R.id.loading_view);
		TextView mTvText=(TextView) view.findViewById(R.id.tv_loading);
		mTvText.setText(mLoadText);
		setContentView(view);
		WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
		layoutParams.width=(int) WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height=(int) WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(layoutParams);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(false);
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public void show() {
		// super.show() comes first because the first show runs onCreate, which sets the
		// loadingView used below.
		super.show();
		// Rotates 0 to 360 degrees around the view's centre, with pivots at half its width and
		// height, each turn lasting 700 ms and restarting forever at constant speed.
		anim=new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
		anim.setDuration(700);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);
		anim.setInterpolator(new LinearInterpolator());//线性插值器 不加速，匀速
		loadingView.startAnimation(anim);
		loadingView.startAnimation(anim);
	}

}
