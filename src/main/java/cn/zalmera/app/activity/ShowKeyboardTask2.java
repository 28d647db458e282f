/*
 * Timer task that asks InputMethodManager to show the soft keyboard for the registration phone
 * field, passing flags 0 for no extra show options.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask2 extends TimerTask {
    final RegisterActivity activity;

    ShowKeyboardTask2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.phoneEdit, 0);
    }
}
