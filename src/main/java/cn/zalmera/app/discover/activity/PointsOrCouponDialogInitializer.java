/*
 * Labels a dialog for either points or coupons according to type, and attaches
 * ShowRulesClickListener to the rules link.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class PointsOrCouponDialogInitializer implements CustomDialog.OnViewInit {

    final SearchGoldActivity activity;
    final int type;
    final CustomDialog dialog;

    PointsOrCouponDialogInitializer(SearchGoldActivity activity, int type, CustomDialog dialog) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void initView(View contentView) {
        TextView reate = (TextView) contentView.findViewById(R.id.points_dialog_reate_tv);
        TextView pointsTv = (TextView) contentView.findViewById(R.id.points_dialog_points_tv);
        // type 1 sets the points labels and type 2 the coupon labels. Any other value leaves both
        // views with whatever text the layout already holds.
        if (type == 1) {
            reate.setText("积分");
            pointsTv.setText("我的积分");
        } else if (type == 2) {
            reate.setText("优惠券");
            pointsTv.setText("我的优惠券");
        }
        // The listener gets this object so it can reach the activity for the rules page and the
        // dialog to dismiss.
        contentView.findViewById(R.id.points_dialog_rules_tv).setOnClickListener(new ShowRulesClickListener(this));
    }
}
