/*
 * Parses a text header made of a 13-digit millisecond timestamp, '-', a lifetime in seconds and a
 * space, followed by the payload. isExpiredText tells whether now is past the timestamp plus the
 * lifetime, and stripHeader returns only the payload. Text without a valid header counts as not
 * expired and is returned unchanged.
 */
package cn.zalmera.app.util;

class HeaderParser {
    private static int indexOfChar(byte[] byteArray, char value) {

        for (int i = 0; i < byteArray.length; i++) {
            if (byteArray[i] == value) {
                return i;
            }
        }

        return -1;
    }

    private static boolean isExpired(byte[] dataBytes) {

        String[] splittedHeader = splitHeader(dataBytes);

        if (splittedHeader != null && splittedHeader.length == 2) {
            String timeStampString = splittedHeader[0];

            // Leading zeros are removed before parsing, e.g. "0000000001000" becomes "1000".
            while (timeStampString.startsWith("0")) {
                timeStampString = timeStampString.substring(1, timeStampString.length());
            }

            Long timeStamp = Long.valueOf(timeStampString);

            Long ttl = Long.valueOf(splittedHeader[1]);

            // Example: timestamp 1000 with ttl 60 expires once the clock passes 61000 ms.
            if (System.currentTimeMillis() > timeStamp + (ttl * 1000)) {
                return true;
            }
        }

        return false;
    }

    private static byte[] copyRange(byte[] byteArray, int startIdx, int endIdx) {

        // A negative range throws. The copy is limited to the bytes available, so any excess in
        // target stays zero.
        if(endIdx - startIdx < 0) {

            throw new IllegalArgumentException(startIdx + " > " + endIdx);
        }

        byte[] target = new byte[endIdx - startIdx];

        System.arraycopy(byteArray, startIdx, target, 0,
                Math.min(byteArray.length - startIdx, endIdx - startIdx));

        return target;
    }

    // 头部格式：13位时间戳、'-'、有效秒数、空格
    private static boolean isHeaderValid(byte[] dataBytes) {

        // Example: in "0000000001000-60 data", '-' is at index 13 and the first space at 16, so
        // the header is valid. With no space, indexOfChar gives -1 and the check fails.
        return dataBytes != null && dataBytes.length > 15 && dataBytes[13] == '-' && indexOfChar(dataBytes, ' ')>14;
    }

    static boolean isExpiredText(String dataString) {

        return isExpired(dataString.getBytes());
    }

    private static String[] splitHeader(byte[] dataBytes) {

        if (isHeaderValid(dataBytes)) {

            String[] ret = new String[2];
            ret[0] = new String(copyRange(dataBytes, 0, 13));
            ret[1] = new String(copyRange(dataBytes, 14, indexOfChar(dataBytes, ' ')));

            return ret;
        }

        return null;
    }

    static String stripHeader(String dataString) {

        if (dataString != null && isHeaderValid(dataString.getBytes())){

            // Everything after the first space is returned, so the payload itself may contain
            // spaces.
            return dataString.substring(dataString.indexOf(' ')+1,dataString.length());
        }else{
            return dataString;
        }
    }
}
