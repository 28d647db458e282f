/*
 * Drives the filter result screen. Messages 1 and 2 load goods with the current sortOrder and
 * filterCondition, and 3 shows the parsed goods. Message 273 makes loadingLayout visible.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.GoodsAdapter;
import cn.zalmera.app.util.LogUtil;

class UserFilterResultHandler extends Handler {

    final UserFilterResultActivity activity;

    UserFilterResultHandler(UserFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message 1 comes from UserFilterTypeCallback with the matched typeid as a String in
            // obj. That value becomes the new sortOrder before loading.
            case 1:
                activity.sortOrder = (String) msg.obj;
                activity.loadGoods(activity.sortOrder, activity.filterCondition);
                break;
            case 2:
                // 加载商品
                activity.loadGoods(activity.sortOrder, activity.filterCondition);
                break;
            case 3:
                LogUtil.logObject(activity.goodsList.size());
                // 显示商品
                if (activity.goodsList.size() == 0) {
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    break;
                }
                // A new GoodsAdapter is built over the fresh list each time rather than updating
                // the old one.
                activity.goodsAdapter = new GoodsAdapter(activity.goodsList,
                        activity, 0);
                activity.goodsListView.setAdapter(activity.goodsAdapter);
                activity.goodsAdapter.notifyDataSetChanged();
                break;
            case 273:
                activity.loadingLayout
                        .setVisibility(View.VISIBLE);
                break;
        }
    }
}
