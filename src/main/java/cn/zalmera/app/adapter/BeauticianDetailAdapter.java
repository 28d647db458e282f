package cn.zalmera.app.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.beans.BPDetailbeautician;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

/**
 * Recycler adapter for the beautician list on a detail page. The base class supplies inflation of
 * getLayoutId and calls convert for each item.
 */
public class BeauticianDetailAdapter extends BaseRecyclerAdapter<BPDetailbeautician> {
    public BeauticianDetailAdapter(Context context, List<BPDetailbeautician> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.details_beautician_item;
    }

    @Override
    public void convert(BeauticianItemView holder, BPDetailbeautician data, int position) {
        holder.setText(R.id.textName, data.getName());
        holder.setText(R.id.textContent, data.getDescrip());
        // The score is shown as given after the label, with no rounding or formatting.
        holder.setText(R.id.textScore, "评分:" + data.getScore());
        holder.setImageUrl(R.id.imgBeautician, data.getPicfile());
    }
}
