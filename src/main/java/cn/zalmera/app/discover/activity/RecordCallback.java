/*
 * Handles one page of receive records for ReceiveRecordActivity. parseRecords maps the JSON data
 * array through Gson, and onResponse appends the result to the activity's adapter. An empty page
 * marks the list as finished, whether it is truly empty or caused by an error.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.net.DialogCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页领取记录：加入列表，不足一页时为最后一页
 */
class RecordCallback extends DialogCallback {
    final ReceiveRecordActivity activity;

    RecordCallback(ReceiveRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        List<TriggerModel> records = parseRecords(response);
        activity.adapter.addItems(records, records.isEmpty());
        // The adapter is attached only on the first response, so later pages append without
        // resetting the RecyclerView.
        if (activity.recyclerView.getAdapter() == null) {
            activity.recyclerView.setAdapter(activity.adapter);
        }
    }

    /**
     * {result:{resultcode, data:[记录]}}，出错时为空列表
     */
    static List<TriggerModel> parseRecords(String response) {
        try {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            JSONArray data = result.optJSONArray("data");
            // A non-zero resultcode or a missing data array yields an empty list, which onResponse
            // treats as the last page.
            if (result.optInt("resultcode") == 0 && data != null) {
                return new Gson().fromJson(data.toString(), new TypeToken<List<TriggerModel>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<TriggerModel>();
    }
}
