/*
 * Receives Baidu geocoder results for placing a tree hole. Forward results are only logged. A
 * reverse result, while the activity's dialog is still showing, dismisses the dialog and opens
 * TreeEditActivity with the tapped coordinates and the resolved address.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import cn.zalmera.app.util.LogUtil;

class TreeHoldGeoCoderListener implements OnGetGeoCoderResultListener {
    final TreeHoldActivity activity;
    final LatLng location;

    TreeHoldGeoCoderListener(TreeHoldActivity activity, LatLng latLng) {
        this.activity = activity;
        this.location = latLng;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        LogUtil.debug("GeoCodeResult address=" + result.getAddress());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // TreeHoldMapClickListener shows this dialog just before starting the lookup. If the
        // dialog is no longer showing, the result is dropped, and a second result after dismissal
        // cannot open a second edit screen.
        if (activity.dialog.isShow()) {
            activity.dialog.dismiss();
            LogUtil.debug("ReverseGeoCodeResult address=" + result.getAddress());
            Intent intent = new Intent(activity, TreeEditActivity.class);
            intent.putExtra("lat", location.latitude);
            intent.putExtra("lng", location.longitude);
            // The address comes from the geocoder result, while lat and lng come from the LatLng
            // given at construction, not from the result.
            intent.putExtra("address", result.getAddress());
            activity.startActivity(intent);
        }
    }
}
