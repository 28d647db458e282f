/*
 * When the list asks for more, advances pageIndex and reloads through initContentView. The
 * increment comes first so the response handler sees a page above 1 and appends instead of
 * rebuilding the adapter.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.base.LoadMoreListener;

class TuwenListPageLoadListener implements LoadMoreListener {
    final Tuwen_Sucai_Shixiao_List_Activity activity;

    TuwenListPageLoadListener(Tuwen_Sucai_Shixiao_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.initContentView();
    }
}
