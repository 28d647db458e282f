/*
 * Binds the distance dialog's views into its DistanceDialog fields once the layout view is
 * available, and seeds them from the loaded distance.
 */
package cn.zalmera.app.discover.widget;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class DistanceDialogInit implements CustomDialog.OnViewInit {
    final DistanceDialog outer;

    DistanceDialogInit(DistanceDialog i) {
        outer = i;
    }

    @Override
    public void initView(View view) {
        outer.valueText = (TextView) view.findViewById(R.id.distanceValue);
        outer.valueText.setText(outer.distance + "km");
        outer.seekBar = (AppCompatSeekBar) view.findViewById(R.id.distanceSeekBar);
        // The listener is attached before setProgress, so the resulting onProgressChanged
        // recomputes distance from the integer progress and refreshes the label.
        outer.seekBar.setOnSeekBarChangeListener(outer);
        // Distance becomes tenths of a kilometre, truncated toward zero; 5.0 becomes progress 50.
        outer.seekBar.setProgress((int) (outer.distance * 10));
        outer.actionButton = view.findViewById(R.id.textView2);
        view.findViewById(R.id.confirmButton).setOnClickListener(new DistanceDialogCloseListener(this));
    }
}
