package cn.zalmera.app.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.AppraiseAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsAppraise;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadListView;
import cn.zalmera.app.ui.LoadListView.ILoadListener;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class GoodsAppraiseFragment extends Fragment {
	List<GoodsAppraise> appraises;
	AppraiseAdapter adapter;
	LoadListView listView;
	SwipeRefreshLayout refreshLayout;
	SwipeRefreshLayout bottomRefreshLayout;

	private void bindListeners() {
		refreshLayout.setOnRefreshListener(new SwipeListener());
		bottomRefreshLayout
				.setOnRefreshListener(new SwipeRefreshListener());
		listView.setInterface(new LoadListener());
	}

	private class LoadListener implements ILoadListener {
		@Override
		public void onLoad() {
			LogUtil.log("appraisePageStart=" + pageStart);
			pageStart += 10;
			requestAppraises();
		}
	}

	private class SwipeRefreshListener implements
			SwipeRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			requestAppraises();
		}
	}


	private class SwipeListener implements OnRefreshListener {
		@Override
		public void onRefresh() {
			LogUtil.log("toprefresh");
			requestAppraises();
		}
	}

	int pageStart = 1;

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
				new Callback.CommonCallback<String>() {

					@Override
					public void onError(Throwable arg0, boolean arg1) {
					}

					@Override
					public void onCancelled(Callback.CancelledException cex) {
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(String response) {
						LogUtil.log("appraise==" + response);
						try {
							JSONObject jo = new JSONObject(response);
							if (jo.getBoolean("success")) {
								if (jo.getJSONObject("result") != null) {
									JSONArray dataArray = jo.getJSONObject(
											"result").getJSONArray("data");
									GoodsAppraise item;
									JSONObject o;
									for (int i = 0; i < dataArray.length(); i++) {
										o = dataArray.getJSONObject(i);
										item = new GoodsAppraise();
										item.setTitle(o.getString("title"));
										item.setContent(o
												.getString("content"));
										item.setScoregoods(o.getInt("scoregoods"));
										item.setName(o.getString("membername"));
										item.setPictures(o
												.getString("pictures"));
										item.setPraisecount(o
												.getString("praisecount"));
										item.setLastmodifiedtime(o
												.getString("lastmodifiedtime"));
										appraises.add(item);
									}
									handler.sendEmptyMessage(CMD_APPRAISE_SUCCESS);
								}
							}

						} catch (JSONException e) {
						}
					}
				});
	}

	// 处理后台返回要的请求
	@SuppressLint("HandlerLeak")
	private class GoodsAppraiseHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CMD_APPRAISE_SUCCESS:
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_appraise,
				container, false);
		listView = (LoadListView) view
				.findViewById(2131493136);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(2131493944);
		refreshLayout.setColorSchemeColors(
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"));
		bottomRefreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swiperefreshlayout_goods_appraise_bottom);
		bottomRefreshLayout
				.setColorSchemeColors(Color.parseColor("#ff64be"),
						Color.parseColor("#ff64be"),
						Color.parseColor("#ff64be"));
		appraises = new ArrayList<GoodsAppraise>();
		adapter = new AppraiseAdapter(getActivity(), 0);
		listView.setAdapter(adapter);
		readArguments();
		bindListeners();
		return view;
	}

	private static final int CMD_APPRAISE_SUCCESS = 0x123;
	Handler handler = new GoodsAppraiseHandler();

}
