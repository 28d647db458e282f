/*
 * Keeps BPApply2Activity.applicantName in step with the watched field, updating it after every
 * edit.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the applicant name into the field that validateInput checks.
 */
class NameTextWatcher implements TextWatcher {
    final BPApply2Activity activity;

    NameTextWatcher(BPApply2Activity activity) {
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
        // The text is trimmed, so an entry made only of spaces is stored as an empty string.
        activity.applicantName = s.toString().trim();
    }
}
