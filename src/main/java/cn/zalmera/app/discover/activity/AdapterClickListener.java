/*
 * Pages the receive record list: each load-more request advances ReceiveRecordActivity.page before
 * calling loadRecords, so the page is already moved on, e.g. from 1 to 2.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.base.LoadMoreListener;

/**
 * 领取记录翻页：页码加一后再请求
 */
class AdapterClickListener implements LoadMoreListener {
    final ReceiveRecordActivity activity;

    AdapterClickListener(ReceiveRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.loadRecords();
    }
}
