/*
 * Handles taps in the city picker grid. Position 0 reverts to the current city and clears the
 * stored district. Any other position selects that entry as a district, stores its name and
 * filters the area by district. Either way the label shows the new selection and the picker closes
 * if it exists.
 */
package cn.zalmera.app.fragment;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final PeripheryMainHandler handler;

    CityItemClickListener(PeripheryMainHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Position 0 is the current-city entry, which CityListAdapter also treats specially when
        // highlighting.
        if (position == 0) {
            if (handler.fragment.cityDbHelper != null) {
                handler.fragment.cityDbHelper
                        .setArea("SCity.Name = " + DatabaseUtils.sqlEscapeString(handler.fragment.currentCity));
            }
            handler.fragment.selectedCity = handler.fragment.currentCity;
            String districtKey = "districtName";

            SharedPreferences districtSp = handler.fragment.getActivity()
                    .getSharedPreferences("loactionArea", 0);
            SharedPreferences.Editor districtEd = districtSp.edit();
            // Putting null under a key removes it, so a later read finds no district; the stored
            // cityName is left untouched.
            districtEd.putString(districtKey, null);
            districtEd.commit();
            handler.fragment.cityText.setText(handler.fragment.selectedCity);
        } else {
            // The tapped name becomes both selectedDistrict and selectedCity, so the label and the
            // adapter's highlight both use the district name.
            handler.fragment.selectedDistrict = handler.fragment.selectedCity = handler.fragment
                    .cityAdapter.getCity(position);

            String districtKey = "districtName";
            SharedPreferences districtSp = handler.fragment.getActivity()
                    .getSharedPreferences("loactionArea", 0);
            SharedPreferences.Editor districtEd = districtSp.edit();
            districtEd.putString(districtKey, handler.fragment.selectedCity);
            districtEd.commit();

            handler.fragment.cityText.setText(handler.fragment.selectedCity);
            handler.fragment.cityDbHelper.setArea("SDistrict.Name = "
                    + DatabaseUtils.sqlEscapeString(handler.fragment.selectedCity));
        }
        if (handler.fragment.cityDialog != null) {
            handler.fragment.cityDialog.dismiss();
        }
    }
}
