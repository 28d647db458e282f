/*
 * Validates the verification-code field when it loses focus, and shows a toast if the trimmed text
 * is shorter than six characters; the text is left as typed.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Toast;

class CodeFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    CodeFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus never warns; only leaving the field runs the length check.
        if (!hasFocus
                && activity.codeEdit.getText().toString().trim().length() < 6) {
            Toast.makeText(activity.context, "验证码不能少于6个字符",
                    Toast.LENGTH_LONG).show();
        }
    }
}
