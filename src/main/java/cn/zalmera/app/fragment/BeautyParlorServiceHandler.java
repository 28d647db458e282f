/*
 * Applies service load results to the service fragment on the UI thread, keyed by the what codes
 * its callback posts. Code 1 delivers data, 2 reports a failed request and 3 reports an empty
 * result. Each case ends whichever pull-to-refresh or load-more indicator is active.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * 服务handler
 */
class BeautyParlorServiceHandler extends Handler {
    private final BeautyParlorServiceFragment fragment;

    BeautyParlorServiceHandler(BeautyParlorServiceFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A pull-to-refresh replaces the whole list and jumps to the first row, while a
                // load-more appends the page. If neither is active, the data is not passed to the
                // adapter.
                if (fragment.refreshLayout.isRefreshing()) {
                    fragment.refreshLayout.setRefreshing(false);
                    Log.i("----", "setRefreshing(false)");
                    fragment.adapter.setServices(fragment.services);
                    fragment.listView.setSelection(0);
                } else if (fragment.listView.isLoading()) {
                    fragment.listView.loadComplete();
                    fragment.adapter.addServices(fragment.services);
                }
                break;

            case 2:
                if (fragment.refreshLayout.isRefreshing()) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                if (fragment.listView.isLoading()) {
                    fragment.listView.loadComplete();
                }
                Toast.makeText(fragment.getActivity(), "获取异常", Toast.LENGTH_LONG)
                        .show();
                break;

            case 3:
                if (fragment.refreshLayout.isRefreshing()) {
                    fragment.refreshLayout.setRefreshing(false);
                    Log.i("----", "setRefreshing(false)");
                }
                if (fragment.listView.isLoading()) {
                    fragment.listView.loadComplete();
                }
                // Decrements pageStart by one because this response added no page of data.
                fragment.pageStart--;
                Toast.makeText(fragment.getActivity(), "没有更多的数据！", Toast.LENGTH_LONG)
                        .show();
                break;
        }
    }

}
