/*
 * Wires the city-picker dialog once its layout is inflated. It looks up the picker and the go-back
 * button. It then gives the button a confirm listener that holds this initializer and the picker,
 * so the listener can reach both the activity and the dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Button;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CityPicker;
import cn.zalmera.app.ui.CustomDialog;

class AddressPickerInitializer implements CustomDialog.OnViewInit{

    final AddNewAddressActivity activity;
    final CustomDialog dialog;

    AddressPickerInitializer(AddNewAddressActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void initView(View view) {
        CityPicker cityPicker = (CityPicker) view.findViewById(R.id.city_picker);
        Button goBack = (Button) view.findViewById(R.id.goback);

        goBack.setOnClickListener(new CityPickerConfirmListener(this, cityPicker));

    }
}
