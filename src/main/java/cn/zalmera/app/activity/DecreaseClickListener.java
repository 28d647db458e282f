/*
 * Decrements the quantity shown in the spec dialog's number view and refuses to go below one.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsDialogInitializer

class DecreaseClickListener implements android.view.View.OnClickListener {
    final GoodsDialogInitializer initializer;
    final TextView countView;

    DecreaseClickListener(GoodsDialogInitializer initializer, TextView view) {
        this.initializer = initializer;
        this.countView = view;
    }

    @Override
    public void onClick(View view) {
        // The count is read back from the view's text, so that view is the only store of the
        // quantity; non-numeric text makes Integer.parseInt throw NumberFormatException.
        int num = Integer.parseInt(countView.getText()
                .toString()) - 1;
        // For example 1 becomes 0, which is rejected with a toast, and the view keeps showing 1.
        if (num < 1)
            Toast.makeText(initializer.activity, "\u8D2D\u4E70\u5546\u54C1\u4E0D\u80FD\u5C11\u4E8E1\u4EF6\u54E6",
                    android.widget.Toast.LENGTH_LONG).show();
        else
            countView.setText(num + "");
    }
}
