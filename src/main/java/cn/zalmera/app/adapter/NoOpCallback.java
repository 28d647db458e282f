/*
 * A ResponseCallback whose error and success methods both do nothing, so a request using it
 * reports no outcome.
 */
package cn.zalmera.app.adapter;

import cn.zalmera.app.net.ResponseCallback;

class NoOpCallback implements ResponseCallback {
    final GoodsReceiverAdapter adapter;

    NoOpCallback(GoodsReceiverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Object msg) {

    }

    @Override
    public void onSuccess(String response) {

    }
}
