/*
 * Finishes the activity when the title bar back button is clicked, so BaseActivity's slide-out
 * transition applies.
 */
package cn.zalmera.app.base;

import android.view.View;

/**
 * 标题栏返回按钮的点击事件的监听者
 */
class BackClickListener implements View.OnClickListener {

	final BaseBackActivity activity;

	BackClickListener(BaseBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
