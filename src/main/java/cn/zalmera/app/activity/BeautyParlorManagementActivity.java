/*
 * A management hub for a beauty parlor, made of entries that each open another activity. initViews
 * finds seventeen clickable views and makes this activity the listener for all of them. onClick
 * then dispatches on the id of the view that was clicked. Back finishes the screen. Every other
 * handled id starts its target activity without finishing this one, so this screen stays beneath
 * the child in the back stack.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 美容院管理界面
 */

public class BeautyParlorManagementActivity extends Activity implements View.OnClickListener {
    private Context context = this;

    // 返回按钮
    private ImageView backButton;

    private ImageView settingsButton;
    // 商品订单列表
    private RelativeLayout goodsOrderLayout;
    // 服务订单列表
    private RelativeLayout serviceOrderLayout;
    // 商品采购订单列表
    private RelativeLayout procurementLayout;
    private RelativeLayout shortcutLayout;
    // 提现界面
    private RelativeLayout cashLayout;
    // 商品管理
    private RelativeLayout goodsManagementLayout;
    // 服务管理
    private RelativeLayout serviceManagementLayout;
    // 美容师列表
    private RelativeLayout beauticianLayout;
    // 绑定客户界面
    private RelativeLayout boundCustomerLayout;
    // 店铺资料管理界面
    private RelativeLayout shopDataLayout;
    // 系统消息列表
    private TextView systemMessagesText;
    // 更换手机号码
    private TextView changePhoneText;
    // 我的积分
    private LinearLayout integralLayout;
    // 我的优惠券
    private LinearLayout cashCouponLayout;
    // 账户余额
    private LinearLayout accountBalanceLayout;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.backButton);
        settingsButton = (ImageView) findViewById(R.id.settingsButton);
        // The goods-order and service-order entries use the generic ids firstLayout and
        // secondLayout. onClick switches on those ids, not on anything that matches the field
        // names.
        goodsOrderLayout = (RelativeLayout) findViewById(R.id.firstLayout);
        serviceOrderLayout = (RelativeLayout) findViewById(R.id.secondLayout);
        procurementLayout = (RelativeLayout) findViewById(R.id.procurementLayout);
        shortcutLayout = (RelativeLayout) findViewById(R.id.shortcutLayout);
        cashLayout = (RelativeLayout) findViewById(R.id.cashLayout);
        goodsManagementLayout = (RelativeLayout) findViewById(R.id.goodsManagementLayout);
        serviceManagementLayout = (RelativeLayout) findViewById(R.id.serviceManagementLayout);
        beauticianLayout = (RelativeLayout) findViewById(R.id.beauticianLayout);
        boundCustomerLayout = (RelativeLayout) findViewById(R.id.boundCustomerLayout);
        shopDataLayout = (RelativeLayout) findViewById(R.id.shopDataLayout);
        systemMessagesText = (TextView) findViewById(R.id.systemMessagesText);
        changePhoneText = (TextView) findViewById(R.id.changePhoneText);
        integralLayout = (LinearLayout) findViewById(R.id.integralLayout);
        cashCouponLayout = (LinearLayout) findViewById(R.id.cashCouponLayout);
        // The balance entry is a LinearLayout whose id is pagerAccountBalance, and the balance
        // case in onClick uses that id.
        accountBalanceLayout = (LinearLayout)findViewById(R.id.pagerAccountBalance);

        // All of these views share one listener, this activity. Adding an entry therefore needs
        // two things: a setOnClickListener call here and a matching case in onClick. Without the
        // case, the click falls through to default and nothing happens.
        backButton.setOnClickListener(this);
        // 设置
        settingsButton.setOnClickListener(this);
        // 商品订单
        goodsOrderLayout.setOnClickListener(this);
        // 服务订单
        serviceOrderLayout.setOnClickListener(this);
        // 采购订单
        procurementLayout.setOnClickListener(this);
        shortcutLayout.setOnClickListener(this);
        // 提现管理
        cashLayout.setOnClickListener(this);
        // 商品管理
        goodsManagementLayout.setOnClickListener(this);
        // 服务管理
        serviceManagementLayout.setOnClickListener(this);
        // 美容师
        beauticianLayout.setOnClickListener(this);
        // 绑定客户列表
        boundCustomerLayout.setOnClickListener(this);
        // 店铺资料管理界面
        shopDataLayout.setOnClickListener(this);
        // 系统消息列表界面
        systemMessagesText.setOnClickListener(this);
        // 更换手机号码界面
        changePhoneText.setOnClickListener(this);
        // 我的积分
        integralLayout.setOnClickListener(this);
        // 我的优惠券
        cashCouponLayout.setOnClickListener(this);
        // 账户余额
        accountBalanceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case maps one view id to its target screen. A view with no case here, or one that
        // was never registered in initViews, produces no action when tapped.
        switch (view.getId()) {
            case R.id.backButton: // 返回
                // Only back closes this screen; every other case pushes a new activity on top of
                // it.
                finish();
                break;
            case R.id.settingsButton: // 设置
                startActivity(new Intent(context, SettingActivity.class));
                break;
            // firstLayout is the goods-order entry on this screen, so it opens
            // MyGoodsOrderActivity.
            case R.id.firstLayout: // 商品订单
                startActivity(new Intent(context, MyGoodsOrderActivity.class));
                break;
            case R.id.secondLayout: // 服务订单
                startActivity(new Intent(context, MyServiceOrderActivity.class));
                break;
            // Procurement orders have their own entry, separate from the goods and service orders
            // above.
            case R.id.procurementLayout: // 采购订单
                startActivity(new Intent(context, ProcurementOrderActivity.class));
                break;
            case R.id.cashLayout: // 提现管理
                startActivity(new Intent(context, CashManagementActivity.class));
                break;
            case R.id.goodsManagementLayout: // 商品管理
                startActivity(new Intent(context, GoodsManagementActivity.class));
                break;
            case R.id.serviceManagementLayout: // 服务管理
                startActivity(new Intent(context, ServiceManagementActivity.class));
                break;
            case R.id.beauticianLayout: // 美容师
                startActivity(new Intent(context, BeauticianManagementActivity.class));
                break;
            case R.id.boundCustomerLayout: // 绑定客户
                startActivity(new Intent(context, BoundCustomerManagementActivity.class));
                break;
            case R.id.shopDataLayout: // 店铺资料管理
                startActivity(new Intent(context, ShopDataManageMentActivity.class));
                break;
            case R.id.systemMessagesText: // 系统消息列表
                startActivity(new Intent(context, SystemMessagesActivity.class));
                break;
            case R.id.changePhoneText: // 更换手机号码
                startActivity(new Intent(context, ChangePhoneActivity.class));
                break;
            case R.id.cashCouponLayout: // 我的优惠券
                startActivity(new Intent(context, CashCouponActivity.class));
                break;
            case R.id.integralLayout: // 我的积分
                startActivity(new Intent(context, MyIntegralActivity.class));
                break;
            // pagerAccountBalance leads to AccountBalanceActivity, the pager screen with revenue
            // and payout pages.
            case R.id.pagerAccountBalance: // 账户余额
                startActivity(new Intent(context, AccountBalanceActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautyparlor_management);

        // initViews depends on the layout set just above. Without it, every lookup would return
        // null and the first setOnClickListener call would throw.
        initViews(); // 初始化视图
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call is paired with MobclickAgent.onPause in onPause, so Umeng can time how long
        // the screen stays in the foreground.
        MobclickAgent.onResume(this); //统计获取的时长  
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); //统计获取的时长  
    };
}
