/*
 * Binds BPDetailService items to service rows in a RecyclerView, showing the name, discounted
 * price, duration, selling point and picture, with the regular price struck through. It fills the
 * same item_service_layout as ServiceDetailItemAdapter.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.beans.BPDetailService;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class ServiceDetailListAdapter extends BaseRecyclerAdapter<BPDetailService> {

    /**
     * This is the same list reference that is handed to the base class, so any change to it is
     * seen in both places.
     */
    List<BPDetailService> services;


    public ServiceDetailListAdapter(Context context, List<BPDetailService> services) {
        super(context,services);
        this.services = services;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_service_layout;
    }

    @Override
    public void convert(BeauticianItemView holder, BPDetailService data, int position) {
        holder.setText(R.id.text_goods_name, data.getName());
        holder.setText(R.id.text_price,"¥"+data.getDiscprice());
        TextView textReprice= (TextView) holder.findView(R.id.text_reprice);
        textReprice.setText("院线价"+data.getPrice());
        // Paint flags are replaced as a whole, so anti-aliasing is kept by ORing it with the
        // strike-through flag.
        textReprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.text_duration,data.getServiceminute()+"分钟");
        holder.setText(R.id.textTe,data.getSalepoint());
        holder.setImageUrl(R.id.img_service, data.getPicfile());
    }
}
