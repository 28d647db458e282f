/*
 * Shows the member's orders that have been sent but not yet received, in a swipe-to-refresh list.
 * The view is inflated only once and kept in rootView. Each time the view is created, it is
 * detached from any old parent and given new refresh, scroll and item-click listeners. Every
 * onStart posts a getsorderlist request, and its reply goes to GoodsOrderReceiptCallback. The
 * refresh, scroll, click, handler and callback helpers are each built with this fragment, so they
 * can reach its views and fields.
 */
package cn.zalmera.app.fragment;

import android.app.Activity;
import android.content.Context;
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

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.EvaluateGoodsAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 待收货
 */
public class GoodsOrderReceiptFragment extends Fragment implements
		View.OnClickListener {

	private String argKey = null;

	EvaluateGoodsAdapter adapter;

	private View rootView;

	private Context context;

	private String serviceUrl = BaseInfo.SERVICE_URL;

	String tag = "SendoutGoodsOrderFragment";
	
	/**
	 * GoodsOrderReceiptHandler is created along with the fragment and gets this instance.
	 */
	Handler handler = new GoodsOrderReceiptHandler(this);
	
	GoodsOrderReceiptFragment self;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	ScrollView scrollView;
	TextView emptyHintView;

	/**
	 * The key is stored as the "key" argument so it survives fragment recreation; onCreate reads
	 * it back and expects the arguments to exist.
	 */
	public static GoodsOrderReceiptFragment newInstance(String key) {
		GoodsOrderReceiptFragment fragment = new GoodsOrderReceiptFragment();
		Bundle args = new Bundle();
		args.putString("key", key);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtil.info("待收货 onAttach");
		// The attaching activity is kept as the context for later use.
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.info("待收货 oncreate");
		Bundle bundle = getArguments();
		argKey = bundle.getString("key");
		self = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the first call inflates; later calls reuse the cached rootView together with the
		// list and empty-hint views found then.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.adapter_evaluate,null);
			listView = (ListView) rootView.findViewById(R.id.gevaluate_list);
			emptyHintView = (TextView) rootView.findViewById(R.id.tv_empty);
		}

		// 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
	    ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		
		// These lookups and listener registrations run on every call, so a reused view gets fresh
		// listener objects bound to this fragment.
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView1);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		refreshLayout.setOnRefreshListener(new GoodsOrderReceiptRefreshListener(this));
		listView.setOnScrollListener(new GoodsOrderReceiptScrollListener(this));
		listView.setOnItemClickListener(new GoodsOrderReceiptItemClickListener(this));
		
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.info("待收货 onStart");
		// 加载数据
		loadReceiptOrders();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onClick(View view) {
	}


	final void loadReceiptOrders() {
		Map<String, String> params = new HashMap<String, String>();
			// The filter selects orders with issend=1 and isreceive=0. BaseInfo.Omemberid is read
			// at call time and spliced in as a bare number.
			params.put("json", "{name:\"getsorderlist\", data:{memberid:" + BaseInfo.Omemberid + ", filter:\"issend=1 and isreceive=0\"}}");

			RequestManager.getInstance().startRequest(serviceUrl,
					"POST", params.entrySet(),
					new GoodsOrderReceiptCallback(this));

	}
}
