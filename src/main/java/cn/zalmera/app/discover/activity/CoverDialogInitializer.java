/*
 * Puts the text passed at construction into the edition_text_tv view when CustomDialog builds its
 * content. It sets text only and attaches no click listeners.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class CoverDialogInitializer implements CustomDialog.OnViewInit {

    final CoverActivity activity;
    final String text;

    CoverDialogInitializer(CoverActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void initView(View contentView) {
        TextView content = (TextView) contentView.findViewById(R.id.edition_text_tv);
        content.setText(text);
    }
}
