/*
 * Screen that receives search filters (sex, age, distance) in its launch intent. When the search
 * view is clicked, it starts SearchActivity with the same three extras and then closes itself.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

public class CantfindActivity extends BaseBackActivity implements
		View.OnClickListener {
	private TextView searchButton;
	private int sex;
	private int age;
	private float distance;

	/**
	 * Missing extras fall back to 0 and 0.0f, and those defaults are passed on unchanged.
	 */
	private void initTitleBar() {
		sex = getIntent().getIntExtra("sex", 0);
		age = getIntent().getIntExtra("age", 0);
		distance = getIntent().getFloatExtra("dis", 0.0f);
	}

	private void initContentView() {
		searchButton.setOnClickListener(this);
	}

	private void bindViews() {
		searchButton = (TextView) findViewById(R.id.tv_nearby_cantfind_search);
	}

	@Override
	protected String getTitleText() {
		return "附近的人";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_nearby_cantfind;
	}

	@Override
	protected void initViews() {
		// bindViews must come first, because initContentView sets a listener on searchButton,
		// which stays null until it is looked up.
		bindViews();
		initTitleBar();
		initContentView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_nearby_cantfind_search:
			Intent it = new Intent(this, SearchActivity.class);
			it.putExtra("sex", sex);
			it.putExtra("age", age);
			it.putExtra("dis", distance);
			startActivity(it);
			finish();
			break;

		default:
			break;
		}
	}
}
