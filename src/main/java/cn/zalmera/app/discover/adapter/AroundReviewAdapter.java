/*
 * Adapts a list of AroundReviewer items with the item_around_review row layout. Its convert method
 * writes nothing into the holder for any item or position.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.AroundReviewer;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class AroundReviewAdapter extends BaseRecyclerAdapter<AroundReviewer> {
    public AroundReviewAdapter(Context context, List<AroundReviewer> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_around_review;
    }

    @Override
    public void convert(BeauticianItemView holder, AroundReviewer aroundReviewer, int position) {

    }
}
