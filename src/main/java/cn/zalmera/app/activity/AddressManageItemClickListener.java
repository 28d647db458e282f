/*
 * Handles a tap on an address row by copying that entry's name, number and detail address into a
 * result Intent, then closing the screen so the caller receives the chosen address.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.GoodsReceiverInfo;

class AddressManageItemClickListener implements AdapterView.OnItemClickListener {

    final AddressManageActivity activity;

    AddressManageItemClickListener(AddressManageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes addressList directly, so the list must stay in the same order as
        // the adapter's rows.
        GoodsReceiverInfo info = activity.addressList.get(position);//获取该位置信息
        Intent intent = new Intent();
        intent.putExtra("name", info.getName());
        intent.putExtra("number", info.getNumber());
        intent.putExtra("address", info.getDetailaddress());//带入几个参数
        // The receiver must read result code 3 and the extra keys name, number and address;
        // renaming any of them here breaks that contract.
        activity.setResult(3, intent);
        activity.finish();//关闭界面，回到订单界面
    }
}
