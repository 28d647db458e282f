/*
 * Advances the management list's page counter, then asks the activity to fetch that page so
 * ManageLoadCallback can append it.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.base.LoadMoreListener;

/**
 * 素材管理翻页：页码加一后再请求
 */
class ManageItemListener implements LoadMoreListener {
    final MaterialManageActivity activity;

    ManageItemListener(MaterialManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageNo++;
        activity.loadData();
    }
}
