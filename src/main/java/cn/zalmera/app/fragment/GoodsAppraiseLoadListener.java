/*
 * Handles a load-more from the list by advancing the fragment's pageStart by one and requesting
 * that page. GoodsAppraiseHandler reverses the step if the request fails.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.ui.LoadListView.ILoadListener;

class GoodsAppraiseLoadListener implements ILoadListener {
    final GoodsAppraiseFragment fragment;

    GoodsAppraiseLoadListener(GoodsAppraiseFragment goodsappraisefragment) {
        fragment = goodsappraisefragment;
    }

    @Override
    public void onLoad() {
        fragment.pageStart++;
        fragment.requestAppraises();
    }
}
