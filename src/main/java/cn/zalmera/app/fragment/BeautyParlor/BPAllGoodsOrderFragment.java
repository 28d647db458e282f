/*
 * Shows the shop vendor's order list with pull-to-refresh. It relies on helper listener, handler
 * and callback classes that each hold this fragment and work on its package-private fields.
 * onCreate shows a loading dialog and calls loadOrders at once. loadOrders POSTs a
 * getvendororderlist request for BaseInfo.SHOPVENDORID to BaseInfo.SERVICE_URL and passes the
 * reply to AllGoodsOrderCallback. onCreateView builds the page once, caches it in rootView and
 * re-attaches the refresh, scroll and item-click listeners on every call.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.adapter.OrderAdapter3;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPAllGoodsOrderFragment extends Fragment {

    private View rootView;
    SwipeRefreshLayout refreshLayout;
    private String argKey = null;
    String logTag = "AllGoodsOrderFragment";
    ListView listView;
    OrderAdapter3 adapter;
    BPAllGoodsOrderFragment currentFragment;
    ScrollView scrollView;
    TextView emptyText;
    SweetAlertDialog loadingDialog;
    List<OrderData> orders;
    private String url = BaseInfo.SERVICE_URL;
    Handler handler = new AllGoodsOrderHandler(this);
    private Context context;

    //创建带key参数的实例
    public static BPAllGoodsOrderFragment newInstance(String key) {
        // The key is stored under "key" in the arguments bundle, which the framework restores when
        // it re-creates the fragment.
        BPAllGoodsOrderFragment baseOrderFragment = new BPAllGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        baseOrderFragment.setArguments(bundle);
        return baseOrderFragment;
    }
    //请求数据并处理
    final void loadOrders() {
        Map<String, String> params = new HashMap<>();
        Log.i("----","bpVENDORID=="+BaseInfo.VENDORID);
        // The payload is a hand-built JSON-like string with unquoted keys, and the id is
        // concatenated unquoted. An id of 12 yields {name:"getvendororderlist", data:{vendorid:12,
        // filter:""}}, and the empty filter asks for the vendor's orders without the ispay
        // condition that the unpaid page sends.
        params.put("json", "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ", filter:\"\"}}");
        // The map carries a single form field, "json", and the callback gets this fragment so that
        // it can deliver the result back to it.
        RequestManager.getInstance().startRequest(url, "POST",
                params.entrySet(), new AllGoodsOrderCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentFragment = this;

        // The dialog is shown before the request starts, and nothing in this class dismisses it.
        loadingDialog = new SweetAlertDialog(getActivity(), 5);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        loadingDialog.setTitleText("订单加载中...");
        loadingDialog.show();
        loadOrders();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflating only when rootView is null reuses the same view tree, list and empty-text view
        // across onCreateView calls. Inflating with a null parent ignores the container's layout
        // params.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.view_order_list_page, null);
            listView = (ListView) rootView
                    .findViewById(R.id.lv_order);
            emptyText=(TextView)rootView.findViewById(R.id.order_empty_msg);
        }

        // A cached rootView can still be attached to the previous container. Adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        //下拉刷新
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_empty);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
        // These listeners are recreated on each onCreateView, and each setter replaces the
        // previous listener, so they never stack.
        refreshLayout.setOnRefreshListener(new AllGoodsOrderRefreshListener(this));
        listView.setOnScrollListener(new AllGoodsOrderScrollListener(this));
        listView.setOnItemClickListener(new AllGoodsOrderItemClickListener(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
