/*
 * Click handler that closes the service order payment detail screen by finishing the
 * BPServiceOrderPayDetailActivity it holds.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ServiceOrderPayDetailCloseListener implements View.OnClickListener{
    final BPServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailCloseListener(BPServiceOrderPayDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
