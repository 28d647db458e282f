/*
 * Click handler for a card's invite text: it calls ActivityHelper.showShare with the context of
 * the NearbyAdapter that created it.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;

import cn.zalmera.app.util.ActivityHelper;

class InviteClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;

    InviteClickListener(NearbyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.showShare(adapter.context);
    }
}
