/*
 * Opens the appraisal dialog activity for one order when its button is tapped, passing the whole
 * order and an appraise type of 1.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.AppriaseDialogActivity;
import cn.zalmera.app.beans.OrderData;

class AppraiseClickListener2 implements View.OnClickListener {
    final EvaluateGoodsAdapter adapter;
    final OrderData order;

    AppraiseClickListener2(EvaluateGoodsAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), AppriaseDialogActivity.class);
        // The whole OrderData goes in as an extra, so it must be Serializable or Parcelable for
        // this putExtra call to compile.
        intent.putExtra("orderData", order);
        intent.putExtra("appriaseType", 1);
        adapter.context.startActivity(intent);
    }
}
