/*
 * Opens AppriaseDialogActivity for the current order with appriaseType 2, starting it for a result
 * with request code 124 so the activity's result callback can tell this launch apart.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

class ServiceOrderPayDetailAppraiseListener implements View.OnClickListener {

    final ServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailAppraiseListener(ServiceOrderPayDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, AppriaseDialogActivity.class);
        intent.putExtra("orderData", activity.orderData);
        intent.putExtra("appriaseType", 2);
        activity.startActivityForResult(intent, 124);
    }
}
