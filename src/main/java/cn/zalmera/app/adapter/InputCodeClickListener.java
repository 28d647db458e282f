/*
 * Opens InputNumDialogActivity from the adapter's context when a row's code-entry button is
 * clicked; the intent carries no order data.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.InputNumDialogActivity;

class InputCodeClickListener implements View.OnClickListener {
    final BeautyOrderPayAdapter adapter;

    InputCodeClickListener(BeautyOrderPayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, InputNumDialogActivity.class));
    }
}
