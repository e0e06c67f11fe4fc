/*
 * Runs in-meeting chat over an RTM IM client, keeping one channel id each for the main meeting,
 * the waiting room, the dynamic waiting-room group and the breakout broadcast group. Every join
 * method first calls prepareJoin, which registers rtmConfChatObserver once. It then creates or
 * rejoins the channel through RTMChannelHandler and reports join or leave to HwMClient. Login and
 * incoming-message callbacks, plus successful join reports, are relayed to the listener as receive
 * or re-query notifications. Send, resend and query go straight to HwMClient, and their results
 * are mapped into SDK models. onLeaveAllChannel undoes prepareJoin and clears every stored id.
 */
package com.huawei.hwmconf.sdk.model.im.rtm

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper
import com.huawei.hwmbiz.HWMBizSdk
import com.huawei.hwmbiz.im.SensitiveWordFilter
import com.huawei.hwmconf.sdk.model.im.ChatMessageListener
import com.huawei.hwmconf.sdk.model.im.ConfChatStrategy
import com.huawei.hwmconf.sdk.model.im.IMCallback
import com.huawei.hwmconf.sdk.model.im.mapper.HWMChatMessageInfoMapper
import com.huawei.hwmconf.sdk.model.im.model.GroupInfo
import com.huawei.hwmconf.sdk.model.im.model.HWMQueryChatMsgInfo
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo
import com.huawei.hwmfoundation.Foundation
import com.huawei.hwmfoundation.utils.StringUtil
import com.huawei.hwmlogger.HCLog
import com.huawei.hwmsdk.NativeSDK
import com.huawei.hwmsdk.enums.ChatMessageType
import com.huawei.hwmsdk.enums.ConfServerType
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf
import com.huawei.hwmsdk.model.result.ConfMessageInfo
import com.huawei.hwmsdk.model.result.MeetingInfo
import com.huawei.hwmsdk.model.result.MessageOptions
import com.huawei.hwmsdk.model.result.PrivateUserInfo
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo
import com.huawei.hwmsdk.model.result.WaitingRoomInfo
import com.huawei.imsdk.ChannelAction
import com.huawei.imsdk.ChannelInfo
import com.huawei.imsdk.ChatMessageDataModel
import com.huawei.imsdk.HwMClient
import com.huawei.imsdk.HwMResultCallback
import com.huawei.imsdk.msg.BaseAckMsg
import com.huawei.imsdk.msg.chat.GroupChatAck
import com.huawei.imsdk.msg.data.ChatInfo
import com.huawei.imsdk.msg.msg.QueryRoamingMsgAck
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck
import com.huawei.imsdk.msg.rtm.ReportJoinedChannelAck

internal class RTMConfChatStrategy : ConfChatStrategy {

    /**
     * Guards prepareJoin so the observer is added only once; it is set back to false only by
     * onLeaveAllChannel.
     */
    private var isPrepared = false

    /**
     * Stays null until setConfChatListener is called; while it is null, every notification below
     * is silently dropped.
     */
    private var listener: ChatMessageListener? = null

    /**
     * Main meeting channel id as a string; an empty or non-numeric value becomes 0 via
     * toLongOrNull, and 0 is ignored by both createChatChannel and reportChannelInfo.
     */
    private var imGroupId = ""

    /**
     * Dynamic waiting-room group id, kept so a later blank update can leave the previous group.
     */
    private var dynamicIMGroupId = ""

    /**
     * Waiting-room channel id, left when joinChatChannel(MeetingInfo) moves into the meeting.
     */
    private var waitingRoomIMGroupId = ""

    /**
     * Broadcast channel id, left and cleared by onLeaveBroadcastChannel.
     */
    private var broadcastIMGroupID = ""

    /**
     * Tracks per-channel join state, re-query flags and send/receive counters.
     */
    private var channelHandler = RTMChannelHandler()

    private fun createChatChannel(channelId: Long, isNotifyWhenMessageComes: Boolean, isStorage: Boolean) {
        // A 0 id is what the callers produce from an empty or unparsable id string, so it means no
        // channel.
        if (channelId == 0L) {
            HCLog.error(TAG, " createChatChannel failed,  channelId is 0.")
            return
        }
        // Known channel: re-query if already joined, else join; unknown channel: create it first
        channelHandler.getChannelInfo(channelId)?.let {
            HCLog.info(TAG, " Join Channel, channelId:$channelId")
            if (channelHandler.isJoinedChannel(channelId)) {
                if (channelHandler.isChannelNeedReQueryMsg(channelId)) {
                    HCLog.info(TAG, " is Channel JOINED, and need reQuery. channelId:$channelId")
                    // The flag is cleared before notifying, so a second join on the same channel
                    // does not trigger the re-query again.
                    channelHandler.setChannelReQueryMsg(channelId, false)
                    listener?.onReQueryChatMessageNotify(channelId.toString())
                }
                // An already joined channel is not reported again; at most it triggers the pending
                // re-query.
                return
            }
            reportChannelInfo(channelId, ChannelAction.JOIN_CHANNEL)
        } ?:run {
            HCLog.info(TAG, " create Channel, channelId:$channelId")
            // A new channel gets the caller's notify and storage flags before the join is
            // reported.
            channelHandler.createChannel(channelId,isNotifyWhenMessageComes,isStorage)
            reportChannelInfo(channelId, ChannelAction.JOIN_CHANNEL)
        }
    }

    /**
     * Observer added in prepareJoin and removed in onLeaveAllChannel; it forwards IM client events
     * to the listener and updates per-channel counters.
     */
    private val rtmConfChatObserver: IHwmPrivateConfChatNotifyCallback = object : IHwmPrivateConfChatNotifyCallback {
        override fun onLoginSuccess() {
            HCLog.info(TAG, " onLoginSuccess ")
            // First asks for history on joined channels that already have messages, then reports
            // the join again for joined or joining channels.
            onLoginSuccessUpdateChannelMsg()
            handleJoinChatChannel()
            Foundation.getUTHandle().addUTIMLogin("success", "0", "")
        }

        override fun onLoginError(errorCode: Int, errorMsg: String) {
            HCLog.info(TAG, " onLoginError errorCode:$errorCode errorMsg:$errorMsg")
            Foundation.getUTHandle().addUTIMLogin("fail", errorCode.toString(), errorMsg)
        }

        override fun onReLoginSuccess(callId: Long) {
            HCLog.info(TAG, " onReLoginSuccess ")
            // Passes the callId, as a string, where other callers pass a channel id.
            listener?.onReQueryChatMessageNotify(callId.toString())
        }

        override fun onReceiveRtmMessage(rtmMessageAck: QueryChannelRtmMessageAck) {
            HCLog.info(TAG, " onReceiveRtmMessage ")
            rtmMessageAck.rtmMessages?.forEach {
                // Each message adds 1 to its channel's receive counter; a message with no channel
                // is counted under 0.
                channelHandler.setRecvMsgNum(it?.channelId ?: 0L, 1)
            }
            listener?.onReceiveMessageNotify(rtmMessageAck)
        }

        override fun onReceiveTextMessage(chatInfo: ChatInfo?) {
            HCLog.info(TAG, " onReceiveTextMessage ")
            channelHandler.setRecvMsgNum(chatInfo?.groupId ?: 0L, 1)
            listener?.onReceiveMessageNotify(chatInfo)
        }

        override fun onQueryRtmMessageFailed(resultState: Int, message: String) {
            HCLog.info(TAG, " onQueryRtmMessageFailed state:$resultState message:$message")
            // Wraps the failure in an empty ack carrying the result code and text, so the listener
            // handles it on the same path as real messages.
            val queryChannelRtmMessageAck: BaseAckMsg = QueryChannelRtmMessageAck()
            queryChannelRtmMessageAck.result = resultState
            queryChannelRtmMessageAck.resultDesc = message
            listener?.onReceiveMessageNotify(queryChannelRtmMessageAck)
        }
    }

    /**
     * Wraps each account, in order, in its own PrivateUserInfo; an empty input gives an empty
     * list.
     */
    private fun getPrivateUsers(privateAccounts: Collection<String?>): List<PrivateUserInfo> {
        val result: MutableList<PrivateUserInfo> = ArrayList()
        privateAccounts.forEach {
            val privateUserInfo = PrivateUserInfo()
            privateUserInfo.setPriviteUserUuid(it)
            result.add(privateUserInfo)
        }
        return result
    }

    /**
     * After a login, re-reports the join for every channel the client holds as JOINED or JOINING;
     * other states and null entries are skipped.
     */
    private fun handleJoinChatChannel() {
        HwMClient.getInstance().channelInfoMap?.let {
            it.values.forEach { channelInfo ->
                if (channelInfo != null &&
                    (channelInfo.channelStatus == ChannelInfo.ChannelStatus.JOINED ||
                            channelInfo.channelStatus == ChannelInfo.ChannelStatus.JOINING)) {
                    reportChannelInfo(channelInfo.channelId, ChannelAction.JOIN_CHANNEL)
                }
            }
        }
    }

    /**
     * Requests a re-query only for channels that are JOINED and have a non-zero lastMessageId,
     * i.e. ones that already saw messages.
     */
    private fun onLoginSuccessUpdateChannelMsg() {
        HwMClient.getInstance().channelInfoMap?.let {
            it.values.forEach { channelInfo ->
                if (channelInfo != null &&
                    (channelInfo.channelStatus == ChannelInfo.ChannelStatus.JOINED &&
                            channelInfo.lastMessageId != 0L)) {
                    listener?.onReQueryChatMessageNotify(channelInfo.channelId.toString())
                }
            }
        }
    }

    /**
     * Runs once until onLeaveAllChannel resets isPrepared: it pushes the current self name, which
     * is skipped when missing or blank, and registers the observer.
     */
    private fun prepareJoin() {
        if (!isPrepared) {
            HCLog.info(TAG, " prepareJoin ")
            isPrepared = true

            val selfName = NativeSDK.getConfStateApi().selfName?.name
            setSenderName(selfName ?: "")
            ChatPermissionSdkWrapper.getInstance().addCallback(rtmConfChatObserver)
        }
    }

    /**
     * Sends a join or leave report for a channel; a 0 id returns at once.
     */
    private fun reportChannelInfo(groupId: Long, channelAction: ChannelAction) {
        if (groupId == 0L) {
            return
        }
        val isJoinChannel = channelHandler.isRtmChannel(groupId)
        // Returns without reporting only when no in-meeting chat strategy is configured and the
        // handler does not treat the id as an RTM channel; either condition alone is enough to
        // report.
        if (HWMBizSdk.getBizSdkConfig().inMeetingChatStrategy == null  && !isJoinChannel) {
            HCLog.info(TAG, " InMeetingChatStrategy is null or conf is not Rtc, no need to reportChannelInfo.")
            return
        }
        HCLog.info(TAG, " ReportChannelInfo, groupId = $groupId, channelAction = $channelAction")
        HwMClient.getInstance().hwMReportChannelInfo(groupId, IM_REQUEST_TIMEOUT, channelAction,
            object : HwMResultCallback<ReportJoinedChannelAck> {
                override fun onSuccess(clientMsgId: String, data: ReportJoinedChannelAck?) {
                    HCLog.info(TAG, " ReportChannelInfo success - $groupId")
                    // Only a successful join triggers a history re-query; a successful leave does
                    // nothing more.
                    if (channelAction == ChannelAction.JOIN_CHANNEL) {
                        listener?.onReQueryChatMessageNotify(groupId.toString())
                    }
                }

                override fun onFailure(clientMsgId: String, errId: Int, errDes: String) {
                    HCLog.error(TAG, " ReportChannelInfo failure, clientMsgId=$clientMsgId, " +
                            "errId=$errId, errDes=$errDes")
                }
            })
    }

    /**
     * Moves chat to the meeting's channel: it leaves the waiting-room channel and, if the id
     * changed, the old meeting channel, then creates or rejoins the new one.
     */
    override fun joinChatChannel(meetingInfo: MeetingInfo) {
        prepareJoin()

        reportChannelInfo(waitingRoomIMGroupId.toLongOrNull() ?: 0L, ChannelAction.LEAVE_CHANNEL)

        val curImGroupId = meetingInfo.imGroupId

        // The first time through, the stored id is empty, so the leave call gets 0 and does
        // nothing.
        if (imGroupId != curImGroupId) {
            reportChannelInfo(imGroupId.toLongOrNull() ?: 0L, ChannelAction.LEAVE_CHANNEL)
        }
        imGroupId = meetingInfo.imGroupId ?: ""

        // For MCU conferences the channel is created without message notification; the storage
        // flag is always false here.
        val isNeedRtm = meetingInfo.confServerType != ConfServerType.MCU
        createChatChannel(imGroupId.toLongOrNull() ?: 0L, isNeedRtm, false)
    }

    /**
     * Filters the text, collects the private recipients and sends it; the returned model is built
     * right away from the client's result, and the callback fires later.
     */
    override fun sendChatMessage(hwmSendChatMsgInfo: HWMSendChatMsgInfo, callbackWrapper: IMCallback): HWMSendChatMsgInfo {
        // toLong throws when channelId is not numeric; unlike resend, there is no fallback to 0.
        val groupId = hwmSendChatMsgInfo.msgInfo.channelId.toLong()
        val content = SensitiveWordFilter.ins().doFilter(hwmSendChatMsgInfo.msgInfo.content)
        val isPrivateChat = hwmSendChatMsgInfo.msgInfo.options != null && hwmSendChatMsgInfo.msgInfo.options.isPrivate
        val privateAccounts = mutableListOf<String>()
        val params = mutableMapOf<String, String>()
        if (isPrivateChat){
            hwmSendChatMsgInfo.msgInfo.options.privateUserInfos.forEach{
                privateAccounts.add(it.priviteUserUuid)
                // The same device type is written on every pass, so the key is present only when
                // at least one private recipient exists.
                params["recipientDeviceType"] = hwmSendChatMsgInfo.recipientDeviceType.value.toString()
            }
        }
        HCLog.info(TAG, " sendChatMessage channelId=$groupId, isPrivateChat=$isPrivateChat")
        return transToHWMSendChatMsgInfo(HwMClient.getInstance().hwMSendTxtMessage(groupId, content, IM_SEND_TIMEOUT,
            isPrivateChat, privateAccounts, params, object : HwMResultCallback<GroupChatAck> {
                override fun onSuccess(clientMsgId: String, data: GroupChatAck?) {
                    // Counts the message as sent only after the server acknowledges it.
                    channelHandler.setSendMsgNum(groupId, 1)
                    callbackWrapper.onSuccess(clientMsgId, data)
                }

                override fun onFailure(clientMsgId: String, errId: Int, errDes: String) {
                    callbackWrapper.onFailure(clientMsgId, errId, errDes)
                }
            }))
    }

    /**
     * Same flow as sendChatMessage, but null-safe on msgInfo and reusing the original clientMsgId
     * so the client resends rather than creating a new message.
     */
    override fun resendChatMessage(chatMsgInfo: HWMSendChatMsgInfo,
                                  callback: IMCallback): HWMSendChatMsgInfo {
        // A missing msgInfo or channel gives group 0 and empty content, and the request is still
        // sent.
        val groupId = chatMsgInfo.msgInfo?.channelId?.toLong() ?: 0L
        val content = SensitiveWordFilter.ins().doFilter(chatMsgInfo.msgInfo?.content ?: "")
        val isPrivateChat = chatMsgInfo.msgInfo?.options?.isPrivate ?: false
        val privateAccounts = mutableListOf<String>()
        val params = mutableMapOf<String, String>()
        if (isPrivateChat){
            chatMsgInfo.msgInfo.options.privateUserInfos.forEach{
                privateAccounts.add(it.priviteUserUuid)
                params["recipientDeviceType"] = chatMsgInfo.recipientDeviceType.value.toString()
            }
        }
        val msgId = chatMsgInfo.msgInfo?.clientMsgId ?: ""
        HCLog.info(TAG, " resendChatMessage channelId=$groupId, isPrivateChat=$isPrivateChat")
        return transToHWMSendChatMsgInfo(HwMClient.getInstance().hwMReSendTxtMessageWithP2PParam(groupId, content, msgId,
            isPrivateChat, privateAccounts, IM_SEND_TIMEOUT, params,  object : HwMResultCallback<GroupChatAck> {
                override fun onSuccess(clientMsgId: String, data: GroupChatAck?) {
                    channelHandler.setSendMsgNum(groupId, 1)
                    callback.onSuccess(clientMsgId, data)
                }

                override fun onFailure(clientMsgId: String, errId: Int, errDes: String) {
                    callback.onFailure(clientMsgId, errId, errDes)
                }
            }))
    }

    /**
     * Maps the client's chat model to the SDK send model; a null model or chat yields a default
     * ChatInfo, so the fields fall back to defaults and empty strings.
     */
    private fun transToHWMSendChatMsgInfo(chatMessageDataModel: ChatMessageDataModel?): HWMSendChatMsgInfo {

        val messageInfo = chatMessageDataModel?.groupChat?.chatInfo ?: ChatInfo()

        val options = MessageOptions()
        // The client marks private chats with the byte 1; any other value is treated as public.
        options.setIsPrivate(messageInfo.isPrivateChat == 1.toByte())
        options.setPrivateUserInfos(getPrivateUsers(messageInfo.chatPrivateInfo?.PrivateAccounts ?: mutableListOf()))
        options.setPrivateUserInfoSize(messageInfo.chatPrivateInfo?.PrivateAccounts?.size ?: 0)

        val msgInfo = ConfMessageInfo()
        msgInfo.setMsgId(messageInfo.msgId)
        // The sender uuid is filled from senderName as well as the display name.
        msgInfo.setSenderUserUuid(messageInfo.senderName ?: "")
        msgInfo.setSenderName(messageInfo.senderName ?: "")
        msgInfo.setChannelId(messageInfo.groupId.toString())
        msgInfo.setContent(messageInfo.content ?: "")
        // Content type 0 maps to TEXT; any other value, for example 2, maps to EMOJI.
        val type = when(messageInfo.chatContentType) {
            0.toShort() -> ChatMessageType.CHAT_MESSAGE_TYPE_TEXT
            else -> ChatMessageType.CHAT_MESSAGE_TYPE_EMOJI
        }
        msgInfo.setContentType(type)

        msgInfo.setOptions(options)
        msgInfo.setServerSendTime(messageInfo.serverSendTime)
        msgInfo.setClientMsgId(chatMessageDataModel?.groupChat?.clientMsgId ?: "")

        val sendChatMsgInfo = HWMSendChatMsgInfo()
        sendChatMsgInfo.setMsgInfo(msgInfo)
        // When the client gives no send time, the local current time is used.
        val clientSendTime = chatMessageDataModel?.groupChat?.clientSendTime ?: System.currentTimeMillis()
        sendChatMsgInfo.setClientSendTime(clientSendTime)

        sendChatMsgInfo.setRecipientDeviceType(HWMChatMessageInfoMapper.INSTANCE.getRecipientDeviceType(
            messageInfo.msgExt ?: ""))

        return sendChatMsgInfo
    }

    /**
     * Fetches up to QUERY_COUNT (100) history messages starting at the given message id.
     */
    override fun queryChatMessage(hwmQueryChatMsgInfo: HWMQueryChatMsgInfo, callback: IMCallback) {
        val groupId = hwmQueryChatMsgInfo.getChannelId().toLong()
        val lastMessageId = hwmQueryChatMsgInfo.getStartMsgId()
        HCLog.info(TAG, " queryChatMessage channelId=$groupId, lastMessageId=$lastMessageId")
        HwMClient.getInstance().hwMQueryHistoryMessages(groupId, lastMessageId, QUERY_COUNT, 1,
            IM_REQUEST_TIMEOUT,  object : HwMResultCallback<QueryRoamingMsgAck> {
                override fun onSuccess(clientMsgId: String, queryRoamingMsgAck: QueryRoamingMsgAck?) {
                    queryRoamingMsgAck?.chatInfoList?.forEach { chatInfo ->
                        channelHandler.setRecvMsgNum(chatInfo?.groupId ?: 0L, 1)
                    }
                    callback.onSuccess(clientMsgId, queryRoamingMsgAck)
                }

                override fun onFailure(clientMsgId: String, errId: Int, errDes: String) {
                    // A failed query flags the channel through setNeedReQuery before the caller's
                    // callback runs.
                    channelHandler.setNeedReQuery(groupId,true)
                    callback.onFailure(clientMsgId, errId, errDes)
                }
            })
    }

    /**
     * Builds one GroupInfo, keyed by the channel id as a string, with its counters and broadcast
     * flag for every channel the client holds.
     */
    override fun getChannelInfoMap(): List<GroupInfo> {
        var groupList = mutableListOf<GroupInfo>()
        HwMClient.getInstance().channelInfoMap.forEach{
            val id = it.key
            val channelInfo = it.value
            val groupInfo = GroupInfo(id.toString())
            groupInfo.setSendMsgNum(channelInfo.sendMsgNum)
            groupInfo.setRecvMsgNum(channelInfo.recvMsgNum)
            groupInfo.setBroadcastChannel(channelInfo.isBroadcastChannel)
            groupList.add(groupInfo)
        }
        return groupList
    }

    /**
     * Clears the client's messages, unregisters the observer and resets all ids, so the next join
     * runs prepareJoin again; the listener is kept.
     */
    override fun onLeaveAllChannel() {
        HCLog.info(TAG, " onLeaveChannel， clearAllMessage")
        HwMClient.getInstance().clearAllMessage()

        ChatPermissionSdkWrapper.getInstance().removeCallback(rtmConfChatObserver)
        isPrepared = false
        imGroupId = ""
        dynamicIMGroupId = ""
        broadcastIMGroupID = ""
        waitingRoomIMGroupId = ""
    }

    override fun setConfChatListener(listener: ChatMessageListener) {
        HCLog.info(TAG, " setConfChatListener ")
        this.listener = listener
    }

    /**
     * The name is logged through formatName; blank names are never sent to the client.
     */
    override fun setSenderName(name: String) {
        HCLog.info(TAG, " handleSelfNameChanged: " + StringUtil.formatName(name))
        if (name.isNotBlank()) {
            HwMClient.getInstance().modifyDisplayName(name)
        }
    }

    override fun getChannelLastMsgId(channelId: String): Long {
        // A non-numeric channel id is looked up as 0.
        val groupId = channelId.toLongOrNull() ?: 0L
        return HwMClient.getInstance().getChannelLastMsgId(groupId)
    }

    /**
     * Leaves every handler channel before joining the waiting-room channel, which is created with
     * notification and storage on.
     */
    override fun joinWaitingRoomChannel(waitingRoomInfo: WaitingRoomInfo) {
        prepareJoin()
        channelHandler.leaveAllChannel()
        waitingRoomIMGroupId = waitingRoomInfo.waitingRoomIMGroupId ?: ""
        createChatChannel(waitingRoomIMGroupId.toLongOrNull() ?: 0L, true, true)
    }

    override fun onLeaveBroadcastChannel() {
        // An empty stored id becomes 0, so no leave is reported.
        reportChannelInfo(broadcastIMGroupID.toLongOrNull() ?: 0L, ChannelAction.LEAVE_CHANNEL)
        broadcastIMGroupID = ""
    }

    /**
     * Stores the broadcast id from the breakout info and joins it with notification and storage
     * on.
     */
    override fun joinBroadcastChannel(confInfoInBreakoutConf: ConfInfoInBreakoutConf) {
        prepareJoin()
        broadcastIMGroupID = confInfoInBreakoutConf.getBroadcastIMGroupID() ?: ""
        createChatChannel(broadcastIMGroupID.toLongOrNull() ?: 0L, true, true)
    }

    /**
     * A blank dynamic id means leave the group held now; otherwise the new group is joined and
     * remembered, and the previous one is not left first.
     */
    override fun joinChatChannel(waitingRoomDynamicInfo: WaitingRoomDynamicInfo) {
        prepareJoin()

        val curDynamicIMGroupId = waitingRoomDynamicInfo.dynamicIMGroupId ?: ""
        if (curDynamicIMGroupId.isBlank()) {
            HCLog.error(TAG, " Leave WaitingRoomDynamicGroup dynamicIMGroupId is Blank!")
            reportChannelInfo(dynamicIMGroupId.toLongOrNull() ?: 0L, ChannelAction.LEAVE_CHANNEL)
            dynamicIMGroupId = ""
        } else {
            HCLog.info(TAG, " join WaitingRoomDynamicGroup $curDynamicIMGroupId")
            createChatChannel(curDynamicIMGroupId.toLongOrNull() ?: 0L, true, true)
            dynamicIMGroupId = curDynamicIMGroupId
        }
    }

    companion object {
        private val TAG: String = RTMConfChatStrategy::class.java.simpleName
        /**
         * Page size used by queryChatMessage.
         */
        private const val QUERY_COUNT = 100
        /**
         * Timeout passed to HwMClient for channel reports and history queries.
         */
        private const val IM_REQUEST_TIMEOUT = 30000L
        /**
         * Timeout passed to HwMClient for send and resend.
         */
        private const val IM_SEND_TIMEOUT = 30000L
    }
}
