/*
 * Updates the seek dialog's label as the slider moves.
 */
package cn.zalmera.app.discover.widget;

import android.widget.SeekBar;

class SeekDialogProgressListener implements SeekBar.OnSeekBarChangeListener {
    final SeekDialogInit outer;

    SeekDialogProgressListener(SeekDialogInit i) {
        outer = i;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress is tenths of a kilometre, so progress 25 shows 2.5km; nothing is stored.
        outer.outer.valueText.setText((i / 10f) + "km");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
