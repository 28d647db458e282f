/*
 * Parses one page of the material list reply into M_S_S_Model items for
 * Tuwen_Sucai_Shixiao_List_Activity. It keeps only entries whose chesttype matches the activity's
 * materialKind. On page 1 it builds the adapter; on later pages it appends the page with a flag
 * for whether paging has ended.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.discover.model.M_S_S_Model;
import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TuwenListCallback extends DialogCallback {
    final Tuwen_Sucai_Shixiao_List_Activity activity;

    TuwenListCallback(Tuwen_Sucai_Shixiao_List_Activity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // dataList is replaced on every response, so it holds only this page's items when
        // setupAdapter or addItems reads it.
        activity.dataList = new ArrayList<>();
        boolean noMoreData = false; // 默认有更多数据
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject result = jsonObject.getJSONObject("result");
            LogUtil.debug("chesttype===" + activity.materialKind + "==result===" + result);
            int resultcode = result.optInt("resultcode");
            if (resultcode == 0) {
                JSONArray data = result.getJSONArray("data");
                // 如果返回的数据量0表示没有更多数据
                if (data.length() <= 0) {
                    // Only an empty data array ends paging. A nonempty page stays false even if
                    // the chesttype filter keeps none of its entries.
                    noMoreData = true;
                }
                for (int i = 0, size = data.length(); i < size; i++) {
                    JSONObject resObject = data.getJSONObject(i);
                    int chesttype = resObject.getInt("chesttype");
                    // Only matching entries are kept; for example, materialKind 2 keeps entries
                    // with chesttype 2 and skips all others.
                    if (activity.materialKind == chesttype) {
                        M_S_S_Model model = new M_S_S_Model();
                        model.setTitile(resObject.getString("name"));
                        JSONArray jsonArray = resObject.getJSONArray("picture");
                        // Only the first picture's picfile becomes the image. An empty picture
                        // array leaves the model without an image, while a missing picture key
                        // throws and ends parsing of the page.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            JSONObject obj = jsonArray.getJSONObject(0);
                            model.setImgsrc(obj.getString("picfile"));
                        }
                        activity.dataList.add(model);
                    }
                }
            }
            // A nonzero resultcode skips parsing but still reaches this point. Page 1 then sets up
            // an empty list, and later pages append nothing with noMoreData left false.
            if (activity.pageIndex == 1) {
                activity.setupAdapter();
            } else {
                activity.adapter.addItems(activity.dataList, noMoreData);
            }

        } catch (JSONException e) {
            // After a parse error the adapter is neither set up nor updated, so items parsed
            // before the error are not shown.
            e.printStackTrace();
        }
    }

}
