/*
 * Background countdown for the resend button: once a second it posts message 292 to the activity's
 * handler with the remaining seconds, from 60 down to 1.
 */
package cn.zalmera.app.activity;

import android.os.Message;

class CountdownThread extends Thread {
    final RegisterActivity activity;

    CountdownThread(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        for (int i = 60; i >= 1; i--) {
            try {
                // The sleep comes before each post, so tick 60 arrives after one second and tick 1
                // after sixty.
                Thread.sleep(1000);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
            Message msg = activity.handler.obtainMessage();
            msg.what = 292;
            msg.obj = i;
            activity.handler.sendMessage(msg);
        }
    }
}
