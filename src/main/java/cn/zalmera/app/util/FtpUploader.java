/*
 * Uploads a stream as one file over FTP with Apache Commons Net: connect, log in, check the reply,
 * change to the target directory, and store in passive binary mode. The method returns true only
 * when storeFile reports success. The finally block always drops a connection that is still open,
 * whichever path was taken.
 */
package cn.zalmera.app.util;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUploader {
    public static boolean uploadFile(String ip, int port, String userName, String password, String path, String fileName, InputStream out) {
        String url = path;
        boolean flag = true;
        FTPClient ftpClient = new FTPClient();
        try {
            ftpClient.connect(ip, port);
            ftpClient.login(userName, password);
            int reply = ftpClient.getReplyCode();
            // The reply code after login decides the outcome. A non-positive code disconnects and
            // returns false without sending any data.
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftpClient.disconnect();
                flag = false;
            }else{
                ftpClient.changeWorkingDirectory(url);
                ftpClient.setBufferSize(1024);
                ftpClient.enterLocalPassiveMode();
                // Binary mode keeps the JPEG bytes unchanged, whereas ASCII mode can rewrite
                // line-ending bytes.
                ftpClient.setFileType(ftpClient.BINARY_FILE_TYPE);
                boolean stored = ftpClient.storeFile(fileName, out);
                out.close();
                ftpClient.logout();

                flag = stored;
            }
        } catch (IOException e) {
            // Any IOException from connect, login or transfer makes the result false.
            flag = false;
        e.printStackTrace();
        } finally {
            if(ftpClient.isConnected())
            {
                try
                {
                    ftpClient.disconnect();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return flag;
    }
}
