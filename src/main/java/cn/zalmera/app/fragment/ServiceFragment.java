/*
 * Lists a salon's services from the "detaidata" argument in a RecyclerView and opens
 * ServiceImgActivity for the tapped one. The root view is cached across view recreations, but the
 * data, adapter and layout manager are rebuilt from the arguments on every onCreateView. services
 * stays the list backing the adapter, so a click position indexes straight into it.
 */
package cn.zalmera.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.ServiceImgActivity;
import cn.zalmera.app.adapter.ServiceDetailListAdapter;
import cn.zalmera.app.base.OnItemClickListener2;
import cn.zalmera.app.beans.BPDetailData;
import cn.zalmera.app.beans.BPDetailService;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

/**
 * 美容院服务: the salon's services (tab of BeautyParlorDetailActivity, argument "detaidata").
 */
public class ServiceFragment extends Fragment implements OnItemClickListener2 {
	private Context context;
	private View rootView;
	private ServiceDetailListAdapter serviceAdapter;
	private RecyclerView recyclerView;
	private BPDetailData detailData;
	private List<BPDetailService> services;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored for the adapter; onAttach runs before onCreateView, so it is set by then.
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_goods, container, false);
			recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_bpdetail_goods);
		}
		// Detaches the cached root from an earlier container, since a view that still has a parent
		// cannot be added again.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		// The argument is required: a missing bundle throws a NullPointerException here, and a
		// null BPDetailData throws at getService().
		detailData = (BPDetailData) getArguments().getSerializable("detaidata");
		services = detailData.getService();
		serviceAdapter = new ServiceDetailListAdapter(context, services);
		serviceAdapter.setOnItemClickListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(serviceAdapter);
		return rootView;
	}

	@Override
	public void onItemClick(BeauticianItemView itemView, int position) {
		BPDetailService service = services.get(position);
		Intent intent = new Intent(getActivity(), ServiceImgActivity.class);
		// Stored as an int to match the getIntExtra("serviceid", ...) reads in ServiceImgFragment
		// and ServiceDetailFragment; a value beyond int range would wrap.
		intent.putExtra("serviceid", (int) service.getGoodsid());
		intent.putExtra("name", service.getName());
		intent.putExtra("price", service.getDiscprice());
		intent.putExtra("serviceminute", service.getServiceminute());
		intent.putExtra("vendorname", detailData.getName());
		intent.putExtra("picUrl", service.getPicfile());
		intent.putExtra("isShopService", true);
		// Resets the shared static BaseInfo.Type_Color to 0 just before launching.
		BaseInfo.Type_Color = 0;
		startActivity(intent);
	}
}
