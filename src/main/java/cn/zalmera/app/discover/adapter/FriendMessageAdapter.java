/*
 * A raw-typed recycler adapter using the item_friend_message row layout. Its convert method writes
 * nothing into the holder, whatever the item.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class FriendMessageAdapter extends BaseRecyclerAdapter {

    public FriendMessageAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friend_message;
    }

    @Override
    public void convert(BeauticianItemView holder, Object o, int position) {

    }
}
