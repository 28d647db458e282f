/*
 * Delivers a non-200 HTTP status to the callback on the Handler's thread. onError receives the
 * code boxed as an Integer, for example 404.
 */
package cn.zalmera.app.net;

class BadStatusTask implements Runnable {

    final HttpPoster poster;
    final ResponseCallback callback;
    final int statusCode;

    BadStatusTask(HttpPoster poster, ResponseCallback callback, int statusCode) {
        this.poster = poster;
        this.callback = callback;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        callback.onError(statusCode);
    }
}
