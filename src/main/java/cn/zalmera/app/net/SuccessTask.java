/*
 * Delivers the UTF-8 decoded body of a 200 response to onSuccess on the Handler's thread, where
 * DialogCallback can update the UI.
 */
package cn.zalmera.app.net;

class SuccessTask implements Runnable {

    final HttpPoster poster;
    final ResponseCallback callback;
    final String response;

    SuccessTask(HttpPoster poster, ResponseCallback callback, String response) {
        this.poster = poster;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.onSuccess(response);
    }
}
