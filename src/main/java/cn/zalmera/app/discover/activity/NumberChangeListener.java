/*
 * Copies every count change from the counter widget into MaterialPlaceDialogActivity.quantity, so
 * the activity always holds the latest value.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.discover.widget.OnCountChangeListener;

/**
 * 埋置数量变化
 */
class NumberChangeListener implements OnCountChangeListener {
    final MaterialPlaceDialogActivity activity;

    NumberChangeListener(MaterialPlaceDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        activity.quantity = count;
    }
}
