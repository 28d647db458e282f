/*
 * Forwards clicks on the title bar's right icon to the activity's onRightClick, which the right
 * text shares.
 */
package cn.zalmera.app.base;

import android.view.View;

/**
 * 标题栏右侧图标点击事件的监听者
 */
class RightIconClickListener implements View.OnClickListener {

	final BaseBackActivity activity;

	RightIconClickListener(BaseBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRightClick();
	}
}
