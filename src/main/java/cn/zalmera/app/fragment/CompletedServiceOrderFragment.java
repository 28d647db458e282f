/*
 * Lists service orders. onCreate reads the "key" argument, shows a loading dialog and starts the
 * order request right away, before any view exists. The response goes through
 * CompletedOrderResponseCallback and the handler, both separate classes that hold this fragment.
 * The root view is built once and reused across later onCreateView calls. Refresh, scroll and
 * item-click behaviour each live in their own listener class.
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


public class CompletedServiceOrderFragment extends Fragment {
	private View rootView;
	List<OrderData> orders;
	private String filterKey = null;
	String tag = "AllServiceOrderFragment";
	ListView listView;
	OtherOrderAdapter orderAdapter;
	SwipeRefreshLayout refreshLayout;
	SweetAlertDialog loadingDialog;
	TextView emptyText;
	ScrollView scrollView;

	/**
	 * Stores the key in the arguments Bundle, which the framework keeps when it recreates the
	 * fragment, and onCreate reads it back from there.
	 */
	public static CompletedServiceOrderFragment newInstance(String key) {
		CompletedServiceOrderFragment f = new CompletedServiceOrderFragment();
		Bundle b = new Bundle();
		b.putString("key", key);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null unless arguments were set, so the fragment must be created
		// through newInstance.
		filterKey = getArguments().getString("key");
		loadingDialog = new SweetAlertDialog(getActivity(), 5);
		loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
		loadingDialog.setTitleText("订单加载中...");
		// The dialog is shown in onCreate, before the request starts and before the fragment has a
		// view.
		loadingDialog.show();
		requestOrders();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built only on the first call; later calls, such as a return from the back stack, reuse
		// the same list and text view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_all_serviceorder,
					null);
			listView = (ListView) rootView
					.findViewById(R.id.list_view);
			emptyText = (TextView) rootView
					.findViewById(R.id.text_all_serviceorder_emptyview);
		}
		// A cached view may still belong to its previous container, and a view that already has a
		// parent cannot be added again, so it is detached first.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		scrollView = (ScrollView) rootView
				.findViewById(R.id.scrollview_serviceorder);
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		// Listeners are set again on every onCreateView, replacing the ones bound to the reused
		// views.
		refreshLayout.setOnRefreshListener(new CompletedRefreshListener(this));
		listView.setOnScrollListener(new CompletedScrollListener(this));
		listView.setOnItemClickListener(new CompletedItemClickListener(this));
		return rootView;
	}

	Handler handler = new CompletedOrderMessageHandler(this);

	final void requestOrders() {
		Map<String, String> map = new HashMap<String, String>();
		// The member id is placed unquoted into the JSON text, while the filter value is sent as
		// an empty quoted string.
		map.put("json",
				"{name:\"getsorderlist\", data:{memberid:"
						+ BaseInfo.Omemberid + ", filter:\""
						+ "\"}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new CompletedOrderResponseCallback(this));
	}

}
