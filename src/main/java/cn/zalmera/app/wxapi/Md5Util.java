/*
 * Hashes bytes with MD5 and spells the 16-byte digest as 32 lower-case hex digits, or returns null
 * if MD5 is unavailable.
 */
package cn.zalmera.app.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a byte array as lower-case hex, for the WeChat pay signatures and nonces.
 */
public class Md5Util {

    public static String md5Hex(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder(md.length * 2);
            for (byte b : md) {
                // The mask undoes sign extension: byte 0xAB is negative, yet (b >> 4) & 0xf is
                // 0xa, so the byte gives "ab".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
