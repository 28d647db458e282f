/*
 * Clears MainActivity's exitPending flag when it fires, running on the Timer's own thread rather
 * than the UI thread.
 */
package cn.zalmera.app.activity;

import java.util.TimerTask;

class ExitTimerTask extends TimerTask {
	final MainActivity activity;
	
	ExitTimerTask(MainActivity mainActivity){
		activity = mainActivity;
	}
	
	@Override
	public void run() {
		activity.exitPending = false;
	}
}
