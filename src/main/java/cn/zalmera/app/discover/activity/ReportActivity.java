/*
 * Report screen where the right-hand action checks that a reason is picked, then shows a toast and
 * closes.
 */
package cn.zalmera.app.discover.activity;

import android.widget.RadioGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

/**
 * 举报：选一个理由后提交
 */
public class ReportActivity extends BaseBackActivity {

    private RadioGroup reasonGroup;

    @Override
    protected String getTitleText() {
        return "举报";
    }

    @Override
    protected String getRightText() {
        return "提交";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews() {
        reasonGroup = (RadioGroup) findViewById(R.id.rg_report_reason);
    }

    @Override
    protected void onRightClick() {
        // -1 is RadioGroup's value for no selection, so submitting stays blocked until a reason is
        // checked.
        if (reasonGroup.getCheckedRadioButtonId() == -1) {
            showToast("请选择举报理由");
            return;
        }
        showToast("举报成功");
        finish();
    }
}
