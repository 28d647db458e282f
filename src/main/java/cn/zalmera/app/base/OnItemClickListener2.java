package cn.zalmera.app.base;

import cn.zalmera.app.util.BeauticianItemView;

/**
 * RecyclerView点击事件监听器
 */
public interface OnItemClickListener2 {

	/**
	 * 点击事件的回调方法
	 */
	public void onItemClick(BeauticianItemView itemView, int position);
}
