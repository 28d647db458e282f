/*
 * Handles the list's load-more event for BrowoseRecordFragment by bumping its shared page field
 * first, so loadRecords requests the next page.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.base.LoadMoreListener;

/**
 * 浏览/使用记录翻页：页码加一后再请求
 */
class AdapterClickListener implements LoadMoreListener {
    final BrowoseRecordFragment fragment;

    AdapterClickListener(BrowoseRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.loadRecords();
    }
}
