/*
 * Shows the member's unused cash coupons in a list whose footer carries three buttons (go home,
 * open location, search gold), each wired to a listener given this fragment. The root view is
 * built once and kept across view recreation. Every onCreateView call detaches it from any old
 * parent and asks the server again for the ticket list, with the answer handed to a callback given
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

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.MyTicketAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.MyTicketBean;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未使用的现金券
 */
public class UnUsedCashCouponFragment extends Fragment {
	private View rootView;
	private ListView listView;
	private View footerView;
	MyTicketAdapter adapter;
	List<MyTicketBean> tickets;
	List<MyTicketBean> outRangeTickets;

	Handler handler = new UnusedCashCouponHandler(this);

	/* 请求并解析代金券列表 */
	private void requestTickets() {
		Map<String, String> map = new HashMap<String, String>();
		// used:0 selects the tickets not yet used; the used-coupon tab sends 1 in the same
		// request.
		map.put("json", "{name:\"getmemberticketlist\", data:{memberid:"
				+ BaseInfo.Omemberid + ", used:" + 0 + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new UnusedCashCouponCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView outlives the fragment's view, so the list, footer, listeners and adapter are
		// built only on the first call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_together_coupon, null);
			footerView = View.inflate(getActivity(), R.layout.footerview_unused_ticket, null);
			footerView.findViewById(R.id.btn_go_home).setOnClickListener(new UnusedCashCouponHomeClickListener(this));
			footerView.findViewById(R.id.btn_open_location).setOnClickListener(new UnusedCashCouponLocationClickListener(this));
			footerView.findViewById(R.id.btn_search_gold).setOnClickListener(new UnusedCashCouponSearchClickListener(this));
			listView = (ListView) rootView.findViewById(R.id.list_view);
			listView.addFooterView(footerView);
			// The 0 passed to MyTicketAdapter mirrors the used flag of the request; the used tab
			// passes 1.
			adapter = new MyTicketAdapter(getActivity(), 0);
			listView.setAdapter(adapter);
		}
		// A kept rootView may still sit in the previous container, and a view can have only one
		// parent, so adding it again without removing it first would throw.
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		// Runs on every view creation, so each return to the tab reloads the list.
		requestTickets();
		return rootView;
	}
}
