/*
 * Fetches an order list for the member in BaseInfo.Omemberid and shows it in a pull-to-refresh
 * list. newInstance stores a string argument, which onCreate reads back. onCreateView inflates the
 * view once, reattaches that cached view, and wires refresh, scroll and item-click listeners, each
 * given this fragment. loadOrders posts a getsorderlist request whose callback also gets this
 * fragment, and the handler field is bound to it at construction. Because onStart starts the load,
 * the list is fetched again every time the fragment starts, not only once.
 */
package cn.zalmera.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.EvaluateGoodsAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ObligationGoodsOrderFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	ListView listView;
	TextView emptyText;
	SwipeRefreshLayout refreshLayout;
	ScrollView scrollView;
	EvaluateGoodsAdapter adapter;

	private Context context;
	private String argKey = null;
	ObligationGoodsOrderFragment fragment;
	String TAG = "ObligationGoodsOrderFragment";

	/**
	 * The only shown path that sets arguments. onCreate calls getArguments() without a null check,
	 * so a fragment created any other way fails there.
	 */
	public static ObligationGoodsOrderFragment newInstance(String param1) {
		ObligationGoodsOrderFragment fragment = new ObligationGoodsOrderFragment();
		Bundle args = new Bundle();
		args.putString("key", param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView and onStart, so argKey is set before any view or request
		// exists.
		argKey = getArguments().getString("key");

		fragment = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated only on the first onCreateView, so later calls reuse the same views. Inflating
		// with a null parent leaves the root unattached, and the parent check below covers later
		// calls.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.view_order_other, null);
			listView = (ListView) rootView.findViewById(R.id.orderlist);

			emptyText = (TextView) rootView.findViewById(R.id.orderlist_empty);
		}
		// 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		// Unlike listView and emptyText, these lookups and the listeners below run on every
		// onCreateView. The listeners are rebuilt against the same cached views.
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sw_refresh);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"));
		refreshLayout.setOnRefreshListener(new ObligationRefreshListener(this));

		listView.setOnScrollListener(new ObligationGoodsOrderScrollListener(this));

		listView.setOnItemClickListener(new ObligationGoodsOrderItemClickListener(this));

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs each time the fragment becomes visible, so every return to the screen sends
		// a new request.
		loadOrders();
	}

	/**
	 * Built during field initialisation, before onAttach, so it exists before any request can
	 * complete.
	 */
	Handler handler = new ObligationHandler(this);

	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();

		// The member id is joined in unquoted, so Omemberid 42 gives {name:"getsorderlist",
		// data:{memberid:42, filter:""}}.
		String json = "{name:\"getsorderlist\", data:{memberid:" + BaseInfo.Omemberid + ", filter:\"\"}}";
		params.put("json", json);
		LogUtil.debug(json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new ObligationOrderCallback(this));
	}

	@Override
	public void onClick(View v) {
	}

}
