/*
 * Turns one page of responses into TriggerModel rows for BrowoseRecordFragment's list, and holds
 * the parsing helpers that the other record, chart and push callbacks share.
 */
package cn.zalmera.app.discover.fragment;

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
 * 一页浏览/使用记录：加入列表，空页为最后一页
 */
class RecordCallback extends DialogCallback {
    final BrowoseRecordFragment fragment;

    RecordCallback(BrowoseRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        List<TriggerModel> records = parseRecords(response);
        // The flag passed is whether the page came back empty, including the empty list returned
        // when parsing fails.
        fragment.adapter.addItems(records, records.isEmpty());
        // Set only on the first page; later responses just append to the same adapter.
        if (fragment.recyclerView.getAdapter() == null) {
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }

    /**
     * {result:{resultcode, data:[记录]}}，出错时为空列表
     */
    static <T> List<T> parseList(String response, TypeToken<List<T>> type) {
        // A missing "result" object throws JSONException and ends in the empty list; optInt gives
        // 0 when resultcode is absent, so such a response with a data array still parses.
        try {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            JSONArray data = result.optJSONArray("data");
            if (result.optInt("resultcode") == 0 && data != null) {
                return new Gson().fromJson(data.toString(), type.getType());
            }
        } catch (JSONException e) {
            // Only logged; the caller gets the empty list below instead of an exception.
            e.printStackTrace();
        }
        // Returning a fresh list instead of null lets callers call isEmpty() and addItems without
        // null checks.
        return new ArrayList<T>();
    }

    /**
     * The anonymous TypeToken subclass keeps the List<TriggerModel> generic type at runtime, which
     * Gson needs to build TriggerModel elements.
     */
    static List<TriggerModel> parseRecords(String response) {
        return parseList(response, new TypeToken<List<TriggerModel>>() {
        });
    }
}
