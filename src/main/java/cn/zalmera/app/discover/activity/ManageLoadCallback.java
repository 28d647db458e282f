/*
 * Parses one page of the management list into M_S_S_Model rows for MaterialManageActivity. Only
 * items whose chesttype equals the activity's vendorType are kept, so a page can shrink or come
 * back empty while more pages still exist. The activity's pageNo picks the path: page 1 replaces
 * dataList and rebuilds the adapter, and every later page is appended through the existing
 * adapter.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.discover.model.M_S_S_Model;
import cn.zalmera.app.net.DialogCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页管理列表：只留本页面类型的宝箱；第一页建适配器，之后的页加入列表
 */
class ManageLoadCallback extends DialogCallback {
    final MaterialManageActivity activity;

    ManageLoadCallback(MaterialManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        List<M_S_S_Model> list = new ArrayList<>();
        boolean noMoreData = false;
        try {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            if (result.optInt("resultcode") == 0) {
                JSONArray data = result.getJSONArray("data");
                // Paging ends only when the server array itself is empty. A page of 10 items with
                // none matching gives an empty list, but noMoreData stays false, so loading
                // continues.
                if (data.length() <= 0) {
                    noMoreData = true;
                }
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    if (item.optInt("chesttype") != activity.vendorType) {
                        continue;
                    }
                    M_S_S_Model model = new M_S_S_Model();
                    model.setTitile(item.optString("name"));
                    model.setStartTime(item.optString("starttime"));
                    model.setEndTime(item.optString("endtime"));
                    model.setNum(item.optString("pushcount"));
                    JSONArray picture = item.optJSONArray("picture");
                    // Only the first picture becomes the thumbnail. An item with no pictures never
                    // has setImgsrc called.
                    if (picture != null && picture.length() > 0) {
                        model.setImgsrc(picture.getJSONObject(0).optString("picfile"));
                    }
                    list.add(model);
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop, but the rows parsed before it are still delivered
            // below.
            e.printStackTrace();
        }
        // Page 1 ignores noMoreData. Later pages depend on initAdapter having already set
        // activity.adapter.
        if (activity.pageNo == 1) {
            activity.dataList = list;
            activity.initAdapter();
        } else {
            activity.adapter.addItems(list, noMoreData);
        }
    }
}
