/*
 * Splits a raw result on semicolons and keeps the braced values of resultStatus and result,
 * ignoring other fields. Both values stay null for an empty input or a missing field.
 */
package cn.zalmera.app.util;

import android.text.TextUtils;

/**
 * 支付宝支付结果，形如 resultStatus={9000};memo={};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult))
            return;
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between the key's opening brace and the segment's last closing brace, so
        // "resultStatus={9000}" yields "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
