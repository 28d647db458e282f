/*
 * Called when the list reaches its end: it advances the fragment's pageIndex and requests that
 * page; AppraiseHandler rolls the index back if the request fails.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.ui.LoadListView;

class AppraiseLoadListener implements LoadListView.ILoadListener {
    final ServiceappraiseFragment fragment;

    AppraiseLoadListener(ServiceappraiseFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onLoad() {
        fragment.pageIndex++;
        fragment.loadAppraises();
    }
}
