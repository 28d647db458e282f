/*
 * Turns the article list response into one page of College items. It pages backwards from the end
 * of the data array using CollegeFragment's shared startIndex, endIndex and pageSize. It then
 * posts message 292 so that the handler ends loading and redraws the list, and a failed request
 * posts 273 instead.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.beans.College;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollegeArticleResponseCallback implements ResponseCallback {
    final CollegeFragment collegeFragment;

    CollegeArticleResponseCallback(CollegeFragment collegeFragment) {
        this.collegeFragment = collegeFragment;
    }

    @Override
    public void onError(Object error) {
        // Code 273 makes CollegeMessageHandler show the network error toast.
        collegeFragment.handler.sendEmptyMessage(273);
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            boolean success = jo.getBoolean("success");
            // When success is false, the method returns without posting any message.
            if (success) {
                JSONObject resultJo = jo.getJSONObject("result");
                JSONArray data = resultJo.getJSONArray("data");
                LogUtil.log("startIndex==" + collegeFragment.startIndex + "endIndex==" + collegeFragment.endIndex);

                // A negative endIndex means earlier pages have already consumed index 0. Then 292
                // is posted without adding anything, and the handler shows the no-more-data toast.
                if (collegeFragment.endIndex < 0) {
                    LogUtil.log("success1");
                    collegeFragment.handler.sendEmptyMessage(292);

                } else {
                    //计算本页起始数据的角标
                    if (collegeFragment.endIndex > collegeFragment.pageSize) {
                        // For example, with endIndex 25 and pageSize 10, startIndex becomes 15. If
                        // endIndex is 10 or less, the page starts at 0.
                        collegeFragment.startIndex = collegeFragment.endIndex - collegeFragment.pageSize;
                    } else {
                        //不足一页时直接全部显示
                        collegeFragment.startIndex = 0;
                    }
                    LogUtil.log("success2 displayItemCount--" + collegeFragment.pageSize);
                    // The bounds are inclusive and the loop runs downward, so the highest index is
                    // added first. For 25 down to 15 that is 11 items, and later pages are 14 to 4
                    // and then 3 to 0.
                    for (int i = collegeFragment.endIndex; i >= collegeFragment.startIndex; i--) {
                        College college = new College();
                        // An index at or past the array length throws JSONException. Items already
                        // added stay in the adapter, and endIndex is not advanced.
                        JSONObject result = data.getJSONObject(i);
                        college.setArticleid(result.getInt("articleid"));
                        college.setName(result.getString("name"));
                        college.setPraisecount(result.getString("praisecount"));
                        college.setReadcount(result.getString("readcount"));
                        college.setSharecount(result.getString("sharecount"));
                        college.setPicfile(result.getString("picfile"));
                        college.setFavoritecount(result.getString("favoritecount"));
                        college.setLead(result.getString("lead"));
                        college.setLastmodifiedtime(result.getString("lastmodifiedtime"));
                        collegeFragment.adapter.addCollege(college);
                    }
                    // endIndex moves to one below this page, so after the 3-to-0 page it becomes
                    // -1 and the next call adds nothing.
                    collegeFragment.endIndex = collegeFragment.startIndex - 1;
                    collegeFragment.handler.sendEmptyMessage(292);
                }
            }
        } catch (JSONException e) {
            // A parse failure still posts 292, so the list's loading state is ended.
            collegeFragment.handler.sendEmptyMessage(292);
            e.printStackTrace();
        }
    }
}
