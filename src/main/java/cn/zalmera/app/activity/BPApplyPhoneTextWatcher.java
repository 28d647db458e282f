/*
 * Mirrors the phone edit text into BPApply2Activity.applicantPhone on every change, so the
 * activity always holds the current trimmed value without reading the view.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the phone number into the field that validateInput checks.
 */
class BPApplyPhoneTextWatcher implements TextWatcher {
    final BPApply2Activity activity;

    BPApplyPhoneTextWatcher(BPApply2Activity activity) {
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
        // Values are trimmed, so " 138 " is stored as "138" and blank input becomes an empty
        // string.
        activity.applicantPhone = s.toString().trim();
    }
}
