/*
 * Shows the payment-password menu: three rows lead to setting, changing or recovering the
 * password, and a back control returns to settings. All four views share this activity as their
 * click listener, and onClick picks the target activity from the view id. The analytics session is
 * tracked in onResume and onPause.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zalmera.app.R;

import com.umeng.analytics.MobclickAgent;

public class PaymentPwdActivity extends Activity implements View.OnClickListener {
	private RelativeLayout setPwdTab, modifyPwdTab, findPwdTab;
	private Context context = PaymentPwdActivity.this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paymentpwd);
		// Looked up right after setContentView; the rows use the generic first, second and third
		// layout ids, which onClick switches on.
		setPwdTab = (RelativeLayout)findViewById(R.id.first_layout);
		modifyPwdTab = (RelativeLayout)findViewById(R.id.second_layout);
		findPwdTab = (RelativeLayout)findViewById(R.id.third_layout);
		setPwdTab.setOnClickListener(this);
		modifyPwdTab.setOnClickListener(this);
		findPwdTab.setOnClickListener(this);
		findViewById(R.id.back_button_manage).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each branch starts a new activity and leaves this one in place; an id outside these four
		// does nothing.
		switch(v.getId()){
		case R.id.back_button_manage:
			Intent intent1 = new Intent(context,SettingActivity.class);
			startActivity(intent1);
			break;
		case R.id.first_layout:
			Intent intent2 = new Intent(context,SetPaymentPwdActivity.class);
			startActivity(intent2);
			break;
		case R.id.second_layout:
			Intent intent3 = new Intent(context,ModifyPaymentPwdActivity.class);
			startActivity(intent3);
			break;
		case R.id.third_layout:
			Intent intent4 = new Intent(context,FindPaymentPwdActivity.class);
			startActivity(intent4);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below for analytics session timing.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
