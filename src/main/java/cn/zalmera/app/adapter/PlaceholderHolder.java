/*
 * Tag object for placeholder rows, which MallListAdapter binds no data into.
 */
package cn.zalmera.app.adapter;

class PlaceholderHolder {
    final MallListAdapter adapter;

    PlaceholderHolder(MallListAdapter adapter) {
        this.adapter = adapter;
    }
}
