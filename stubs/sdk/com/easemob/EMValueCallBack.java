package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK. Result of an asynchronous call that yields a value, delivered
 * on a worker thread.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
