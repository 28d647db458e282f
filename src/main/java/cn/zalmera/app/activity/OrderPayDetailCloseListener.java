/*
 * Click handler that closes the order payment detail screen by finishing its
 * BPOrderPayDetailActivity.
 */
package cn.zalmera.app.activity;

import android.view.View;

class OrderPayDetailCloseListener implements View.OnClickListener{
    final BPOrderPayDetailActivity activity;

    OrderPayDetailCloseListener(BPOrderPayDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
