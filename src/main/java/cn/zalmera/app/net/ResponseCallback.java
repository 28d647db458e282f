package cn.zalmera.app.net;

/**
 * 网络请求结果回调
 */
public interface ResponseCallback {
    /**
     * 返回成功
     */
    void onSuccess(String res);

    /**
     * 访问失败
     */
    void onError(Object e);
}
