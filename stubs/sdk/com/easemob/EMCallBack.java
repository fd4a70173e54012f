package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK (local, in-process replacement; see com.easemob.chat.LocalServer).
 * Result of an asynchronous call: exactly one of onSuccess or onError fires, on a worker thread.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
