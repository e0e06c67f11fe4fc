/*
 * Passes a native chat-history query result on to IMCallback, reporting both success and failure
 * under the channel id given at creation. This lets the caller tell which channel's history the
 * answer belongs to.
 */
package com.huawei.hwmconf.sdk.model.im.cim

import com.huawei.hwmconf.sdk.model.im.IMCallback
import com.huawei.hwmlogger.HCLog
import com.huawei.hwmsdk.common.SdkCallback
import com.huawei.hwmsdk.enums.SDKERR
import com.huawei.hwmsdk.model.result.QueryChatMessageResultInfo

class QueryChatMessageCallback(
        private val callback: IMCallback,
        private val channelId: String)
    : SdkCallback<QueryChatMessageResultInfo> {
    override fun onFailed(error: SDKERR) {
        HCLog.info(CIMConfChatStrategy.TAG, " queryChatMessage onFailed: $error")
        // A null error description is reported as an empty string.
        callback.onFailure(channelId, error.value, error.description ?: "")
    }

    override fun onSuccess(info: QueryChatMessageResultInfo?) {
        HCLog.info(CIMConfChatStrategy.TAG, " queryChatMessage onSuccess")
        callback.onSuccess(channelId, info)
    }
}
