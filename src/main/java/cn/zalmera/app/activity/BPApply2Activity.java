/*
 * Second application step: collects the applicant's name, ID card number and phone, and passes
 * them to BPApply3Activity as the extras "name", "cardNum" and "tel" once all three are non-empty.
 * Each EditText gets a watcher constructed with this activity. The next button runs validateInput,
 * which both checks the fields and repaints the step badge.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

public class BPApply2Activity extends BaseBackActivity implements View.OnClickListener {
	/**
	 * No code in this class assigns these three, so they stay null, and validation fails, until
	 * something outside the class sets them.
	 */
	String applicantName;
	String applicantCardNumber;
	String applicantPhone;

	private EditText nameEdit;
	private EditText cardNumberEdit;
	private EditText telEdit;
	private TextView hintText;

	@Override
	protected String getTitleText() {
		return "申请美容院";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_bp_apply_2;
	}

	@Override
	protected void initViews() {
		hintText = (TextView) findViewById(R.id.bp_apply_2_hint_text);
		nameEdit = (EditText) findViewById(R.id.bp_apply2_name_edit);
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		cardNumberEdit = (EditText) findViewById(R.id.bp_apply2_cardnumber_edit);
		cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(this));
		telEdit = (EditText) findViewById(R.id.bp_apply2_tel_edit);
		telEdit.addTextChangedListener(new BPApplyPhoneTextWatcher(this));
		findViewById(R.id.bp_apply_2_next_button).setOnClickListener(this);
	}

	/**
	 * An empty or null value in any field switches the badge to the error background showing "1";
	 * otherwise the badge goes back to the normal background with no text.
	 */
	public boolean validateInput() {
		if (TextUtils.isEmpty(applicantName) || TextUtils.isEmpty(applicantCardNumber) || TextUtils.isEmpty(applicantPhone)) {
			hintText.setBackgroundResource(R.drawable.bp_apply_err_num_bg);
			hintText.setText("1");
			return false;
		}
		hintText.setBackgroundResource(R.drawable.bp_apply_num_bg);
		hintText.setText("");
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bp_apply_2_next_button:
			if (validateInput()) {
				Intent intent = new Intent(this, BPApply3Activity.class);
				intent.putExtra("name", applicantName);
				intent.putExtra("cardNum", applicantCardNumber);
				intent.putExtra("tel", applicantPhone);
				startActivity(intent);
			} else {
				showToast("请输入完整信息");
			}
			break;
		default:
			break;
		}
	}
	
	
}
