/*
 * Fills the activity's defaultAddress from a server reply shaped like {"result":{"data":{...}}},
 * mapping id, name, address, isdefault and phoneno onto the bean; errors are ignored.
 */
package cn.zalmera.app.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalmera.app.net.ResponseCallback;

class EditAddressLoadCallback implements ResponseCallback {
        final EditAddressActivity activity;

        EditAddressLoadCallback(EditAddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String args) {
            try {
                JSONObject obj = new JSONObject(args).getJSONObject("result")
                        .getJSONObject("data");
                // Fields are set one at a time, so a missing key throws JSONException after the
                // earlier fields are already written, and the exception is only printed.
                activity.defaultAddress.setId(obj.getInt("id"));
                activity.defaultAddress.setName(obj.getString("name"));
                activity.defaultAddress.setDetailaddress(obj.getString("address"));
                activity.defaultAddress.setIsNormalAddress(obj.getInt("isdefault"));
                activity.defaultAddress.setNumber(obj.getString("phoneno"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Object object) {

        }
    }
