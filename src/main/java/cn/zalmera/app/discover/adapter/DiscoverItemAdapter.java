/*
 * Recycler adapter for discover items whose row layout and controls depend on a view type fixed at
 * construction. Types 0 and 3 use the outer layout and get a delete action. Types 1 and 4 get a
 * status action that closes the screen. Type 2 shows a greyed, background-free status label.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.M_S_S_Model;
import cn.zalmera.app.util.BeauticianItemView;
import cn.zalmera.app.util.LogUtil;

import java.util.List;

public class DiscoverItemAdapter extends BaseRecyclerAdapter<M_S_S_Model> {

	private int viewType;

	public DiscoverItemAdapter(Context context, List<M_S_S_Model> datas,
			int viewType) {
		super(context, datas);
		this.viewType = viewType;
	}

	@Override
	public void convert(BeauticianItemView itemView, M_S_S_Model model,
			int position) {
		itemView.setImageUrl(R.id.iv_discover_item_photo, model.getImgsrc());

		itemView.setText(R.id.tv_discover_item_title, model.getTitile());
		itemView.setText(R.id.tv_discover_item_number, "生效时间："
				+ model.getStartTime() + " 至 " + model.getEndTime());
		// Types 0 and 3 skip the count text. For example, viewType 2 writes the count with a
		// leading space.
		if (viewType != 3 && viewType != 0) {
			itemView.setText(R.id.tv_discover_item_num, " " + model.getNum());
		}
		switch (viewType) {
		case 0:
			// Captures the position at bind time, so the click removes whatever item sits at that
			// index when it is clicked.
			itemView.setClickListener(R.id.tv_outer_discover_item_delete, new DeleteItemClickListener(
					this, position));
			break;
		case 1:
			itemView.setClickListener(R.id.tv_discover_item_status, new ShelveClickListener(this));
			break;
		case 2:
			itemView.setText(R.id.tv_discover_item_status, "已失效");
			itemView.setBackgroundResource(R.id.tv_discover_item_status, 0);
			itemView.setTextColor2(R.id.tv_discover_item_status, Color.parseColor("#999999"));
		
			break;
		case 3:
			itemView.setClickListener(R.id.tv_outer_discover_item_delete, new DeleteItemClickListener2(
					this, position));
			break;
		case 4:
			itemView.setClickListener(R.id.tv_discover_item_status, new ShelveClickListener2(this));
			break;
		default:
			break;
		}
	}

	/**
	 * Takes no position, so every row of one adapter uses the same layout: item_outer_discover for
	 * types 0 and 3, and item_discover otherwise.
	 */
	@Override
	public int getLayoutId() {
		LogUtil.d(viewType + "----------");
		return (viewType == 0 || viewType == 3) ? R.layout.item_outer_discover
				: R.layout.item_discover;
	}

}
