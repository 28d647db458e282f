/*
 * Hooks BPApply3Activity's detail-address field so that every edit runs the activity's
 * validateInput check.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the step as the detail address changes.
 */
class AddressTextWatcher implements TextWatcher {
    final BPApply3Activity activity;

    AddressTextWatcher(BPApply3Activity activity) {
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
        // afterTextChanged runs after the edit is applied, so validateInput sees the updated
        // address.
        activity.validateInput();
    }
}
