/*
 * Opens the service detail screen for a tapped entry in the beautician's service list, passing
 * that service's id, name, discounted price, duration and picture URL as extras.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.BaseInfo;

class BeauticianServiceItemClickListener implements AdapterView.OnItemClickListener{
    final BeauticianDetailActivity activity;

    BeauticianServiceItemClickListener(BeauticianDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position is shifted down by one before indexing services, so tapping row 1 reads
        // services[0].
        int goodsid = (int) activity.services.get(position - 1).getGoodsid();
        Intent intent = new Intent(activity, ServiceImgActivity.class);
        intent.putExtra("serviceid", goodsid);
        intent.putExtra("name", activity.services.get(position - 1).getName());
        intent.putExtra("price", activity.services.get(position - 1).getDiscprice());
        intent.putExtra("serviceminute", activity.services.get(position - 1).getServiceminute());
        intent.putExtra("picUrl", activity.services.get(position - 1).getPicfile());
        intent.putExtra("isShopService", true);
        BaseInfo.Type_Color = 0;
        activity.startActivity(intent);
    }
}
