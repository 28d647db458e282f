/*
 * Forwards taps on the all-orders list to the owning fragment's openOrderDetail, passing only the
 * tapped row position; the row view and id are not used.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AdapterView;

class AllOrdersItemClickListener implements AdapterView.OnItemClickListener {
    final AllGoodsOrderFragment fragment;

    AllOrdersItemClickListener(AllGoodsOrderFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openOrderDetail(position);
    }

}
