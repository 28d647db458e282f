/*
 * Shows a dialog with a distance slider whose value is loaded from and saved to preferences under
 * a single key. The constructor reads the stored value, shows the dialog and hands view setup to
 * DistanceDialogInit. DistanceDialogInit fills the text, seek bar and action button fields that
 * this class's listeners and setButtonListener then use.
 */
package cn.zalmera.app.discover.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PrefsStore;

public class DistanceDialog implements SeekBar.OnSeekBarChangeListener {
    final CustomDialog dialog;
    /**
     * Kilometres; used when no value is stored, and it maps to seek bar progress 50.
     */
    float distance = 5;
    TextView valueText;
    AppCompatSeekBar seekBar;
    View actionButton;
    private PrefsStore preferences;

    public DistanceDialog(Context context) {
        preferences = PrefsStore.getInstance(context);
        String dis = preferences.getString("dicset_babyDis");
        if(dis != null) {
            // Float.parseFloat throws if the stored string is not a number.
            distance = Float.parseFloat(dis);
        }
        LogUtil.debug("dis--" + distance);
        dialog = new CustomDialog(context, R.layout.dialog_distance);
        dialog.show();
        dialog.setOnViewInit(new DistanceDialogInit(this));
    }
    public float getDistance() {
        return distance;
    }

    public void setButtonListener(View.OnClickListener listener) {
        // actionButton is assigned only in DistanceDialogInit.initView, so this relies on that
        // having run.
        actionButton.setOnClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()) {
            case R.id.distanceSeekBar:
                // Progress is stored in tenths of a kilometre
                distance = i / 10.f;
                // For example, progress 53 gives 5.3 and the label reads 5.3km.
                valueText.setText(distance + "km");
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.distanceSeekBar:
                // Saved only when a drag ends, so progress set in code updates the label without
                // writing the preference.
                preferences.put("dicset_babyDis", distance + "");
                break;
        }
    }
}
