/*
 * Shows a filter dialog for sex, age and distance, each loaded from its own preference key at
 * construction and saved back as the user edits. FilterDialogInit binds the view fields and seeds
 * the controls. This class then listens to the radio group and both seek bars. A sex choice is
 * saved as soon as it changes, while the sliders save only when a drag ends.
 */
package cn.zalmera.app.discover.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PrefsStore;

public class FilterDialog implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    final CustomDialog dialog;
    View actionButton;
    /**
     * 0 means any sex, 1 male and 2 female, matching the radio ids handled in onCheckedChanged.
     */
    int sex = 0;
    /**
     * Default age 60 maps to age slider progress 42, because the slider is offset by 18.
     */
    int age = 60;
    float distance = 5;
    private PrefsStore preferences;
    TextView ageText;
    TextView distanceText;
    RadioGroup sexGroup;
    AppCompatSeekBar ageSeekBar;
    AppCompatSeekBar distanceSeekBar;

    public FilterDialog(Context context) {
        preferences = PrefsStore.getInstance(context);
        String sex = preferences.getString("dicset_sex");
        String age = preferences.getString("dicset_nearAge");
        String distance = preferences.getString("dicset_nearDis");
        // Each stored string is parsed only when present; a non-numeric value makes the parse
        // throw.
        if (sex != null)
            this.sex = Integer.parseInt(sex);
        if (age != null)
            this.age = Integer.parseInt(age);
        if (distance != null)
            this.distance = Float.parseFloat(distance);

        LogUtil.debug("sex--" + this.sex + "--age--" + this.age + "---dis---" + this.distance);
        dialog = new CustomDialog(context, R.layout.dialog_filter);
        dialog.show();
        dialog.setOnViewInit(new FilterDialogInit(this));
    }

    public int getSex() {
        return sex;
    }

    public void setButtonListener(View.OnClickListener listener) {
        // actionButton comes from FilterDialogInit.initView, so this needs the view to have been
        // initialised.
        actionButton.setOnClickListener(listener);
    }

    public int getAge() {
        return age;
    }

    public float getDistance() {
        return distance;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.male:
                sex = 1;
                break;
            case R.id.female:
                sex = 2;
                break;
            case R.id.allSex:
                sex = 0;
                break;
            // Any other id, including -1 when the group is cleared, falls back to any sex.
            default:
                sex = 0;
        }
        // Written on every change, including the check made during view setup.
        preferences.put("dicset_sex", sex + "");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()) {
            case R.id.ageSeekBar:
                // Age slider starts at 18
                age = i + 18;
                // For example, progress 7 gives age 25.
                ageText.setText(String.valueOf(age));
                break;
            case R.id.distanceSeekBar:
                // Progress is stored in tenths of a kilometre
                distance = i / 10.f;
                distanceText.setText(distance + "km");
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.ageSeekBar:
                preferences.put("dicset_nearAge", age + "");
                break;
            case R.id.distanceSeekBar:
                // Saved as the float's string form, such as 5.3, which the constructor parses
                // back.
                preferences.put("dicset_nearDis", distance + "");
                break;
        }
    }
}
