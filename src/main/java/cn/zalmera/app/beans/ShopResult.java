/*
 * Holds a result code, a message and a GoodsData payload. data is also a public field, so it is
 * reachable without the getter, and it is null until set.
 */
package cn.zalmera.app.beans;

public class ShopResult {
    public GoodsData data;
    private String message;
    private int resultcode;

    public GoodsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setData(GoodsData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }
}
