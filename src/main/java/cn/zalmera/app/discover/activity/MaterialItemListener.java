/*
 * Advances the material library's page counter, then reloads so MaterialLoadCallback appends the
 * next page to the adapter.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.base.LoadMoreListener;

/**
 * 素材库翻页：页码加一后再请求
 */
class MaterialItemListener implements LoadMoreListener {
    final MaterialActivity activity;

    MaterialItemListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageNo++;
        activity.loadData();
    }
}
