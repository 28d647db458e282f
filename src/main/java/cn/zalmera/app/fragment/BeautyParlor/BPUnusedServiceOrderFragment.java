/*
 * Hosts a swipe-to-refresh list of a vendor's orders. onCreate shows a loading dialog and sends
 * the first request through loadOrders, whose reply goes to UnusedServiceOrderCallback and then to
 * UnusedServiceOrderHandler as message 1. The handler either builds a ServiceOtherOrderPayAdapter
 * with the value 2 and a pay-success listener or shows the empty hint. It then closes the dialog
 * or the refresh spinner. A 273 result from a started activity triggers another load.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.app.Activity;
import android.content.Intent;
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
 * 美容院服务订单--未使用
 * <p/>
 * A simple {@link Fragment} subclass.
 */
public class BPUnusedServiceOrderFragment extends Fragment {
    private View rootView;

    //未使用-服务订单
    ListView listView;
    /**
     * Built and replaced by UnusedServiceOrderHandler, which also gives it a pay-success listener.
     */
    ServiceOtherOrderPayAdapter adapter;    //未使用订单adapter
    List<OrderData> orderList;    //订单
    /**
     * Shown in onCreate before the first request; the handler dismisses it only on a reply that
     * arrives without a swipe refresh running.
     */
    SweetAlertDialog loadingDialog;    //加载中对话框
    private LinearLayout emptyLayout;
    TextView emptyTextView;    //文字显示框
    SwipeRefreshLayout refreshLayout;    //刷新
    ScrollView emptyScrollView;    //滚动框


    private String argumentKey = null;



    //服务器地址

    private String serverUrl = BaseInfo.SERVICE_URL;
    String logTag = "AllServiceOrderFragment";    //log


    /**
     * Uses the no-argument Handler constructor at field initialization, so it runs on the Looper
     * of the thread that creates the fragment.
     */
    Handler handler = new UnusedServiceOrderHandler(this);//创建消息处理者对象

    public BPUnusedServiceOrderFragment() {

    }

    /**
     * onCreate reads back the "key" argument set here; without arguments getArguments() is null
     * there.
     */
    public static BPUnusedServiceOrderFragment newInstance(String argumentKey) {
        BPUnusedServiceOrderFragment fragment = new BPUnusedServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", argumentKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载服务order数据
     */
    final void loadOrders() {
        Map<String, String> data = new HashMap<String, String>();
        String json = "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ",filter:\"\"}}";
        data.put("json", json);
        LogUtil.log("美容院服务订单--未使用=={name:\"getvendororderlist\", data:{vendorid:59,filter:\"\"}}");
        RequestManager.getInstance().startRequest(serverUrl, "POST", data.entrySet(), new UnusedServiceOrderCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 273 reloads; other codes leave the list as it is.
        if (resultCode == 273) {
            loadOrders();
        }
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

        //加载动画
        loadingDialog = new SweetAlertDialog(getActivity(), 5);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        loadingDialog.setTitleText("订单加载中...");
        loadingDialog.show();
        // Loading starts once, in onCreate, so later starts of the fragment keep the shown list
        // until a refresh or a 273 result.
        loadOrders();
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
        // The cached view is removed from an earlier parent, if any, since the container will add
        // the returned view again and a View can have only one parent.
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
        refreshLayout.setOnRefreshListener(new UnusedServiceOrderRefreshListener(this));
        //滚动监听
        listView.setOnScrollListener(new UnusedServiceOrderScrollListener(this));
        //item点击监听
        listView.setOnItemClickListener(new UnusedServiceOrderItemClickListener(this));
        return rootView;
    }
}
