package cn.zalmera.app.discover.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class FriendHideKeyboardListener implements View.OnTouchListener {
    FriendHideKeyboardListener(FriendActivity friendActivity) {
        activity = friendActivity;
    }

    final FriendActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if(activity.getCurrentFocus() != null)
                //隐藏输入法
                activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
