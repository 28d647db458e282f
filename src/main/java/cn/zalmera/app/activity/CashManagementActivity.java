/*
 * Handles withdrawals on two swipeable ViewPager pages: ApplyWithdrawalFragment is page 0 and
 * WithdrawalRecordFragment is page 1. onCreate sets the layout and then calls initViews,
 * initViewPager and initListeners in that order, because the last two use views that initViews
 * finds. Swipes go to CashPageChangeListener and taps on the two tabs go to CashApplyTabListener
 * and CashRecordTabListener; each listener receives this activity. Back opens
 * BeautyParlorManagementActivity.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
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
import cn.zalmera.app.fragment.ApplyWithdrawalFragment;
import cn.zalmera.app.fragment.WithdrawalRecordFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 提现管理
 */

public class CashManagementActivity extends FragmentActivity implements View.OnClickListener {
    private Context context = this;

    // 返回按钮
    private ImageView backButton;
    // 提现申请按钮
    private RelativeLayout applyLayout; 
    // 提现记录按钮
    private RelativeLayout recordLayout; 
    ImageView applyIcon;
    ImageView recordIcon;
    /**
     * revenueLabel is bound to R.id.applyLabel in initViews. These four fields are
     * package-private, so classes in this package that hold the activity can restyle the tabs.
     */
    TextView revenueLabel;
    TextView withdrawLabel;
    // Viewpager
    ViewPager viewPager; 
    //定义一个 ArrayList 来存放 Fragment      
    private ArrayList<Fragment> fragments=null;

    /**
     * Must run after setContentView(activity_cash_management); any earlier lookup returns null and
     * the listener calls below would throw.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.backButton);
        applyIcon = (ImageView) findViewById(R.id.applyIcon);
        recordIcon = (ImageView)findViewById(R.id.recordIcon);
        revenueLabel = (TextView)findViewById(R.id.applyLabel);
        withdrawLabel = (TextView)findViewById(R.id.withdrawLabel);
        applyLayout = (RelativeLayout) findViewById(R.id.firstLayout);
        recordLayout = (RelativeLayout) findViewById(R.id.secondLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        
        // 点击返回
        backButton.setOnClickListener(this);
        // 点击申请按钮
        applyLayout.setOnClickListener(this);
        // 点击记录按钮
        recordLayout.setOnClickListener(this);
    }
    
    /**
     * 初始化Viewpager，添加多个fragement
     */
    private void initViewPager() {
        ApplyWithdrawalFragment applyWithdrawalFragment = new ApplyWithdrawalFragment();
        WithdrawalRecordFragment withdrawalRecordFragment = new WithdrawalRecordFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(applyWithdrawalFragment);
        // The order of the list fixes the page indexes, 0 for applying and 1 for records.
        // setCurrentItem(0) therefore opens the application page.
        fragments.add(withdrawalRecordFragment);
        //给ViewPager添加Fragment适配器      
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new CashPageChangeListener(this));
    }
    
    /**
     * 初始化标题监听
     */
    private void initListeners() {
        // 点击申请按钮
        applyLayout.setOnClickListener(new CashApplyTabListener(this));
        // 点击记录按钮
        recordLayout.setOnClickListener(new CashRecordTabListener(this));
    }
    
    /**
     * Only the back button is handled here. initListeners replaces this activity as the click
     * listener of both tab layouts, so tab taps never arrive in this method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: // 返回
                // Back starts BeautyParlorManagementActivity and does not call finish(), so this
                // screen stays in the back stack.
                startActivity(new Intent(context, BeautyParlorManagementActivity.class));
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_management);
        
        // The order matters: initViewPager and initListeners both dereference views that initViews
        // assigns.
        initViews(); // 初始化视图
        initViewPager(); // 初始化Viewpager
        initListeners(); // 初始化事件监听
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计获取的时长  
   }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); //统计获取的时长  
    };
}
