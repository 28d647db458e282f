/*
 * Click handler on the service order payment detail screen that opens InputNumDialogActivity on
 * top of it with a plain startActivity.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

class ServiceOrderPayDetailInputClickListener implements View.OnClickListener{
    final BPServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailInputClickListener(BPServiceOrderPayDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InputNumDialogActivity.class));
    }
}
