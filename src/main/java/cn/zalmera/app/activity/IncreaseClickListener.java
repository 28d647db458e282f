/*
 * Increments the quantity in the spec dialog and clamps it to the activity's goodsStatus, which
 * serves here as the stock ceiling.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsDialogInitializer

class IncreaseClickListener implements android.view.View.OnClickListener {
    final GoodsDialogInitializer initializer;
    final TextView countView;

    IncreaseClickListener(GoodsDialogInitializer initializer, TextView view) {
        this.initializer = initializer;
        this.countView = view;
    }

    @Override
    public void onClick(View view) {
        // Parses the current text, so the number view must always hold an integer.
        int num = Integer.parseInt(countView.getText()
                .toString()) + 1;
        // For example goodsStatus 3 with text 3 gives 4, which shows a toast and is set back to 3;
        // the view is rewritten in both cases.
        if (num > initializer.activity.goodsStatus) {
            Toast.makeText(
                    initializer.activity,
                    "\u571F\u8C6A\u60A8\u597D,\u975E\u5E38\u611F\u8C22\u60A8\u7684\u652F\u6301,\u4E0D\u8FC7\u5E93\u5B58\u6CA1\u6709\u8FD9\u4E48\u591A\u4E86",
                    android.widget.Toast.LENGTH_LONG).show();
            num = initializer.activity.goodsStatus;
        }
        countView.setText(num + "");
    }
}
