/*
 * Closes the owner's date picker dialog when cancel is tapped, leaving the activity's order time
 * unchanged.
 */
package cn.zalmera.app.activity;

import android.view.View;

class DatePickerCancelListener implements View.OnClickListener {

    final DatePickerDialogInit2 owner;

    DatePickerCancelListener(DatePickerDialogInit2 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.dialog.dismiss();
    }
}
