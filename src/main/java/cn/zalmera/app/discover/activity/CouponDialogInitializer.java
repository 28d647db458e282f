/*
 * Populates the coupon prize dialog when CustomDialog builds it. The amount strings go into text
 * views, some wrapped in 满...元 wording, and both validity timestamps are cut down to their date
 * part and shown slash-separated. The close icon gets a CouponDialogCloseListener, which reads
 * activity and dialog from this object.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class CouponDialogInitializer implements CustomDialog.OnViewInit {

    final SearchGoldActivity activity;
    final String nu;
    final String onelimit;
    final String validstarttime;
    final String validendtime;
    final CustomDialog dialog;

    CouponDialogInitializer(SearchGoldActivity activity, String nu, String onelimit, String validstarttime, String validendtime, CustomDialog dialog) {
        this.activity = activity;
        this.nu = nu;
        this.onelimit = onelimit;
        this.validstarttime = validstarttime;
        this.validendtime = validendtime;
        this.dialog = dialog;
    }


    @Override
    public void initView(View contentView) {
        TextView totalTv = (TextView) contentView.findViewById(R.id.coupon_total_num_tv);
        TextView yuanTv = (TextView) contentView.findViewById(R.id.coupon_yuan_num_tv);
        TextView minTv = (TextView) contentView.findViewById(R.id.coupon_min_num_tv);
        TextView startTimeTv = (TextView) contentView.findViewById(R.id.coupon_time_start_tv);
        TextView endTimeTv = (TextView) contentView.findViewById(R.id.coupon_time_end_tv);

        totalTv.setText(nu);

        // onelimit fills yuanTv and nu fills minTv, each wrapped as 满X元; for example nu "20" gives
        // 满20元.
        yuanTv.setText("满" + onelimit + "元");
        minTv.setText("满" + nu + "元");

        // 截取时间
        String time1s = validstarttime.substring(0, 10);
        String time2s = validendtime.substring(0, 10);
        // Only the first ten characters are kept and then split on '-', so a value shaped
        // YYYY-MM-DD hh:mm:ss is shown as YYYY/MM/DD. A string shorter than ten characters throws
        // StringIndexOutOfBoundsException, and a prefix with fewer than three dash parts throws
        // ArrayIndexOutOfBoundsException at the setText lines.
        String[] time1 = time1s.split("-");
        String[] time2 = time2s.split("-");

        startTimeTv.setText(time1[0] + "/" + time1[1] + "/" + time1[2]);
        endTimeTv.setText(time2[0] + "/" + time2[1] + "/" + time2[2]);

        contentView.findViewById(R.id.coupon_dialog_close_iv).setOnClickListener(new CouponDialogCloseListener(this));
    }

}
