/*
 * Load-more handler for DigRecordFragment; the page field is incremented before loadPushes so the
 * request carries the new page.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.base.LoadMoreListener;

/**
 * 投放记录翻页：页码加一后再请求
 */
class PushItemClickListener implements LoadMoreListener {
    final DigRecordFragment fragment;

    PushItemClickListener(DigRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.loadPushes();
    }
}
