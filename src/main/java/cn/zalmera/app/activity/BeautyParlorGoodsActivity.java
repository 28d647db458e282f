/*
 * Shows a beauty parlor's goods list beneath an auto-scrolling banner of five images. onCreate
 * finds the views and then calls initData, which builds the banner pages and their indicator dots.
 * onStart starts a single-thread scheduler that runs GoodsAutoScrollTask every two seconds, and
 * onStop shuts it down, so the banner advances only between those two calls. Banner page changes
 * go to BannerPageChangeListener and goods taps go to GoodsItemClickListener. Both listeners, the
 * handler and the banner adapter are built with this activity.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.BeautyGoodsAdapter;
import cn.zalmera.app.beans.BPDetailGoods;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 美妆美目的某个商品列表
 */

public class BeautyParlorGoodsActivity extends Activity implements View.OnClickListener {
    // 返回按钮
    private ImageView backButton; 
    private ListView goodsList;
    protected BeautyGoodsAdapter goodsAdapter;
    ArrayList<BPDetailGoods> goodsData;
    
    private String selectedId = null;
    
 // banner适配器
    ViewPager bannerPager;
    // 存放banner图片
    private int[] bannerImages;
 // 存放banner的视图，作为banner数据
    ArrayList<ImageView> bannerViews;
    // 存放导航点的布局
    List<View> dotViews;
    // 当前banner索引
    int bannerIndex = 0;
     
    // 定时任务
    private ScheduledExecutorService scheduler;
    int currentPage = 0;
    
    Context context = this;
    
    /**
     * Created together with the activity. The scroll task runs on the scheduler's background
     * thread, where views must not be touched directly.
     */
    Handler handler = new BeautyParlorGoodsHandler(this);
    
    /**
     * 初始化Banner
     */
    private void initBanner() {
        bannerViews = new ArrayList<ImageView>();
        dotViews = new ArrayList<View>();
        // Resets both counters so that a banner built again starts from the first image.
        currentPage = 0;
        bannerIndex = 0;
        bannerImages = new int[] { R.drawable.banner_beauty_0, R.drawable.banner_beauty_1, 
                R.drawable.banner_beauty_2, R.drawable.banner_beauty_3, R.drawable.banner_beauty_4 };
        // 填充ViewPager的数据适配器，List<ImageView> imageList
        for (int i = 0; i < bannerImages.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(bannerImages[i]);
            bannerViews.add(imageView);
        }
        
        // 将点加入到列表中
        dotViews.add(findViewById(R.id.dot_0));
        dotViews.add(findViewById(R.id.dot_1));
        dotViews.add(findViewById(R.id.dot_2));
        dotViews.add(findViewById(R.id.dot_3));
        dotViews.add(findViewById(R.id.dot_4));
        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(this);
        // 为viewpager设置图片显示适配器
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this)); // 设置一个监听器，当ViewPager中的页面改变时调用
    }

    /**
     * 初始化界面视图
     */
    private void initViews() {
        // R.id.viewPager is the banner pager on this screen, not a host for fragment pages.
        bannerPager = (ViewPager)findViewById(R.id.viewPager);
        backButton = (ImageView)findViewById(R.id.backButton);
        goodsList = (ListView)findViewById(R.id.goodsList);
        goodsData = new ArrayList<BPDetailGoods>();
        goodsAdapter = new BeautyGoodsAdapter(context, goodsData);
        
        backButton.setOnClickListener(this);
        
        // 点击商品列表项
        goodsList.setOnItemClickListener(new GoodsItemClickListener(this));
        
    }
    
    @Override
    public void onStart() {
        // Creates a new executor on every start, because the one shut down in onStop cannot accept
        // new tasks. With a fixed delay, the first run comes 2 seconds after start and each later
        // run 2 seconds after the previous one finishes, always on the executor's thread.
        super.onStart();
        // 开启轮播
        scheduler = Executors.newSingleThreadScheduledExecutor();
        //每隔2秒执行一次
        scheduler.scheduleWithFixedDelay(new GoodsAutoScrollTask(this), 2, 2, TimeUnit.SECONDS);
    }

    @Override
    public void onStop() {
        // shutdownNow also interrupts a run that is in progress, so no scroll step starts after
        // stop. The next onStart builds a fresh scheduler.
        super.onStop();
        // 停止轮播
        scheduler.shutdownNow();
    }

    // 初始化数据
    protected void initData() {
        // Must run after initViews, because initBanner uses bannerPager, which is found there.
        initBanner();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: // 返回
                // Back explicitly opens BeautyParlorDetailActivity and then finishes this screen,
                // so the goods screen is removed from the back stack.
                startActivity(new Intent(context, BeautyParlorDetailActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautyparlor_goods);
        
        initViews(); // 初始化视图
        initData(); // 初始化数据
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
