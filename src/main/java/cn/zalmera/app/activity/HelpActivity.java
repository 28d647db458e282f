/*
 * Menu screen where each tapped row starts its help page as a new activity on top, and the back
 * icon finishes.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * 帮助: lists the help pages (login failure, password recovery).
 */
public class HelpActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.help_failure_login).setOnClickListener(this);
		findViewById(R.id.help_find_password).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Views are told apart by id; an id not listed does nothing.
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.help_failure_login:
				// This screen stays underneath, so going back from a help page returns here.
				startActivity(new Intent(this, FailureLoginActivity.class));
				break;
			case R.id.help_find_password:
				startActivity(new Intent(this, FindPassWordRemarkActivity.class));
				break;
			default:
				break;
		}
	}
}
