/*
 * Reacts after every edit of the map picker's search box. Each change that leaves non-blank text
 * runs searchPoi again, so one search is sent per keystroke.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box of the map picker: typed text starts a keyword POI search, an emptied box returns to
 * the map panel.
 */
class SearchTextWatcher implements TextWatcher {
    final SelectAddressForMapActivity activity;

    SearchTextWatcher(SelectAddressForMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 0) {
            activity.searchPoi();
        } else {
            // Text made only of spaces counts as empty and returns to panel 0.
            activity.showPanel(0);
        }
    }
}
