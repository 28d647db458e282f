/*
 * Fills the weight dialog when CustomDialog builds its view: the number picker gets one label per
 * kilogram and a default selection, and the confirm button is bound to WeightConfirmListener.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Button;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.ui.CustomDialog.OnViewInit;
import cn.zalmera.app.ui.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.List;

class WeightPickerDialogInit implements OnViewInit {
    final OrganizingDataActivity activity;
    final CustomDialog dialog;

    WeightPickerDialogInit(OrganizingDataActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void initView(View view) {
        ScrollerNumberPicker picker = (ScrollerNumberPicker) view
                .findViewById(R.id.scroller_num_picker);

        List<String> data = new ArrayList<String>();
        // The bounds run from 35 inclusive to 91 exclusive, giving 56 labels from "35kg" to
        // "90kg".
        for (int i = 35; i < 91; i++) {
            data.add(i + "kg");
        }
        picker.setData(data);
        // The default is written in the same number-plus-kg form as the labels built above.
        picker.setDefault("50kg");

        ((Button) view.findViewById(R.id.dialog_button))
                .setOnClickListener(new WeightConfirmListener(this, picker));
    }
}
