/*
 * Appends one page of trigger records to TriggerRecordFragment's adapter and attaches the adapter
 * to the RecyclerView on the first response only.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Context;

import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.net.DialogCallback;

import java.util.List;

/**
 * 一页触发记录：加入列表，空页为最后一页
 */
class TriggerRecordPageCallback extends DialogCallback {
    final TriggerRecordFragment fragment;

    TriggerRecordPageCallback(TriggerRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        List<TriggerModel> records = RecordCallback.parseRecords(response);
        // The second argument is true when this page, or a failed parse, produced no records.
        fragment.adapter.addItems(records, records.isEmpty());
        if (fragment.recyclerView.getAdapter() == null) {
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }
}
