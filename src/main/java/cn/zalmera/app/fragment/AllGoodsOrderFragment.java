/*
 * Shows the signed-in member's goods orders in a list that is fetched again from the server each
 * time the fragment starts. onCreate puts up a loading dialog. onCreateView builds or reuses the
 * cached layout and wires refresh, scroll and item-click listeners, each given this fragment.
 * onStart calls loadOrders, which posts the order-list request with an OrderListCallback that
 * holds this fragment. A tapped row goes through openOrderDetail, which opens
 * OrderPayDetailActivity with an extra that names the order's stage.
 */
package cn.zalmera.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.adapter.OrderAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 全部商品订单
 */

public class AllGoodsOrderFragment extends Fragment {

	private String argKey = null;

	// 上下文对象
	private Context context;

	// 根布局对象
	private View rootView;

	// 订单列表
	ListView listView;

	// 订单Adapter
	OrderAdapter orderAdapter;

	String TAG="AllGoodsOrderFragment";

	// 刷新订单List
	SwipeRefreshLayout refreshLayout;

	TextView emptyText;
	ScrollView scrollView;
	SweetAlertDialog loadingDialog;
	AllGoodsOrderFragment instance;
	/**
	 * Builds the fragment with key saved in its arguments bundle under "key".
	 */
	public static AllGoodsOrderFragment newInstance(String key){

		AllGoodsOrderFragment fragment = new AllGoodsOrderFragment();

		Bundle args = new Bundle();
		args.putString("key", key);
		fragment.setArguments(args);


		return fragment;

	}
	/**
	 * Created during field initialisation with this fragment, so it exists before any lifecycle
	 * callback runs.
	 */
	Handler uiHandler= new AllGoodsOrderHandler(this);
	final void loadOrders(){

		Map<String, String> map = new HashMap<String, String>();
		// Member id is spliced in unquoted. For example, with BaseInfo.Omemberid equal to 42 the
		// string reads {name:"getsorderlist", data:{memberid:42, filter:""}}, and filter is always
		// empty.
		String sendjson = "{name:\"getsorderlist\", data:{memberid:"+BaseInfo.Omemberid+", filter:\"\"}}";
		map.put("json", sendjson);
		LogUtil.log(sendjson);
		// Sent as a POST whose single form field "json" carries the string; the reply goes to
		// OrderListCallback, which is handed this fragment.
		RequestManager.getInstance().startRequest(
				BaseInfo.SERVICE_URL, "POST", map.entrySet(),new OrderListCallback(this));

	}

	/**
	 * Opens the order detail screen for the order at a list position. Tests run top to bottom and
	 * the first match wins. An unpaid order with paykind 0 gets "isWait" plus the vendor name, and
	 * any other unpaid order gets "iswaitpay". For example, ispay 1, issend 1, isreceive 1,
	 * isevaluation 0 fails the first four tests and opens with "isappraise". An order that matches
	 * no test opens nothing.
	 */
	void openOrderDetail(int position){
		// position is read as an index into the adapter's orders.
		OrderData orderData = orderAdapter.getOrderData(position);
		if(orderData.getPaykind()==0 &&  orderData.getIspay()==0){
			Intent intent= new Intent(getActivity(),OrderPayDetailActivity.class);
			intent.putExtra("orderid", orderData.getOrderid());
			intent.putExtra("isWait", "yes");
			intent.putExtra("shopName", orderData.getVendorname());
			getActivity().startActivity(intent);
		}else if(orderData.getIspay()==0){
			Intent intent =new Intent(getActivity().getApplicationContext(),OrderPayDetailActivity.class);
			intent.putExtra("orderid", orderData.getOrderid());
			intent.putExtra("iswaitpay", "yes");
			getActivity().startActivity(intent);
		}else if(orderData.getIspay()==1&&orderData.getIssend()==0){
			Intent intent= new Intent(getActivity(),OrderPayDetailActivity.class);
			intent.putExtra("orderid", orderData.getOrderid());
			intent.putExtra("iswaitsend", "yes");
			getActivity().startActivity(intent);
		}else if(orderData.getIssend()==1&&orderData.getIsreceive()==0){
			Intent intent= new Intent(getActivity(),OrderPayDetailActivity.class);
			intent.putExtra("orderid", orderData.getOrderid());
			intent.putExtra("issended", "yes");
			getActivity().startActivity(intent);
		}else if(orderData.getIspay()==1&&orderData.getIsevaluation()==0){
			Intent intent= new Intent(getActivity(),OrderPayDetailActivity.class);
			intent.putExtra("orderid", orderData.getOrderid());
			intent.putExtra("isappraise", "yes");
			getActivity().startActivity(intent);
		}else if(orderData.getIspay()==1&&orderData.getIssend()==1&&orderData.getIsreceive()==1&&orderData.getIsevaluation()==1){
			Intent intent= new Intent(getActivity(),OrderPayDetailActivity.class);
			intent.putExtra("orderid", orderData.getOrderid());
			intent.putExtra("issuccess", "yes");
			getActivity().startActivity(intent);
		}
	}


	// onStart
	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so coming back to this screen reloads the list.
		loadOrders();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.instance = this;
		// Shown in onCreate, before onStart's first loadOrders, so it is already up while the
		// first request runs.
		loadingDialog = new SweetAlertDialog(getActivity(), 5);
		loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));

		loadingDialog.setTitleText("订单加载中...");
		loadingDialog.show();


	}

	// onCreateView
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// rootView survives view re-creation, so the layout is inflated and the list and
		// empty-text views are looked up once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.beautyparlor_bottomitem_goodsorder,null);
			// 获取控件
			listView = (ListView) rootView.findViewById(R.id.order_list);
			emptyText = (TextView) rootView.findViewById(R.id.emptyText);
		}

		// 防止多窗口处理
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// These lookups and listener registrations repeat on every call, against the cached view.
		scrollView = (ScrollView) rootView.findViewById(R.id.re);
		refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refreshLayout);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		refreshLayout.setOnRefreshListener(new AllGoodsOrderRefreshListener(this));
		listView.setOnScrollListener(new AllOrdersScrollListener(this));
		// A reused rootView can still be attached to its previous container; Android allows a view
		// only one parent, so it is detached before it is returned.
		if (parent != null) {
			parent.removeView(rootView);
		}

		listView.setOnItemClickListener(new AllOrdersItemClickListener(this));

		return rootView;
	}

}
