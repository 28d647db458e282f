/*
 * Click handler bound to a FilterDialog: it reads the chosen sex, age and distance, starts
 * SearchActivity with them as extras "sex" and "age" (ints) and "dis" (float), then dismisses the
 * dialog.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalmera.app.discover.activity.SearchActivity;
import cn.zalmera.app.discover.widget.FilterDialog;
import cn.zalmera.app.util.LogUtil;

class SearchClickListener implements OnClickListener {
    final DisCoverFragment fragment;
    final FilterDialog filter;

    SearchClickListener(DisCoverFragment disCoverFragment, FilterDialog filterDialog) {
        fragment = disCoverFragment;
        filter = filterDialog;
    }

	public void onClick(View view) {
        int sex = filter.getSex();
        int age = filter.getAge();
        float dis =  filter.getDistance();
        LogUtil.debug("sex==" + sex + ";age=" + age + ";dis=" + dis);
        Intent intent = new Intent(fragment.getActivity(),
                SearchActivity.class);
        intent.putExtra("sex", sex);
        intent.putExtra("age", age);
        intent.putExtra("dis", dis);
        fragment.startActivity(intent);
        filter.dismiss();
    }
}
