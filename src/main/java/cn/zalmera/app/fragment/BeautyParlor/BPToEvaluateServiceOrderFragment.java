/*
 * Shows a vendor's orders in a swipe-to-refresh list, keeping only those with ordertype 1,
 * isreceive 1 and isevaluation 0 as selected by ServiceOrderCallback. onCreate shows a loading
 * dialog, onStart sends a request through loadOrders, and the callback rebuilds orderList and
 * sends message 1 to handler. ServiceOrderHandler then fills listView with a
 * ServiceOtherOrderPayAdapter or shows the empty hint. It also closes the dialog or the refresh
 * spinner. The refresh, scroll and item-click listeners set in onCreateView share this fragment's
 * package-level fields.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.adapter.ServiceOtherOrderPayAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美容院服务订单--待评价
 * <p/>
 * A simple {@link Fragment} subclass.
 */
public class BPToEvaluateServiceOrderFragment extends Fragment {
    private View rootView;

    //待评价服务订单
    ListView listView;
    ServiceOtherOrderPayAdapter adapter;    //adapter
    /**
     * Replaced with a new list by ServiceOrderCallback on each reply it parses; the handler reads
     * it after message 1.
     */
    List<OrderData> orderList;    //订单
    /**
     * Created and shown in onCreate; ServiceOrderHandler dismisses it only when a reply arrives
     * with no swipe refresh in progress.
     */
    SweetAlertDialog loadingDialog;    //加载中对话框
    private LinearLayout emptyLayout;
    TextView emptyTextView;    //提示文字
    SwipeRefreshLayout refreshLayout;    //刷新
    ScrollView emptyScrollView;    //滚动视图


    private String argumentKey = null;


    //服务器地址
    private String serverUrl = BaseInfo.SERVICE_URL;
    /**
     * Used as the log tag when ServiceOrderCallback reports a request error.
     */
    String logTag = "AllServiceOrderFragment";    //log标签


    /**
     * Bound to the Looper of the thread that creates the fragment, because it uses the no-argument
     * Handler constructor at field initialization.
     */
    Handler handler = new ServiceOrderHandler(this);//创建消息处理者对象

    public BPToEvaluateServiceOrderFragment() {

    }

    /**
     * onCreate reads the "key" argument, so the fragment needs arguments set as done here.
     */
    public static BPToEvaluateServiceOrderFragment newInstance(String argumentKey) {
        BPToEvaluateServiceOrderFragment fragment = new BPToEvaluateServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", argumentKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载order
     */
    final void loadOrders() {
        Map<String, String> data = new HashMap<String, String>();
        String json = "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ",filter:\"\"}}";
        data.put("json", json);
        LogUtil.log("美容院服务订单--待评价=={name:\"getvendororderlist\", data:{vendorid:59,filter:\"\"}}");
        RequestManager.getInstance().startRequest(serverUrl, "POST", data.entrySet(), new ServiceOrderCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        argumentKey = args.getString("key");

        //加载中
        loadingDialog = new SweetAlertDialog(getActivity(), 5);
        // The bar color is set before show() so the dialog appears already tinted.
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        loadingDialog.setTitleText("订单加载中...");
        loadingDialog.show();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.layout_bp_order_list;
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, null);


            //服务订单
            listView = (ListView) rootView.findViewById(R.id.lv_order_list);
            emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
            emptyTextView = (TextView) rootView.findViewById(R.id.tv_hint);

        }
        // The cached view is detached from any earlier parent so the container can add it again; a
        // View can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        emptyScrollView = (ScrollView) rootView.findViewById(R.id.scrollEmpty);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"));

        //刷新监听
        refreshLayout.setOnRefreshListener(new ServiceOrderRefreshListener(this));
        //滚动监听
        listView.setOnScrollListener(new ServiceOrderScrollListener(this));

        //item点击监听
        listView.setOnItemClickListener(new ServiceOrderItemClickListener(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the request is sent from onStart, it repeats each time the fragment starts, for
        // example on return from the detail activity. With no refresh running, the handler then
        // takes its first-load path, builds a new adapter and calls dismiss on the dialog again.
        loadOrders();
    }
}
