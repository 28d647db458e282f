/*
 * Selects the third collection tab: its title gets colour #ff64be and its cursor is shown, the
 * other two get #222222 with hidden cursors, then the pager moves to page 2.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class CollectionThirdTabClickListener implements View.OnClickListener {
	 final CollectionActivity activity;

	CollectionThirdTabClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabGoods.setTextColor(Color.parseColor("#222222"));
		activity.cursorGoods.setVisibility(View.INVISIBLE);

		activity.tabService.setTextColor(Color.parseColor("#222222"));
		activity.cursorService.setVisibility(View.INVISIBLE);

		activity.tabArticle.setTextColor(Color.parseColor("#ff64be"));
		activity.cursorArticle.setVisibility(View.VISIBLE);

		activity.viewPager.setCurrentItem(2);
	}

}
