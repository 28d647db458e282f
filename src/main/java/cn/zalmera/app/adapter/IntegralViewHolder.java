/*
 * Caches the title and number views of one points row so IntegralAdapter can refill recycled rows.
 */
package cn.zalmera.app.adapter;

import android.widget.TextView;

class IntegralViewHolder {
    final IntegralAdapter adapter;
    TextView titleView; //IntergralTitle
    TextView numView;  //剩余积分或者出入积分分数

    IntegralViewHolder(IntegralAdapter integralAdapter) {
        this.adapter = integralAdapter;
    }
}
