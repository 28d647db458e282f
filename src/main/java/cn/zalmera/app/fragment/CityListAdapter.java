/*
 * Adapter that shows the fragment's cityNames list in the picker grid. It reads the list afresh on
 * every call, uses the position as item id, and highlights the selected entry.
 */
package cn.zalmera.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalmera.app.R;

class CityListAdapter extends BaseAdapter {

    final PeripheryMainFragment fragment;
    CityListAdapter(PeripheryMainFragment fragment) {
        this.fragment = fragment;
    }

    public String getCity(int position) {
        return fragment.cityNames.get(position);
    }

    @Override
    public int getCount() {
        return fragment.cityNames.size();
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View view = null;
            view = inflater.inflate(R.layout.city_list_item, null);
            TextView text = (TextView) view.findViewById(R.id.tv_city_name);
            text.setText(fragment.cityNames.get(position));
            // Position 0 is marked whenever the selection ends in 市. Otherwise a cell is marked
            // only if its name equals the selection, so a selected district name with no such
            // suffix highlights just its own cell.
            if (fragment.selectedCity.endsWith("市") && position == 0) {
                text.setBackgroundResource(R.drawable.pickcity_current_bg);
            } else if (fragment.selectedCity.equals(fragment.cityNames.get(position))) {
                text.setBackgroundResource(R.drawable.pickcity_current_bg);
            }
        return view;
    }
}
