/*
 * Manages bound customers on two swipeable ViewPager pages: CustomerNumFragment is page 0 and
 * CustomerAddFragment is page 1. onCreate sets the layout and then calls initViews, initViewPager
 * and initListeners in that order, because the last two use views that initViews finds. Swipes go
 * to BoundCustomerPageChangeListener and taps on the two tabs go to their own tab listeners; each
 * listener receives this activity. Back opens BeautyParlorManagementActivity.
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
import cn.zalmera.app.fragment.CustomerAddFragment;
import cn.zalmera.app.fragment.CustomerNumFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 绑定用户
 */

public class BoundCustomerManagementActivity extends FragmentActivity implements View.OnClickListener {
    private Context context = this;
    
    // 返回按钮
    private ImageView backButton; 
    // 已绑定顾客按钮
    private RelativeLayout numLayout; 
    // 增加顾客按钮
    private RelativeLayout addLayout; 
    /**
     * revenueIcon holds the view with id numIcon. These four fields are package-private, so
     * classes in this package that hold the activity can update the tab icons and labels directly.
     */
    ImageView revenueIcon;
    ImageView addIcon;
    TextView numLabel;
    TextView addLabel;
    // Viewpager
    ViewPager viewPager; 
    //定义一个 ArrayList 来存放 Fragment      
    private ArrayList<Fragment> fragments=null;
    
    /**
     * Must run after setContentView(activity_bound_customer_management), because findViewById
     * returns null before a layout is set.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.backButton);
        revenueIcon = (ImageView)findViewById(R.id.numIcon);
        addIcon = (ImageView)findViewById(R.id.addIcon);
        numLabel = (TextView)findViewById(R.id.numLabel);
        addLabel = (TextView)findViewById(R.id.addLabel);
        numLayout = (RelativeLayout)findViewById(R.id.firstLayout);
        addLayout = (RelativeLayout)findViewById(R.id.secondLayout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        
        // 点击返回
        backButton.setOnClickListener(this);
        // 点击已绑定顾客按钮
        numLayout.setOnClickListener(this);
        // 点击增加顾客按钮
        addLayout.setOnClickListener(this);
    }
    
    /**
     * 初始化Viewpager，添加多个fragement
     */
    private void initViewPager() {
        CustomerNumFragment customerNumFragment = new CustomerNumFragment();
        CustomerAddFragment customerAddFragment = new CustomerAddFragment();
        fragments = new ArrayList<Fragment>();
        // The order of the list fixes the page indexes, 0 for the bound list and 1 for adding.
        // setCurrentItem(0) therefore opens on CustomerNumFragment.
        fragments.add(customerNumFragment);
        fragments.add(customerAddFragment);
        //给ViewPager添加Fragment适配器      
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new BoundCustomerPageChangeListener(this));
    }
    
    /**
     * 初始化标题监听
     */
    private void initListeners() {
        // 点击绑定顾客按钮
        numLayout.setOnClickListener(new BoundCustomerNumTabListener(this));
        // 点击添加顾客按钮
        addLayout.setOnClickListener(new BoundCustomerAddTabListener(this));
    }
    
    /**
     * Only the back button is handled here. The tab layouts register this activity in initViews,
     * but initListeners then swaps in the tab listeners, and a View keeps just one click listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: // 返回
                // Back starts BeautyParlorManagementActivity without calling finish(), so this
                // screen stays in the back stack beneath it.
                startActivity(new Intent(context, BeautyParlorManagementActivity.class));
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_customer_management);
        
        // The order matters: initViewPager uses viewPager and initListeners uses the two tab
        // layouts, all of which are found in initViews.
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
