/*
 * Envelope pairing a message and a result code with one BeauticionData. The result code is a
 * String here, whereas BPDetailResultData stores its code as a double, so checks against it
 * compare text.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class BeauticionResult implements Serializable{

    private  String message;
    private String resultcode;

    private BeauticionData data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public BeauticionData getData() {
        return data;
    }

    public void setData(BeauticionData data) {
        this.data = data;
    }
}
