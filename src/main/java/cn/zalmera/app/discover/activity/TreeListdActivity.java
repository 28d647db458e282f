/*
 * List screen that chooses its title from the "witch" intent extra. It shows a ListView backed by
 * a SwipeListAdapter built with only this activity, so no list data is passed in here.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.adapter.SwipeListAdapter;

/**
 * 树洞看过或者发过的列表页
 */

public class TreeListdActivity extends BaseBackActivity{

    private ListView listView;

    private SwipeListAdapter adapter ;

    @Override
    protected String getTitleText() {
        Intent intent  = getIntent();
        String data = intent.getStringExtra("witch");
        // "readed" and "issued" each get their own title. Any other value, including a missing
        // extra, falls through to the generic title; calling equals on the literal keeps null
        // safe.
        if("readed".equals(data)){
            return "看过的树洞";
        }else if("issued".equals(data)){
            return "发布的树洞";
        }
        return "树洞列表";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_list;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new SwipeListAdapter(this);
        listView.setAdapter(adapter);
    }


}
