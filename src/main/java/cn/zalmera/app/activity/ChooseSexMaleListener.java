/*
 * Marks male as the chosen sex by passing the click to the activity's selectMale.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ChooseSexMaleListener implements View.OnClickListener {
    final ChooseSexActivity activity;
    ChooseSexMaleListener(ChooseSexActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View view) {
        activity.selectMale();
    }
}
