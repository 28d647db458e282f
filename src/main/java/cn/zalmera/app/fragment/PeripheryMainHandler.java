/*
 * Attaches the city list to the picker grid when message 273 arrives.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

class PeripheryMainHandler extends Handler {

    final PeripheryMainFragment fragment;
    PeripheryMainHandler(PeripheryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 273:
                // Needs the grid stored by CityPickerViewInit and the cityNames list; if either is
                // missing, the message is dropped. A new adapter and item listener are built each
                // time.
                if (fragment.cityGrid!=null && fragment.cityNames!=null) {
                    fragment.cityAdapter = new CityListAdapter(fragment);
                    fragment.cityGrid.setAdapter(fragment.cityAdapter);
                    fragment.cityGrid.setOnItemClickListener(new CityItemClickListener(this));
                }
                break;
        }
    }
}
