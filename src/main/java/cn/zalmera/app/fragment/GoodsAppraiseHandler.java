/*
 * Applies an appraisal page to the fragment on the handler's thread. For message 1 the current UI
 * state decides what happens: a top pull-to-refresh or a refresh of the bottom layout replaces the
 * adapter data, and a load-more appends to it. A first load chooses between the list layout and
 * the bottom layout by whether the page is empty. Message 2 clears every loading state and shows a
 * short toast.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zalmera.app.util.LogUtil;

class GoodsAppraiseHandler extends Handler {
    final GoodsAppraiseFragment fragment;

    GoodsAppraiseHandler(GoodsAppraiseFragment goodsappraisefragment) {
        fragment = goodsappraisefragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            case 2:
                // Undoes the increment that GoodsAppraiseLoadListener made before the request, so
                // the next load-more asks for the same page again.
                if (fragment.listView.isLoading()) {
                    fragment.pageStart--;
                    fragment.listView.loadComplete();
                }
                fragment.refreshLayout.setRefreshing(false);
                fragment.bottomRefreshLayout.setRefreshing(false);
                Toast.makeText(fragment.getActivity(), "\u83B7\u53D6\u5F02\u5E38", 0).show();
                break;

            case 1:
                if (fragment.refreshLayout.isRefreshing()) {
                    fragment.adapter.setData(fragment.appraises);
                    fragment.refreshLayout.setRefreshing(false);
                    break;
                }
                // For a load-more, an empty page shows a toast but still calls addData and
                // loadComplete, so the footer resets.
                if (fragment.listView.isLoading()) {
                    if (fragment.appraises.size() == 0) {
                        Toast.makeText(fragment.getActivity(), "\u6CA1\u6709\u66F4\u591A\u6570\u636E\u4E86\uFF01\uFF01", 0).show();
                    }
                    fragment.adapter.addData(fragment.appraises);
                    fragment.listView.loadComplete();
                    break;
                }
                // The bottom layout is the one shown when there are no appraisals. It swaps back
                // to the list layout only once a refresh returns at least one item.
                if (fragment.bottomRefreshLayout.isRefreshing()) {
                    fragment.adapter.setData(fragment.appraises);
                    fragment.bottomRefreshLayout.setRefreshing(false);
                    if (fragment.appraises.size() != 0) {
                        fragment.refreshLayout.setVisibility(0);
                        fragment.bottomRefreshLayout.setVisibility(8);
                    }
                    break;
                }
                LogUtil.logInfo((new StringBuilder()).append("appraiseList").append(String.valueOf(fragment.appraises)).toString());
                if (fragment.appraises.size() == 0) {
                    fragment.refreshLayout.setVisibility(8);
                    fragment.bottomRefreshLayout.setVisibility(0);
                } else {
                    fragment.refreshLayout.setVisibility(0);
                    fragment.bottomRefreshLayout.setVisibility(8);
                    fragment.adapter.setData(fragment.appraises);
                }
                break;
            }
    }
}
