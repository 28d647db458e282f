/*
 * Sends one synchronous POST with a JSON content type and reads the whole reply into memory. It
 * blocks the calling thread for up to both timeouts.
 */
package cn.zalmera.app.wxapi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs a request body to the WeChat pay API and returns the reply bytes (empty on failure).
 */
public class WxHttpClient {

    public static byte[] httpPost(String url, String entity) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Allows 5 s to connect and 5 s for each read.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-type", "application/json");
            OutputStream out = conn.getOutputStream();
            out.write(entity.getBytes("ISO8859-1"));
            out.close();
            // getInputStream throws for an error status, which lands in the catch and yields an
            // empty array.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers can tell failure from success only by the empty array.
            return new byte[0];
        } finally {
            if (conn != null) {
                // This runs on every path and releases the connection.
                conn.disconnect();
            }
        }
    }
}
