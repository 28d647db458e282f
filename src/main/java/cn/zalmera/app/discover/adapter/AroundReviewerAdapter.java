/*
 * Recycler adapter that inflates item_around_reviewer for each AroundReviewer. convert binds
 * nothing, so every row shows the layout's own content whatever its data.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.AroundReviewer;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class AroundReviewerAdapter extends BaseRecyclerAdapter<AroundReviewer> {

	public AroundReviewerAdapter(Context context, List<AroundReviewer> datas) {
		super(context, datas);
	}

	@Override
	public void convert(BeauticianItemView itemView,
			AroundReviewer aroundReviewer, int position) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_around_reviewer;
	}
}
