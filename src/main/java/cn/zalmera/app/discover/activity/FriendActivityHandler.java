/*
 * Runs FriendActivity updates on this Handler's thread. Message 546 refreshes the contact list
 * adapter. Message 291 carries a JSON profile string in obj and a contact index in arg1; the
 * profile's picture and name are copied into that contact.
 */
package cn.zalmera.app.discover.activity;

import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FriendActivityHandler extends Handler {
    final FriendActivity activity;

    FriendActivityHandler(FriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Contact数据改变后刷新Adapter
            case 546: {
                activity.adapter.notifyDataSetChanged();
                break;
            }
            // 更新好友的资料
            case 291: {
                String result = (String) msg.obj;
                LogUtil.print(result);
                LogUtil.print(msg.arg1);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject resultObject = object.getJSONObject("result");
                    JSONObject dataObject = resultObject.getJSONObject("data");
                    // arg1 must be a valid index into activity.contacts. This case does not call
                    // notifyDataSetChanged itself, so the new avatar and nick appear only when the
                    // list is next refreshed.
                    activity.contacts.get(msg.arg1).setAvatar(dataObject.getString("picfile"));
                    activity.contacts.get(msg.arg1).setNick(dataObject.getString("name"));
                } catch (JSONException e) {
                    // Parsing stops at the first missing key, so when name is absent the avatar
                    // may already have been replaced.
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
