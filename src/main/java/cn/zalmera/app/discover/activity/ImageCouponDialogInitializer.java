/*
 * Populates the image coupon dialog when CustomDialog builds it. Picasso loads the coupon picture,
 * the title is set, and both validity timestamps are trimmed to slash-separated dates. The close
 * icon gets an ImageCouponDialogCloseListener, which reads activity and dialog from this object.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

import com.squareup.picasso.Picasso;

class ImageCouponDialogInitializer implements CustomDialog.OnViewInit {

    final SearchGoldActivity activity;
    final String imgurl;
    final String title;
    final String validstarttime;
    final String validendtime;
    final CustomDialog dialog;

    ImageCouponDialogInitializer(SearchGoldActivity activity, String imgurl, String title, String validstarttime, String validendtime, CustomDialog dialog) {
        this.activity = activity;
        this.imgurl = imgurl;
        this.title = title;
        this.validstarttime = validstarttime;
        this.validendtime = validendtime;
        this.dialog = dialog;
    }


    @Override
    public void initView(View contentView) {
        ImageView img = (ImageView) contentView.findViewById(R.id.coupon_img_iv);
        TextView text = (TextView) contentView.findViewById(R.id.image_coupon_title_tv);

        // loading_default serves as both placeholder and error image, so the view shows it while
        // loading and again if the load fails.
        Picasso.with(activity).load(imgurl).placeholder(R.drawable.loading_default).error(R.drawable.loading_default).into(img);

        text.setText(title);

        TextView startTimeTv = (TextView) contentView.findViewById(R.id.coupon_time_start_tv);
        TextView endTimeTv = (TextView) contentView.findViewById(R.id.coupon_time_end_tv);
        // 截取时间
        String time1s = validstarttime.substring(0, 10);
        String time2s = validendtime.substring(0, 10);
        // Each timestamp keeps its first ten characters and is split on '-', so a value shaped
        // YYYY-MM-DD hh:mm:ss becomes YYYY/MM/DD. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException, and fewer than three dash parts throws
        // ArrayIndexOutOfBoundsException.
        String[] time1 = time1s.split("-");
        String[] time2 = time2s.split("-");

        startTimeTv.setText(time1[0] + "/" + time1[1] + "/" + time1[2]);
        endTimeTv.setText(time2[0] + "/" + time2[1] + "/" + time2[2]);

        contentView.findViewById(R.id.coupon_dialog_close_iv).setOnClickListener(new ImageCouponDialogCloseListener(this));
    }

}
