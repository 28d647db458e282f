/*
 * After each edit of whichever field it watches, checks all three ResetActivity inputs and enables
 * confirmButton when none is blank.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once phone, code and new password are filled in, makes the confirm button clickable and opaque.
 */
class PasswordTextWatcher implements TextWatcher {
    final ResetActivity activity;

    PasswordTextWatcher(ResetActivity activity) {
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
        // Each field is trimmed, so input made only of spaces counts as empty.
        if (activity.phoneEdit.getText().toString().trim().length() > 0 &&
                activity.codeEdit.getText().toString().trim().length() > 0 &&
                activity.passwordEdit.getText().toString().trim().length() > 0) {
            // The button is only ever enabled here; emptying a field later does not disable it or
            // lower its alpha again.
            activity.confirmButton.setClickable(true);
            activity.confirmButton.setAlpha(1.0f);
        }
    }
}
