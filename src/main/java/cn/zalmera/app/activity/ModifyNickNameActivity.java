/*
 * Lets the user edit a nickname, pre-filled from the caller, and returns the new text to the
 * caller as the activity result.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * 修改昵称
 */
public class ModifyNickNameActivity extends BaseActivity implements
		View.OnClickListener {
	private Context context = this;

	private ImageView backButton, clearButton;

	private EditText nickNameInput;

	private View confirmButton;

	private String username;

	/**
	 * This binds the views and pre-fills the field with the username extra,
	 * which may be null.
	 */
	private void initViews() {
		username = getIntent().getStringExtra("username");
		backButton = (ImageView) findViewById(R.id.back);
		clearButton = (ImageView) findViewById(R.id.clear);
		nickNameInput = (EditText) findViewById(R.id.text);
		confirmButton = findViewById(R.id.confirm);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		nickNameInput.setText(username);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
		// Back and confirm share one path. Exactly empty text shows a toast and keeps the screen
		// open, while text made only of spaces passes. Otherwise the text is returned under
		// "nikename" with result code 1 on the incoming intent, so the "username" extra goes back
		// with it.
		case R.id.confirm:
			if (nickNameInput.getText().toString().equals("")) {
				Toast.makeText(this, "昵称不能为空哦", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = getIntent();
				intent.putExtra("nikename", nickNameInput.getText().toString());
				setResult(1, intent);
				finish();
			}
			break;
		case R.id.clear:
			// Clearing only empties the field; nothing is returned until back or confirm is
			// tapped.
			nickNameInput.setText("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifynickname);
		initViews();
	}

}
