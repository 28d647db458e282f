/*
 * Posts an empty message with what 1 to GoodsReceiverAdapter's handler on success. Errors are
 * dropped, so the handler receives nothing on failure.
 */
package cn.zalmera.app.adapter;

import cn.zalmera.app.net.ResponseCallback;

class SuccessCallback implements ResponseCallback {
    final GoodsReceiverAdapter adapter;

    SuccessCallback(GoodsReceiverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Object msg) {
    }

    @Override
    public void onSuccess(String response) {
        adapter.handler.sendEmptyMessage(1);
    }
}
