/*
 * Shows the capture layout and closes on its back view. It never sets a result, so the opener gets
 * RESULT_CANCELED with no data.
 */
package cn.zalmera.app.zxing.activity;

import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * QR scanner screen, opened for a result (extra "result" holds the scanned text). This device has
 * no camera, so the viewfinder takes no frames and the screen only closes, with no result; the
 * code is typed in instead.
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		findViewById(R.id.capture_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back view is wired; any other id falls through the switch.
		switch (v.getId()) {
		case R.id.capture_back:
			finish();
			break;
		}
	}
}
