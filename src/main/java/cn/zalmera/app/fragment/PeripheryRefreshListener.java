/*
 * Resets the sort headers and reloads the periphery list when the user pulls to refresh.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.zalmera.app.R;

class PeripheryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PeripheryFragment fragment;

    PeripheryRefreshListener(PeripheryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // PeripheryDataCallback caches a response in preferences only while this flag is 1.
        fragment.refreshFlag = 1;

        fragment.distanceIcon.setImageResource(R.drawable.show_address);
        fragment.distanceDescIcon.setImageResource(R.drawable.categary_down);

        fragment.salecountIcon.setImageResource(R.drawable.show_address);
        fragment.salecountDescIcon.setImageResource(R.drawable.categary_down);

        fragment.scoreIcon.setImageResource(R.drawable.show_address);
        fragment.scoreDescIcon.setImageResource(R.drawable.categary_down);

        fragment.aptitudeIcon.setImageResource(R.drawable.show_address);
        fragment.aptitudeDescIcon.setImageResource(R.drawable.categary_down);

        // All four sorts (distance, sales count, score and aptitude) go back to the default icons,
        // a false Desc flag and opaque black text, 0xff000000.
        fragment.distanceDesc = false;
        fragment.salecountDesc = false;
        fragment.scoreDesc = false;
        fragment.aptitudeDesc = false;

        fragment.distanceText.setTextColor(0xff000000);
        fragment.salecountText.setTextColor(0xff000000);
        fragment.scoreText.setTextColor(0xff000000);
        fragment.aptitudeText.setTextColor(0xff000000);
        // setArea runs last, after every header is reset, using the fragment's current area.
        fragment.setArea(fragment.area);
    }
}
