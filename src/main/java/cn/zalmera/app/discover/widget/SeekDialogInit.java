/*
 * Binds the seek dialog's label and attaches separate listeners to its two buttons and its slider.
 */
package cn.zalmera.app.discover.widget;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class SeekDialogInit implements CustomDialog.OnViewInit {
    final SeekDialog outer;

    SeekDialogInit(SeekDialog i) {
        outer = i;
    }

    @Override
    public void initView(View view) {
        // Stored on SeekDialog so SeekDialogProgressListener can update it.
        outer.valueText = (TextView) view.findViewById(R.id.seekValue);

        // This view and confirmButton both only dismiss the dialog.
        view.findViewById(R.id.textView2).setOnClickListener(new SeekDialogCloseListener(this));

        view.findViewById(R.id.confirmButton).setOnClickListener(new SeekDialogConfirmListener(this));

        ((AppCompatSeekBar) view.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new SeekDialogProgressListener(this));
    }
}
