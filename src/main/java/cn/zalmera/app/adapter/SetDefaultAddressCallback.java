/*
 * Handles a set-default-address request. Both outcomes are logged under tag "===", and only a
 * success posts an empty message with what 2 to GoodsReceiverAdapter's handler.
 */
package cn.zalmera.app.adapter;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class SetDefaultAddressCallback implements ResponseCallback {
    final GoodsReceiverAdapter adapter;

    SetDefaultAddressCallback(GoodsReceiverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Object msg) {
        Log.i("===", "setDefauleAddressFail");
    }

    @Override
    public void onSuccess(String response) {
        Log.i("===", "setDefauleAddressSuccess");
        adapter.handler.sendEmptyMessage(2);
    }
}
