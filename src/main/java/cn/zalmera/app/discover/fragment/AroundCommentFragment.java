package cn.zalmera.app.discover.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseFragment;
import cn.zalmera.app.discover.adapter.AroundReviewAdapter;
import cn.zalmera.app.discover.model.AroundReviewer;

import java.util.ArrayList;
import java.util.List;

public class AroundCommentFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    private RecyclerView recyclerView;
    private EditText editText;
    private TextView sendButton;

    private List<AroundReviewer> reviewers;
    private AroundReviewAdapter adapter;

    private void findViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.comment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        editText = (EditText) rootView.findViewById(R.id.edit_text);
        sendButton = (TextView) rootView.findViewById(R.id.btn_send);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.around_comment_fragment, null);
        return rootView;
    }

    @Override
    protected void initWidgets() {
        reviewers = new ArrayList<>();
        for(int i = 0; i < 20; i++) {
            AroundReviewer reviewer = new AroundReviewer();
            reviewers.add(reviewer);
        }
        adapter = new AroundReviewAdapter(getActivity().getApplicationContext(), reviewers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        findViews();
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initData() {
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
