/*
 * Keeps the three collection tab titles and cursors in step with the pager's selected page. Page 0
 * is goods, 1 is service and 2 is article. The selected tab gets colour #ff64be and a visible
 * cursor, while the other two get #222222 and an invisible cursor. The scroll callbacks do
 * nothing.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class CollectionPageChangeListener implements ViewPager.OnPageChangeListener {

	 final CollectionActivity activity;

	 CollectionPageChangeListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pageIndex) {
		// Any index other than 0, 1 or 2 leaves the tabs as they were. The styling in each case
		// matches the tab click listener for that page, so a change to one must be made in both.
		switch (pageIndex) {
		case 0:
			activity.tabGoods.setTextColor(Color.parseColor("#ff64be"));
			activity.cursorGoods.setVisibility(View.VISIBLE);

			activity.tabService.setTextColor(Color.parseColor("#222222"));
			activity.cursorService.setVisibility(View.INVISIBLE);

			activity.tabArticle.setTextColor(Color.parseColor("#222222"));
			activity.cursorArticle.setVisibility(View.INVISIBLE);

			break;
		case 1:
			activity.tabGoods.setTextColor(Color.parseColor("#222222"));
			activity.cursorGoods.setVisibility(View.INVISIBLE);

			activity.tabService.setTextColor(Color.parseColor("#ff64be"));
			activity.cursorService.setVisibility(View.VISIBLE);

			activity.tabArticle.setTextColor(Color.parseColor("#222222"));
			activity.cursorArticle.setVisibility(View.INVISIBLE);
			break;
		case 2:
			activity.tabGoods.setTextColor(Color.parseColor("#222222"));
			activity.cursorGoods.setVisibility(View.INVISIBLE);

			activity.tabService.setTextColor(Color.parseColor("#222222"));
			activity.cursorService.setVisibility(View.INVISIBLE);

			activity.tabArticle.setTextColor(Color.parseColor("#ff64be"));
			activity.cursorArticle.setVisibility(View.VISIBLE);
		}

	}
}
