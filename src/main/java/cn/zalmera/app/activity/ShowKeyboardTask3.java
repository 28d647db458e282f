/*
 * Timer task that asks the input method manager to show the soft keyboard for the reset screen's
 * phone field; it runs on the timer's thread.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask3 extends TimerTask {
	final ResetActivity activity;
	ShowKeyboardTask3(ResetActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {

		InputMethodManager inm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inm.showSoftInput(activity.phoneEdit, 0);
	}

}
