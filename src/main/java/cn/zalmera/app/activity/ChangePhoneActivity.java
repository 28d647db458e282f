/*
 * Screen that shows its layout and offers nothing but a way back.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * Change of the salon's phone number, opened from BeautyParlorManagementActivity. The back button finishes it.
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener, so any click finishes the screen without
        // checking which view was tapped.
        finish();
    }
}
