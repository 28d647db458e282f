/*
 * Opens SpecificKindActivity for a tapped category and passes the label text as the "type" extra.
 * The position is looked up in collegeFragment.kindAdapter, so this listener only fits the view
 * backed by that adapter, which is the grid set up on message 34.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.SpecificKindActivity;

class CollegeItemClickListener2 implements AdapterView.OnItemClickListener {
    final CollegeFragment collegeFragment;

    CollegeItemClickListener2(CollegeFragment collegeFragment) {
        this.collegeFragment = collegeFragment;
    }
    //item点击监听

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(collegeFragment.getActivity(), SpecificKindActivity.class);
        String type = collegeFragment.kindAdapter.getLabelAt(position);
        //把类型值传进来
        intent.putExtra("type", type);
        collegeFragment.startActivity(intent);
    }
}
