// Stand-in for the meeting IM SDK: the answer to one request, under the request's client message id.
package com.huawei.imsdk;

public interface HwMResultCallback<T> {
    void onSuccess(String clientMsgId, T data);

    void onFailure(String clientMsgId, int errId, String errDes);
}
