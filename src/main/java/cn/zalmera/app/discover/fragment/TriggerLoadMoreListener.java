/*
 * Load-more handler for TriggerRecordFragment; page is raised first, so loadRecords reads the next
 * page number.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.base.LoadMoreListener;

/**
 * 触发记录翻页：页码加一后再请求
 */
class TriggerLoadMoreListener implements LoadMoreListener {
    final TriggerRecordFragment fragment;

    TriggerLoadMoreListener(TriggerRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.loadRecords();
    }
}
