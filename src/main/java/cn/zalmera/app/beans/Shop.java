/*
 * Holds a success flag and a ShopResult. result is also a public field, so it can be read or set
 * without the accessors.
 */
package cn.zalmera.app.beans;

public class Shop {
    public ShopResult result;
    private boolean success;

    public ShopResult getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(ShopResult result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
