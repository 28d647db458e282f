/*
 * Loads a member's order list once, when the fragment is created, and shows it in a
 * pull-to-refresh list. onCreate reads the argument stored by newInstance, opens a loading dialog
 * and sends the getsorderlist request right away, before any view exists. onCreateView inflates
 * and caches the view, then attaches refresh, scroll and item-click listeners. The listeners, the
 * handler and the load callback all receive this fragment, so they share its orders, adapter and
 * views.
 */
package cn.zalmera.app.fragment;

import android.app.Activity;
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.adapter.OtherOrderAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObligationServiceOrderFragment extends Fragment {
	private View rootView;
	ListView listView;
	TextView emptyText;
	SwipeRefreshLayout refreshLayout;
	ScrollView scrollView;
	List<OrderData> orders;
	OtherOrderAdapter adapter;

	private String argKey = null;
	SweetAlertDialog loadingDialog;
	/**
	 * Copied from BaseInfo.SERVICE_URL when the fragment is constructed, so later changes to that
	 * static field do not reach this instance.
	 */
	private String serverUrl = BaseInfo.SERVICE_URL;
	String TAG = "AllServiceOrderFragment";

	public static ObligationServiceOrderFragment newInstance(String param1) {
		ObligationServiceOrderFragment fragment = new ObligationServiceOrderFragment();
		Bundle args = new Bundle();
		args.putString("key", param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is only non-null when the fragment was built through newInstance.
		argKey = getArguments().getString("key");

		// getActivity() is usable here because onAttach has already run. The dialog stays on
		// screen past onCreate and is not dismissed anywhere in this class.
		loadingDialog = new SweetAlertDialog(getActivity(), 5);
		loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
		loadingDialog.setTitleText("订单加载中...");
		loadingDialog.show();

		// Sent from onCreate, not onStart, so it goes out once per fragment instance, and the
		// response can arrive before onCreateView has built listView.
		loadOrders();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and then reused. If an earlier container still holds it, it is
		// detached below first, because a view with a parent cannot be returned again.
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

		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sw_refresh);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"));
		refreshLayout.setOnRefreshListener(new ObligationServiceOrderRefreshListener(this));

		listView.setOnScrollListener(new ObligationServiceOrderScrollListener(this));

		listView.setOnItemClickListener(new ObligationServiceOrderItemClickListener(this));

		return rootView;
	}

	Handler handler = new ObligationServiceOrderHandler(this);

	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();

		// Same request body as the goods order list: with Omemberid 42 it reads
		// {name:"getsorderlist", data:{memberid:42, filter:""}}.
		String json = "{name:\"getsorderlist\", data:{memberid:" + BaseInfo.Omemberid + ", filter:\"\"}}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(serverUrl, "POST", params.entrySet(),
				new ObligationServiceOrderLoadCallback(this));
	}
}
