/*
 * Callback for a tap on a list item; the data arrives as Object, so receivers cast it.
 */
package cn.zalmera.app.base;

import cn.zalmera.app.util.BeauticianItemView;

/**
 * RecyclerView点击事件监听器, with the item's data
 */
public interface OnItemClickListener {

	public void onItemClick(BeauticianItemView holder, int position, Object data);
}
