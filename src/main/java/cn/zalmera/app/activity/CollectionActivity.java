/*
 * Shows the user's saved items on three swipeable pages (goods, service, article). onCreate looks
 * up the views, builds the ViewPager from the three fragments, then attaches a separate click
 * listener to each tab layout; each listener and the page-change listener is given this activity.
 * The back icon is the only view that this activity itself handles as a click listener, and it
 * closes the screen.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.fragment.collection.ArticleCollectionFragment;
import cn.zalmera.app.fragment.collection.GoodsCollectionFragment;
import cn.zalmera.app.fragment.collection.ServiceCollectionFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements OnClickListener{

	private ImageView backButton;

	/**
	 * Left package-private, unlike the tab layouts, so other classes in this package can read
	 * them; the listener classes here are each handed this activity.
	 */
	ImageView cursorGoods,cursorService,cursorArticle;
	ViewPager viewPager;
	private ArrayList<Fragment> fragments=null;
	private RelativeLayout layoutGoods,layoutService,layoutArticle;
	TextView tabGoods,tabService,tabArticle;
	/**
	 * Created at field initialization with a reference to this activity, before onCreate has
	 * looked up any views.
	 */
	Handler handler = new CollectionHandler(this);

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		cursorGoods = (ImageView)findViewById(R.id.iv_cursor_1);
		cursorService = (ImageView)findViewById(R.id.iv_cursor_2);
		cursorArticle = (ImageView)findViewById(R.id.iv_cursor_3);
		viewPager = (ViewPager)findViewById(R.id.vp_fragment);

		layoutGoods=(RelativeLayout)findViewById(R.id.rl_tab_goods);
		layoutService=(RelativeLayout)findViewById(R.id.rl_tab_service);
		layoutArticle=(RelativeLayout)findViewById(R.id.rl_tab_article);

		tabGoods=(TextView)findViewById(R.id.tv_tab_goods);
		tabService=(TextView)findViewById(R.id.tv_tab_service);
		tabArticle=(TextView)findViewById(R.id.tv_tab_article);

		backButton.setOnClickListener(this);
	}

	/**
	 * The order in which fragments are added fixes the page indexes: 0 goods, 1 service, 2
	 * article. setCurrentItem(0) therefore opens on the goods page. viewPager must already be
	 * assigned, so this runs after initViews.
	 */
	private void initViewPager() {
		Fragment goodsFragment=new GoodsCollectionFragment();
		Fragment serviceFragment=new ServiceCollectionFragment();
		Fragment articleFragment=new ArticleCollectionFragment();

		fragments = new ArrayList<Fragment>();
		fragments.add(goodsFragment);
		fragments.add(serviceFragment);
		fragments.add(articleFragment);

		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);//设置初始页码
		viewPager.setOnPageChangeListener(new CollectionPageChangeListener(this));//设置viewPager监听

	}

	/**
	 * Each tab layout gets its own listener object rather than this activity, so tab clicks never
	 * reach onClick below.
	 */
	private void initClickListeners() {
		//绑定点击事件
		layoutGoods.setOnClickListener(new CollectionFirstTabClickListener(this));
		layoutService.setOnClickListener(new CollectionSecondTabClickListener(this));
		layoutArticle.setOnClickListener(new CollectionThirdTabClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;

			default:
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);

		// initViews only looks up views here; it must run before initViewPager and
		// initClickListeners, which use viewPager and the tab layouts it assigns.
		initViews();
		//我的收藏数据加载
		initViewPager();
		//初始化点击事件
		initClickListeners();
	}

}
