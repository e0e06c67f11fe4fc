/*
 * Connects conference chat to the native SDK, keeping one set of chat channels per conference in
 * cimChannelHandler. The first join call runs prepareJoin, which registers login,
 * conference-control and conference-state callbacks. Those callbacks pass incoming messages, app
 * notices and re-query requests to the single ChatMessageListener. Outgoing messages have their
 * missing fields filled in and are sent on the main thread, but only while conference control is
 * connected. onLeaveAllChannel undoes prepareJoin, so the next join registers the callbacks again.
 */
package com.huawei.hwmconf.sdk.model.im.cim

import android.os.Build
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper
import com.huawei.hwmbiz.im.SensitiveWordFilter
import com.huawei.hwmconf.sdk.model.im.ChatMessageListener
import com.huawei.hwmconf.sdk.model.im.ConfChatStrategy
import com.huawei.hwmconf.sdk.model.im.IMCallback
import com.huawei.hwmconf.sdk.model.im.model.GroupInfo
import com.huawei.hwmconf.sdk.model.im.model.HWMQueryChatMsgInfo
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo
import com.huawei.hwmfoundation.HwmContext
import com.huawei.hwmfoundation.utils.StringUtil
import com.huawei.hwmlogger.HCLog
import com.huawei.hwmsdk.NativeSDK
import com.huawei.hwmsdk.SdkPreInit
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback
import com.huawei.hwmsdk.enums.ChatMessageType
import com.huawei.hwmsdk.enums.LoginState
import com.huawei.hwmsdk.enums.SDKERR
import com.huawei.hwmsdk.model.result.AppNotifyList
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo
import com.huawei.hwmsdk.model.result.MeetingInfo
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo
import com.huawei.hwmsdk.model.result.WaitingRoomInfo
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale

class CIMConfChatStrategy : ConfChatStrategy {

    companion object {
        internal val TAG = CIMConfChatStrategy::class.java.simpleName
    }

    /**
     * Also reached from SendChatMessageCallback, which updates the per-channel send counts through
     * it, so it cannot be private.
     */
    internal val cimChannelHandler = CIMChannelHandler()

    /**
     * Stays null until setConfChatListener is called. Every notification goes through listener?.,
     * so events that arrive earlier are dropped.
     */
    private var listener: ChatMessageListener? = null
    /**
     * Ensures prepareJoin registers its callbacks only once per join cycle. onLeaveAllChannel
     * resets it.
     */
    private var isPrepared: Boolean = false
    /**
     * While this is false, sendChatMessage fails at once with the connection-failure error instead
     * of calling the SDK.
     */
    private var isConfCtrlConnected: Boolean = false
    /**
     * The user's uuid, used as the default sender uuid and as the prefix of generated message ids.
     */
    private var account: String = ""
    private var name: String = ""
    private var clientType: String = ""

    init {
        // Becomes an empty string when pre-init reports no client type.
        clientType = SdkPreInit.getInstance().clientType?.toString() ?: ""
    }

    /**
     * Builds ids of the form account-seconds-suffix. For example, account "u1" at 5000 ms with a
     * draw of 42 gives "u1-5-000042".
     */
    private fun generateSendMessageId(account: String): String {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val random = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The strong instance is only requested on API 26 and later, and falls back to a
                // default SecureRandom if no strong algorithm exists.
                SecureRandom.getInstanceStrong()
            } catch (e: NoSuchAlgorithmException) {
                HCLog.error(TAG, " NoSuchAlgorithmException use default")
                SecureRandom()
            }
        } else {
            SecureRandom()
        }
        // nextInt(999999) yields 0..999998, which is zero-padded to exactly six digits.
        val suffix = String.format(Locale.ENGLISH, "%06d", random.nextInt(999999))
        return "$account-$timestamp-$suffix"
    }

    private val loginNotifyCallback = object : PrivateLoginNotifyCallback() {
        override fun onLoginPrivateStateInfoChanged(loginPrivateStateInfo: LoginPrivateStateInfo) {
            // Only a transition to logged-in matters here. It refreshes the uuid and asks the
            // listener to re-query every known channel.
            if (loginPrivateStateInfo.loginState == LoginState.LOGIN_STATUS_LOGINED) {
                HCLog.info(TAG, " onLoginPrivateStateInfoChanged, LoginState.LOGIN_STATUS_LOGINED")
                account = loginPrivateStateInfo.uuid
                handleReQueryChatMessageNotify()
            }
        }
    }

    private val confCtrlNotifyCallback = object : ConfCtrlNotifyCallback() {
        override fun onAppNotify(infoList: AppNotifyList) {
            HCLog.info(TAG, " onAppNotify")
            infoList.appNotifyInfos.forEach { info ->
                listener?.onReceiveAppNotify(info)
            }
        }

        override fun onChatMessageRefreshNotify(latestMsgInfo: LatestChatMessageInfo) {
            HCLog.info(TAG, " onChatMessageRefreshNotify, msgId:${latestMsgInfo.latestMsgId}")
            // Records the latest message id before delivery, so getChannelLastMsgId already
            // reflects it while the listener runs.
            cimChannelHandler.setChannelLatestMsgId(latestMsgInfo)
            val count = latestMsgInfo.messageList?.size ?: 0
            // A refresh with a null or empty message list is treated as a request to re-query all
            // channels, not just this one.
            if (count > 0) {
                latestMsgInfo.messageList.forEach { msg ->
                    listener?.onReceiveMessageNotify(msg)
                }
                // Passes the whole batch size as the channel's received-message count.
                cimChannelHandler.setChannelRecvMsgNum(latestMsgInfo.channelId, count)
            } else {
                handleReQueryChatMessageNotify()
            }
        }

        override fun onReQueryChatMessageNotify() {
            HCLog.info(TAG, " onReQueryChatMessageNotify")
            handleReQueryChatMessageNotify()
        }
    }

    /**
     * Sends one re-query request per channel id currently held. Nothing happens when no channel is
     * joined or no listener is set.
     */
    private fun handleReQueryChatMessageNotify() {
        cimChannelHandler.getChannelIds().forEach { channelId ->
            listener?.onReQueryChatMessageNotify(channelId)
        }
    }

    private val confStateNotifyCallback = object : ConfStateNotifyCallback() {
        override fun onConfCtrlStateNotify(isConfCtrlConnected: Boolean) {
            HCLog.info(TAG, " onConfCtrlStateNotify, isConfCtrlConnected:$isConfCtrlConnected")
            // The qualified this is needed because the parameter has the same name as the field.
            this@CIMConfChatStrategy.isConfCtrlConnected = isConfCtrlConnected
        }
    }

    /**
     * Keeps the previous account when there is no login state. The name is replaced only if the
     * SDK gives a non-blank self name.
     */
    private fun prepareJoin() {
        if (isPrepared) {
            return
        }
        HCLog.info(TAG, " prepareJoin")
        isPrepared = true
        NativeSDK.getLoginApi().loginStateInfo?.let {
            account = it.uuid
        }
        setSenderName(NativeSDK.getConfStateApi().selfName?.name ?: "")
        // Seeds the flag from the current state, so sending works before any state notification
        // arrives.
        isConfCtrlConnected = NativeSDK.getConfStateApi().confCtrlState
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(confCtrlNotifyCallback)
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback)
        ChatPermissionSdkWrapper.getInstance().addLoginNotifyCallback(loginNotifyCallback)
    }

    override fun joinChatChannel(mutableMeetData: MeetingInfo) {
        prepareJoin()
        if (mutableMeetData.cimGroupId.isNotBlank()) {
            // Rejoining the same meeting group does nothing. A different group drops the
            // waiting-room channel and replaces the meeting channel.
            if (mutableMeetData.cimGroupId != cimChannelHandler.getChannelId(CIMChannelType.MEETING_CHANNEL)) {
                cimChannelHandler.removeChannelInfo(CIMChannelType.WAITING_ROOM_CHANNEL)
                cimChannelHandler.createChannelInfo(mutableMeetData.cimGroupId, CIMChannelType.MEETING_CHANNEL)
            }
        }
    }

    override fun joinChatChannel(waitingRoomDynamicInfo: WaitingRoomDynamicInfo) {
        prepareJoin()
        // A blank group id is ignored, but prepareJoin has still run.
        if (waitingRoomDynamicInfo.cimGroupId.isNotBlank()) {
            cimChannelHandler.createChannelInfo(waitingRoomDynamicInfo.cimGroupId, CIMChannelType.WAITING_ROOM_DYNAMIC_CHANNEL)
        }
    }

    override fun joinBroadcastChannel(confInfoInBreakoutConf: ConfInfoInBreakoutConf) {
        prepareJoin()
        if (confInfoInBreakoutConf.cimGroupId.isNotBlank()) {
            cimChannelHandler.createChannelInfo(confInfoInBreakoutConf.cimGroupId, CIMChannelType.BROADCAST_CHANNEL)
        }
    }

    /**
     * 加入等候室聊天
     *
     * @param waitingRoomInfo
     */
    override fun joinWaitingRoomChannel(waitingRoomInfo: WaitingRoomInfo) {
        prepareJoin()
        // The waiting room excludes the meeting, broadcast and dynamic channels, so all three are
        // dropped before it is created.
        if (waitingRoomInfo.cimGroupId.isNotBlank()) {
            cimChannelHandler.removeChannelInfo(CIMChannelType.MEETING_CHANNEL)
            cimChannelHandler.removeChannelInfo(CIMChannelType.BROADCAST_CHANNEL)
            cimChannelHandler.removeChannelInfo(CIMChannelType.WAITING_ROOM_DYNAMIC_CHANNEL)
            cimChannelHandler.createChannelInfo(waitingRoomInfo.cimGroupId, CIMChannelType.WAITING_ROOM_CHANNEL)
        }
    }

    /**
     * Mirrors prepareJoin. The listener, account and name are kept, so a later join reuses them.
     */
    override fun onLeaveAllChannel() {
        HCLog.info(TAG, " onLeaveChannel")
        isPrepared = false
        cimChannelHandler.clearChannelInfo()
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(confCtrlNotifyCallback)
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback)
        ChatPermissionSdkWrapper.getInstance().removeLoginNotifyCallback(loginNotifyCallback)
    }

    override fun setSenderName(fromName: String) {
        HCLog.info(TAG, " handleSelfNameChanged: ${StringUtil.formatName(fromName)}")
        // Blank names are ignored and the previous name stays.
        if (fromName.isNotBlank()) {
            name = fromName
        }
    }

    override fun setConfChatListener(listener: ChatMessageListener) {
        HCLog.info(TAG, " setConfChatListener")
        this.listener = listener
    }

    override fun queryChatMessage(queryChatMsgInfo: HWMQueryChatMsgInfo, callback: IMCallback) {
        HCLog.info(TAG, " queryChatMessage channelId=${queryChatMsgInfo.channelId}, lastMessageId=${queryChatMsgInfo.startMsgId}")
        // The channel id goes into the callback so both the result and the failure are reported
        // against that channel.
        NativeSDK.getConfCtrlApi()
                .queryChatMessage(queryChatMsgInfo, QueryChatMessageCallback(callback, queryChatMsgInfo.channelId))
    }

    /**
     * Returns msgInfo at once, already carrying its clientMsgId, so the caller can track it. The
     * connection check and the SDK call happen later on the main thread.
     */
    override fun sendChatMessage(msgInfo: HWMSendChatMsgInfo, callback: IMCallback): HWMSendChatMsgInfo {
        supplementChatMsgInfoParams(msgInfo)
        HwmContext.getInstance().runOnMainThread {
            val clientMsgId = msgInfo.msgInfo?.clientMsgId ?: ""
            // Read on the main thread, so it reflects the state when the send actually runs.
            if (!isConfCtrlConnected) {
                HCLog.error(TAG, " is ConfCtrl not Connected!")
                callback.onFailure(clientMsgId, SDKERR.SDK_CONFCTRL_E_ERR_START_CONFCTRL_WSS_FAILED.value,
                        SDKERR.SDK_CONFCTRL_E_ERR_START_CONFCTRL_WSS_FAILED.description)
            } else {
                val channelId = msgInfo.msgInfo?.channelId ?: ""
                HCLog.info(TAG,
                        " sendChatMessage channelId=$channelId, isPrivateChat=${msgInfo.msgInfo?.options?.isPrivate}")
                NativeSDK.getConfCtrlApi()
                        .sendChatMessage(msgInfo, SendChatMessageCallback(callback, clientMsgId, this, channelId))
            }
        }
        return msgInfo
    }

    override fun resendChatMessage(msgInfo: HWMSendChatMsgInfo, callback: IMCallback): HWMSendChatMsgInfo {
        HCLog.info(TAG, " resendChatMessage")
        // Only null fields are filled, so a resend keeps its clientMsgId. The content is filtered
        // again and clientSendTime is renewed.
        return sendChatMessage(msgInfo, callback)
    }

    /**
     * Fields the caller already set are kept. Content is always passed through the sensitive-word
     * filter, and clientSendTime is always overwritten.
     */
    private fun supplementChatMsgInfoParams(msgInfo: HWMSendChatMsgInfo) {
        msgInfo.msgInfo?.apply {
            senderUserUuid = senderUserUuid ?: account
            senderUserAgent = senderUserAgent ?: clientType
            senderName = senderName ?: name
            contentType = contentType ?: ChatMessageType.CHAT_MESSAGE_TYPE_TEXT
            content = SensitiveWordFilter.ins().doFilter(content)
            // Uses the current account. Before any login this is empty, giving ids such as
            // "-5-000042".
            clientMsgId = clientMsgId ?: generateSendMessageId(account)
        }
        msgInfo.clientSendTime = System.currentTimeMillis()
    }

    override fun getChannelLastMsgId(channelId: String): Long {
        return cimChannelHandler.getChannelLastMsgId(channelId)
    }

    /**
     * Builds one GroupInfo per channel-map entry, copying the send and receive counts. It is
     * flagged as broadcast only for BROADCAST_CHANNEL.
     */
    override fun getChannelInfoMap(): List<GroupInfo> {
        val groupList = mutableListOf<GroupInfo>()
        for (channelInfo in cimChannelHandler.getChannelMap()) {
            GroupInfo(channelInfo.key).let {
                it.sendMsgNum = channelInfo.value.sendMsgNum
                it.recvMsgNum = channelInfo.value.recvMsgNum
                it.broadcastChannel = (channelInfo.value.channelType == CIMChannelType.BROADCAST_CHANNEL)
                groupList.add(it)
            }
        }
        return groupList
    }

    /**
     * Removes only the broadcast channel. Callbacks stay registered because the conference itself
     * continues.
     */
    override fun onLeaveBroadcastChannel() {
        cimChannelHandler.removeChannelInfo(CIMChannelType.BROADCAST_CHANNEL)
    }

}
