/*
 * Binds BPDetailService items to service rows for a list. convert fills one row through the
 * ServiceViewHolder the base class passes in, showing the name, discounted price, duration,
 * selling point and picture. The regular price is drawn struck through.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseListAdapter;
import cn.zalmera.app.beans.BPDetailService;
import cn.zalmera.app.util.ServiceViewHolder;

import java.util.List;

public class ServiceDetailItemAdapter extends BaseListAdapter<BPDetailService> {

    public ServiceDetailItemAdapter(Context context, List<BPDetailService> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_service_layout;
    }

    @Override
    public void convert(ServiceViewHolder holder, BPDetailService data) {
        holder.setText2(R.id.text_goods_name, data.getName());//name
        holder.setText2(R.id.text_price,"¥"+data.getDiscprice());//优惠价格
        holder.setText2(R.id.text_duration,data.getServiceminute()+"分钟");//分钟
        //salepoint 特色
        holder.setText2(R.id.textTe,data.getSalepoint());
        holder.setImageUrl(R.id.img_service, data.getPicfile());
        // The regular-price view is fetched and cast directly because paint flags have to be set
        // on it.
        TextView textReprice= (TextView) holder.findView(R.id.text_reprice);
        //price 价格
        textReprice.setText(""+"院线价"+data.getPrice());
        //加横线
        textReprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }
}
