/*
 * Handles the points reply: maps result.data to a PointBean, shows the computed balance in the tab
 * title, and gives the bean to initFragments in a Bundle.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.os.Bundle;

import cn.zalmera.app.beans.PointBean;
import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取积分数据response callback
 *
 *
 */
class PointDataCallback extends DialogCallback {
	final MyIntegralActivity activity;
	
	PointDataCallback(MyIntegralActivity integralActivity, Context context){
		super(context);
		activity = integralActivity;
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info("values======" + response);
		try {
			// A JSONException leaves the title and fragments unset.
			JSONObject jsonObject = new JSONObject(response);
			jsonObject = jsonObject.getJSONObject("result");
			JSONObject jsonObjectData = jsonObject.getJSONObject("data");
			PointBean p = new Gson().fromJson(String.valueOf(jsonObjectData),
					PointBean.class);
			// Balance is chest, register, goods and service points earned, minus goods and service
			// points used; e.g. 10 + 50 + 20 + 0 - 30 - 5 = 45.
			int point = p.getChestgetpoint() + p.getRegisterpoint()
					+ p.getGoodsgetpoint() + p.getServicegetpoint()
					- p.getGoodsusepoint() - p.getServiceusepoint();
			LogUtil.info("values pb======" + p);
			LogUtil.info("values point======" + point);
			activity.tabTitle.setText(point + "");
			Bundle bd = new Bundle();
			// putSerializable requires PointBean to be Serializable; initFragments receives it
			// under the key PointBean.
			bd.putSerializable("PointBean", p);
			activity.initFragments(bd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
