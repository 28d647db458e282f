/*
 * Opens BeauticianDetailActivity for a tapped row in BeauticianManagementActivity's list and
 * passes only the beautician id.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped beautician's detail page.
 */
class BeauticianItemClickListener implements AdapterView.OnItemClickListener {
    final BeauticianManagementActivity activity;

    BeauticianItemClickListener(BeauticianManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BeauticianDetailActivity.class);
        // position indexes beauticians directly, so header views in the list would shift
        // positions.
        intent.putExtra("beauticianid", activity.beauticians.get(position).getBeauticianid());
        activity.startActivity(intent);
    }
}
