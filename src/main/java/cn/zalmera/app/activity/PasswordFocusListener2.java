/*
 * Checks the password field when it loses focus: if the trimmed text is under six characters, it
 * shows a warning toast and clears the field, so a short password has to be retyped.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Toast;

class PasswordFocusListener2 implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    PasswordFocusListener2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus
                && activity.passwordEdit.getText().toString().trim().length() < 6) {
            Toast.makeText(activity.context, "密码不能少于6个字符",
                    Toast.LENGTH_LONG).show();
            activity.passwordEdit.setText("");
        }
    }
}
