package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Aliyun OSS SDK's PutObjectResult: returned when the object is stored.
 */
public class PutObjectResult {
}
