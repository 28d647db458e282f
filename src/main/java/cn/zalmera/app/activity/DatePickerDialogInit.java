/*
 * Builds the birthday dialog's content when CustomDialog inflates it: it looks up the DatePicker
 * inside the dialog view and passes it, with this initialiser, to the confirm button's listener.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Button;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.ui.CustomDialog.OnViewInit;
import cn.zalmera.app.ui.DatePicker;

class DatePickerDialogInit implements OnViewInit {
    final OrganizingDataActivity activity;
    final CustomDialog dialog;

    DatePickerDialogInit(OrganizingDataActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void initView(View view) {
        // Kept local, unlike the city picker, because only DateConfirmListener needs it.
        DatePicker picker = (DatePicker) view.findViewById(R.id.date_picker);

        ((Button) view.findViewById(R.id.date_picker_confirm_btn))
                .setOnClickListener(new DateConfirmListener(this, picker));
    }
}
