/*
 * Lists the shop vendor's service orders with pull-to-refresh, using helper listener, handler and
 * callback classes that share this fragment's package-private fields. The loading dialog is shown
 * in onCreate, but the request is sent from onStart, so the list is re-requested every time the
 * fragment starts. onActivityResult requests it again when a started activity returns result code
 * 273. Each request POSTs getvendororderlist with an empty filter and passes the reply to
 * AllServiceOrderCallback.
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
import cn.zalmera.app.adapter.BeautyOrderPayAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BPAllServiceOrderFragment extends Fragment {

    private View rootView;
    SwipeRefreshLayout refreshLayout;
    private String argKey = null;
    String logTag = "AllServiceOrderFragment";
    ListView listView;
    BeautyOrderPayAdapter adapter;
    ScrollView scrollView;
    TextView emptyText;
    SweetAlertDialog loadingDialog;
    private LinearLayout emptyLayout;
    List<OrderData> orders;
    private String url = BaseInfo.SERVICE_URL;
    Handler handler = new AllServiceOrderHandler(this);

    /**
     * Instances must come from this factory, because onCreate reads the "key" argument and
     * getArguments() is null for an instance built with the plain constructor.
     */
    public static BPAllServiceOrderFragment newInstance(String key) {
        BPAllServiceOrderFragment allServiceOrderFragment = new BPAllServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        allServiceOrderFragment.setArguments(bundle);
        return allServiceOrderFragment;
    }

    //请求订单数据
    final void loadOrders() {
        Map<String, String> params = new HashMap<String, String>();
        // The id is concatenated unquoted into the JSON-like payload, so an id of 12 gives
        // data:{vendorid:12,filter:""}. An empty filter returns the vendor's orders without the
        // ispay condition.
        params.put("json", "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ",filter:\"\"}}");
        LogUtil.log("{name:\"getvendororderlist\", data:{vendorid:59,filter:\"\"}}");
        RequestManager.getInstance().startRequest(url, "POST",
                params.entrySet(), new AllServiceOrderCallback(this));
    }
    //结果码为273时重新加载订单
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled return, leaves the list as it is.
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
        argKey = getArguments().getString("key");

        // The dialog is shown once per fragment instance, so later reloads from onStart or
        // onActivityResult do not reopen it here.
        loadingDialog = new SweetAlertDialog(getActivity(), 5);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        loadingDialog.setTitleText("订单加载中...");
        loadingDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated only once; later onCreateView calls reuse the cached tree, list,
        // empty layout and empty text.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.view_order_list_page, null);
            listView = (ListView) rootView
                    .findViewById(R.id.lv_order);
            emptyLayout=(LinearLayout)rootView.findViewById(R.id.empty_layout);
            emptyText=(TextView)rootView.findViewById(R.id.order_empty_msg);

        }
        // The parent is read before the listeners are attached. The detach below must still run
        // before returning, because a view that already has a parent cannot be added to the new
        // container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_empty);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
        refreshLayout.setOnRefreshListener(new AllServiceOrderRefreshListener(this));
        listView.setOnScrollListener(new AllServiceOrderScrollListener(this));
        if (parent != null) {
            parent.removeView(rootView);
        }

        listView.setOnItemClickListener(new AllServiceOrderItemClickListener(this));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreateView, so the first load begins after listView, emptyText and
        // scrollView are assigned.
        loadOrders();
    }
}
