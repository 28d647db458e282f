/*
 * Opens InputNumDialogActivity when the button on a ServiceOtherOrderPayAdapter row in mode 2 is
 * clicked; the intent carries no order, so the activity gets no data from this click.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.InputNumDialogActivity;

class ServiceInputCodeClickListener implements View.OnClickListener {
    final ServiceOtherOrderPayAdapter adapter;

    ServiceInputCodeClickListener(ServiceOtherOrderPayAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, InputNumDialogActivity.class));
    }
}
