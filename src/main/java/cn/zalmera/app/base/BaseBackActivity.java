/*
 * Base activity that stacks a title bar above the subclass layout in a vertical LinearLayout. The
 * title text, optional right icon and right text come from overridable getters. The back button
 * finishes the activity, and both right-side views call onRightClick.
 */
package cn.zalmera.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;

/**
 * 带标题栏的Activity基类
 */
public abstract class BaseBackActivity extends BaseActivity {

	private LinearLayout container;
	private View contentView;

	private void initTitleBar() {
		View titleBar = getLayoutInflater().inflate(R.layout.titlebar_layout, null);
		titleBar.findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
		((TextView) titleBar.findViewById(R.id.tv_title)).setText(getTitleText());
		container.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));
		ImageView rightImg = (ImageView) titleBar.findViewById(R.id.iv_setting);
		// A value of -1 from getRightIcon means no icon, so the icon view keeps its layout state
		// and gets no listener.
		if (getRightIcon() != -1) {
			rightImg.setVisibility(View.VISIBLE);
			rightImg.setImageResource(getRightIcon());
			rightImg.setOnClickListener(new RightIconClickListener(this));
		}
		TextView rightText = (TextView) titleBar.findViewById(R.id.tv_right_text);
		if (!TextUtils.isEmpty(getRightText())) {
			rightText.setText(getRightText());
			rightText.setVisibility(View.VISIBLE);
		}
		// Unlike the icon, this listener is attached whether or not right text was set.
		rightText.setOnClickListener(new RightTextClickListener(this));
	}

	private void initContentView() {
		contentView = getLayoutInflater().inflate(getLayoutId(), null);
		if (contentView != null) {
			container.addView(contentView);
		} else {
			throw new RuntimeException("please check the setLayout()，setLayout must return R.layout.xxx");
		}
	}

	protected String getRightText() { return null; }

	protected int getRightIcon() { return -1; }

	protected abstract int getLayoutId();

	protected abstract String getTitleText();

	protected abstract void initViews();

	// 标题栏右侧图标或文字被点击时调用
	protected void onRightClick() {}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
		container = new LinearLayout(this);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(params);
		initTitleBar();
		initContentView();
		// The title bar and content are both added before setContentView, and initViews runs last
		// so subclasses can look up views from getLayoutId's layout there.
		setContentView(container);
		initViews();
	}
}
