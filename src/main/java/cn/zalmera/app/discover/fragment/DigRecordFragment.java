/*
 * Lists pushes for one chest, reading "chestid" from the arguments in onCreate and requesting one
 * page of push records when its view is created. The fragment serves as the adapter's item click
 * listener. Tapping a push opens ReceiveRecordActivity with that push's id under "pushid", the key
 * that activity reads.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.base.OnItemClickListener;
import cn.zalmera.app.discover.activity.ReceiveRecordActivity;
import cn.zalmera.app.discover.adapter.PushListAdapter;
import cn.zalmera.app.discover.model.PushModel;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class DigRecordFragment extends Fragment implements OnItemClickListener {
    RecyclerView recyclerView;
    PushListAdapter adapter;
    List<PushModel> pushes;
    int page = 1;
    private int pageSize = 10;
    private int chestId;

    final void loadPushes() {
        // Only the page set by page and pageSize is requested; PushItemClickListener moves to the
        // next page.
        RequestManager.getInstance().request(false, ApiUrls.pushRecords(chestId, page, pageSize), new PushCallback(this, getActivity()));
    }

    @Override
    public void onItemClick(BeauticianItemView holder, int position, Object data) {
        // The adapter must pass PushModel items here; any other type would throw
        // ClassCastException on this cast.
        PushModel p = (PushModel) data;
        Intent it = new Intent(getActivity(), ReceiveRecordActivity.class);
        it.putExtra("pushid", p.getPushid());
        startActivity(it);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument yields chest id 0, which is then used in the push request.
        chestId = getArguments().getInt("chestid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; both listeners are attached to the adapter before loadPushes
        // sends its request.
        View rootView = inflater.inflate(R.layout.fragment_pushrecord, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PushListAdapter(getActivity());
        adapter.reset();
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreListener(new PushItemClickListener(this));
        loadPushes();
        return rootView;
    }
}
