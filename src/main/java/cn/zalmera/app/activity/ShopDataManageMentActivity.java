/*
 * Shows the shop data management layout. Only the back button reports to onClick, which is why it
 * finishes on any click without looking at the view id.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * Shop data management of the salon, opened from BeautyParlorManagementActivity. The back button finishes it.
 */
public class ShopDataManageMentActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_data_management);
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
