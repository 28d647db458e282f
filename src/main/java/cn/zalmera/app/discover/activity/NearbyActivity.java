/*
 * Shows the people found by a nearby search: an auto-turning banner of three bundled images on
 * top, and a horizontal card list below. The person list arrives in the intent under "persons".
 * Three listener objects receive this activity and work on recyclerViewPager, which is
 * package-visible for them. The banner starts turning here and is stopped in onDestroy.
 */
package cn.zalmera.app.discover.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.adapter.NearbyAdapter;
import cn.zalmera.app.discover.model.NearbyPerson;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 附近的人：顶部轮播图，下面左右翻页的名片，居中的名片放大
 */
public class NearbyActivity extends BaseBackActivity {

    RecyclerViewPager recyclerViewPager;
    private ConvenientBanner<Integer> banner;

    @Override
    protected String getTitleText() {
        return "附近的人";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        banner = (ConvenientBanner<Integer>) findViewById(R.id.nearby_banner);
        List<Integer> images = Arrays.asList(R.drawable.nearby_banner1, R.drawable.nearby_banner2,
                R.drawable.nearby_banner3);
        banner.setPages(new NearbyBannerCreator(this), images);
        // Turns every 3000 ms. The banner is kept in a field so onDestroy can stop it.
        banner.startTurning(3000);

        // Cast to ArrayList, matching what the search screen sends. A missing extra gives null,
        // which is passed straight to NearbyAdapter.
        List<NearbyPerson> persons = (ArrayList<NearbyPerson>) getIntent().getSerializableExtra("persons");
        recyclerViewPager = (RecyclerViewPager) findViewById(R.id.nearby_pager);
        recyclerViewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewPager.setAdapter(new NearbyAdapter(this, persons));
        recyclerViewPager.addOnScrollListener(new NearbyScrollListener(this));
        recyclerViewPager.addOnLayoutChangeListener(new NearbyLayoutChangeListener(this));
        recyclerViewPager.addOnPageChangedListener(new NearbyPageChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, so the banner stops turning once the screen is gone.
        banner.stopTurning();
        super.onDestroy();
    }
}
