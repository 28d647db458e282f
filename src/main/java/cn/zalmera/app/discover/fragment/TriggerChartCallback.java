/*
 * Handles the full trigger-record response for TriggerRecordFragment: parses it, keeps the list in
 * triggerList, then passes it to showRecords; a failed parse gives an empty list.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Context;

import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.net.DialogCallback;

import java.util.List;

/**
 * 全部触发记录：按小时画图
 */
class TriggerChartCallback extends DialogCallback {
    final TriggerRecordFragment fragment;

    TriggerChartCallback(TriggerRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        List<TriggerModel> records = RecordCallback.parseRecords(response);
        fragment.triggerList = records;
        fragment.showRecords(records);
    }
}
