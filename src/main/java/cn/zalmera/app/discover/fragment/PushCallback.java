/*
 * Handles one page of push records for DigRecordFragment: parses it with RecordCallback.parseList,
 * stores it in pushes, appends it to the adapter, and attaches the adapter on the first response.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Context;

import cn.zalmera.app.discover.model.PushModel;
import cn.zalmera.app.net.DialogCallback;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 一页投放记录：加入列表，空页为最后一页
 */
class PushCallback extends DialogCallback {
    final DigRecordFragment fragment;

    PushCallback(DigRecordFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        List<PushModel> pushes = RecordCallback.parseList(response, new TypeToken<List<PushModel>>() {
        });
        fragment.pushes = pushes;
        // The flag is the emptiness of this page, which also covers parse failures because
        // parseList then returns an empty list.
        fragment.adapter.addItems(pushes, pushes.isEmpty());
        // Attached only once; later pages grow the same adapter.
        if (fragment.recyclerView.getAdapter() == null) {
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }
}
