/*
 * Selects the first collection tab: its title gets colour #ff64be and its cursor is shown, the
 * other two get #222222 with hidden cursors, then the pager moves to page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class CollectionFirstTabClickListener implements View.OnClickListener {
	 final CollectionActivity activity;

	 CollectionFirstTabClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabGoods.setTextColor(Color.parseColor("#ff64be"));
		activity.cursorGoods.setVisibility(View.VISIBLE);

		activity.tabService.setTextColor(Color.parseColor("#222222"));
		activity.cursorService.setVisibility(View.INVISIBLE);

		activity.tabArticle.setTextColor(Color.parseColor("#222222"));
		activity.cursorArticle.setVisibility(View.INVISIBLE);

		activity.viewPager.setCurrentItem(0);
	}

}
