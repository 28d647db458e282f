/*
 * Shows the activity_modify_paymentpwd layout and wires only back_button to this activity's click
 * handler.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * Modify-payment-password screen, opened from PaymentPwdActivity. The back button finishes it.
 */
public class ModifyPaymentPwdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_paymentpwd);
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click finishes the screen without checking which view was tapped, because
        // back_button is the only view registered.
        finish();
    }
}
