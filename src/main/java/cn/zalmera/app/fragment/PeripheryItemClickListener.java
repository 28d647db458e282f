/*
 * Opens the detail screen of the tapped vendor with a shared-element transition. It passes a
 * request string holding the vendor id and the user's stored coordinates, plus the vendor's own
 * position and picture as separate extras.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.BeautyParlorDetailActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LogUtil;

class PeripheryItemClickListener implements AdapterView.OnItemClickListener {
    final PeripheryFragment fragment;

    PeripheryItemClickListener(PeripheryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int vendorid = fragment.adapter.getPeriphery(position)
                .getVendorid();
        String picfile = fragment.adapter.getPeriphery(position)
                .getPicfile();
        double lat = fragment.adapter.getPeriphery(position).getLat();
        double lng = fragment.adapter.getPeriphery(position).getLng();

        // lat and lng here come from BaseInfo, not from the tapped item. For example, vendorid 7
        // with LatTitude 30.2 and LongTitude 120.1 gives {name:"getvendor", data:{vendorid:7,
        // lat:30.2, lng:120.1}}.
        String data = "{name:\"getvendor\", data:{vendorid:" + vendorid
                + ", lat:" + BaseInfo.LatTitude + ", lng:"
                + BaseInfo.LongTitude + "}}";

        LogUtil.info(data);
        Intent intent = new Intent(fragment.context,
                BeautyParlorDetailActivity.class);
        intent.putExtra("params", data);
        intent.putExtra("vendorid", vendorid);
        LogUtil.debug("vendorid==" + vendorid);
        // 纬度
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("picfile", picfile);
        LogUtil.info("picfile:::::::::::" + picfile);
        // The item's cover_image view is paired with the white_dot string as its transition name.
        // The detail screen must use the same name for the animation to connect.
        Pair<View, String> p1 = Pair.create(
                view.findViewById(R.id.cover_image), fragment.getString(R.string.white_dot));

        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(fragment.getActivity(), p1);

        ActivityCompat.startActivity(fragment.getActivity(), intent,
                compat.toBundle());
    }
}
