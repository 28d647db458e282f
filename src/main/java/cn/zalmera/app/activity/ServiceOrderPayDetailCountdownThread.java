/*
 * Background ticker that sends empty message 2 to the activity's handler once a second, once for
 * each second of countdown remaining when the thread starts.
 */
package cn.zalmera.app.activity;

class ServiceOrderPayDetailCountdownThread extends Thread {

    final ServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailCountdownThread(ServiceOrderPayDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {

        super.run();
        // Example: 1 h 2 m 5 s gives 3600 + 120 + 5 = 3725 ticks; the count is fixed here and
        // ignores later changes to the fields.
        int tempCount = activity.countdownHours * 60 * 60 + activity.countdownMinutes * 60;
        int totalCount = activity.countdownSeconds + tempCount;

        for (int i = 0; i < totalCount; i++) {

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            activity.handler.sendEmptyMessage(2);
        }
    }
}
