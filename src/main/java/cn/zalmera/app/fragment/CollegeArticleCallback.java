/*
 * Loads college articles with an offline fallback. Each successful response body is saved under
 * "collegeArticleJson" and then handed to CollegeFragment.parseArticles, and on failure the last
 * saved body is parsed instead.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.PrefsStore;

class CollegeArticleCallback implements ResponseCallback {
    final CollegeFragment collegeFragment;

    CollegeArticleCallback(CollegeFragment collegeFragment) {
        this.collegeFragment = collegeFragment;
    }

    @Override
    public void onError(Object error) {
        //请求失败后显示本地存储的数据
        String articleJson = PrefsStore.getInstance(collegeFragment.getActivity()).getString("collegeArticleJson");
        // If nothing has been saved yet, a failure leaves the fragment untouched.
        if (articleJson != null) {
            collegeFragment.parseArticles(articleJson);
        }
    }

    @Override
    public void onSuccess(String json) {
        //请求成功后，把json数据保存本地
        PrefsStore.getInstance(collegeFragment.getActivity()).putString("collegeArticleJson", json);
        collegeFragment.parseArticles(json);
    }
}
