/*
 * Screen with a fixed title and layout; initViews adds nothing, so only the layout's own content
 * appears.
 */
package cn.zalmera.app.discover.activity;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

public class AdvertBrowseActivity extends BaseBackActivity {

	@Override
	protected String getTitleText() {
		return " 图文";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_advert_browse;
	}

	@Override
	protected void initViews() {
		
	}

}
