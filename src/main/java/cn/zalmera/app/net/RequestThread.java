/*
 * Worker thread that performs one request off the caller's thread and then ends. Results reach the
 * callback through the poster's Handler, not from this thread.
 */
package cn.zalmera.app.net;

import cn.zalmera.app.util.LogUtil;

import java.util.Set;

class RequestThread extends Thread {
    final RequestManager manager;

    final Set params;
    final String method;
    final HttpPoster poster;
    final String url;
    final ResponseCallback callback;

    RequestThread(RequestManager manager, Set postData, String method, HttpPoster poster, String url,
                  ResponseCallback callback) {
        this.manager = manager;
        params = postData;
        this.method = method;
        this.poster = poster;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        LogUtil.logInfo("postStr==" + params);
        // Both POST and GET are sent through postRequest. Any other method string ends the thread
        // without calling the callback.
        if (method.equals("POST"))
            poster.postRequest(url, params, callback);
        else if (method.equals("GET"))
            poster.postRequest(url, params, callback);
    }
}
