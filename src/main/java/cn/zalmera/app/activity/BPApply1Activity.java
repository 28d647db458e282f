/*
 * First step of the beauty parlor application: one button dials a fixed number through CallUtil,
 * and the other opens BPApply2Activity to collect the applicant's details. Both buttons share this
 * activity's onClick, which tells them apart by view ID.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.util.CallUtil;

public class BPApply1Activity extends BaseBackActivity implements View.OnClickListener {
	@Override
	protected String getTitleText() {
		return "申请美容院";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_bp_apply_1;
	}

	@Override
	protected void initViews() {
		findViewById(R.id.bp_apply_1_apply_button).setOnClickListener(this);
		findViewById(R.id.bp_apply_1_call_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bp_apply_1_call_button:
			CallUtil.dial(context, "000-00000000");
			break;
		case R.id.bp_apply_1_apply_button:
			Intent intent = new Intent(this, BPApply2Activity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
}
