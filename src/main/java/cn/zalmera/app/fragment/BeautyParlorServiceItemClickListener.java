/*
 * Opens the service image screen for a tapped service. It copies the service's id, name,
 * discounted price, duration, vendor, picture and address, plus the stored location, into intent
 * extras.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceImgActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.BeautyParlorService;

/**
 * 美容院服务item点击listener
 */
class BeautyParlorServiceItemClickListener implements AdapterView.OnItemClickListener {
    private final BeautyParlorServiceFragment fragment;

    BeautyParlorServiceItemClickListener(BeautyParlorServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BeautyParlorService b = fragment.adapter.getService(position);
        int serviceId = b.getServiceid();
        Intent intent = new Intent(fragment.context, ServiceImgActivity.class);
        // 带过去的值
        intent.putExtra("serviceid", serviceId);
        intent.putExtra("name", b.getName());
        intent.putExtra("price", b.getDiscprice());
        intent.putExtra("serviceminute", b.getServiceminute());
        intent.putExtra("vendorname", b.getVendorname());
        // 带过去的值
        intent.putExtra("picUrl", b.getPicfile());
        // Latitude and longitude come from the static BaseInfo fields rather than from the tapped
        // service, so every row sends the same values.
        intent.putExtra("lat", BaseInfo.LatTitude);
        intent.putExtra("lng", BaseInfo.LongTitude);
        intent.putExtra("address", b.getAddress());

        // 带这些过去
        fragment.startActivity(intent);
    }
}
