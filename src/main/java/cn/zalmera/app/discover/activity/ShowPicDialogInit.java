/*
 * Wires the picture or H5 chest dialog. It sets the title, loads the picture with Picasso when a
 * URL exists, and uses one click handler for both the picture and the close button.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.AdvertWebViewActivity;
import cn.zalmera.app.ui.CustomDialog;

import com.squareup.picasso.Picasso;

/**
 * 推送的图文/H5宝箱：标题和图片，有链接时点图片打开网页，点关闭收起
 */
class ShowPicDialogInit implements CustomDialog.OnViewInit, View.OnClickListener {
    final NotifyChestActivity activity;
    final String title;
    final String picUrl;
    final CustomDialog dialog;
    final String url;

    ShowPicDialogInit(NotifyChestActivity activity, String title, String picUrl, CustomDialog dialog, String url) {
        this.activity = activity;
        this.title = title;
        this.picUrl = picUrl;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_chest_title)).setText(title);
        ImageView picView = (ImageView) view.findViewById(R.id.iv_chest_pic);
        // With an empty picUrl no load starts, so the image view keeps its layout content.
        if (!TextUtils.isEmpty(picUrl)) {
            Picasso.with(activity).load(picUrl).into(picView);
        }
        picView.setOnClickListener(this);
        view.findViewById(R.id.iv_chest_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the picture never closes the dialog, and with no url it does nothing. Every
        // other view routed here, the close button, dismisses the dialog.
        if (v.getId() == R.id.iv_chest_pic) {
            if (!TextUtils.isEmpty(url)) {
                activity.startActivity(new Intent(activity, AdvertWebViewActivity.class).putExtra("advertpath", url));
            }
        } else {
            dialog.dismiss();
        }
    }
}
