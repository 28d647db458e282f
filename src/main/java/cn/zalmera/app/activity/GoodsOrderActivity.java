/*
 * Shows store orders as five swipeable pages in a ViewPager, one fragment per order state, with a
 * row of five tabs above it and a back button. onCreate inflates the layout and then calls
 * initViews, initViewPager and initTabListeners. The order matters because each later step reads
 * fields that an earlier step sets. Page changes go to a separate listener that is given this
 * activity, and onClick here handles only the back button.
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
import cn.zalmera.app.fragment.AllGoodsOrderFragment;
import cn.zalmera.app.fragment.GoodsOrderReceiptFragment;
import cn.zalmera.app.fragment.ObligationGoodsOrderFragment;
import cn.zalmera.app.fragment.SendoutGoodsOrderFragment;
import cn.zalmera.app.fragment.ToEvaluateGoodsOrderFragment;

import java.util.ArrayList;

/**
 * 商城订单Activity
 */
public class GoodsOrderActivity extends BaseActivity implements View.OnClickListener{

    private Context context = this;
    private RelativeLayout tabLayout0;
    private RelativeLayout tabLayout1;
    private RelativeLayout tabLayout2;
    private RelativeLayout tabLayout3;
    private RelativeLayout tabLayout4;
    ViewPager viewPager;
    /**
     * Null until initViewPager adds the five pages in pager order; the adapter is built from this
     * same list.
     */
    private ArrayList<Fragment> fragments = null;
    ImageView tabIcon0;
    ImageView tabIcon1;
    ImageView tabIcon2;
    ImageView tabIcon3;
    ImageView tabIcon4;
    TextView tabText0;
    TextView tabText1;
    TextView tabText2;
    TextView tabText3;
    TextView tabText4;
    private ImageView backButton;
    
    /**
     * 初始化视图
     */
    private void initViews() {
        // setContentView must already have run, or every findViewById in this method returns null.
        TextView titleTextView = (TextView) findViewById(R.id.title);
        // The title comes from the "tilte" extra; if the starting Intent has no such extra, the
        // title view keeps whatever the layout gives it.
        String title = getIntent().getStringExtra("tilte");
        if (title != null) {
            titleTextView.setText(title);
        }
        backButton=(ImageView) findViewById(R.id.back);
        tabIcon0=(ImageView) findViewById(R.id.interactive_tab_icon0);
        tabIcon1=(ImageView) findViewById(R.id.interactive_tab_icon1);
        tabIcon2=(ImageView) findViewById(R.id.interactive_tab_icon2);
        tabIcon3=(ImageView) findViewById(R.id.interactive_tab_icon3);
        tabIcon4=(ImageView) findViewById(R.id.interactive_tab_icon4);
        viewPager=(ViewPager) findViewById(R.id.interactive_viewPager);
        tabLayout0=(RelativeLayout) findViewById(R.id.interactive_tab_layout0);
        tabLayout1=(RelativeLayout) findViewById(R.id.interactive_tab_layout1);
        tabLayout2=(RelativeLayout) findViewById(R.id.interactive_tab_layout2);
        tabLayout3=(RelativeLayout) findViewById(R.id.interactive_tab_layout3);
        tabLayout4=(RelativeLayout) findViewById(R.id.interactive_tab_layout4);
        tabText0=(TextView) findViewById(R.id.interactive_tab_text0);
        tabText1=(TextView) findViewById(R.id.interactive_tab_text1);
        tabText2=(TextView) findViewById(R.id.interactive_tab_text2);
        tabText3=(TextView) findViewById(R.id.interactive_tab_text3);
        tabText4=(TextView) findViewById(R.id.interactive_tab_text4);
        // These five tab listeners route to onClick, whose switch falls to default for tab ids,
        // and initTabListeners replaces all of them right after.
        tabLayout0.setOnClickListener(this);
        tabLayout1.setOnClickListener(this);
        tabLayout2.setOnClickListener(this);
        tabLayout3.setOnClickListener(this);
        tabLayout4.setOnClickListener(this);
        // The back button keeps this activity as its listener, so onClick's back case is what
        // closes the screen.
        backButton.setOnClickListener(this);
    }

    /**
     * This builds the five order fragments and wires up the ViewPager. It reads viewPager, so it
     * must run after initViews has looked it up.
     */
    private void initViewPager() {
        // 初始化5个Fragment，对应5个选项卡
        AllGoodsOrderFragment allGoodsOrderFragment = AllGoodsOrderFragment.newInstance("全部");
        ObligationGoodsOrderFragment obligationGoodsOrderFragment = ObligationGoodsOrderFragment.newInstance("待付款");
        SendoutGoodsOrderFragment sendoutGoodsOrderFragment = SendoutGoodsOrderFragment.newInstance("待发货");
        GoodsOrderReceiptFragment goodsOrderReceiptFragment = GoodsOrderReceiptFragment.newInstance("待收货");
        ToEvaluateGoodsOrderFragment toEvaluateGoodsOrderFragment = ToEvaluateGoodsOrderFragment.newInstance("待评价");
        // 将Fragment添加到集合中
        fragments = new ArrayList<Fragment>();
        // The add order sets each page's position: position 0 is the "全部" page and position 4 is
        // the "待评价" page.
        fragments.add(allGoodsOrderFragment);
        fragments.add(obligationGoodsOrderFragment);
        fragments.add(sendoutGoodsOrderFragment);
        fragments.add(goodsOrderReceiptFragment);
        fragments.add(toEvaluateGoodsOrderFragment);
        // 为FragmentAdapter设置数据
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // 为ViewPager设置Adapter
        viewPager.setAdapter(fragmentAdapter);
        // Opens on position 0, the first page added above, "全部".
        viewPager.setCurrentItem(0);
        // 为ViewPager设置PageChangeListener，当页面滚动的时候，设置顶部导航页标题的选中状态
        viewPager.setOnPageChangeListener(new OrderTabPageChangeListener(this));
    }

    /**
     * 初始化选项卡的点击事件
     */
    private void initTabListeners() {
    	// Each tab gets its own listener holding this activity. The listeners replace the ones set
    	// in initViews.
    	tabLayout0.setOnClickListener(new OrderTab0ClickListener(this));
    	// Each tab listener is built with this activity, so it can reach the activity's views and
    	// pager when a tab is clicked.
    	tabLayout1.setOnClickListener(new OrderTab1ClickListener(this));
    	tabLayout2.setOnClickListener(new OrderTab2ClickListener(this));
    	tabLayout3.setOnClickListener(new OrderTab3ClickListener(this));
    	tabLayout4.setOnClickListener(new OrderTab4ClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id that initViews looks up, or the later setOnClickListener
        // and setAdapter calls fail on null.
        setContentView(R.layout.activity_order_list);
        // 初始化视图
        initViews();
        // 初始化Fragment和ViewPager
        initViewPager();
        // 初始化选项卡的点击事件
        initTabListeners();
    }

	 @Override
     public void onClick(View v) {
             // Only the back id is matched here: once initTabListeners has run, tab clicks go to
             // their own listeners and never reach this method.
             switch(v.getId()) {
             case R.id.back:
             	finish();
             	break;
             default:
             	break; 
             }
     }
  
}
