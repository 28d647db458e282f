/*
 * Shows the about-us layout and finishes when the back button is tapped.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * About-us screen opened from SettingActivity. The back button finishes it.
 */
public class AboutUSActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no id check because the back button is the only view registered with this
        // listener, so any click closes the screen.
        finish();
    }
}
