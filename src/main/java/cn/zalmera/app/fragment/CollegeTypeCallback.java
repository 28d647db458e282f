/*
 * Applies the same cache-and-fallback pattern as the article callback to the category list. A
 * successful body is stored under "collegeTypeJson" and passed to parseTypeList, and on failure
 * the stored body, if any, is parsed instead.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.PrefsStore;

class CollegeTypeCallback implements ResponseCallback {
    final CollegeFragment collegeFragment;

    CollegeTypeCallback(CollegeFragment collegeFragment) {
        this.collegeFragment = collegeFragment;
    }

    @Override
    public void onError(Object error) {
        //请求失败时显示存储的数据
        String json = PrefsStore.getInstance(collegeFragment.getActivity()).getString("collegeTypeJson");
        // The value is null when no response has ever been stored, and in that case nothing is
        // parsed.
        if (json != null) {
            collegeFragment.parseTypeList(json);
        }
    }

    @Override
    public void onSuccess(String json) {
        PrefsStore.getInstance(collegeFragment.getActivity()).putString("collegeTypeJson", json);
        collegeFragment.parseTypeList(json);
    }
}
