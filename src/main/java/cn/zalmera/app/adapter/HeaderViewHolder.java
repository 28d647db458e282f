/*
 * Tags a header row of HomeListAdapter; it holds no views, only its adapter.
 */
package cn.zalmera.app.adapter;

/**
 * ViewHolder for Header
 */
class HeaderViewHolder {
    final HomeListAdapter owner;

    HeaderViewHolder(HomeListAdapter homeListAdapter) {
        owner = homeListAdapter;
    }
}
