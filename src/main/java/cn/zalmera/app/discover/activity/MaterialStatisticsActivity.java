/*
 * Shows statistics for one material under four bottom tabs: details, dig records, trigger records,
 * and a list labelled as browse or usage records. The material arrives as the "matrialmodel"
 * parcelable extra. initFragments builds all four fragments up front but adds only the details
 * one, and initContentView, which needs the material already read, wires the tabs. switchTab
 * recolours the tabs and hides the current fragment before showing or adding the next one, so a
 * fragment added once keeps its state.
 */
package cn.zalmera.app.discover.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.fragment.BrowoseRecordFragment;
import cn.zalmera.app.discover.fragment.DetailFragment;
import cn.zalmera.app.discover.fragment.DigRecordFragment;
import cn.zalmera.app.discover.fragment.TriggerRecordFragment;
import cn.zalmera.app.discover.model.MaterialModel;

/**
 * 素材统计列表接口Activity
 */
public class MaterialStatisticsActivity extends BaseBackActivity implements View.OnClickListener {


    private LinearLayout detailTab;
    private LinearLayout digTab;
    private LinearLayout triggerTab;
    private LinearLayout browseTab;
    /**
     * Starts as detailTab, matching the fragment that is added first.
     */
    private LinearLayout selectedTab;

    private Fragment detailFragment;
    private Fragment digFragment;
    private Fragment triggerFragment;
    private Fragment browseFragment;


    private FragmentManager fragmentManager;
    /**
     * The fragment now shown; switchTab hides it before replacing it.
     */
    private Fragment currentFragment;
    private MaterialModel material;

    private void switchTab(LinearLayout tab, Fragment fragment) {

        // Assumes that each tab's child 0 is an ImageView and child 1 a TextView; any other child
        // order makes these casts throw.
        ImageView oldIcon = (ImageView) selectedTab.getChildAt(0);
        TextView oldLabel = (TextView) selectedTab.getChildAt(1);
        oldIcon.setColorFilter(getResources().getColor(R.color.bottom_tab_normal), PorterDuff.Mode.SRC_IN);
        oldLabel.setTextColor(getResources().getColor(R.color.bottom_tab_normal));

        selectedTab = tab;
        ImageView newIcon = (ImageView) selectedTab.getChildAt(0);
        TextView newLabel = (TextView) selectedTab.getChildAt(1);
        newIcon.setColorFilter(getResources().getColor(R.color.bottom_tab_selected), PorterDuff.Mode.SRC_IN);
        newLabel.setTextColor(getResources().getColor(R.color.bottom_tab_selected));

        fragmentManager.beginTransaction().hide(currentFragment).commit();
        currentFragment = fragment;
        // A fragment is added to the container the first time its tab is selected and is only
        // shown after that.
        if (currentFragment.isAdded()) {
            fragmentManager.beginTransaction().show(currentFragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.fl_fragment, currentFragment).commit();
        }
    }

    private void initFragments() {
        // Put there by MaterialActivity.onItemClick; if the extra is absent, material is null and
        // the getId call below throws.
        material = getIntent().getParcelableExtra("matrialmodel");
        fragmentManager = getSupportFragmentManager();
        detailFragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("matrialmodel", material);
        detailFragment.setArguments(args);

        digFragment = new DigRecordFragment();
        Bundle digBundle = new Bundle();
        digBundle.putInt("chestid", material.getId());
        digBundle.putInt("chestType",material.getChestType());
        digFragment.setArguments(digBundle);

        triggerFragment = new TriggerRecordFragment();
        // The trigger and browse fragments share the dig fragment's Bundle instance, which holds
        // the chest id and chest type.
        triggerFragment.setArguments(digBundle);

        browseFragment = new BrowoseRecordFragment();
        browseFragment.setArguments(digBundle);

        currentFragment = detailFragment;
        // Details is shown first without going through switchTab, because there is no earlier
        // fragment to hide.
        fragmentManager.beginTransaction().add(R.id.fl_fragment, detailFragment).commit();
    }

    private void initContentView() {

        detailTab = (LinearLayout) findViewById(R.id.ll_detail);
        digTab = (LinearLayout) findViewById(R.id.ll_dig_record);
        triggerTab = (LinearLayout) findViewById(R.id.ll_trigger_record);
        browseTab = (LinearLayout) findViewById(R.id.ll_browse_record);

        TextView browseLabel = (TextView) browseTab.findViewById(R.id.txt_label);
        int chestType =material.getChestType();
        // Chest types 3 and 6 label the fourth tab as browse records; every other type labels it
        // as usage records.
        if (chestType == 3||chestType==6) {
            browseLabel.setText("浏览记录");
        } else {
            browseLabel.setText("使用记录");
        }
        selectedTab = detailTab;
        detailTab.setOnClickListener(this);
        digTab.setOnClickListener(this);
        triggerTab.setOnClickListener(this);
        browseTab.setOnClickListener(this);

    }

    @Override
    protected String getTitleText() {
        return "统计列表";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initViews() {
        initFragments();
        initContentView();
    }

    @Override
    public void onClick(View view) {
        // The reference comparison stops a tap on the current tab from hiding and then re-showing
        // its own fragment.
        if (selectedTab == view) {//只针对未选中的tab才会切换
            return;
        }

        switch (view.getId()) {
            case R.id.ll_detail:
                switchTab(detailTab, detailFragment);
                break;
            case R.id.ll_dig_record:
                switchTab(digTab, digFragment);
                break;
            case R.id.ll_trigger_record:
                switchTab(triggerTab, triggerFragment);
                break;
            case R.id.ll_browse_record:
                switchTab(browseTab, browseFragment);
                break;
        }


    }
}
