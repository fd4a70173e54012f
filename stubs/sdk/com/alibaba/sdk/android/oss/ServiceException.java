package com.alibaba.sdk.android.oss;

/**
 * Stand-in for the Aliyun OSS SDK's ServiceException: the storage service answered with an error.
 */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
