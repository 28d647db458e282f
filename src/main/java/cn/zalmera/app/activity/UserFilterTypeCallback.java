/*
 * Searches the type list reply for the entry whose name equals activity.typeId and stores that
 * entry's typeid in sortOrder. It then posts message 1 so the handler loads goods with it.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserFilterTypeCallback implements ResponseCallback {

    final UserFilterResultActivity activity;

    UserFilterTypeCallback(UserFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        //根据名称查找类型id
        try {
            JSONObject json = new JSONObject(obj);
            JSONObject result = json.getJSONObject("result");
            JSONArray data = result.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                // Every entry is checked, so when several names match the last one wins. With no
                // match, sortOrder keeps its previous value.
                if (jsonObject.getString("name").equals(activity.typeId)) {
                    activity.sortOrder = jsonObject.getString("typeid");
                }
            }

            // Message 1 is posted whether or not a match was found.
            Message msg = activity.handler.obtainMessage();
            msg.what = 1;
            msg.obj = activity.sortOrder;
            activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object obj) {
        // Failures are only logged, so no goods load starts.
        Log.i(activity.logTag, obj + "");
    }
}
