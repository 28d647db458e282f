/*
 * Fills in the city picker dialog once its view exists. The title shows the current city, and the
 * close and select areas get their listeners. The grid is stored on the fragment, then a
 * background thread loads the city list.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class CityPickerViewInit implements CustomDialog.OnViewInit {
    final PeripheryMainFragment fragment;
    CityPickerViewInit(PeripheryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initView(View view) {
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("当前城市：" + fragment.currentCity);
        View closeView = view
                .findViewById(R.id.cancel);
        closeView.setOnClickListener(new CityPickerCloseClickListener(this));
        LinearLayout selectLayout =  ((LinearLayout) view
                .findViewById(R.id.ll_periphery_select));
        selectLayout.setOnClickListener(new CityPickerSelectClickListener(this));
        fragment.cityGrid = (GridView) view.findViewById(R.id.gv_periphery_city);
        // The grid is assigned before the load starts because PeripheryMainHandler attaches the
        // adapter only when it is non-null. Each call to initView starts a new thread.
        new Thread(new CityLoadRunnable(this)).start();
    }
}
