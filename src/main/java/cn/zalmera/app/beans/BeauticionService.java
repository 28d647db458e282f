/*
 * Outermost wrapper of a beautician detail response: a success flag kept as a String, and the
 * BeauticionResult, which is null until set.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

/**
 *  美容师详情服务类
 */
public class BeauticionService implements Serializable {

    private String success;

    private BeauticionResult result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public BeauticionResult getResult() {
        return result;
    }

    public void setResult(BeauticionResult result) {
        this.result = result;
    }
}
