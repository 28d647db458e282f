/*
 * Hosts three swipeable coupon pages in a ViewPager, with a row of three tab layouts above them.
 * onCreate inflates the layout, then initViews looks up the views, initViewPager builds the pages
 * and their adapter, and bindTabClicks attaches a listener to each tab. The order matters because
 * each step uses fields filled by the step before it. The activity's own onClick only handles the
 * back arrow.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.fragment.ExpireCashCouponFragment;
import cn.zalmera.app.fragment.UnUsedCashCouponFragment;
import cn.zalmera.app.fragment.UsedCashCouponFragment;

import java.util.ArrayList;

/**
 * 现金卷列表页(左右滑动)
 */
public class CashCouponActivity extends BaseActivity implements
        android.view.View.OnClickListener {

    /**
     * rl_option1, rl_option2 and rl_option3 map to unused, used and expired in that order, which
     * differs from the page order used in initViewPager.
     */
    private RelativeLayout unusedLayout;
    private RelativeLayout usedLayout;
    private RelativeLayout expiredLayout;
    private ImageView backButton;
    TextView unusedTab;
    TextView expiredTab;
    TextView usedTab;
    ImageView unusedIndicator;
    ImageView expiredIndicator;
    ImageView usedIndicator;
    ViewPager viewPager;
    private Context context = this;
    private ArrayList<Fragment> fragments;

    private void initViews() {

        unusedLayout = (RelativeLayout) findViewById(R.id.rl_option1);
        usedLayout = (RelativeLayout) findViewById(R.id.rl_option2);
        expiredLayout = (RelativeLayout) findViewById(R.id.rl_option3);
        backButton = (ImageView) findViewById(R.id.img_back);
        unusedTab = (TextView) findViewById(R.id.tv_unusedTab);
        expiredTab = (TextView) findViewById(R.id.tv_expiredTab);
        usedTab = (TextView) findViewById(R.id.tv_usedTab);
        unusedIndicator = (ImageView) findViewById(R.id.img_unusedIndicator);
        expiredIndicator = (ImageView) findViewById(R.id.img_expiredIndicator);
        usedIndicator = (ImageView) findViewById(R.id.img_usedIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        backButton.setOnClickListener(this);
        // The tab layouts get this activity as their listener here, but bindTabClicks later
        // replaces it because a view keeps only one click listener. Only the back arrow keeps this
        // activity as its handler.
        unusedLayout.setOnClickListener(this);
        usedLayout.setOnClickListener(this);
        expiredLayout.setOnClickListener(this);

    }

    private void initViewPager() {

        UnUsedCashCouponFragment unUsedCashCouponFragment = new UnUsedCashCouponFragment();
        UsedCashCouponFragment usedCashCouponFragment = new UsedCashCouponFragment();
        ExpireCashCouponFragment expireCashCouponFragment = new ExpireCashCouponFragment();

        // 页面顺序：未使用、已过期、已使用
        fragments = new ArrayList<Fragment>();
        // The list index is the page index: 0 unused, 1 expired, 2 used. The tab listener numbered
        // 1 is bound to the expired layout, which matches index 1.
        fragments.add(unUsedCashCouponFragment);
        fragments.add(expireCashCouponFragment);
        fragments.add(usedCashCouponFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);

        // The unused page is selected before the page-change listener is registered, so that
        // listener gets no callback for the first page.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new CashCouponPageListener(this));

    }

    private void bindTabClicks() { // 设置三个视图的监听事件
        unusedLayout.setOnClickListener(new CouponTab0ClickListener(this));
        expiredLayout.setOnClickListener(new CouponTab1ClickListener(this));
        usedLayout.setOnClickListener(new CouponTab2ClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Tab clicks never reach this method once bindTabClicks has run, so only the back arrow
        // does anything here.
        switch (v.getId()) {
        case R.id.img_back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cash_coupon);

        initViews();
        initViewPager();
        bindTabClicks();
    }

}
