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

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.adapter.OtherOrderAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未使用 (service orders)
 */
public class UnusedServiceOrderFragment extends Fragment {
	private View rootView;
	ListView listView;
	TextView emptyText;
	SwipeRefreshLayout refreshLayout;
	View emptyView;
	List<OrderData> orders = new ArrayList<OrderData>();
	OtherOrderAdapter adapter;

	SweetAlertDialog progressDialog;
	String TAG = "UnusedServiceOrderFragment";

	Handler handler = new UnusedServiceOrderHandler(this);

	public static UnusedServiceOrderFragment newInstance(String param1) {
		UnusedServiceOrderFragment fragment = new UnusedServiceOrderFragment();
		Bundle args = new Bundle();
		args.putString("key", param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new SweetAlertDialog(getActivity(), 5);
		progressDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
		progressDialog.setTitleText("订单加载中...");
		progressDialog.show();

		loadOrders();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.view_order_other, null);
			listView = (ListView) rootView.findViewById(R.id.orderlist);
			emptyText = (TextView) rootView.findViewById(R.id.orderlist_empty);
			emptyView = rootView.findViewById(R.id.scrollView);
			refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sw_refresh);
			refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"),
					Color.parseColor("#ff64be"));
			refreshLayout.setOnRefreshListener(new UnusedServiceOrderRefreshListener(this));
			listView.setOnScrollListener(new UnusedServiceOrderScrollListener(this));
			listView.setOnItemClickListener(new UnusedServiceOrderItemClickListener(this));
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", "{name:\"getsorderlist\", data:{memberid:" + BaseInfo.Omemberid + ", filter:\"ispay=1 and isreceive=0\"}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new UnusedServiceOrderCallback(this));
	}
}
