/*
 * Shows the signed-in member's beauty shop page, whose layout depends on the shop's audit state.
 * onCreate binds the views and opens the memberinfo preferences. Each onStart rereads the member
 * id, phone, shop vendor id and remark from those preferences, takes the audit state from
 * BaseInfo, and sends two POST requests whose replies go to BeautyParlorDataCallback and
 * BeautyParlorCallback. The audit state then picks a waiting message, a rejection message with a
 * resubmit button, or the approved entries; BaseInfo.isReApplyForSalon can override the button at
 * the end.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的美容店主页
 *
 */
public class MyBeautyParlorActitvity extends BaseActivity implements View.OnClickListener {
	/**
	 * auditState keeps its previous value when BaseInfo.shopvendorauditstate is null, so on a
	 * first start it stays 0 and shows the waiting message.
	 */
	private int memberId,auditState;
	private String shopVendorId,remark,phoneNo;
	String vendorName;
	private TextView statusText;
	private View backButton;
	private LinearLayout headerLayout, approvedLayout;
	CircleImageView avatarView;
	TextView nameView, phoneView, detailView;
	private Button applyButton;
	private ScrollView contentScrollView;
	private SharedPreferences memberPrefs;
	private RelativeLayout shoppingMallEntry, goodsOrderEntry, serviceOrderEntry;

	String TAG="MyBeautyParlorActitvity";

	/**
	 * Handler bound to this activity; its messages are handled in BeautyParlorHandler.
	 */
	Handler handler = new BeautyParlorHandler(this);

	/**
	 * 加载店铺信息
	 */
	private void loadVendor() {
		Map<String, Object> params = new HashMap<>();
		// The body is a hand-built string; shopVendorId is concatenated as is, so when preferences
		// hold none the text null is written in its place.
		params.put("json", "{name:\"getvendor\", data:{vendorid:" + shopVendorId + ", lat:11, lng:12}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new BeautyParlorCallback(this));
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backButton = findViewById(R.id.back);
		avatarView = (CircleImageView) findViewById(R.id.user_icon);
		nameView = (TextView) findViewById(R.id.shop_name);
		phoneView = (TextView) findViewById(R.id.shop_phone);
		statusText = (TextView) findViewById(R.id.status);
		detailView = (TextView) findViewById(R.id.shop_detail);

		headerLayout = (LinearLayout) findViewById(R.id.mybeautypalor_top);

		contentScrollView = (ScrollView) findViewById(R.id.scroll_content);
		approvedLayout = (LinearLayout) findViewById(R.id.approved);
		shoppingMallEntry = (RelativeLayout) findViewById(R.id.shoppingmall_entry);

		applyButton = (Button) findViewById(R.id.apply);
		//订单查看入口
		goodsOrderEntry = (RelativeLayout) findViewById(R.id.goods_entry);
		serviceOrderEntry = (RelativeLayout) findViewById(R.id.service_entry);
		goodsOrderEntry.setOnClickListener(this);
		serviceOrderEntry.setOnClickListener(this);
		backButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		shoppingMallEntry.setOnClickListener(this);
	}

	/**
	 * 加载用户信息
	 */
	private void loadMemberInfo(){
		Map<String, Object> params = new HashMap<>();
		// memberId is -1 when preferences hold no memberid, and that value is sent unchanged.
		params.put("json", "{name:\"getmember\", data:{memberid:" + memberId + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				params.entrySet(), new BeautyParlorDataCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.shoppingmall_entry:
			startActivity(new Intent(this, ShoppingMallActivity.class));
			break;
		case R.id.apply:
				// The dialog is shown first and then given ContactDialogInitListener, which
				// receives both this activity and the dialog.
				CustomDialog dialog=new CustomDialog(MyBeautyParlorActitvity.this, R.layout.dialog_telphone_linl);
				dialog.show();
				dialog.setOnViewInit(new ContactDialogInitListener(this, dialog));
				break;
				case R.id.goods_entry:
					startActivity(new Intent(this, BPGoodsOrderActivity.class));
					break;
				case R.id.service_entry:
					startActivity(new Intent(this, BPServiceOrderActivity.class));
					break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybeautyparlor);
		memberPrefs = getSharedPreferences("memberinfo", Context.MODE_PRIVATE);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every request on the shared queue tagged imageRequest_mybeauty, so their
		// callbacks no longer run once this screen is gone.
		MyApplication.getRequestQueue().cancelAll("imageRequest_mybeauty");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// These are reread on every onStart, so coming back from another screen picks up changes
		// to memberinfo, including a wipe by MainActivity.clearLoginInfo.
		memberId = memberPrefs.getInt("memberid", -1);
		phoneNo = memberPrefs.getString("phoneno", "");
		if (BaseInfo.shopvendorauditstate != null) {
			// parseInt throws NumberFormatException on non-numeric text; only a null string is
			// guarded against.
			auditState = Integer.parseInt(BaseInfo.shopvendorauditstate);
		}
		shopVendorId = memberPrefs.getString("shopvendorid", null);
		remark = memberPrefs.getString("remark", "尊敬的客户您好,您的审核不通过,请联系客服:000-00000000");
		loadMemberInfo();
		loadVendor();
		// Example: 0 or -1 shows the waiting text; 2 shows the rejection with remark and a
		// resubmit button; 1 recolors the header, hides the status and button, and shows the
		// content and approved block; any other value leaves the layout as inflated.
		if (auditState == 0 || auditState == -1) {
			statusText.setText("工作人员正在加班加点为您审核加盟资料,计时3-5个工作日,请您耐心等候！");
		} else if (auditState == 2) { // 审核不通过
			statusText.setText("抱歉,您的申请审核不通过:" + remark);
			applyButton.setText("重新提交审核资料");
			// Replaces the dialog listener set in initViews, so apply no longer opens
			// the contact dialog.
			applyButton.setOnClickListener(new ReApplyClickListener(this));
		} else if (auditState == 1) {
			headerLayout.setBackgroundColor(Color.parseColor("#c13c9d"));
			contentScrollView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.GONE);
			applyButton.setVisibility(View.GONE);
			approvedLayout.setVisibility(View.VISIBLE);
		}

		// Checked last so it overrides any audit branch: it clears the status text and swaps in
		// LoginClickListener in place of the dialog or reapply listener.
		if (BaseInfo.isReApplyForSalon){
			statusText.setText("");
			applyButton.setText("获取最新审核信息");
			applyButton.setOnClickListener(new LoginClickListener(this));
		}
	}
}
