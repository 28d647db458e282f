/*
 * Shows reviews for one goods id, which is taken from the fragment arguments. Reviews are fetched
 * ten per request, starting at page pageStart. A top and a bottom SwipeRefreshLayout and the
 * LoadListView's load interface each get their own listener class holding this fragment. Responses
 * arrive through GoodsAppraiseCallback and are passed on to handler.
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
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class GoodsAppraiseFragment extends Fragment {
	List<GoodsAppraise> appraises;
	AppraiseAdapter adapter;
	LoadListView listView;
	SwipeRefreshLayout refreshLayout;
	SwipeRefreshLayout bottomRefreshLayout;

	private void bindListeners() {
		refreshLayout.setOnRefreshListener(new GoodsAppraiseSwipeListener(this));
		bottomRefreshLayout
				.setOnRefreshListener(new GoodsAppraiseSwipeRefreshListener(this));
		listView.setInterface(new GoodsAppraiseLoadListener(this));
	}

	/**
	 * Starts at 1, and requestAppraises reads the current value each time it builds a request.
	 */
	int pageStart = 1;

	/**
	 * Also starts the first request, so it must run after the list and adapter are set up.
	 */
	private void readArguments() {
		goodsId = getArguments().getInt("goodsid");
		requestAppraises();
	}

	private int goodsId;

	final void requestAppraises() {
		Map<String, String> map = new HashMap<String, String>();
		LogUtil.log("pageStart==" + pageStart);
		map.put("json", "{name:\"getgoodsevaluation\", data:{goodsid:"
				+ this.goodsId + ", pagestart:" + pageStart
				+ ", pagecount:" + 10 + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", map.entrySet(),
				new GoodsAppraiseCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_appraise,
				container, false);
		listView = (LoadListView) view
				.findViewById(R.id.list_view);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeColors(
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"));
		bottomRefreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swiperefreshlayout_goods_appraise_bottom);
		bottomRefreshLayout
				.setColorSchemeColors(Color.parseColor("#ff64be"),
						Color.parseColor("#ff64be"),
						Color.parseColor("#ff64be"));
		// The list starts empty and the adapter is attached before the first request is sent.
		appraises = new ArrayList<GoodsAppraise>();
		adapter = new AppraiseAdapter(getActivity(), 0);
		listView.setAdapter(adapter);
		readArguments();
		// Listeners are bound after the first request has started, and only once per created view.
		bindListeners();
		return view;
	}

	Handler handler = new GoodsAppraiseHandler(this);

}
