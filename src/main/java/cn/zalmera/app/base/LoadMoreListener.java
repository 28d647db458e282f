/*
 * Callback the recycler adapter invokes when its loading footer is bound.
 */
package cn.zalmera.app.base;

/**
 * LoadMore事件的监听器
 */
public interface LoadMoreListener {

	public void onLoadMore();
}
