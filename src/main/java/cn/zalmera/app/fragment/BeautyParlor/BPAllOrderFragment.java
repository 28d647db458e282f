/*
 * Shows the salon's orders as plain two-line text rows in a ListView; rows come from the "list"
 * parcelable argument on first view creation or from setOrders later, and a hint view appears when
 * there are none.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BpOrderData;

import java.util.ArrayList;
import java.util.List;

/**
 * 美容院订单 -- one tab of OrderManagerActivity (argument "list" = its BpOrderData rows).
 */
public class BPAllOrderFragment extends Fragment {
    private ListView listView;
    private TextView emptyText;
    /**
     * Lives on the fragment instance, so rows given earlier survive a view rebuild.
     */
    private List<BpOrderData> orders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        listView = (ListView) view.findViewById(R.id.lv_collection);
        emptyText = (TextView) view.findViewById(R.id.tv_collection_empty);
        // Arguments are read only when no rows are held yet, so rows passed to setOrders are not
        // replaced when the view is recreated.
        if (orders == null) {
            orders = getArguments().<BpOrderData>getParcelableArrayList("list");
        }
        showOrders();
        return view;
    }

    /** Replaces the rows, e.g. after the activity reloaded the orders. */
    public void setOrders(List<BpOrderData> orders) {
        this.orders = orders;
        // Before onCreateView there are no views; the rows are only stored and shown once the view
        // exists.
        if (listView != null) {
            showOrders();
        }
    }

    private void showOrders() {
        List<String> rows = new ArrayList<String>();
        for (BpOrderData order : orders) {
            // Example row: order number 1001 and name Facial on the first line, then client,
            // status spec and "¥" with the total price on the second.
            rows.add(order.getOrderNum() + "  " + order.getName() + "\n" + order.getClientName() + "  "
                    + order.getOrderStatusSpec() + "  ¥" + order.getAllPrice());
        }
        // A new ArrayAdapter is built on every call instead of updating the old one.
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
        // The hint is shown only when there are no rows and hidden otherwise.
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
