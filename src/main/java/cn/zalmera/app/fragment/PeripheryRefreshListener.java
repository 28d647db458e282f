package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.zalmera.app.R;

/**
 * Pull-to-refresh resets all four sort tabs to their default icons, flags and black text, then
 * reloads by distance.
 */
class PeripheryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PeripheryFragment fragment;

    PeripheryRefreshListener(PeripheryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Flag 1 makes PeripheryDataCallback cache this response.
        fragment.refreshFlag = 1;

        fragment.sortIcon1.setImageResource(R.drawable.show_address);
        fragment.sortIcon1Alt.setImageResource(R.drawable.categary_down);

        fragment.sortIcon2.setImageResource(R.drawable.show_address);
        fragment.sortIcon2Alt.setImageResource(R.drawable.categary_down);

        fragment.sortIcon3.setImageResource(R.drawable.show_address);
        fragment.sortIcon3Alt.setImageResource(R.drawable.categary_down);

        fragment.sortIcon4.setImageResource(R.drawable.show_address);
        fragment.sortIcon4Alt.setImageResource(R.drawable.categary_down);

        fragment.sortFlag1 = false;
        fragment.sortFlag2 = false;
        fragment.sortFlag3 = false;
        fragment.sortFlag4 = false;

        fragment.sortText1.setTextColor(0xff000000);
        fragment.sortText2.setTextColor(0xff000000);
        fragment.sortText3.setTextColor(0xff000000);
        fragment.sortText4.setTextColor(0xff000000);
        fragment.loadPeripheryList("distance");
    }
}
