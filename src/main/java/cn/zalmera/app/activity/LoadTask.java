/*
 * Startup work for LoadActivity: registers push, loads chat data, then opens MainActivity and
 * finishes the splash screen.
 */
package cn.zalmera.app.activity;

import android.content.Intent;

class LoadTask implements Runnable {
    final LoadActivity activity;

    LoadTask(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long current = System.currentTimeMillis();
        this.activity.setupPush();
        this.activity.loadChatData();
        long timeDiff = System.currentTimeMillis() - current;
        // Keep the splash screen visible for at least 1.5 seconds
        if (1500 - timeDiff > 0) {
            try {
                Thread.sleep(1500 - timeDiff);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        activity.finish();
    }
}
