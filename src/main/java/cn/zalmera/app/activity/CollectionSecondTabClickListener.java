/*
 * Selects the second collection tab: its title gets colour #ff64be and its cursor is shown, the
 * other two get #222222 with hidden cursors, then the pager moves to page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class CollectionSecondTabClickListener implements View.OnClickListener {
	final CollectionActivity activity;

	CollectionSecondTabClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabGoods.setTextColor(Color.parseColor("#222222"));
		activity.cursorGoods.setVisibility(View.INVISIBLE);

		activity.tabService.setTextColor(Color.parseColor("#ff64be"));
		activity.cursorService.setVisibility(View.VISIBLE);

		activity.tabArticle.setTextColor(Color.parseColor("#222222"));
		activity.cursorArticle.setVisibility(View.INVISIBLE);

		activity.viewPager.setCurrentItem(1);
	}
}
