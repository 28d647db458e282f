/*
 * Entry menu for customer tools. Five entries open CoverActivity with "which" 1 to 5, the same
 * values CoverEditActivity.getTitleText maps to image-text, group buying, coupon, gift ticket and
 * H5. The criteria entry builds a filter dialog instead.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.widget.FilterDialog;

/**
 * 拓客工具
 */
public class ExpendCustomerActivity extends BaseBackActivity implements View.OnClickListener {


    /**
     * Despite its name, builds a new FilterDialog on each call and attaches the search listener;
     * this class keeps no reference to the dialog.
     */
    private void initTitleBar() {
        FilterDialog filterDialog = new FilterDialog(this);
        filterDialog.setButtonListener(new ExpendCustomerSearchClickListener(ExpendCustomerActivity.this, filterDialog));
    }
    @Override
    protected String getTitleText() {
        return "拓客工具";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expend_customer;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.ll_image_text).setOnClickListener(this);
        findViewById(R.id.ll_group_buying).setOnClickListener(this);
        findViewById(R.id.ll_coupon).setOnClickListener(this);
        findViewById(R.id.ll_gift_ticket).setOnClickListener(this);
        findViewById(R.id.ll_h5).setOnClickListener(this);
        findViewById(R.id.ll_criteria).setOnClickListener(this);
    }

    /**
     * The intent is built before the switch; the criteria branch and unknown ids leave it unused.
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(ExpendCustomerActivity.this,CoverActivity.class);
        switch (v.getId()) {
            case R.id.ll_image_text:
                intent.putExtra("which",1);
                startActivity(intent);
                break;
            case R.id.ll_group_buying:
                // 团购
                intent.putExtra("which",2);
                startActivity(intent);
                break;
            case R.id.ll_coupon:
                // 优惠券
                intent.putExtra("which",3);
                startActivity(intent);
                break;
            case R.id.ll_gift_ticket:
                // 赠品券
                intent.putExtra("which",4);
                startActivity(intent);
                break;
            case R.id.ll_h5:
                intent.putExtra("which", 5);
                startActivity(intent);
                break;
            case R.id.ll_criteria:
                initTitleBar();
                break;
        }
    }
}
