/*
 * Shows a service's reviews in pages of ten. loadAppraises posts getgoodsevaluation for serviceId
 * and the current pageIndex, with an AppraiseCallback that holds this fragment. The list's swipe
 * refresh, the second swipe refresh and the LoadListView load-more interface each get their own
 * listener bound to this fragment. The first page is requested at the end of onCreateView.
 */
package cn.zalmera.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.AppraiseAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsAppraise;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务评价: the service's reviews, paged (argument "goodsid" holds the service id).
 */
public class ServiceappraiseFragment extends Fragment {
	List<GoodsAppraise> appraises = new ArrayList<GoodsAppraise>();
	AppraiseAdapter appraiseAdapter;
	LoadListView loadListView;
	SwipeRefreshLayout listRefreshLayout;
	SwipeRefreshLayout emptyRefreshLayout;
	/**
	 * Sent unchanged as pagestart, so the first request carries pagestart:1.
	 */
	int pageIndex = 1;
	private int serviceId;

	Handler handler = new AppraiseHandler(this);

	final void loadAppraises() {
		Map<String, String> map = new HashMap<String, String>();
		// The page size is fixed here; for pageIndex 2 the data part reads goodsid:<id>,
		// pagestart:2, pagecount:10.
		map.put("json", "{name:\"getgoodsevaluation\", data:{goodsid:"
				+ serviceId + ", pagestart:" + pageIndex
				+ ", pagecount:" + 10 + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", map.entrySet(), new AppraiseCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_appraise, container, false);
		loadListView = (LoadListView) view.findViewById(R.id.list_view);
		listRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		listRefreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		// A second, separate SwipeRefreshLayout with its own refresh listener, given the same
		// colors as the list's.
		emptyRefreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swiperefreshlayout_goods_appraise_bottom);
		emptyRefreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		appraiseAdapter = new AppraiseAdapter(getActivity(), 0);
		loadListView.setAdapter(appraiseAdapter);
		listRefreshLayout.setOnRefreshListener(new AppraiseRefreshListener(this));
		emptyRefreshLayout.setOnRefreshListener(new AppraiseRefreshListenerAlt(this));
		loadListView.setInterface(new AppraiseLoadListener(this));
		// The argument key is "goodsid", while the intent fallback reads "serviceid" (default -1);
		// a bundle without "goodsid" gives 0.
		if (getArguments() != null) {
			serviceId = getArguments().getInt("goodsid");
		} else {
			serviceId = getActivity().getIntent().getIntExtra("serviceid", -1);
		}
		loadAppraises();
		return view;
	}
}
