/*
 * Opens CitySelectActivity for the full city list and closes the picker.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.CitySelectActivity;

class CityPickerSelectClickListener implements View.OnClickListener {

    final CityPickerViewInit viewInit;

    CityPickerSelectClickListener(CityPickerViewInit viewInit) {
        this.viewInit = viewInit;
    }

    @Override
    public void onClick(View v) {
        Intent cityListIntent = new Intent(viewInit.fragment.getActivity(),
                CitySelectActivity.class);
        // Started through the fragment, so the result for request code 273 comes back to the
        // fragment's onActivityResult.
        viewInit.fragment.startActivityForResult(cityListIntent, 273);
        viewInit.fragment.cityDialog.dismiss();
    }
}
