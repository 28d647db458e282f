/*
 * Runs the wait on its own thread so the UI is not blocked; only the handler message comes back to
 * the activity's handler.
 */
package cn.zalmera.app.activity;

/**
 * Ends the save of SaveProfileClickListener once its edit requests are out: after a short wait it
 * posts 327 (first fill-in after registering: on to the main screen) or 328 (close the screen).
 */
class SaveProfileThread extends Thread {
    final SaveProfileClickListener listener;

    SaveProfileThread(SaveProfileClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        try {
            // If the sleep is interrupted, the stack trace is printed and the message is still
            // sent, only sooner.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        listener.activity.handler.sendEmptyMessage(listener.activity.isOneGoIn ? 327 : 328);
    }
}
