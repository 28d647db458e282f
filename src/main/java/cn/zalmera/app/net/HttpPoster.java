/*
 * Sends one form-encoded POST with commons-httpclient on the calling thread, then posts the
 * outcome back as a Runnable through a Handler. The Handler is created in the constructor, so it
 * binds to the Looper of the thread that builds the poster. RequestManager builds it on the
 * caller's thread and runs postRequest on a worker, so results return to the caller's thread.
 */
package cn.zalmera.app.net;

import android.os.Handler;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * 采用 commons-httpclient 提交请求
 */
public class HttpPoster {
    private Handler handler;
    public HttpPoster() {
        this.handler = new Handler();
    }

    public void postRequest(String url, Set<? extends Map.Entry<String, ?>> postData, ResponseCallback responseCallback) {
        HttpClient httpClient = new HttpClient();
        // Allows 15 seconds to connect and 60 seconds of socket inactivity while waiting for the
        // response.
        httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(15000);
        PostMethod postMethod = new PostMethod(url);
        postMethod.getParams().setParameter("http.protocol.content-charset", "utf-8");
        postMethod.getParams().setParameter("http.socket.timeout", 60000);
        // 设置重试处理，用的是默认的重试处理
        postMethod.getParams().setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler());
        try {
            if (postData!=null) {
                // 添加参数
                Iterator<? extends Map.Entry<String, ?>> iterator = postData.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ?> obj = iterator.next();
                    // Each entry becomes one form field. Values pass through String.valueOf, so a
                    // null value is sent as the text "null".
                    postMethod.addParameter(obj.getKey(),String.valueOf(obj.getValue()));
                }
            }
            // 提交访问
            int statusCode = httpClient.executeMethod(postMethod);
            if (statusCode == 200) { // 返回为成功
                //读取内容
                String responseString = new String(postMethod.getResponseBody(), "UTF-8");
                handler.post(new SuccessTask(this,responseCallback,responseString));
            } else {
                handler.post(new BadStatusTask(this,responseCallback,statusCode));
            }

        } catch (HttpException e) {
            e.printStackTrace();
            handler.post(new HttpErrorTask(this, responseCallback, e));
        } catch (IOException e) {
            e.printStackTrace();
            handler.post(new IoErrorTask(this, responseCallback, e));
        } finally {
            // Runs on every path, so the connection is released after the body has been read or
            // after the request has failed.
            postMethod.releaseConnection();
        }

    }
}
