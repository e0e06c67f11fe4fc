package com.huawei.hwmconf.sdk.model.im.cim

/**
 * CIM channel info respository
 * @property channelId String
 * @property channelType CIMChannelType
 * @property latestMsgId Long  record the latest receive msg id of channel
 * @property recvMsgNum Int  record received message number
 * @property sendMsgNum Int  record send message number
 */
data class CIMChannelInfo(
    val channelId: String,
    val channelType: CIMChannelType,
) {
    // 记录频道最新接收消息id
    var latestMsgId: Long = 0

    // 记录频道接收消息的数量
    var recvMsgNum: Int = 0

    // 记录频道自己发送消息的数量
    var sendMsgNum: Int = 0

}
