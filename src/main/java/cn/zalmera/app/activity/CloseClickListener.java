/*
 * Click handler that finishes the order pay detail activity, returning to the screen below it on
 * the back stack.
 */
package cn.zalmera.app.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

    final OrderPayDetailActivity activity;

    CloseClickListener(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
