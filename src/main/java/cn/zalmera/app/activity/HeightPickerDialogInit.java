/*
 * Fills the height dialog when CustomDialog builds its view: the number picker gets one label per
 * centimetre and a default selection, and the confirm button is bound to HeightConfirmListener.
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

class HeightPickerDialogInit implements OnViewInit {
    final OrganizingDataActivity activity;
    final CustomDialog dialog;

    HeightPickerDialogInit(OrganizingDataActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void initView(View view) {
        ScrollerNumberPicker picker = (ScrollerNumberPicker) view
                .findViewById(R.id.scroller_num_picker);

        List<String> data = new ArrayList<String>();
        // The bounds run from 120 inclusive to 221 exclusive, giving 101 labels from "120cm" to
        // "220cm".
        for (int i = 120; i < 221; i++) {
            data.add(i + "cm");
        }
        picker.setData(data);
        // The default is written exactly as the labels above are built, with the unit suffix
        // included.
        picker.setDefault("170cm");

        ((Button) view.findViewById(R.id.dialog_button))
                .setOnClickListener(new HeightConfirmListener(this, picker));
    }
}
