/*
 * Shows a vendor's orders in a swipe-to-refresh list, keeping only those with ordertype 0,
 * isreceive 1 and isevaluation 0 as selected by GoodsOrderCallback. onCreate starts the first
 * request through loadOrders. The callback rebuilds orderList and sends message 1 to handler, and
 * the list is filled from that. onCreateView wires the refresh, scroll and item-click listeners,
 * which all work on this fragment's package-level fields. A 273 result from a started activity
 * triggers another load.
 */
package cn.zalmera.app.fragment.BeautyParlor;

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

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.OrderListAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美容院已消费页面
 * <p/>
 * A simple {@link Fragment} subclass.
 */
public class BPToEvaluateGoodsOrderFragment extends Fragment implements View.OnClickListener {
    private View rootView;


    //美容院 已消费页面 商品列表
    ListView listView;    //ListView对象
    TextView hintTextView;    //TextView对象
    SwipeRefreshLayout refreshLayout;    //刷新
    BPToEvaluateGoodsOrderFragment self;
    ScrollView emptyScrollView;
    OrderListAdapter adapter;    //消费adapter
    List<OrderData> orderList;    //订单

    private String argumentKey = null;
    private Context context;

    //服务器地址

    private String serverUrl = BaseInfo.SERVICE_URL;
    String logTag = "SendoutGoodsOrderFragment";    //log标签


    /**
     * Built with the no-argument Handler constructor during field initialization, so it is bound
     * to the Looper of the thread that creates the fragment; the callback posts message 1 to it so
     * view changes run on that thread.
     */
    Handler handler = new GoodsOrderHandler(this);//创建消息处理者对象

    public BPToEvaluateGoodsOrderFragment() {

    }

    /**
     * The key is stored under "key" and read back in onCreate; a fragment made only with the
     * public constructor has no arguments, so getArguments() would return null there.
     */
    public static BPToEvaluateGoodsOrderFragment newInstance(String argumentKey) {
        BPToEvaluateGoodsOrderFragment fragment = new BPToEvaluateGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", argumentKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载order数据
     */
    final void loadOrders() {
        Map<String, String> data = new HashMap<String, String>();
        String json = "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ",filter:\"\"}}";
        data.put("json", json);

        RequestManager.getInstance().startRequest(serverUrl, "POST", data.entrySet(), new GoodsOrderCallback(this));
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 273 reloads; any other code, RESULT_OK included, leaves the list
        // unchanged.
        if (resultCode == 273) {
            loadOrders();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        argumentKey = args.getString("key");
        self = this;
        // The first request goes out before any view exists; its reply is shown through handler,
        // which needs the views that onCreateView assigns.
        loadOrders();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.layout_bp_order_list;


        // rootView is kept across view recreations, so inflation and the first view lookups run
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, null);

            listView = (ListView) rootView.findViewById(R.id.lv_order_list);
            hintTextView = (TextView) rootView.findViewById(R.id.tv_hint);
        }


        // The parent is read here and the view detached before returning, since a View can have
        // only one parent and the container adds the returned view again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        emptyScrollView = (ScrollView) rootView.findViewById(R.id.scrollEmpty);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"));

        //设置刷新监听
        refreshLayout.setOnRefreshListener(new GoodsOrderRefreshListener(this));

        //滚动监听
        listView.setOnScrollListener(new GoodsOrderScrollListener(this));
        //设置item点击监听
        listView.setOnItemClickListener(new GoodsOrderItemClickListener(this));


        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onClick( View v) {

    }
}
