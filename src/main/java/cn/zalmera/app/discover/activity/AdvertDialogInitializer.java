/*
 * Fills the advert dialog's content view when CustomDialog builds it. It sets the title, loads the
 * advert image with Picasso, and attaches listeners to the close icon and the clickable area. Both
 * listeners read the activity, advert path and dialog from this object's fields.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

import com.squareup.picasso.Picasso;

class AdvertDialogInitializer implements CustomDialog.OnViewInit {

    final SearchGoldActivity activity;
    final String title;
    final String advertImgPath;
    final CustomDialog dialog;
    final String advertPath;

    AdvertDialogInitializer(SearchGoldActivity activity, String title, String advertImgPath, CustomDialog dialog, String advertPath) {
        this.activity = activity;
        this.title = title;
        this.advertImgPath = advertImgPath;
        this.dialog = dialog;
        this.advertPath = advertPath;
    }

    @Override
    public void initView(View contentView) {
        TextView titleTv = (TextView) contentView.findViewById(R.id.advert_dialog_title_tv);
        titleTv.setText(title);

        ImageView ivIcon = (ImageView) contentView.findViewById(R.id.ad_icon_iv);
        // The same loading drawable is used as placeholder and as error image, so the icon view
        // shows it while loading and again if the load fails.
        Picasso.with(activity).load(advertImgPath).placeholder(R.drawable.advert_loading_default).error(R.drawable.advert_loading_default).into(ivIcon);

        contentView.findViewById(R.id.advert_dialog_close_iv).setOnClickListener(new AdvertDialogCloseListener(this));

        // Passing this gives both listeners the dialog to dismiss, and gives the click listener
        // the activity and advert path it needs.
        contentView.findViewById(R.id.advert_dialog_click_ll).setOnClickListener(new AdvertDialogClickListener(this));
    }

}
