/*
 * Lists beauticians in a ListView through a BeauticianListAdapter built over the beauticians list.
 * initViews fills that list with six sample entries. Item taps go to BeauticianItemClickListener,
 * which receives this activity. Back opens BeautyParlorManagementActivity.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.BeauticianListAdapter;
import cn.zalmera.app.beans.BPDetailbeautician;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 美容师管理
 */

public class BeauticianManagementActivity extends Activity implements View.OnClickListener {
    Context context = this;
    
    // 返回按钮
    private ImageView backButton; 
    private ListView listView;
    
    /**
     * Package-private, so classes in this package that hold the activity can reach the same list
     * that was handed to the adapter.
     */
    List<BPDetailbeautician> beauticians;
    private BeauticianListAdapter adapter;

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        beauticians = new ArrayList<BPDetailbeautician>();
        adapter = new BeauticianListAdapter(context, beauticians);
        listView.setAdapter(adapter);
        
        backButton = (ImageView)findViewById(R.id.backButton);
        // 点击返回
        backButton.setOnClickListener(this);
        
        // 点击列表项
        listView.setOnItemClickListener(new BeauticianItemClickListener(this));
        
        // TODO 测试数据
        BPDetailbeautician beautician = new BPDetailbeautician();
        // Sample data: the loop sets a fixed name, a score of 5.0, a description and the picture
        // value "3" on the bean, then appends it to the list, once on each of six passes.
        for (int i = 0; i < 6; i++) {
            beautician.setName("林小雨");
            beautician.setScore(Double.valueOf("5.0"));
            beautician.setDescrip("从事美容工作五年,曾在多加店担任专业指导对手法的舒适度颇为了解，我会用细心对待每位客户");
            beautician.setPicfile("3");
            beauticians.add(beautician);
        }
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: // 返回
                // Back opens BeautyParlorManagementActivity instead of calling finish(), so this
                // screen stays in the back stack beneath it.
                startActivity(new Intent(context, BeautyParlorManagementActivity.class));
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautician_management);
        
        initViews(); // 初始化视图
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
