/*
 * Enables or disables BindVendorActivity's bind action through setBindEnabled as the parlor id
 * field changes.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;

/**
 * The bind button is usable only while a parlor id is entered.
 */
class BindVendorTextWatcher implements TextWatcher {
    final BindVendorActivity activity;

    BindVendorTextWatcher(BindVendorActivity activity) {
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
        // isEmpty does no trimming, so an id made only of spaces still enables binding.
        activity.setBindEnabled(!TextUtils.isEmpty(s));
    }
}
