/*
 * Shows the state of a shop application, read from BaseInfo.shopvendorauditstate. Values 0 and -1
 * show the pending panel with a button that starts a login, and 2 shows the rejection panel with
 * the saved remark in red and a button to apply again. getTitleText and initViews each parse the
 * state into auditState, so auditState is set whichever of them the base class calls first.
 */
package cn.zalmera.app.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.PrefsUtil;

public class ApplyStateActivity extends BaseBackActivity {
	private TextView statusText;
	private View pendingContainer;
	private View rejectedContainer;
	private TextView actionButton;

	/**
	 * Stays 0, the pending value, while the shared state string is null; a non-numeric string
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private int auditState;

	@Override
	protected String getTitleText() {
		if (BaseInfo.shopvendorauditstate != null) {
			auditState = Integer.parseInt(BaseInfo.shopvendorauditstate);
		}
		if (auditState == 0 || auditState == -1) {
			return "审核中";
		} else if (auditState == 2) {
			return "审核未通过";
		} else {
			return "审核中";
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_apply_state;
	}

	@Override
	protected void initViews() {
		statusText = (TextView) findViewById(R.id.apply_state_status_text);
		pendingContainer = findViewById(R.id.apply_state_pending_container);
		rejectedContainer = findViewById(R.id.apply_state_rejected_container);
		actionButton = (TextView) findViewById(R.id.apply_state_action_button);

		if (BaseInfo.shopvendorauditstate != null) {
			auditState = Integer.parseInt(BaseInfo.shopvendorauditstate);
		}
		// A non-empty remark gets a trailing comma, and the red span covers that full length: a
		// 4-character remark becomes 5 characters and colours indices 0 to 5, while an empty
		// remark gives an empty span.
		String remark = PrefsUtil.getString(this, "remark", "");
		if (!TextUtils.isEmpty(remark)) {
			remark += ",";
		}
		// Any state other than 0, -1 or 2 leaves both panels and the button as the layout defines
		// them.
		if (auditState == 0 || auditState == -1) {
			rejectedContainer.setVisibility(View.GONE);
			actionButton.setText("登录获取最新审核信息");
			actionButton.setOnClickListener(new LoginClickListener(this));
		} else if (auditState == 2) {
			pendingContainer.setVisibility(View.GONE);
			SpannableString span = new SpannableString(remark + "您提交的身份证字迹模糊，您可以通过修改美容院信息资料并重新提交审核。");
			span.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, remark.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			statusText.setText(span);
			actionButton.setText("重新申请");
			actionButton.setOnClickListener(new ReApplyClickListener(this));
		}
	}

}
