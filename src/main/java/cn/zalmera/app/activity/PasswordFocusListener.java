/*
 * When the password field loses focus, shows a toast if the trimmed entry has fewer than six
 * characters; nothing else changes.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * 输入密码的焦点监听器
 *
 *
 */
class PasswordFocusListener implements View.OnFocusChangeListener {

	private final LoginActivity activity;

	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (!hasFocus) {
			if (activity.passwordInput.getText().toString().trim().length() < 6) {
				activity.showToast("密码不能少于6位!");
			}
		}
	}
}
