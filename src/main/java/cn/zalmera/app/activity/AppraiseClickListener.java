/*
 * Opens the appraisal dialog activity for the first order in the loaded order info. It passes that
 * order as "orderData" and appraisal type 1, and waits for a result under request code 123.
 * orderInfo must already be loaded and hold at least one order.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

class AppraiseClickListener implements View.OnClickListener{

    final OrderPayDetailActivity activity;

    AppraiseClickListener(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent appraiseClickIntent = new Intent(activity, AppriaseDialogActivity.class);
        appraiseClickIntent.putExtra("orderData", activity.orderInfo.getData().get(0));
        appraiseClickIntent.putExtra("appriaseType", 1);
        activity.startActivityForResult(appraiseClickIntent, 123);
    }
}
