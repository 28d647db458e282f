/*
 * Timer task that asks the input method service to show the soft keyboard for the activity's
 * shortNameEdit field.
 */
package cn.zalmera.app.activity;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 显示Edit键盘的任务。
 */
class ApplyForSalonShowKeyboardTask extends TimerTask {

    final ApplyForSalonSetup1Activity activity;

    ApplyForSalonShowKeyboardTask(ApplyForSalonSetup1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Service.INPUT_METHOD_SERVICE);
        // Flags 0 asks for the keyboard without the SHOW_IMPLICIT or SHOW_FORCED hints.
        inputMethodManager.showSoftInput(activity.shortNameEdit, 0);
    }
}
