/*
 * Shows a store order detail screen with a back button and a pay button, both wired to this
 * activity's onClick, which starts either the order list screen or the payment success screen.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * 商城订单详情
 */
public class GoodsOrderDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Used as the source Context for the Intents built in onClick.
     */
    private Context context = this;
    private ImageView backButton;
    private Button payButton;
    
    /**
     * 初始化视图
     */
    private void initViews() {
         payButton=(Button) findViewById(R.id.pay);
        backButton=(ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }
    
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // 初始化视图
        initViews();
    }


	 @Override
     public void onClick(View v) {
             switch(v.getId()) {
             case R.id.back:
             	// Back starts GoodsOrderActivity with a new Intent instead of calling finish, so
             	// this screen is not closed here.
             	startActivity(new Intent(context,GoodsOrderActivity.class));
             	break;
             case R.id.pay:
            	 // With no break, this case falls through into default, which only breaks, so a
            	 // pay click just starts the payment success screen.
            	 startActivity(new Intent(context,GoodsOrderSuccessPaymentActivity.class));
             default:
             	break; 
             }
     }
  
}
