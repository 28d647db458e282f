/*
 * Opens DetailTableActivity from the held AroundTableActivity on any item click; the clicked view
 * and position are not passed on, so every item leads to the same screen.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;

import cn.zalmera.app.base.OnItemClickListener2;
import cn.zalmera.app.util.BeauticianItemView;

class AroundTableItemListener implements OnItemClickListener2{
	
	final AroundTableActivity activity;
	
	AroundTableItemListener(AroundTableActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(BeauticianItemView view, int position) {
		activity.startActivity(new Intent(activity, DetailTableActivity.class));
	}

}
