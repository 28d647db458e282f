/*
 * Stores the trimmed ID card text on BPApply2Activity after each edit, so the activity holds the
 * field's latest value as a plain string.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the ID card number into the field that validateInput checks.
 */
class CardNumberTextWatcher implements TextWatcher {
    final BPApply2Activity activity;

    CardNumberTextWatcher(BPApply2Activity activity) {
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
        // Trimming removes surrounding spaces, so input of only spaces is stored as an empty
        // string.
        activity.applicantCardNumber = s.toString().trim();
    }
}
