/*
 * Handles the full-records response for BrowoseRecordFragment, parsing it with
 * RecordCallback.parseRecords, which yields an empty list on errors, so the chart is drawn even
 * from an empty list.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Context;

import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.net.DialogCallback;

import java.util.List;

/**
 * 最近24小时的全部浏览/使用记录：画昨天和今天的折线
 */
class AllRecordCallback extends DialogCallback {
    final BrowoseRecordFragment fragment;

    AllRecordCallback(BrowoseRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        List<TriggerModel> records = RecordCallback.parseRecords(response);
        // Kept in the fragment's triggers field before drawing, so the fragment still holds these
        // records after the chart is built.
        fragment.triggers = records;
        fragment.setChartData(records);
    }
}
