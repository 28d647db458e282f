/*
 * Shows the vendor's beauty parlor: initViews finds the cover image, name, phone and address
 * views, then requests the shop info for BaseInfo.SHOPVENDORID through RequestManager. The request
 * passes a ParlorInfoCallback that receives this activity and its context.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.beans.BaseInfo;

public class MyParlorActivity extends BaseBackActivity implements View.OnClickListener {
	/**
	 * No code in this class sets the content of these views.
	 */
	TextView parlorPhone;

	TextView parlorAddress;

	ImageView coverImage;

	TextView parlorName;

	private void loadParlorInfo() {
		String sendUrl = ApiUrls.shopInfoUrl(BaseInfo.SHOPVENDORID);
		RequestManager.getInstance().request(true, sendUrl, new ParlorInfoCallback(this, context));
	}

	@Override
	protected String getTitleText() {
		return "我的美容院";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_myparlor;
	}

	@Override
	protected void initViews() {
		coverImage = (ImageView) findViewById(R.id.recyclerview_holder);
		parlorName = (TextView) findViewById(R.id.textview_parlorname);
		parlorPhone = (TextView) findViewById(R.id.textview_logserver);
		parlorAddress = (TextView) findViewById(R.id.textview_back);
		// Runs last, after all four views have been found.
		loadParlorInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

}
