// Stand-in for the WeChat SDK: the WeChat app's answer to a request (0 done, -2 cancelled by the
// user).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /**
     * The SDK's ErrCode also defines -1, -3, -4 and -5.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
