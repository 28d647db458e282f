/*
 * Single entry point for server calls. postJson wraps a request string in one form field named
 * json and starts a new RequestThread with a fresh HttpPoster for every call, using
 * BaseInfo.SERVICE_URL as read at that moment. Callers must be on a thread with a Looper, normally
 * the main thread, because the poster's Handler is created there and the dialog is shown there.
 */
package cn.zalmera.app.net;

import android.content.Context;

import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 请求管理器
 */
public class RequestManager {
    private static RequestManager instance;

    public static RequestManager getInstance() {
        // Lazy singleton created under the class lock. The instance has no fields, so sharing it
        // carries no state between requests.
        synchronized (RequestManager.class) {
            if (instance == null)
                instance = new RequestManager();
        }

        return instance;
    }

    public void startRequest(String url, String method, Set<? extends Map.Entry<String, ?>> postData,
                             ResponseCallback responseCallback) {
        HttpPoster poster = new HttpPoster();
        Thread thread = new RequestThread(this, postData, method, poster, url, responseCallback);
        thread.start();
    }

    public void postJson(boolean showDialog, String json, ResponseCallback responseCallback) {
        // Shows the dialog only for a DialogCallback whose context is a BaseActivity. When the
        // reply arrives, that callback dismisses the dialog it took from the activity in its
        // constructor.
        if (showDialog && (responseCallback instanceof DialogCallback)) {
            DialogCallback cb = (DialogCallback) responseCallback;
            Context c = cb.getContext();

            if (c != null && c instanceof BaseActivity)
                ((BaseActivity) c).getLoadingDialog().show();
        }

        Map<String, Object> postData = new HashMap<>();
        postData.put("json", json);
        Set<Map.Entry<String, Object>> ss = postData.entrySet();
        startRequest(BaseInfo.SERVICE_URL, "POST", ss, responseCallback);
    }

    /**
     * 提交 ApiUrls 构建的请求串
     */
    public void request(boolean showDialog, String json, ResponseCallback responseCallback) {
        postJson(showDialog, json, responseCallback);
    }
}
