/*
 * Fills the dialog shown when the day's chances are used up. The message embeds the activity's
 * dayCount as it stands when the view is built, and the hint line, hidden in the layout until now,
 * is made visible.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class CouponUsedDialogInitializer implements CustomDialog.OnViewInit {

    final SearchGoldActivity activity;

    CouponUsedDialogInitializer(SearchGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initView(View contentView) {
        TextView edition = (TextView) contentView.findViewById(R.id.chance_used_edition_tv);
        TextView alert = (TextView) contentView.findViewById(R.id.chance_used_hint_tv);
        edition.setText("今天的" + activity.dayCount + "次机会已经用完了哦！");
        alert.setVisibility(View.VISIBLE);
    }
}
