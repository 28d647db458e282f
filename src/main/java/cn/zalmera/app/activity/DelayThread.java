/*
 * Worker thread that sleeps for 300 ms and then ends; an interrupt cuts the wait short and only
 * prints the stack trace.
 */
package cn.zalmera.app.activity;

class DelayThread extends Thread {

    final OrganizingDataActivity activity;

    DelayThread(OrganizingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
