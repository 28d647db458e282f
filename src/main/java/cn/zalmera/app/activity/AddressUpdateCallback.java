/*
 * Handles the reply to an address-change request by logging only: a fixed info line on success,
 * and an error line under the activity's tag on failure.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

// 更新地址信息
class AddressUpdateCallback implements ResponseCallback {
    final SaveProfileClickListener holder;

    AddressUpdateCallback(SaveProfileClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String response) {
        Log.i("*******", "成功修改地址信息：");
    }

    @Override
    public void onError(Object error) {
        Log.e(holder.activity.tag, "修改个人地址信息失败");
    }
}
