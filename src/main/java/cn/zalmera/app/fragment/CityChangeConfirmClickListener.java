/*
 * Confirm button handler for the city-change prompt. It makes the city held by
 * CityChangeDialogInit both the current and the selected city, saves it, and narrows the area
 * filter to it.
 */
package cn.zalmera.app.fragment;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.view.View;

class CityChangeConfirmClickListener implements View.OnClickListener {
    final CityChangeDialogInit viewInit;
    CityChangeConfirmClickListener(CityChangeDialogInit viewInit) {
        this.viewInit = viewInit;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously, so cityName is saved
        // before the dialog closes.
        SharedPreferences sp = viewInit.receiver.fragment.getActivity()
                .getSharedPreferences("loactionArea", 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("cityName", viewInit.city);
        ed.commit();
        viewInit.receiver.fragment.selectedCity = viewInit.receiver.fragment.currentCity = viewInit.city;
        viewInit.receiver.fragment.cityText.setText(viewInit.city);
        // sqlEscapeString wraps the name in single quotes and doubles any inner quote. For
        // example, a'b gives SCity.Name = 'a''b'.
        if(viewInit.receiver.fragment.cityDbHelper!=null){
            viewInit.receiver.fragment.cityDbHelper
                    .setArea("SCity.Name = " + DatabaseUtils.sqlEscapeString(viewInit.city));
        }
        viewInit.dialog.dismiss();
    }
}
