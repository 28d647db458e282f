/*
 * Marks female as the chosen sex by passing the click to the activity's selectFemale.
 */
package cn.zalmera.app.activity;

import android.view.View;

class ChooseSexFemaleListener implements View.OnClickListener{
    final ChooseSexActivity activity;
    ChooseSexFemaleListener(ChooseSexActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View view) {
        activity.selectFemale();
    }
}
