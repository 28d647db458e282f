/*
 * Applies the outcome of an appraisal request on the main thread, based on which state started it:
 * a pull on the list's refresh layout, a load-more at the list's end, a pull on the empty-view
 * refresh layout, or none of these, as on a first load. Message 2 ends whichever state is active
 * and shows an error toast. Message 1 replaces or appends the fragment's appraises and switches
 * between the list and empty layouts.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class AppraiseHandler extends Handler {
    final ServiceappraiseFragment fragment;

    AppraiseHandler(ServiceappraiseFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                // A failed load-more undoes the pageIndex increment made before the request, so
                // the next load-more asks for the same page again.
                if (fragment.loadListView.isLoading()) {
                    fragment.pageIndex--;
                    fragment.loadListView.loadComplete();
                }
                fragment.listRefreshLayout.setRefreshing(false);
                fragment.emptyRefreshLayout.setRefreshing(false);
                Toast.makeText(fragment.getActivity(), "获取异常", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // A list refresh replaces the adapter's data with the new first page. A load-more
                // appends the page instead.
                if (fragment.listRefreshLayout.isRefreshing()) {
                    fragment.appraiseAdapter.setData(fragment.appraises);
                    fragment.listRefreshLayout.setRefreshing(false);
                } else if (fragment.loadListView.isLoading()) {
                    // An empty page during load-more means the end was reached. A toast says so,
                    // and the empty addData call still comes before loadComplete, which ends the
                    // loading state.
                    if (fragment.appraises.size() == 0) {
                        Toast.makeText(fragment.getActivity(), "没有更多数据了！！", Toast.LENGTH_SHORT).show();
                    }
                    fragment.appraiseAdapter.addData(fragment.appraises);
                    fragment.loadListView.loadComplete();
                } else {
                    if (fragment.emptyRefreshLayout.isRefreshing()) {
                        fragment.appraiseAdapter.setData(fragment.appraises);
                        fragment.emptyRefreshLayout.setRefreshing(false);
                        // The list layout replaces the empty layout only if the empty-view refresh
                        // brought at least one item; otherwise the empty layout stays visible.
                        if (fragment.appraises.size() != 0) {
                            fragment.listRefreshLayout.setVisibility(View.VISIBLE);
                            fragment.emptyRefreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // With no refresh or load-more active, the layout shown depends only on
                        // whether any item arrived.
                        if (fragment.appraises.size() == 0) {
                            fragment.listRefreshLayout.setVisibility(View.GONE);
                            fragment.emptyRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            fragment.listRefreshLayout.setVisibility(View.VISIBLE);
                            fragment.emptyRefreshLayout.setVisibility(View.GONE);
                            fragment.appraiseAdapter.setData(fragment.appraises);
                        }
                    }
                }
                break;
        }
    }
}
