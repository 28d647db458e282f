/*
 * Shows a goods parameter detail page whose only wired control is the back image, and tapping it
 * starts GoodsImgActivity. onCreate sets the layout before initViews looks that control up.
 * onResume and onPause report the page session to the analytics SDK.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.zalmera.app.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 功能：商品参数详情
 */
public class GoodsParametersDetasilActivity extends Activity implements
		View.OnClickListener {

	private ImageView imageView;
	private Context context = GoodsParametersDetasilActivity.this;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodparametersdetasil);
		initViews();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/*
	 * 功能：初始化页面控件
	 */
	private void initViews() {
		// Must run after setContentView, because before that findViewById returns null and the
		// next line would throw.
		imageView = (ImageView) findViewById(R.id.back_button_manage);
		imageView.setOnClickListener(this);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button_manage:
			// Opens GoodsImgActivity with a new intent rather than finishing this activity.
			Intent intent = new Intent(context, GoodsImgActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

}
