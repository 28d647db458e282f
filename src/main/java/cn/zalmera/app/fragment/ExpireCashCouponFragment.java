package cn.zalmera.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ExpireCashCouponFragment extends Fragment {
	private View rootView;
	private ListView listView;
	private View footerView;
	MyTicketAdapter couponAdapter;
	List<MyTicketBean> tickets;

	/* 请求并解析代金券列表 */
	private void requestTickets() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("json",
				"{name:\"getmemberticketlist\", data:{memberid:"
						+ BaseInfo.Omemberid + ", used:" + 0 + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String response) {
						try {
							JSONObject jo = new JSONObject(response);
							if (jo.getBoolean("success")) {
								JSONArray dataArray = jo.getJSONObject(
										"result").getJSONArray("data");
								JSONObject o;
								MyTicketBean MyTicketBean;
								tickets = new ArrayList<MyTicketBean>();
								for (int i = 0; i < dataArray.length(); i++) {
									o = dataArray.getJSONObject(i);
									MyTicketBean = new MyTicketBean();
									MyTicketBean.setId(o.getInt("id"));
									MyTicketBean.setTicketno(o
											.getString("ticketno"));
									MyTicketBean.setPrice(o
											.getInt("price"));
									MyTicketBean.setMarketprice(o
											.getString("marketprice"));
									MyTicketBean
											.setVendorid(o
													.getInt("vendorid"));
									MyTicketBean.setName(o.getString("name"));
									MyTicketBean.setUsermsg(o
											.getString("usermsg"));
									MyTicketBean
											.setUsed(o.getInt("used"));
									MyTicketBean.setValid(o.getString("valid"));
									tickets.add(MyTicketBean);
								}
								Message msg = Message.obtain();
								msg.obj = tickets;
								msg.what = 256;
								handler.sendMessage(msg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onCancelled(Callback.CancelledException cex) {
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onError(Throwable e, boolean arg1) {
					}
				});
	}

	/* 填充数据 */
	Handler handler = new ExpireCashCouponHandler();

	@SuppressLint("HandlerLeak")
	private class ExpireCashCouponHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 256:
				handleCouponAdapter();
				break;
			}
		}
	}

	private void handleCouponAdapter() {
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
					.findViewById(2131493136);
			listView.addFooterView(footerView);
		}
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		handleCouponAdapter();
		requestTickets();
		return rootView;
	}
}
