package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Stand-in for the Aliyun OSS SDK's OSSClient (the SDK and its storage service are not served):
 * objects live at endpoint + key on a plain HTTP object store (PUT stores, HEAD tells whether the
 * key exists), which is where the backend stand-in serves them back. The bucket is not part of the
 * URL here. Only the members the app calls.
 */
public class OSSClient {
    private final String endpoint;

    public OSSClient(Context context, String endpoint) {
        this.endpoint = endpoint.endsWith("/") ? endpoint : endpoint + "/";
    }

    public boolean doesObjectExist(String bucketName, String objectKey) throws ClientException, ServiceException {
        int code = request("HEAD", objectKey, null);
        if (code == 404) {
            return false;
        }
        if (code != 200) {
            throw new ServiceException("HEAD " + objectKey + ": HTTP " + code);
        }
        return true;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] body;
        try {
            body = Files.readAllBytes(new File(request.getUploadFilePath()).toPath());
        } catch (IOException e) {
            throw new ClientException("cannot read " + request.getUploadFilePath() + ": " + e);
        }
        int code = request("PUT", request.getObjectKey(), body);
        if (code != 200) {
            throw new ServiceException("PUT " + request.getObjectKey() + ": HTTP " + code);
        }
        return new PutObjectResult();
    }

    private int request(String method, String key, byte[] body) throws ClientException {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(endpoint + key).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = c.getResponseCode();
            c.disconnect();
            return code;
        } catch (IOException e) {
            throw new ClientException(method + " " + key + ": " + e);
        }
    }
}
