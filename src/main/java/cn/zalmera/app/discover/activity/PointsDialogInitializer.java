/*
 * Fills the points prize dialog from a single pointsText string and sets its close icon to a
 * PointsDialogCloseListener, which reads activity and dialog from this object.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

/**
 * 中奖提示
 */
class PointsDialogInitializer implements CustomDialog.OnViewInit {

    final SearchGoldActivity activity;
    final String pointsText;
    final CustomDialog dialog;

    PointsDialogInitializer(SearchGoldActivity activity, String pointsText, CustomDialog dialog) {
        this.activity = activity;
        this.pointsText = pointsText;
        this.dialog = dialog;
    }

    @Override
    public void initView(View contentView) {
        TextView titile = (TextView) contentView.findViewById(R.id.points_title_tv);
        TextView gratulateTv = (TextView) contentView.findViewById(R.id.congratulate_points_tv);
        TextView nu = (TextView) contentView.findViewById(R.id.points_num_tv);
        // pointsText fills all three views: the title, the congratulation line, and a sentence
        // around it. For example, "50" makes the last one read 你的运气真好，发现50积分.
        titile.setText(pointsText);
        gratulateTv.setText(pointsText);
        nu.setText("你的运气真好，发现" + pointsText + "积分");
        // The close icon uses the id coupon_dialog_close_iv, the same id the coupon dialogs look
        // up.
        contentView.findViewById(R.id.coupon_dialog_close_iv).setOnClickListener(new PointsDialogCloseListener(this));
    }
}
