/*
 * Background thread that sends the profile fields, the member guid and the portrait stream through
 * FtpUploader.uploadFile. On success it posts UploadFinishRunnable to the UI thread to run
 * savePortrait; a failure is only logged.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.util.FtpUploader;

class UploadTask extends Thread {
    final SaveProfileClickListener holder;

    UploadTask(SaveProfileClickListener holder) {
        this.holder = holder;
    }

    public void run() {
        super.run();
        boolean valid = FtpUploader.uploadFile(holder.activity.memberName,
                holder.activity.gender, holder.activity.birthday,
                holder.activity.location, holder.activity.signature,
                holder.activity.pictureGuid.getMember_guid(),
                holder.activity.portraitStream);
        if (valid) {
            holder.activity.runOnUiThread(new UploadFinishRunnable(this));
        } else {
            Log.e(holder.activity.tag, "=============上传图片到ftp失败===============");
        }
    }
}
