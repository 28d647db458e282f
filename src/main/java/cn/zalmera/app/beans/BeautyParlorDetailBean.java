/*
 * Outermost wrapper of a salon detail response, pairing a success string with a
 * BPDetailResultData. The result field is public, so it can be set directly as well as through
 * setResult.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class BeautyParlorDetailBean implements Serializable {
    private String success;
    public BPDetailResultData result;

    public String getSuccess() {
        return success;
    }

    public BPDetailResultData getResult() {
        return result;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setResult(BPDetailResultData result) {
        this.result = result;
    }
}
