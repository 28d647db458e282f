/*
 * Lets the user pick one of five skin types and returns its number, "1" to "5", under "selectArg"
 * with result code 1. The five layouts, labels, icons and boolean flags correspond by index. The
 * per-option listeners set in bindListeners replace the activity as click handler for the layouts,
 * and clearSelection resets every flag at once. Confirm, the back arrow and the hardware back key
 * all refuse to leave until some flag is set.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

public class ChooseSkinActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout skinLayout1;
	private RelativeLayout skinLayout2;
	private RelativeLayout skinLayout3;
	private RelativeLayout skinLayout4;
	private RelativeLayout skinLayout5;
	TextView skinName1;
	TextView skinName2;
	TextView skinName3;
	TextView skinName4;
	TextView skinName5;
	ImageView skinIcon1;
	ImageView skinIcon2;
	ImageView skinIcon3;
	ImageView skinIcon4;
	ImageView skinIcon5;
	private ImageView backButton;
	/**
	 * Each flag marks its option as chosen. Nothing in this class forces only one flag to be true,
	 * and clearSelection resets them all together.
	 */
	boolean selected1;
	boolean selected2;
	boolean selected3;
	boolean selected4;
	boolean selected5;
	private View confirmView;

	private void initViews() {// 初始化控件
		skinLayout1 = (RelativeLayout) findViewById(R.id.rl_option1); // 父布局
		skinLayout2 = (RelativeLayout) findViewById(R.id.rl_option2); // 父布局
		skinLayout3 = (RelativeLayout) findViewById(R.id.rl_option3); // 父布局
		skinLayout4 = (RelativeLayout) findViewById(R.id.rl_skinTypeControl4); // 父布局
		skinLayout5 = (RelativeLayout) findViewById(R.id.rl_skinTypeControl5); // 父布局

		skinName1 = (TextView) findViewById(R.id.tv_select1);
		skinName2 = (TextView) findViewById(R.id.tv_select2);
		skinName3 = (TextView) findViewById(R.id.tv_select3);
		skinName4 = (TextView) findViewById(R.id.tv_select4);
		skinName5 = (TextView) findViewById(R.id.tv_select5);
		skinIcon1 = (ImageView) findViewById(R.id.img_questionSkinSelection1);
		skinIcon2 = (ImageView) findViewById(R.id.img_questionSkinSelection2);
		skinIcon3 = (ImageView) findViewById(R.id.img_questionSkinSelection3);
		skinIcon4 = (ImageView) findViewById(R.id.img_questionSkinSelection4);
		skinIcon5 = (ImageView) findViewById(R.id.img_questionSkinSelection5);
		backButton = (ImageView) findViewById(R.id.img_back);
		confirmView = findViewById(R.id.tv_confirm);

		confirmView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// These layout listeners are overwritten by bindListeners, which runs right after
		// initViews in onCreate.
		skinLayout1.setOnClickListener(this);
		skinLayout2.setOnClickListener(this);
		skinLayout3.setOnClickListener(this);
		skinLayout4.setOnClickListener(this);
		skinLayout5.setOnClickListener(this);
	}

	// 设置各肤质选项的点击监听
	private void bindListeners() {

		skinLayout1.setOnClickListener(new SkinOneClickListener(this));
		skinLayout2.setOnClickListener(new SkinTwoClickListener(this));
		skinLayout3.setOnClickListener(new SkinThreeClickListener(this));
		skinLayout4.setOnClickListener(new SkinFourClickListener(this));
		skinLayout5.setOnClickListener(new SkinFiveClickListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back: // 点左上角返回，将选中的肤质传回
			submitSelection();
			break;

		case R.id.tv_confirm: // 点确定
			submitSelection();
			break;

		default:
			break;
		}
	}

	private void submitSelection() {
		// With nothing chosen, a toast is shown and the activity stays open.
		if (!selected1 && !selected2 && !selected3 && !selected4 && !selected5) {
			Toast.makeText(ChooseSkinActivity.this, "请选择你的肤质", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = getIntent();
			// Later checks overwrite earlier ones, so if several flags are true the highest number
			// wins. For example, with selected2 and selected4 both set, "4" is returned.
			if (selected1) {
				intent.putExtra("selectArg", "1");// 返回值
			}
			if (selected2) {
				intent.putExtra("selectArg", "2");
			}// 返回值
			if (selected3) {
				intent.putExtra("selectArg", "3");
			}// 返回值
			if (selected4) {
				intent.putExtra("selectArg", "4");// 返回值
			}

			if (selected5) {
				intent.putExtra("selectArg", "5");// 返回值
			}

			// The launching intent is reused as the result, so any extras the caller sent are
			// returned as well.
			setResult(1, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_skin);

		// 设置监听事件
		initViews();
		bindListeners();
	}

	public void clearSelection() {// 清空选择状态

		selected1 = false;
		selected2 = false;
		selected3 = false;
		selected4 = false;
		selected5 = false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key is handled here. Repeat events go straight to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { // 判断为返回
			if (!selected1 && !selected2 && !selected3 && !selected4
					&& !selected5) {
				Toast.makeText(ChooseSkinActivity.this, "请选择你的肤质",
						Toast.LENGTH_SHORT).show();
				// Returning true consumes the key, so with no selection the activity is not
				// closed.
				return true;
			} else {
				Intent intent = getIntent();
				if (selected1) {
					intent.putExtra("selectArg", "1");// 返回值
				}
				if (selected2) {
					intent.putExtra("selectArg", "2");
				}// 返回值
				if (selected3) {
					intent.putExtra("selectArg", "3");
				}// 返回值
				if (selected4) {
					intent.putExtra("selectArg", "4");// 返回值
				}

				if (selected5) {
					intent.putExtra("selectArg", "5");// 返回值
				}

				// After finish(), the event still falls through to super.onKeyDown below.
				setResult(1, intent);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
