/*
 * Runs after each edit of a watched LoginActivity field and reads both fields, not only the one
 * that changed.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once phone and password are filled in, makes the login button clickable and opaque.
 */
class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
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
        // Text of only spaces counts as empty, so it does not make the login button clickable.
        if (activity.phoneInput.getText().toString().trim().length() > 0 &&
                activity.passwordInput.getText().toString().trim().length() > 0) {
            activity.loginButton.setClickable(true);
            activity.loginButton.setAlpha(1.0f);
        }
    }
}
