/*
 * Binds the filter dialog's views into its FilterDialog fields and sets each control to the loaded
 * sex, age and distance. It then wires the confirm button to close the dialog.
 */
package cn.zalmera.app.discover.widget;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class FilterDialogInit implements CustomDialog.OnViewInit {
    final FilterDialog outer;

    FilterDialogInit(FilterDialog i) {
        outer = i;
    }

    @Override
    public void initView(View view) {
        outer.ageText = (TextView) view.findViewById(R.id.ageText);
        outer.distanceText = (TextView) view.findViewById(R.id.distanceValue);
        outer.ageText.setText("" + outer.age);
        outer.distanceText.setText(outer.distance + "km");

        outer.sexGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        // The listener is set before check, so checking the stored choice also runs
        // onCheckedChanged and saves it again.
        outer.sexGroup.setOnCheckedChangeListener(outer);
        // A stored sex outside 0 to 2 leaves no button checked.
        if (outer.sex == 0) {
            outer.sexGroup.check(R.id.allSex);
        } else if (outer.sex == 1) {
            outer.sexGroup.check(R.id.male);
        } else if (outer.sex == 2) {
            outer.sexGroup.check(R.id.female);
        }

        outer.ageSeekBar = (AppCompatSeekBar) view.findViewById(R.id.ageSeekBar);
        // Setting progress after attaching the listener refreshes age and its label through
        // onProgressChanged.
        outer.ageSeekBar.setOnSeekBarChangeListener(outer);
        // Undoes the 18 offset: age 60 becomes progress 42.
        outer.ageSeekBar.setProgress(outer.age - 18);

        outer.distanceSeekBar = (AppCompatSeekBar) view.findViewById(R.id.distanceSeekBar);
        outer.distanceSeekBar.setOnSeekBarChangeListener(outer);
        // Tenths of a kilometre, truncated toward zero; 5.0 becomes 50.
        outer.distanceSeekBar.setProgress((int) (outer.distance * 10));

        // Kept for setButtonListener, while confirmButton only dismisses.
        outer.actionButton = view.findViewById(R.id.textView2);
        view.findViewById(R.id.confirmButton).setOnClickListener(new FilterDialogCloseListener(this));
    }
}
