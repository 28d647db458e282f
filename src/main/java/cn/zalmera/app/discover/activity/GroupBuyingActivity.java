/*
 * Shows the group-buying layout under the title "团购" with no view setup of its own.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

/**
 * 团购
 */
public class GroupBuyingActivity extends BaseBackActivity {

    @Override
    protected String getTitleText() {
        return "团购";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buying;
    }

    @Override
    protected void initViews() {

    }
}
