/*
 * Shows the order's service number through LoginHelper.showQrDialog when tapped; taps before
 * orderData is set are ignored by the null check.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.util.LoginHelper;

class ServiceOrderPayDetailCopyServiceNoListener implements View.OnClickListener {

    final ServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailCopyServiceNoListener(ServiceOrderPayDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.orderData != null) {
            String serviceno = activity.orderData.getServiceno();
            LoginHelper.showQrDialog(activity, serviceno);
        }
    }
}
