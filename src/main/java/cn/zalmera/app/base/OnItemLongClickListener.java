/*
 * Callback for a long press on a list item, given its holder, its position and its untyped data.
 */
package cn.zalmera.app.base;

import cn.zalmera.app.util.BeauticianItemView;

/**
 * RecyclerView长按事件监听器, with the item's data
 */
public interface OnItemLongClickListener {

	public void onItemLongClick(BeauticianItemView holder, int position, Object data);
}
