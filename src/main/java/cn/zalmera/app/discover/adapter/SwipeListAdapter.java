/*
 * List adapter of swipeable rows over fifty generated strings. Tapping a row's surface opens the
 * detail screen. Its delete control opens a confirmation dialog. Confirming closes the row,
 * removes the string at that position and refreshes the list, while cancelling only dismisses the
 * dialog.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwipeListAdapter extends BaseSwipeAdapter {

	Context context;

	/**
	 * Shared with the dialog listeners, which remove entries from it directly.
	 */
	List<String> items;

	public SwipeListAdapter(Context context) {
		this.context = context;
		items = new ArrayList<String>();
		for (int i = 1; i < 51; i++) {
			items.add("显示不超过10个字->" + i);
		}
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.item_swipe_list_swipe_layout;
	}

	/**
	 * Returns null for every position; rows read items directly in fillValues instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public View generateView(int position, ViewGroup parent) {
		// Inflates without a parent, so the row root's layout parameters are not resolved against
		// the list.
		return LayoutInflater.from(context).inflate(R.layout.item_swipe_list, null);
	}
	
	@Override
	public void fillValues(int position, View convertView) {
		
		((TextView) convertView.findViewById(R.id.tv_discover_item_title)).setText(items.get(position));
		SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));

		swipeLayout.setClickToClose(true);
		swipeLayout.getSurfaceView().setOnClickListener(
				new OpenDetailClickListener(this));
		convertView.findViewById(R.id.ll_artificer_item_delete).setOnClickListener(
				new SwipeDeleteClickListener(this, position, swipeLayout));
	}

	/**
	 * The init callback is set after show, and each delete request builds a fresh dialog and
	 * listener with its own position.
	 */
	void showDeleteDialog(int position, SwipeLayout swipeLayout) {
		CustomDialog dialog = new CustomDialog(context, R.layout.customdiallog);
		dialog.show();
		dialog.setOnViewInit(new DeleteDialogInitListener(this, swipeLayout,
				position, dialog));
	}

}
