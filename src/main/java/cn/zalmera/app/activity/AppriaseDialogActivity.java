/*
 * Lets the user rate and review the first goods item of an order passed in the intent. The rating
 * and trimmed text go into a hand-built JSON-like string, which is then Base64-encoded. That
 * string is wrapped in a request named evaluationsorder and posted to BaseInfo.SERVICE_URL.
 * AppraiseSubmitCallback parses the reply and calls appraised() on success.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.Base64Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单评价：对订单 orderData 的第一件商品（appriaseType 1）或服务（2）打分并写评价。提交成功后以
 * 0x111 返回，打开它的订单详情随之关闭。
 */
public class AppriaseDialogActivity extends BaseActivity implements OnClickListener {
	private OrderData orderData;
	private int appriaseType;

	private RatingBar ratingBar;
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appraise_dialog);

		// orderData must be in the intent, because onCreate dereferences it without a null check.
		orderData = (OrderData) getIntent().getSerializableExtra("orderData");
		// The type defaults to 1; only the value 2 switches the title to the service wording.
		appriaseType = getIntent().getIntExtra("appriaseType", 1);

		TextView titleText = (TextView) findViewById(R.id.appraise_title);
		titleText.setText((appriaseType == 2 ? "评价服务：" : "评价商品：")
				+ orderData.getGoods().get(0).getName());
		ratingBar = (RatingBar) findViewById(R.id.appraise_rating);
		contentEdit = (EditText) findViewById(R.id.appraise_content);
		findViewById(R.id.appraise_close).setOnClickListener(this);
		findViewById(R.id.appraise_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appraise_close:
			finish();
			break;
		case R.id.appraise_submit:
			String content = contentEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				showToast("请输入评价内容");
				break;
			}
			// The float rating is truncated, so 3.5 stars sends score 3.
			submitAppraise(content, (int) ratingBar.getRating());
			break;
		default:
			break;
		}
	}

	/** Sends the evaluation as Base64 data, like the article comments. */
	private void submitAppraise(String content, int score) {
		// Backslashes are escaped before quotes; in the reverse order the backslashes added for
		// quotes would be doubled. For example, he said "ok" becomes he said \"ok\", and a\
		// becomes a\\. The one score fills all four score fields.
		String data = "{orderid:" + orderData.getOrderid() + ", memberid:" + BaseInfo.Omemberid
				+ ", goodsid:" + orderData.getGoods().get(0).getGoodsid() + ", evaluationtype:" + appriaseType
				+ ", content:\"" + content.replace("\\", "\\\\").replace("\"", "\\\"") + "\", score1:" + score
				+ ", score2:" + score + ", score3:" + score + ", score4:" + score + "}";
		Map<String, Object> params = new HashMap<String, Object>();
		// getBytes() uses the platform default charset, which is UTF-8 on Android, so Chinese
		// review text is encoded as UTF-8.
		params.put("json", "{name:\"evaluationsorder\", data:\"" + Base64Util.encode(data.getBytes()) + "\"}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new AppraiseSubmitCallback(this));
	}

	/** Tells the order screen (request 123) that the order is evaluated. */
	void appraised() {
		showToast("评价成功");
		setResult(0x111);
		finish();
	}
}
