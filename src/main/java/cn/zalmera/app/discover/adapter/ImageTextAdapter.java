/*
 * Adapts ImageText items with the item_imagetext row layout. convert is empty and writes nothing
 * into the holder for any item.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.ImageText;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class ImageTextAdapter extends BaseRecyclerAdapter<ImageText> {
    public ImageTextAdapter(Context context, List<ImageText> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_imagetext;
    }

    @Override
    public void convert(BeauticianItemView holder, ImageText imageText, int position) {

    }
}
