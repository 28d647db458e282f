package cn.zalmera.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.MyAppointmentDetailActivity;
import cn.zalmera.app.adapter.OtherOrderAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CompletedServiceOrderFragment extends Fragment {
	private View rootView;
	List<OrderData> orders;
	private String filterKey = null;
	private String serviceUrl = "http://203.0.113.10:8080/mall/app/appServlet";
	String tag = "AllServiceOrderFragment";
	ListView listView;
	OtherOrderAdapter orderAdapter;
	SwipeRefreshLayout refreshLayout;
	SweetAlertDialog loadingDialog;
	TextView emptyText;
	ScrollView scrollView;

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
		filterKey = getArguments().getString("key");
		loadingDialog = new SweetAlertDialog(getActivity(), 5);
		loadingDialog.b().a(Color.parseColor("#FF64BE"));
		loadingDialog.a("订单加载中...");
		loadingDialog.show();
		requestOrders();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_all_serviceorder,
					null);
			listView = (ListView) rootView
					.findViewById(2131493136);
			emptyText = (TextView) rootView
					.findViewById(R.id.text_all_serviceorder_emptyview);
		}
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		scrollView = (ScrollView) rootView
				.findViewById(R.id.scrollview_serviceorder);
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(2131493944);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				requestOrders();
			}
		});
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (view.getChildAt(0) == null || view.getChildAt(0).getTop() == 0) {
						refreshLayout.setEnabled(true);
					} else {
						refreshLayout.setEnabled(false);
					}
				} else {
					refreshLayout.setEnabled(true);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						MyAppointmentDetailActivity.class);
				intent.putExtra("id", orders.get(position).getId());
				startActivity(intent);
			}
		});
		return rootView;
	}

	Handler handler = new MessageHandler();

	@SuppressLint("HandlerLeak")
	private class MessageHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 291:
				@SuppressWarnings("unchecked")
				List<OrderData> orders = (List<OrderData>) msg.obj;
				if (orders.size() == 0) {
					emptyText.setVisibility(View.VISIBLE);
				} else {
					emptyText.setVisibility(View.GONE);
				}
				orderAdapter = new OtherOrderAdapter(getActivity(), orders);
				listView.setAdapter(orderAdapter);
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				break;
			}
		}
	}

	final void requestOrders() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("json",
				"{name:\"getsorderlist\", data:{memberid:"
						+ BaseInfo.Omemberid + ", filter:\""
						+ "\"}}");
		RequestManager.getInstance().startRequest(serviceUrl, "POST",
				map.entrySet(), new Callback.CommonCallback<String>() {

					@Override
					public void onError(Throwable e, boolean arg1) {
						// 网络错误
						LogUtil.i("MyOrderServiceActivity", e.getMessage());
					}

					@Override
					public void onCancelled(Callback.CancelledException cex) {
					}

					@Override
					public void onFinished() {
						if (refreshLayout.isRefreshing()) {
							refreshLayout.setRefreshing(false);
						}
					}

					@Override
					public void onSuccess(String response) {
						LogUtil.d("MyOrderServiceActivity", response);
						try {
							JSONObject jo = new JSONObject(response);
							if (jo.getBoolean("success")) {
								JSONArray dataArray = jo.getJSONObject(
										"result").getJSONArray("data");
								JSONObject o;
								OrderData order;
								orders = new ArrayList<OrderData>();
								for (int i = 0; i < dataArray.length(); i++) {
									o = dataArray.getJSONObject(i);
									order = new OrderData();
									order.setId(o.getInt("id"));
									order.setOrderno(o.getString("orderno"));
									order.setCreatetime(o
											.getString("createtime"));
									order.setLastmodifiedtime(o
											.getString("lastmodifiedtime"));
									order.setPayment(o.getString("payment"));
									order.setVendorid(o.getInt("vendorid"));
									order.setName(o.getString("name"));
									order.setPicfile(o.getString("picfile"));
									order.setStatus(o.getString("status"));
									order.setTel(o.getString("tel"));
									order.setRemark(o.getString("remark"));
									orders.add(order);

								}
								handler.obtainMessage(291, orders)
										.sendToTarget();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});

	}

}
