/*
 * Hosts a swipe-to-refresh list of a vendor's orders fed through WaitPayCallback and
 * WaitPayHandler. onCreate sends the first request through loadOrders before any view exists. The
 * reply reaches handler, which uses the views that onCreateView assigns. onCreateView inflates the
 * layout once, keeps it in rootView, and wires the refresh, scroll and item-click listeners on
 * each call.
 */
package cn.zalmera.app.fragment.BeautyParlor;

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
import cn.zalmera.app.adapter.OrderListAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美容院待支付页面
 * <p/>
 * A simple {@link Fragment} subclass.
 */
public class BPWaitPayFragment extends Fragment implements View.OnClickListener {
    private View rootView;


    //美容院支付订单页面 商品列表

    SwipeRefreshLayout refreshLayout;    //刷新
    ListView listView;    //ListView对象
    BPWaitPayFragment self;


    /**
     * Filled by the request callback; the handler and listeners read it through this package-level
     * field.
     */
    List<OrderData> orderList;    //所有待支付订单
    TextView emptyTextView;    //提示文字
    OrderListAdapter adapter;
    ScrollView emptyScrollView;


    private String argumentKey = null;
    private Context context;

    private String serverUrl = BaseInfo.SERVICE_URL;
    String logTag = "SendoutGoodsOrderFragment";    //log标签


    /**
     * Created with the no-argument Handler constructor while fields initialize, so it is bound to
     * the Looper of the thread that creates the fragment.
     */
    Handler handler = new WaitPayHandler(this);//创建消息处理者对象


    public BPWaitPayFragment() {
    }

    /**
     * The key goes in under "key" and onCreate reads it back; a fragment made without these
     * arguments gets null from getArguments() there.
     */
    public static BPWaitPayFragment newInstance(String argumentKey) {
        BPWaitPayFragment fragment = new BPWaitPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", argumentKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载待支付order数据
     */
    final void loadOrders() {
        Map<String, String> data = new HashMap<String, String>();
        String json = "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ", filter:\"\"}}";
        data.put("json", json);

        RequestManager.getInstance().startRequest(serverUrl, "POST", data.entrySet(), new WaitPayCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity is kept as the fragment's Context from the moment it is attached.
        context = activity;
    }



    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        argumentKey = args.getString("key");
        self = this;
        // The first load is requested here, ahead of onCreateView, so the reply can only be shown
        // once the views exist.
        loadOrders();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.layout_bp_order_list;

        // Inflation and the first lookups run only when no view is cached, so the same views are
        // reused on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, null);

            listView = (ListView) rootView.findViewById(R.id.lv_order_list);
            emptyTextView = (TextView) rootView.findViewById(R.id.tv_hint);

        }
        // The parent is read here and the view detached at the end, since a View can have only one
        // parent and the container adds it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        emptyScrollView = (ScrollView) rootView.findViewById(R.id.scrollEmpty);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"));


        //刷新监听
        refreshLayout.setOnRefreshListener(new WaitPayRefreshListener(this));
        //滚动监听
        listView.setOnScrollListener(new WaitPayScrollListener(this));

        //点击item监听
        listView.setOnItemClickListener(new WaitPayItemClickListener(this));
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onClick( View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
