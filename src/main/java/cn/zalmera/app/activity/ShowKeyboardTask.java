/*
 * Asks the input method manager to show the soft keyboard for the phone field. It runs on the
 * Timer's thread, and flag 0 requests neither implicit nor forced showing.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 自动弹出键盘
 *
 *
 */
class ShowKeyboardTask extends TimerTask {

	private final LoginActivity activity;

	ShowKeyboardTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.phoneInput, 0);
	}
}
