/*
 * Carries an IOException, such as a timeout or a refused connection, from the request thread to
 * the Handler's thread and passes it to onError.
 */
package cn.zalmera.app.net;

import java.io.IOException;

class IoErrorTask implements Runnable {

    final HttpPoster poster;
    final ResponseCallback callback;
    final IOException exception;

    IoErrorTask(HttpPoster poster, ResponseCallback callback, IOException exception) {
        this.poster = poster;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onError(exception);
    }
}
