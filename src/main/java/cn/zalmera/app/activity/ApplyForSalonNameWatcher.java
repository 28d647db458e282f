/*
 * Fades ApplyForSalonSetup1Activity's next button while the watched field is empty and restores it
 * once text is present.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;

/**
 * Dims the next button while the short name is empty.
 */
class ApplyForSalonNameWatcher implements TextWatcher {
    final ApplyForSalonSetup1Activity activity;

    ApplyForSalonNameWatcher(ApplyForSalonSetup1Activity activity) {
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
        // Only the alpha changes, so the button stays enabled and clickable at 0.5.
        activity.nextButton.setAlpha(TextUtils.isEmpty(s) ? 0.5F : 1.0F);
    }
}
