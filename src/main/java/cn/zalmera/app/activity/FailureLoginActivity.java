/*
 * Shows the failed-login screen, whose only handled control is a back icon that finishes the
 * activity.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

public class FailureLoginActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private Context context = this;
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_failure_login);
		initViews();
	}

}
