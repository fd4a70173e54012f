package com.alibaba.sdk.android.oss;

/**
 * Stand-in for the Aliyun OSS SDK's ClientException: the request failed on this side (network, file).
 */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
