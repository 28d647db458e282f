/*
 * Routes the two buttons of the payment result screen by view id.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * 商城订单支付成功: close returns to the order, home goes back to the main screen.
 */
public class GoodsOrderSuccessPaymentActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsorder_successpayment);
		findViewById(R.id.close).setOnClickListener(this);
		findViewById(R.id.home).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			// Finishing returns to whatever screen opened this one.
			finish();
			break;
		case R.id.home:
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP finishes every activity above an existing MainActivity in the task, this
			// screen included.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
