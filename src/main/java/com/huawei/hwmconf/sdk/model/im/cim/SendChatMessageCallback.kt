/*
 * Passes a native send result on to IMCallback under the client message id the strategy generated
 * or kept. On success it also adds one sent message to the channel's count in the strategy's
 * channel handler. Failures leave the counts unchanged.
 */
package com.huawei.hwmconf.sdk.model.im.cim

import com.huawei.hwmconf.sdk.model.im.IMCallback
import com.huawei.hwmlogger.HCLog
import com.huawei.hwmsdk.common.SdkCallback
import com.huawei.hwmsdk.enums.SDKERR
import com.huawei.hwmsdk.model.result.SendChatMessageResultInfo

class SendChatMessageCallback(
        private val callback: IMCallback,
        private val clientMsgId: String,
        private val strategy: CIMConfChatStrategy,
        private val channelId: String)
    : SdkCallback<SendChatMessageResultInfo> {
    override fun onSuccess(info: SendChatMessageResultInfo?) {
        HCLog.info(CIMConfChatStrategy.TAG, " sendChatMessage onSuccess")
        // The listener is notified before the count changes, so it sees the count from before this
        // send.
        callback.onSuccess(clientMsgId, info)
        strategy.cimChannelHandler.setChannelSendMsgNum(channelId, 1)
    }

    override fun onFailed(error: SDKERR) {
        HCLog.info(CIMConfChatStrategy.TAG, " sendChatMessage onFailed: $error")
        callback.onFailure(clientMsgId, error.value, error.description ?: "")
    }
}
