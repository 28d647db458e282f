/*
 * Returns the tapped city from the full city list to the caller, with result code 290 and the name
 * under cityName.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.City;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;

    CityListItemClickListener(CitySelectActivity activity) {this.activity = activity;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Rows 0 to 3 are ignored, so only positions from 4 on select a city; cityList is indexed
        // by the same position.
        if (position >= 4) {
            activity.setSelectedCity(((City) activity.cityList.get(position)).getName());
            Intent data = new Intent();
            data.putExtra("cityName", ((City) activity.cityList.get(position))
                    .getName());
            activity.setResult(290, data);
            activity.finish();
        }
    }
}
