/*
 * Validates the phone field when it loses focus, and shows a warning toast when the trimmed text
 * has fewer than eleven characters; unlike the password check, it leaves the text in place.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Toast;

class PhoneFocusListener2 implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    PhoneFocusListener2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus
                && activity.phoneEdit.getText().toString().trim().length() < 11) {
            Toast.makeText(activity.context, "手机号不能少于11个字符",
                    Toast.LENGTH_LONG).show();
        }
    }
}
