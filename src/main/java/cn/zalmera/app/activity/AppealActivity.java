/*
 * An appeal screen with two controls, a back button and a submit button. Both simply close the
 * screen with finish(), which returns to whichever screen started it.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.zalmera.app.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 申诉
 */

public class AppealActivity extends Activity implements View.OnClickListener {
    private Context context = this;
    
    // 返回按钮
    private ImageView backButton; 
    // 提交按钮
    private Button submitButton; 

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: // 返回
                finish();
                break;
            // Submitting has the same effect as back: finish() pops this screen and nothing else
            // runs.
            case R.id.submitButton: // 提交
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        
        // These lookups come after setContentView(activity_appeal). Before that call they would
        // return null and the listener calls below would throw.
        backButton = (ImageView) findViewById(R.id.backButton);
        submitButton = (Button) findViewById(R.id.submitButton);

        // 点击返回
        backButton.setOnClickListener(this);
        // 点击提交
        submitButton.setOnClickListener(this);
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
