/*
 * Shows the password-recovery notice screen, whose back icon opens HelpActivity instead of
 * finishing.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

public class FindPassWordRemarkActivity extends BaseActivity implements OnClickListener{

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
				// A new HelpActivity is started and this activity is not finished, so it stays on
				// the back stack beneath it.
				startActivity(new Intent(this,HelpActivity.class));
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password_remark);
		initViews();
	}

}
