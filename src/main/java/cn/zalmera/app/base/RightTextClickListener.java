/*
 * Forwards clicks on the title bar's right text to the activity's onRightClick, the hook the right
 * icon also calls.
 */
package cn.zalmera.app.base;

import android.view.View;

/**
 * 标题栏右侧文字的点击事件的监听者
 */
class RightTextClickListener implements View.OnClickListener {

	final BaseBackActivity activity;

	RightTextClickListener(BaseBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRightClick();
	}
}
