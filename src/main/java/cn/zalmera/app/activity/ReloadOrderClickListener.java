package cn.zalmera.app.activity;

import android.view.View;

class ReloadOrderClickListener implements View.OnClickListener{

    final OrderPayDetailActivity activity;

    ReloadOrderClickListener(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showConfirmDialog();
    }
}
