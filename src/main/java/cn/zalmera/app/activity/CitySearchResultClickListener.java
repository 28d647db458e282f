/*
 * Returns the tapped search match to the caller the same way as the full list does, with result
 * code 290 and the cityName extra.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.City;

class CitySearchResultClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;

    CitySearchResultClickListener(CitySelectActivity activity) {this.activity = activity;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Every row counts here, with no skipped leading positions; the name is read from
        // searchResults at the same position.
        activity.setSelectedCity(((City) activity.searchResults.get(position)).getName());
        Intent data = new Intent();
        data.putExtra("cityName",
                ((City) activity.searchResults.get(position)).getName());
        activity.setResult(290, data);
        activity.finish();
    }

}
