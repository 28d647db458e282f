package cn.zalmera.app.discover.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseFragment;
import cn.zalmera.app.discover.adapter.FriendMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FriendMessageFragment extends BaseFragment {

    private View rootView;

    private RecyclerView recyclerView;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.friend_listview, container, false);
        return rootView;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<String> frinds = new ArrayList<>();
        for(int i = 0; i < 20; i++) {
            frinds.add(i + "");
        }
        recyclerView.setAdapter(new FriendMessageAdapter(getActivity(), frinds));
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshData() {

    }
}
