/*
 * Builds the city-change prompt from the receiver, the newly located city and the dialog it
 * belongs to. Once the dialog's view exists, it writes a message naming the fragment's current
 * city and the new one, then wires both buttons.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class CityChangeDialogInit implements CustomDialog.OnViewInit {
    final CityChangeReceiver receiver;
    final String city;
    final CustomDialog dialog;
    CityChangeDialogInit(CityChangeReceiver receiver, String city,
                         CustomDialog dialog) {
        this.receiver = receiver;
        this.city = city;
        this.dialog = dialog;
    }

    @Override
    public void initView(View dialogView) {
        TextView city_change_notify = (TextView) dialogView
                .findViewById(R.id.cityChangeNotify);
        // The message asks: your currently selected city is X, switch to Y?
        city_change_notify.setText("您当前选择的城市为" + receiver.fragment.currentCity
                + "，是否切换至" + city + "?");
        View cancelBtn = dialogView
                .findViewById(R.id.city_change_cancel);
        View confirmBtn = dialogView
                .findViewById(R.id.city_change_confirm);
        // Both listeners receive this object so they can read city, receiver and dialog from it.
        cancelBtn.setOnClickListener(new CityChangeCancelClickListener(this));
        confirmBtn.setOnClickListener(new CityChangeConfirmClickListener(this));
    }
}
