/*
 * Shows a short toast telling the user that cancelling a pending-payment order takes a long press
 * on the same button.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.Toast;

class CancelHintClickListener implements View.OnClickListener {
    final EvaluateGoodsAdapter adapter;

    CancelHintClickListener(EvaluateGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "长按取消订单 /(ㄒoㄒ)/~~", Toast.LENGTH_SHORT).show();
    }
}
