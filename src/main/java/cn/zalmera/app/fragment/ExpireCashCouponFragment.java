/*
 * Shows a member's cash coupons in a list that has a footer row. Each time the view is created, it
 * gets a new adapter and a new "getmemberticketlist" request with used set to 0. The response goes
 * through ExpireCashCouponCallback and ExpireCashCouponHandler to fill the list. The root view and
 * footer are built once and reused.
 */
package cn.zalmera.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.MyTicketAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.MyTicketBean;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class ExpireCashCouponFragment extends Fragment {
	private View rootView;
	private ListView listView;
	private View footerView;
	MyTicketAdapter couponAdapter;
	List<MyTicketBean> tickets;

	/* 请求并解析代金券列表 */
	private void requestTickets() {
		Map<String, String> map = new HashMap<String, String>();
		// The member id comes from BaseInfo.Omemberid at the moment of the request.
		map.put("json",
				"{name:\"getmemberticketlist\", data:{memberid:"
						+ BaseInfo.Omemberid + ", used:" + 0 + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new ExpireCashCouponCallback(this));
	}

	/* 填充数据 */
	Handler handler = new ExpireCashCouponHandler(this);

	private void handleCouponAdapter() {
		// A new adapter on every view creation means rows from an earlier load are gone until the
		// new response arrives.
		couponAdapter = new MyTicketAdapter(getActivity(), 1);
		listView.setAdapter(couponAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_together_coupon, null);
			footerView = View.inflate(getActivity(),
					R.layout.footerview_ticketlist, null);
			listView = (ListView) rootView
					.findViewById(R.id.list_view);
			// Added inside the null check, so repeated onCreateView calls never stack extra
			// footers.
			listView.addFooterView(footerView);
		}
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		// The adapter is attached before the request starts, so the response handling has a list
		// to fill.
		handleCouponAdapter();
		requestTickets();
		return rootView;
	}
}
