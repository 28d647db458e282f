/*
 * Shows a slider dialog whose label tracks the slider in kilometres. SeekDialogInit wires the
 * views and their listeners, and the slider callbacks implemented here do nothing.
 */
package cn.zalmera.app.discover.widget;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

public class SeekDialog implements SeekBar.OnSeekBarChangeListener {
    CustomDialog dialog;
    /**
     * Assigned by SeekDialogInit and written by SeekDialogProgressListener.
     */
    TextView valueText;

    public SeekDialog(Context context) {
        dialog = new CustomDialog(context, R.layout.dialog_seek);
        dialog.show();
        dialog.setOnViewInit(new SeekDialogInit(this));
    }

    public void show() {
        // Shows the same dialog again; the constructor has already shown it once.
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
