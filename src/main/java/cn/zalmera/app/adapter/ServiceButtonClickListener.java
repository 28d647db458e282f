package cn.zalmera.app.adapter;

import android.view.View;

/**
 * Click listener that MallListAdapter sets on the book button of every beauty service row.
 */
class ServiceButtonClickListener implements View.OnClickListener {
    final MallListAdapter adapter;

    ServiceButtonClickListener(MallListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
