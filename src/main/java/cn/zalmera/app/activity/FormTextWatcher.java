/*
 * Makes the step-4 submit button fully opaque once the edited text and both the area and
 * description fields are non-empty.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FormTextWatcher implements TextWatcher {
	final ApplyForSalonSetup4Activity activity;

	FormTextWatcher(ApplyForSalonSetup4Activity applyForSalonSetup4Activity) {
		this.activity = applyForSalonSetup4Activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (editable.length() > 0) {
			// For example, typing into one field while the other is still empty leaves the alpha
			// unchanged.
			if (!activity.areaEditText.getText().toString().equals("") && !activity.descriptionEditText.getText().toString().equals("")) {
				activity.submitButton.setAlpha(1);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
