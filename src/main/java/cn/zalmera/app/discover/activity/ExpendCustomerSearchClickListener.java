/*
 * Turns the FilterDialog's current sex, age and distance choices into extras for SearchActivity in
 * group-send mode, then closes the filter dialog.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.discover.widget.FilterDialog;
import cn.zalmera.app.util.LogUtil;

class ExpendCustomerSearchClickListener implements View.OnClickListener {
    final ExpendCustomerActivity activity;
    final FilterDialog filter;

    ExpendCustomerSearchClickListener(ExpendCustomerActivity activity, FilterDialog filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        int sex = filter.getSex();
        int age = filter.getAge();
        float dis = filter.getDistance();

        LogUtil.debug("sex==" + sex + ";age=" + age + ";dis=" + dis);
        Intent intent = new Intent(activity, SearchActivity.class);
        // which is fixed to "groupsend". sex and age are put as int extras and dis as a float
        // extra, so the receiver must use the matching typed getters or it gets their default
        // values.
        intent.putExtra("which", "groupsend");
        intent.putExtra("sex", sex);
        intent.putExtra("age", age);
        intent.putExtra("dis", dis);
        activity.startActivity(intent);
        // 关闭搜索栏
        filter.dismiss();
    }
}
