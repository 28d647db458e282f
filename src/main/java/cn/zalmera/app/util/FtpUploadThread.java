/*
 * Thread that uploads one image stream to the FTP server configured in BaseInfo, as "<uuid>.jpg"
 * under directory "1101/". It logs success or failure, and the result never reaches the thread's
 * creator.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.BaseInfo;

import java.io.InputStream;
import java.util.UUID;

final class FtpUploadThread extends Thread {
    final UUID uuid;
    final InputStream stream;

    FtpUploadThread(UUID uuid, InputStream stream) {
        super();
        this.uuid = uuid;
        this.stream = stream;
    }

    @Override
    public void run() {
        // Thread.run with no target Runnable does nothing, so the upload below does all the work.
        super.run();

        String infoag2=BaseInfo.ftpurl + BaseInfo.ftpport + BaseInfo.ftpuser + BaseInfo.ftppath + "===" + uuid + "===============";
        LogUtil.info(infoag2);

        if(FtpUploader.uploadFile(BaseInfo.ftpurl, BaseInfo.ftpport, BaseInfo.ftpuser, BaseInfo.ftp_password, "1101/", uuid + ".jpg", stream))
        {
            String info=BaseInfo.ftpurl + BaseInfo.ftpport + BaseInfo.ftpuser + BaseInfo.ftppath + "=============成功上传图片 " + uuid + "===============";
            LogUtil.info(info);
        }
        else
            LogUtil.error("=============上传图片到ftp失败===============");
    }
}
