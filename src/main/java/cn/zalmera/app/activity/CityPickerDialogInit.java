/*
 * Sets up the city dialog's content when CustomDialog builds its view: it stores the CityPicker on
 * the activity, where CityConfirmListener reads it later, and binds the confirm button.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Button;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CityPicker;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.ui.CustomDialog.OnViewInit;

class CityPickerDialogInit implements OnViewInit {
    final OrganizingDataActivity activity;
    final CustomDialog dialog;

    CityPickerDialogInit(OrganizingDataActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void initView(View view) {
        // Kept on the activity rather than locally, and replaced each time a city dialog is
        // initialised.
        activity.cityPicker = (CityPicker) view.findViewById(R.id.city);
        ((Button) view.findViewById(R.id.dialog_button))
                .setOnClickListener(new CityConfirmListener(this));
    }
}
