/*
 * Response envelope around one BPDetailData, paired with a message and a numeric result code.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class BPDetailResultData implements Serializable {
    private String message;
    private double resultcode;
    /**
     * data is public as well as having accessors, so code may assign it directly without going
     * through setData.
     */
    public BPDetailData data;

    public String getMessage() {
        return message;
    }

    public double getResultcode() {
        return resultcode;
    }

    public BPDetailData getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultcode(double resultcode) {
        this.resultcode = resultcode;
    }

    public void setData(BPDetailData data) {
        this.data = data;
    }
}
