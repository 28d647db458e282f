/*
 * Lists table participants in a vertical RecyclerView filled with 20 default-constructed
 * AroundReviewer items, with a right title-bar text; nothing is loaded from elsewhere.
 */
package cn.zalmera.app.discover.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.adapter.AroundReviewerAdapter;
import cn.zalmera.app.discover.model.AroundReviewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 围桌名单
 */
public class TableListActivity extends BaseBackActivity {

    private RecyclerView recyclerView;
    private AroundReviewerAdapter adapter;
    private List<AroundReviewer> reviewers;

    private void initTitleBar() {
        reviewers = new ArrayList<>();
        // Twenty placeholder entries built with the no-argument constructor.
        for (int i = 0; i < 20; i++) {
            reviewers.add(new AroundReviewer());
        }
        adapter = new AroundReviewerAdapter(this, reviewers);
        recyclerView.setAdapter(adapter);
    }

    private void initContentView() {
        recyclerView = (RecyclerView) findViewById(R.id.table_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected String getRightText() {
        return "参加围桌";
    }

    @Override
    protected String getTitleText() {
        return "围桌名单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_list;
    }

    @Override
    protected void initViews() {
        // initContentView must come first, because initTitleBar sets the adapter on recyclerView,
        // which stays null until it is found.
        initContentView();
        initTitleBar();
    }
}
