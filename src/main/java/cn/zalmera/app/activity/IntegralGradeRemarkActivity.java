/*
 * Screen that shows its layout and offers nothing but a way back.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * Points and member grade rules, opened from SettingActivity. The back button finishes it.
 */
public class IntegralGradeRemarkActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_grade_remark);
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener, so any click finishes the screen without
        // checking which view was tapped.
        finish();
    }
}
