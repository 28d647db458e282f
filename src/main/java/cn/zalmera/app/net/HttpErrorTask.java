/*
 * Carries a protocol-level HttpException from the request thread to the Handler's thread and hands
 * it to the callback's onError there.
 */
package cn.zalmera.app.net;

import org.apache.commons.httpclient.HttpException;

class HttpErrorTask implements Runnable {

    final HttpPoster poster;
    final ResponseCallback callback;
    final HttpException exception;

    HttpErrorTask(HttpPoster poster, ResponseCallback callback, HttpException exception) {
        this.poster = poster;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onError(exception);
    }
}
