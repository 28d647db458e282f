// Stand-in for the Easemob chat SDK: the answer to a chat operation that yields a value.
package com.easemob;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
