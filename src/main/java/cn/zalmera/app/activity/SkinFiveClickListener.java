/*
 * Selects the fifth skin type on click: sets selected5 and paints the fifth label and radio as
 * chosen while resetting the other four.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

import cn.zalmera.app.R;

class SkinFiveClickListener implements View.OnClickListener{
    final ChooseSkinActivity activity;
    SkinFiveClickListener(ChooseSkinActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        // clearSelection runs first and selected5 is set after it, so that call cannot undo this
        // click's flag; all five rows are repainted, so whichever row was picked before is reset.
        activity.clearSelection();
        activity.selected5 = true;
        activity.skinName1.setTextColor(Color.parseColor("#222222"));
        activity.skinIcon1.setBackgroundResource(R.drawable.skin_radio_unselected);
        activity.skinName2.setTextColor(Color.parseColor("#222222"));
        activity.skinIcon2.setBackgroundResource(R.drawable.skin_radio_unselected);
        activity.skinName3.setTextColor(Color.parseColor("#222222"));
        activity.skinIcon3.setBackgroundResource(R.drawable.skin_radio_unselected);
        activity.skinName4.setTextColor(Color.parseColor("#222222"));
        activity.skinIcon4.setBackgroundResource(R.drawable.skin_radio_unselected);
        activity.skinName5.setTextColor(Color.parseColor("#ff64be"));
        activity.skinIcon5.setBackgroundResource(R.drawable.skin_radio_selected);
    }
}
