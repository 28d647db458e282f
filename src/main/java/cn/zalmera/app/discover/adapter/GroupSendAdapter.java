/*
 * Binds NearbyPerson items into item_nearby_grid cells: the picture URL into img_favor, the name
 * into txt_name, and a shortened distance with a km suffix into txt_group_dis.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.NearbyPerson;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

public class GroupSendAdapter extends BaseRecyclerAdapter {

    public GroupSendAdapter(Context context, List<NearbyPerson> persons) {
        super(context, persons);
    }

    /**
     * Items are cast to NearbyPerson, so the raw list must hold only that type. getDistance must
     * also be non-null for the substring step.
     */
    @Override
    public void convert(BeauticianItemView holder, Object item, int position) {
        holder.setImageUrl(R.id.img_favor, ((NearbyPerson) item).getPicfile());
        holder.setText(R.id.txt_name, ((NearbyPerson) item).getName());
        // The distance is cut to its first three characters, for example "1.2345" becomes "1.2km".
        // Strings shorter than 3 characters are shown whole.
        String distance = ((NearbyPerson) item).getDistance();
        holder.setText(R.id.txt_group_dis, distance.substring(0, Math.min(3, distance.length())) + "km");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nearby_grid;
    }
}
