/*
 * Shows the create-table form. Tapping sponsored_table_tr shows a success toast and closes the
 * screen; no data is sent or stored.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

/**
 * 发起围桌
 */
public class SponsoredTableActivity extends BaseBackActivity implements View.OnClickListener {

    private void initTitleBar() {

        findViewById(R.id.sponsored_table_tr).setOnClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return "发起围桌";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sponsored_table;
    }

    @Override
    protected void initViews() {
        initTitleBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sponsored_table_tr:
                showToast("发布成功");
                // finish returns to the previous screen straight after the toast.
                finish();
                break;
        }
    }
}
