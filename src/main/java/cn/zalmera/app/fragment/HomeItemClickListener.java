/*
 * Forwards a tap on a home list item to the fragment's openAdvertAt with the tapped position; the
 * row id and view are not used.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openAdvertAt(position);
    }
}
