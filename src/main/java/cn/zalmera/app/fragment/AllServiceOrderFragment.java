/*
 * Shows the member's service orders with the same lifecycle as the goods order list. onCreate
 * reads the "key" argument and shows a loading dialog. onCreateView builds or reuses the layout
 * and registers refresh, scroll and click listeners bound to this fragment. onStart then calls
 * loadOrders, which posts the same "getsorderlist" request body as the goods list to serverUrl,
 * with an AllServiceOrderCallback that holds this fragment.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.adapter.OrderAdapter2;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部服务订单
 */

public class AllServiceOrderFragment extends Fragment {

	private String argKey = null;

	// 根布局对象
	private View rootView;

	// 订单列表
	ListView listView;

	// 订单Adapter
	OrderAdapter2 serviceAdapter;

	String TAG="AllServiceOrderFragment";

	// 空订单 Layout
	private LinearLayout emptyLayout;

	// 刷新订单List
	SwipeRefreshLayout refreshLayout;

	TextView emptyText;
	ScrollView scrollView;
	SweetAlertDialog loadingDialog;
	List<OrderData> orders;

	/**
	 * Read from BaseInfo.SERVICE_URL once, when the fragment object is constructed.
	 */
	private String serverUrl=BaseInfo.SERVICE_URL;


	/**
	 * The key stored here is read back into argKey in onCreate.
	 */
	public static AllServiceOrderFragment newInstance(String key){

		AllServiceOrderFragment fragment = new AllServiceOrderFragment();


		Bundle args = new Bundle();
		args.putString("key", key);
		fragment.setArguments(args);


		return fragment;

	}
	/**
	 * Created during field initialisation and given this fragment, so it exists before onCreate.
	 */
	Handler uiHandler= new AllServiceOrderHandler(this);
	final void loadOrders(){

		Map<String, String> map = new HashMap<String, String>();
		// For example, with BaseInfo.Omemberid equal to 7 this becomes {name:"getsorderlist",
		// data:{memberid:7, filter:""}}, posted as the form field "json".
		String sendjson = "{name:\"getsorderlist\", data:{memberid:"+BaseInfo.Omemberid+", filter:\"\"}}";
		map.put("json", sendjson);
		RequestManager.getInstance().startRequest(
				serverUrl, "POST", map.entrySet(),new AllServiceOrderCallback(this));

	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Requires an arguments bundle, as newInstance sets; without one, getArguments() returns
		// null and this line throws.
		this.argKey = getArguments().getString("key");
		// The dialog is shown here, ahead of the first request from onStart, so it covers the
		// initial load.
		loadingDialog = new SweetAlertDialog(getActivity(), 5);
		loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));

		loadingDialog.setTitleText("订单加载中...");
		loadingDialog.show();

	}


	// onCreateView
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// rootView is cached across view re-creation, so the layout is inflated and its list,
		// empty layout and empty text are looked up once per instance.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.beautyparlor_bottomitem_goodsorder,null);
			// 获取控件
			listView = (ListView) rootView.findViewById(R.id.order_list);
			emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty);
			emptyText = (TextView) rootView.findViewById(R.id.emptyText);
		}

		// 防止多窗口处理
		ViewGroup parent = (ViewGroup) rootView.getParent();

		// A reused rootView may still sit in its old container, and Android allows only one
		// parent, so it is detached first.
		if (parent != null) {
			parent.removeView(rootView);
		}

		// These lookups and listeners are redone on every call, against the cached view.
		scrollView = (ScrollView) rootView.findViewById(R.id.re);
		refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refreshLayout);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		refreshLayout.setOnRefreshListener(new AllServiceOrderRefreshListener(this));

		listView.setOnScrollListener(new AllServiceOrderScrollListener(this));
		listView.setOnItemClickListener(new AllServiceOrderItemClickListener(this));

		return rootView;
	}

	// onStart
	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so the order list reloads each time the screen returns.
		loadOrders();
	}


}
