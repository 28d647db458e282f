/*
 * Background countdown that sleeps one second and then posts message 291 to activity.handler with
 * the seconds left, from 60 down to 1.
 */
package cn.zalmera.app.activity;

import android.os.Message;

class CountdownThread2 extends Thread {
	final ResetActivity activity;
	CountdownThread2(ResetActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		super.run();
		for (int i = 60; i >= 1; i--) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message msg = activity.handler.obtainMessage();
			msg.what = 291;
			msg.obj = i;
			activity.handler.sendMessage(msg);
		}

	}
}
