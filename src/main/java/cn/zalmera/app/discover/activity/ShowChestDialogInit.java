/*
 * Fills the chest coupon dialog from NotifyChestActivity.model, read at the moment the dialog view
 * is built. Title and validity are always set, while style picks the type label and the content
 * line.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.discover.model.MaterialModel;
import cn.zalmera.app.ui.CustomDialog;

/**
 * 推送宝箱的券面：1优惠券、2团购、3赠品券
 */
class ShowChestDialogInit implements CustomDialog.OnViewInit {
    final NotifyChestActivity activity;
    final int style;

    ShowChestDialogInit(NotifyChestActivity activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public void initView(View view) {
        MaterialModel model = activity.model;
        TextView typeView = (TextView) view.findViewById(R.id.tv_chest_type);
        TextView titleView = (TextView) view.findViewById(R.id.tv_chest_title);
        TextView contentView = (TextView) view.findViewById(R.id.tv_chest_content);
        TextView timeView = (TextView) view.findViewById(R.id.tv_chest_time);
        titleView.setText(model.getTitle());
        timeView.setText(model.getStartTime() + " 至 " + model.getEndTime());
        // Any style other than 1, 2 or 3 leaves the type and content views as the layout defines
        // them.
        switch (style) {
            case 1:
                typeView.setText("优惠券");
                // Builds the discount line from minamt and amt. For example, minamt 100 and amt 20
                // give 满100减20.
                contentView.setText("满" + model.getMinamt() + "减" + model.getAmt());
                break;
            case 2:
                typeView.setText("团购");
                contentView.setText("团购价" + model.getSingleprice() + "，" + model.getPersonnelcount() + "人成团");
                break;
            case 3:
                typeView.setText("赠品券");
                contentView.setText(model.getUsecondition());
                break;
        }
    }
}
