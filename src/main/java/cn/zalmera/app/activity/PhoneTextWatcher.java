/*
 * After each edit of the field it watches, checks RegisterActivity's phone, password and code
 * inputs and enables registerButton once all are filled.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once phone, password and code are filled in, makes the register button clickable and opaque.
 */
class PhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    PhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed lengths are compared, so fields holding only spaces keep the button unchanged.
        if (activity.phoneEdit.getText().toString().trim().length() > 0 &&
                activity.passwordEdit.getText().toString().trim().length() > 0 &&
                activity.codeEdit.getText().toString().trim().length() > 0) {
            // Nothing in this watcher disables the button again once it has been enabled.
            activity.registerButton.setClickable(true);
            activity.registerButton.setAlpha(1.0f);
        }
    }
}
