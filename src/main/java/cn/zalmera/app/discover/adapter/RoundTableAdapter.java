/*
 * Recycler adapter that inflates item_round_table for each RoundTableModel. convert sets nothing,
 * so each row shows only the layout's static content.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.RoundTableModel;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class RoundTableAdapter extends BaseRecyclerAdapter<RoundTableModel> {

	public RoundTableAdapter(Context context, List<RoundTableModel> datas) {
		super(context, datas);
	}

	@Override
	public void convert(BeauticianItemView itemView, RoundTableModel RoundTableModel,
			int position) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_round_table;
	}

}
