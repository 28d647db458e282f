/*
 * Lists goods orders for the to-be-evaluated tab, built like SendoutGoodsOrderFragment. It has a
 * root view built once and reused, and a getsorderlist request on every onStart. The refresh,
 * scroll and item-click listeners, the handler and EvaluateGoodsResultCallback each receive this
 * fragment.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.EvaluateGoodsAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 待评价
 */
public class ToEvaluateGoodsOrderFragment extends Fragment {

	private View rootView;

	String tag = "ToEvaluateGoodsOrderFragment";

	Handler handler = new EvaluateGoodsHandler(this);

	EvaluateGoodsAdapter adapter;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	View emptyLayout;
	TextView emptyText;

	public static ToEvaluateGoodsOrderFragment newInstance(String key) {
		ToEvaluateGoodsOrderFragment fragment = new ToEvaluateGoodsOrderFragment();
		Bundle args = new Bundle();
		args.putString("key", key);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			// Inflated without a parent so the same view can be returned again on later
			// onCreateView calls.
			rootView = inflater.inflate(R.layout.adapter_evaluate, null);
			listView = (ListView) rootView.findViewById(R.id.gevaluate_list);
			emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
			emptyLayout = rootView.findViewById(R.id.scrollView1);
			refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
			refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
			refreshLayout.setOnRefreshListener(new EvaluateGoodsRefreshListener(this));
			listView.setOnScrollListener(new EvaluateGoodsScrollListener(this));
			listView.setOnItemClickListener(new EvaluateGoodsItemClickListener(this));
		}
		// A view that still has a parent cannot be added to another one, so a former container
		// must let go of it first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Fetches the list again each time the fragment starts, e.g. on returning to the tab.
		loadOrders();
	}

	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();
		// The request differs from the pending-shipment tab only in the filter value; memberid is
		// concatenated without quotes.
		params.put("json", "{name:\"getsorderlist\", data:{memberid:" + BaseInfo.Omemberid + ", filter:\"\"}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new EvaluateGoodsResultCallback(this));
	}
}
