/*
 * Checks the phone field when it loses focus, showing a toast for a number that is too short or
 * badly formed.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * 输入手机号的焦点监听器
 *
 *
 */
class PhoneFocusListener implements View.OnFocusChangeListener {

	private final LoginActivity activity;

	PhoneFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (!hasFocus) {
			if (activity.phoneInput.getText().toString().trim().length() < 11) {
				activity.showToast("手机号不能少于11位!");
			} else if (!activity.phoneInput.getText().toString().trim()
					.matches("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$")) {
				activity.showToast("手机号格式输入不正确!");
			}
		}
	}
}
