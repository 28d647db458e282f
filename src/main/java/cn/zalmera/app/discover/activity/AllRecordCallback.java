/*
 * Handles the all-records response: RecordCallback.parseRecords turns the body into TriggerModel
 * records, which are kept on the activity as triggers and then drawn with setChartData.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.net.DialogCallback;

import java.util.List;

/**
 * 全部领取记录：按小时画图
 */
class AllRecordCallback extends DialogCallback {
    final ReceiveRecordActivity activity;

    AllRecordCallback(ReceiveRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        List<TriggerModel> records = RecordCallback.parseRecords(response);
        activity.triggers = records;
        activity.setChartData(records);
    }
}
