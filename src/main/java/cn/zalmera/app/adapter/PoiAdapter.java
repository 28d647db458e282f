/*
 * Lists Baidu map POI results, showing each one's name and address in a recycled item_map_poi row.
 * updateList swaps in a new list reference and records a selected index, then asks the list to
 * redraw. The selected index starts at -1.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 百度地图获取用户定位周边位置的poi适配器
 */
public class PoiAdapter extends BaseAdapter {

    private List<PoiInfo> poiList; // 搜索列表
    private Context context; // 上下文
    private int selectedIndex = -1;

    public PoiAdapter(Context context, List<PoiInfo> poiList) {

        this.context = context;
        this.poiList = poiList;
    }

    /**
     * 更新列表及选中位置
     */
    public void updateList(List<PoiInfo> poiList, int index) {

        this.poiList = poiList;
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // poiList must not be null here. Unlike getItem, this method does not check for null.
        return poiList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list itself is null. An out-of-range position still throws.
        return poiList != null ? poiList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PoiViewHolder holder;
        // A new row is inflated from the stored context and its views are looked up once. Recycled
        // rows reuse the holder stored in the tag.
        if (convertView == null) {

            holder = new PoiViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map_poi, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_map_poi_position_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_map_poi_position_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.txt_map_poi_position_address);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_map_poi_position_row);

            convertView.setTag(holder);

        } else {
            holder = (PoiViewHolder) convertView.getTag();
        }

        // 地址名字
        holder.nameView.setText(poiList.get(position).name);
        // 具体的地址
        holder.addressView.setText(poiList.get(position).address);

        return convertView;
    }
}
