/*
 * Lets the user pick male or female and returns the choice to the caller. onCreate wires the
 * views, then marks the option named by the incoming "sex" extra. selectMale and selectFemale keep
 * the two flags mutually exclusive while restyling the labels and icons. Both the back arrow and
 * confirm go through finishWithSex, which writes the choice into the launching intent and
 * finishes.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

public class ChooseSexActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView maleIcon;
    private ImageView femaleIcon;
    private TextView maleText;
    private TextView femaleText;
    private RelativeLayout maleLayout;
    private RelativeLayout femaleLayout;
    private TextView confirmButton;
    private boolean maleSelected;
    private boolean femaleSelected;
    private Context context = this;

    private void initViews() {
        // 返回
        backButton = (ImageView) findViewById(R.id.img_back);
        // 男图标
        maleIcon = (ImageView) findViewById(R.id.img_SexBoy);
        // 女图标
        femaleIcon = (ImageView) findViewById(R.id.img_SexGirl);
        // 男标签
        maleText = (TextView) findViewById(R.id.tv_boy);
        //女标签
        femaleText = (TextView) findViewById(R.id.tv_girl);
        // 男布局
        maleLayout = (RelativeLayout) findViewById(R.id.rl_option1);
        // 女布局
        femaleLayout = (RelativeLayout) findViewById(R.id.rl_option2);
        // 确定按钮
        confirmButton = (TextView) findViewById(R.id.tv_confirm);

        confirmButton.setOnClickListener(this);
        // Clicks on the two layouts are later handled by the listeners set in bindListeners, which
        // replace this activity as their click listener.
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }


    private void bindListeners() {
        maleSelected = false;
        femaleSelected = false;
        maleLayout.setOnClickListener(new ChooseSexMaleListener(this));

        femaleLayout.setOnClickListener(new ChooseSexFemaleListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_back: // 点左上角返回，如果选男或者女，将值传回
            finishWithSex();
            break;

        case R.id.tv_confirm: // 点确定
            finishWithSex();
            break;

        default:
            break;
        }
    }

    private void finishWithSex() {
        // The launching intent is reused as the result, so the caller's original extras come back
        // along with "sex".
        Intent intent = getIntent();
        if (maleSelected) {
            intent.putExtra("sex", "男");//返回值
            // Result code 0 equals Activity.RESULT_CANCELED, so the caller tells a real choice
            // apart by the "sex" extra. If neither flag is set, no result is set at all.
            setResult(0, intent);
        }
        // 女
        if (femaleSelected) {
            intent.putExtra("sex", "女");//返回值
            setResult(0, intent);
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sexselection);

        initViews();
        bindListeners();
        // The "sex" extra must be present, because equals is called on it. Any value other than
        // "男", including an empty one, preselects female.
        String str = getIntent().getStringExtra("sex");// 设置初始状态
        if (str.equals("男")) {
            selectMale();
        }
        else {
            selectFemale();
        }
    }

    public void selectMale() {// 选中男
        // 男
        maleText.setTextColor(Color.parseColor("#ff64be"));
        maleIcon.setBackgroundResource(R.drawable.red_checkmark_icon);
        // 女
        femaleText.setTextColor(Color.parseColor("#222222"));
        femaleIcon.setBackgroundResource(R.drawable.edittext_icon_checkmark_gray);

        // Setting one flag and clearing the other keeps at most one of them true, so finishWithSex
        // writes a single value.
        maleSelected = true;
        femaleSelected = false;
    }

    public void selectFemale() {// 选中女

        // 男
        maleText.setTextColor(Color.parseColor("#222222"));
        maleIcon.setBackgroundResource(R.drawable.edittext_icon_checkmark_gray);
        // 女
        femaleText.setTextColor(Color.parseColor("#ff64be"));
        femaleIcon.setBackgroundResource(R.drawable.red_checkmark_icon);

        femaleSelected = true;
        maleSelected = false;
    }
}
