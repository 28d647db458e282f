package cn.zalmera.app.discover.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseFragment;
import cn.zalmera.app.discover.activity.TableListActivity;

public class DetailInfoFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private LinearLayout tableEntry;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.discover_detail_fragment, null);
        return rootView;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {
        tableEntry = (LinearLayout) rootView.findViewById(R.id.ll_table_list);
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initData() {
        tableEntry.setOnClickListener(this);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_table_list:
                Intent intent = new Intent(getActivity(), TableListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
