/*
 * Turns the server reply to an add-address request into the activity's defaultAddress. Errors are
 * only logged. On success, id, name, detail address, default flag and phone number are read from
 * result.data and set one at a time on that shared object.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址Accesscallback
 *
 *
 */
class AddressCallback implements ResponseCallback {

	private final AddNewAddressActivity activity;

	AddressCallback(AddNewAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object error) {
		Log.i(AddNewAddressActivity.class.getSimpleName(), error + "");
	}

	@Override
	public void onSuccess(String response) {
		Log.i(AddNewAddressActivity.class.getSimpleName(), response + "");
		try {
			JSONObject jsonObject = new JSONObject(response);
			jsonObject = jsonObject.getJSONObject("result");
			jsonObject = jsonObject.getJSONObject("data");
			// The getters throw JSONException on a missing key, so setters already run stay
			// applied; for example, a reply without phoneno leaves id, name, address and the
			// default flag updated.
			activity.defaultAddress.setId(jsonObject.getInt("id"));
			activity.defaultAddress.setName(jsonObject.getString("name"));
			activity.defaultAddress.setDetailaddress(jsonObject
					.getString("address"));
			activity.defaultAddress.setIsNormalAddress(jsonObject
					.getInt("isdefault"));
			activity.defaultAddress
					.setNumber(jsonObject.getString("phoneno"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
