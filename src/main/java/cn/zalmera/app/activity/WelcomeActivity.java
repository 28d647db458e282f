/*
 * Decides at launch between the guide and LoadActivity using one preference, then builds the guide
 * pager with its page listener and start button.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.SuperViewPagerAdapter;

/**
 * The launcher: a three-page first-run guide. LoadActivity writes app_prefs "isfirst"="1" once it
 * has run, so later starts go straight to LoadActivity.
 */
public class WelcomeActivity extends Activity {
    /**
     * Shown by WelcomePageChangeListener on the last page; it opens LoadActivity.
     */
    View startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key returns "", which is not "1", so a first install shows the guide.
        if ("1".equals(getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("isfirst", ""))) {
            startActivity(new Intent(this, LoadActivity.class));
            finish();
            // Returning before setContentView means the guide layout is never inflated for an
            // activity that is already finishing.
            return;
        }
        setContentView(R.layout.activity_welcome);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        startButton = findViewById(R.id.start_button);
        viewPager.setAdapter(new SuperViewPagerAdapter(this));
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
        startButton.setOnClickListener(new WelcomeEnterListener(this));
    }
}
