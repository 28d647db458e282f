/*
 * Holds the unused service-order tab's list, empty text, refresh layout, order list, adapter and
 * progress dialog in package-private fields, with a handler given this fragment. loadOrders posts
 * a getsorderlist request for the current member, and the answer goes to a callback given this
 * fragment.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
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
	ListView listView;
	TextView emptyText;
	SwipeRefreshLayout refreshLayout;
	View emptyView;
	List<OrderData> orders = new ArrayList<OrderData>();
	OtherOrderAdapter adapter;

	SweetAlertDialog progressDialog;
	String TAG = "UnusedServiceOrderFragment";

	Handler handler = new UnusedServiceOrderHandler(this);

	final void loadOrders() {
		Map<String, String> params = new HashMap<String, String>();
		// The filter string selects orders that are paid (ispay=1) but not yet received
		// (isreceive=0); it is sent as text inside the request.
		params.put("json", "{name:\"getsorderlist\", data:{memberid:" + BaseInfo.Omemberid + ", filter:\"ispay=1 and isreceive=0\"}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new UnusedServiceOrderCallback(this));
	}
}
