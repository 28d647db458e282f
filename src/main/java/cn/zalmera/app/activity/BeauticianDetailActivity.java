/*
 * Shows a beautician's profile header above a list of services. onCreate reads the id from the
 * intent and inflates a header view into the list. It then posts a "getbeautician" request through
 * RequestManager with a helper callback, and attaches a helper item-click listener. The back
 * button finishes the activity.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.ServiceDetailItemAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BPDetailService;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.BeauticionService;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeauticianDetailActivity extends BaseActivity implements
		View.OnClickListener {

	ImageView avatarView;
	TextView nameView;
	TextView levelView;
	TextView scoreView;
	TextView introView;
	TextView bookingView;

	ListView serviceList;
	ServiceDetailItemAdapter serviceAdapter;

	private int beauticianId;
	private ImageView backButton;

	BeauticionService beautician;
	List<BPDetailService> services;

	/**
	 * Created during field initialisation with this activity, so the handler exists before
	 * onCreate runs.
	 */
	Handler handler = new BeauticianDetailHandler(BeauticianDetailActivity.this);;

	private void bindListeners() {

		serviceList.setOnItemClickListener(new BeauticianServiceItemClickListener(BeauticianDetailActivity.this));
	}

	/**
	 * Posts a getbeautician request; the result arrives in
	 * BeauticianDetailCallback. A missing id is sent as -1.
	 */
	private void loadBeautician() {

		// 新建一个Map
		Map<String, String> params = new HashMap<String, String>();
		// The JSON text is built by concatenation with unquoted keys. For example, an id of 7
		// produces {name:"getbeautician", data:{ beauticianid:7}}.
		params.put("json", "{name:\"getbeautician\", "
				+ "data:{ beauticianid:" + beauticianId + "}}");
		LogUtil.logText("{name:\"getbeautician\", "
				+ "data:{ beauticianid:" + beauticianId + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new BeauticianDetailCallback(BeauticianDetailActivity.this));

	}

	private void bindViews() {
		View view = getLayoutInflater().inflate(
				R.layout.listheader_beautician_head, null);
		// The header fields are looked up on the inflated header view, while bookingView,
		// serviceList and backButton come from the activity layout.
		avatarView = (ImageView) view.findViewById(R.id.modelBeauticianAvatarView);
		nameView = (TextView) view.findViewById(R.id.beauticianNameView);
		levelView = (TextView) view.findViewById(R.id.beauticianLevelView);
		scoreView = (TextView) view.findViewById(R.id.tv_beautiDate_score);
		introView = (TextView) view.findViewById(R.id.tv_beauticianIntro);
		bookingView = (TextView) findViewById(R.id.tv_beauticianView_booking);
		serviceList = (ListView) findViewById(R.id.beauserviceList);
		// The header is added before any adapter is set on the list, which older ListView versions
		// require.
		serviceList.addHeaderView(view);
		backButton = (ImageView) findViewById(R.id.iv_cart_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cart_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauticiandetail);

		beauticianId = getIntent().getIntExtra("beauticianid", -1);

		bindViews();
		// The request is posted after bindViews, so the header views already exist when the
		// callback returns.
		loadBeautician();
		bindListeners();
	}
}
