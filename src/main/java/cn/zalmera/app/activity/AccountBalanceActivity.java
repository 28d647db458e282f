/*
 * Shows the account balance as two swipeable pages in a ViewPager: RevenueFragment is page 0 and
 * PayOutFragment is page 1. onCreate sets the layout and then calls initViews, initViewPager and
 * initListeners in that order, because the last two use views that initViews finds. Swipes go to
 * AccountBalancePageChangeListener and taps on the two tabs go to their own tab listeners; each of
 * these listeners receives this activity. Only the back button reaches onClick. Umeng analytics
 * session timing starts in onResume and stops in onPause.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.fragment.PayOutFragment;
import cn.zalmera.app.fragment.RevenueFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 账户余额
 */

public class AccountBalanceActivity extends FragmentActivity implements View.OnClickListener   {
    private Context context = this;
    
    // 返回按钮
    private ImageView backButton; 
    // 收入和支出按钮
    private RelativeLayout revenueLayout; 
    private RelativeLayout payOutLayout; 
    /**
     * These four fields are package-private, so other classes in this package that hold this
     * activity can read and change the tab icons and labels directly.
     */
    ImageView revenueIcon;
    ImageView payOutIcon;
    TextView revenueLabel;
    TextView payOutLabel;
    private View divider;
    // Viewpager
    ViewPager viewPager; 
    //定义一个 ArrayList 来存放 Fragment      
    private ArrayList<Fragment> fragments=null;
    
    /**
     * Runs only after setContentView(activity_account_balance), because findViewById returns null
     * before a layout is set and the listener calls below would then throw a NullPointerException.
     */
    private void initViews() {
        backButton = (ImageView)findViewById(R.id.backButton);
        revenueIcon = (ImageView)findViewById(R.id.revenueIcon);
        payOutIcon = (ImageView)findViewById(R.id.payOutIcon);
        revenueLabel = (TextView)findViewById(R.id.revenueLabel);
        payOutLabel = (TextView)findViewById(R.id.payOutLabel);
        revenueLayout = (RelativeLayout)findViewById(R.id.firstLayout);
        payOutLayout = (RelativeLayout)findViewById(R.id.secondLayout);
        divider = (View) findViewById(R.id.line2);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        
        // 点击返回
        backButton.setOnClickListener(this);
        // 点击收入按钮
        revenueLayout.setOnClickListener(this);
        // 点击支出按钮
        payOutLayout.setOnClickListener(this);
    }
    
    /**
     * 初始化Viewpager，添加多个fragement
     */
    private void initViewPager() {
        RevenueFragment revenueFragment = new RevenueFragment();
        PayOutFragment payOutFragment = new PayOutFragment();
        // The order of the list fixes the page indexes: revenue is 0 and payout is 1.
        // setCurrentItem(0) below uses this to open on the revenue page.
        fragments = new ArrayList<Fragment>();
        fragments.add(revenueFragment);
        fragments.add(payOutFragment);
        //给ViewPager添加Fragment适配器      
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new AccountBalancePageChangeListener(this));
    }
    
    /**
     * 初始化标题监听
     */
    private void initListeners() {
        // 点击收入按钮
        revenueLayout.setOnClickListener(new AccountBalanceRevenueTabListener(this));
        // 点击支出按钮
        payOutLayout.setOnClickListener(new AccountBalancePayOutTabListener(this));
    }
    
    /**
     * Only the back button is handled here. initViews makes this activity the listener for the two
     * tab layouts, but initListeners then replaces it, because a View keeps just one click
     * listener. Tab taps therefore never arrive in this method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: // 返回
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        
        // The order matters: initViews fills the fields that initViewPager and initListeners
        // dereference.
        initViews(); // 初始化视图
        initViewPager(); // 初始化Viewpager
        initListeners(); // 初始化事件监听
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // This call is paired with MobclickAgent.onPause in onPause. Each screen has to keep both
        // calls so that its time in the foreground is counted.
        MobclickAgent.onResume(this); //统计获取的时长  
   }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); //统计获取的时长  
    };
    
}
