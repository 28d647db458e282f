/*
 * Plain loading dialog that shows dlg_net_loading in a full-width, content-high window centered on
 * screen, which touches outside it do not close.
 */
package cn.zalmera.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.zalmera.app.R;

public class NetLoadingDialog extends Dialog {

	private Context context;

	/**
	 * Uses the load_dialog style when no theme is given.
	 */
	public NetLoadingDialog(Context context) {
		super(context, R.style.load_dialog);
		this.context=context;
	}
	
	public NetLoadingDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context=context;
	}

	protected NetLoadingDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated without a parent and then set as the whole content view.
		View view=LayoutInflater.from(context).inflate(R.layout.dlg_net_loading, null);
		setContentView(view);
		// Width MATCH_PARENT and height WRAP_CONTENT replace the theme's window size, and the
		// gravity then centres the window.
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
}
