/*
 * Switches the city screen between browsing and search as the query text changes. A non-empty
 * query hides the hot-city block and the full list, runs searchCities, then shows either the
 * results list or the empty view. An empty query brings the browsing views back and hides both
 * search views.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CitySearchWatcher implements TextWatcher {
    final CitySelectActivity activity;

    CitySearchWatcher(CitySelectActivity activity) {this.activity = activity;}

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (s.toString() != null && !"".equals(s.toString())) {
            // Cleared first so the size check below counts only matches from this query.
            activity.searchResults.clear();
            activity.hotCityLayout.setVisibility(View.GONE);
            activity.cityListView.setVisibility(View.GONE);
            activity.searchCities(s.toString());

            if (activity.searchResults.size() <= 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.searchResultView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.searchResultView.setVisibility(View.VISIBLE);
                // The adapter is refreshed only when there are matches; with none, the results
                // view is hidden anyway.
                activity.searchAdapter.notifyDataSetChanged();
            }

        } else {
            activity.hotCityLayout.setVisibility(View.VISIBLE);
            activity.cityListView.setVisibility(View.VISIBLE);
            activity.searchResultView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
