/*
 * Forwards list item clicks to the activity's openItemAt with the clicked position; the clicked
 * view and row id are not passed on.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.AdapterView;

class ShoppingMallItemClickListener implements AdapterView.OnItemClickListener {

    final ShoppingMallActivity activity;

    ShoppingMallItemClickListener(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openItemAt(position);
    }
}
