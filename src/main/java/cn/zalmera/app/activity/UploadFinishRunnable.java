/*
 * Posted to the UI thread after a successful upload, to call the activity's savePortrait there.
 */
package cn.zalmera.app.activity;

class UploadFinishRunnable implements Runnable {
    final UploadTask task;

    UploadFinishRunnable(UploadTask task) {
        this.task = task;
    }

    public void run() {
        task.holder.activity.savePortrait();
    }

}
