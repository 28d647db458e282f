/*
 * Lists the member's used cash coupons. The root view, a header holding a hint text, and the
 * adapter are built once on the first onCreateView. Later calls reuse them, detach the root from
 * any former parent, and request the ticket list again, with the answer going to a callback given
 * this fragment.
 */
package cn.zalmera.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.MyTicketAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.MyTicketBean;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已使用的现金券
 */
public class UsedCashCouponFragment extends Fragment {
	private View rootView;
	private ListView listView;
	private View headerView;
	TextView hintText;
	MyTicketAdapter adapter;
	List<MyTicketBean> tickets;

	Handler handler = new UsedCashCouponHandler(this);

	/* 请求并解析代金券列表 */
	private void requestTickets() {
		Map<String, String> map = new HashMap<String, String>();
		// used:1 selects tickets already used; the unused tab sends 0 in the same request.
		map.put("json", "{name:\"getmemberticketlist\", data:{memberid:"
				+ BaseInfo.Omemberid + ", used:" + 1 + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new UsedCashCouponCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_together_coupon, null);
			// The footerview_ticketlist layout is used here as a header, so it sits above the
			// rows; its hint TextView is kept in the package-private hintText field.
			headerView = View.inflate(getActivity(), R.layout.footerview_ticketlist, null);
			hintText = (TextView) headerView.findViewById(R.id.tv_ticket_hint);
			listView = (ListView) rootView.findViewById(R.id.list_view);
			listView.addHeaderView(headerView);
			// The 1 passed to MyTicketAdapter mirrors the used flag of the request.
			adapter = new MyTicketAdapter(getActivity(), 1);
			listView.setAdapter(adapter);
		}
		// A kept rootView may still be attached to the old container, and a view can have only one
		// parent, so it must be removed before it is returned again.
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		// Runs on every view creation, so each visit to the tab reloads the tickets.
		requestTickets();
		return rootView;
	}
}
