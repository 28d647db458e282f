/*
 * Forwards each category click to a new CollegeItemClickListener2, which holds only the fragment
 * reference, so the result is the same as calling it directly.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AdapterView;

class CollegeKindClickListener implements AdapterView.OnItemClickListener {
    final CollegeFragment collegeFragment;

    CollegeKindClickListener(CollegeFragment collegeFragment) {
        this.collegeFragment = collegeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new CollegeItemClickListener2(collegeFragment).onItemClick(parent, view, position, id);
    }
}
