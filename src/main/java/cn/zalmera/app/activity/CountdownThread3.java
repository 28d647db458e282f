/*
 * While the activity's uploading flag stays true, this thread sleeps one second and then sends
 * message 4 to the activity's handler. The loop ends after the handler clears the flag.
 */
package cn.zalmera.app.activity;

/**
 * 上传照片的倒计时线程
 */
class CountdownThread3 extends Thread {
	final ApplyForSalonSetup2Activity activity;

	CountdownThread3(ApplyForSalonSetup2Activity applyForSalonSetup2Activity) {
		super();
		this.activity = applyForSalonSetup2Activity;
	}

	@Override
	public void run() {
		super.run();
		
		while (activity.uploading) {
			try {
				Thread.sleep(1000);
				activity.handler.sendEmptyMessage(4);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
