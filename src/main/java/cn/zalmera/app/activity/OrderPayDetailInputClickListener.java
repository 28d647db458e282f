/*
 * Click handler on the order payment detail screen that opens InputNumDialogActivity over it with
 * a plain startActivity, so no result comes back.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

class OrderPayDetailInputClickListener implements View.OnClickListener{
    final BPOrderPayDetailActivity activity;

    OrderPayDetailInputClickListener(BPOrderPayDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InputNumDialogActivity.class));
    }
}
