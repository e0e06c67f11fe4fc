// Stand-in for the IM SDK's HTTP callback: how a request ended (a file's path, or an error) and its progress.
package com.huawei.im.esdk.http;

public interface HttpCallbackListener {
    void onFailure(int errorCode, String msg);

    void onResponse(String result);

    void onProgress(long progress, long total);
}
