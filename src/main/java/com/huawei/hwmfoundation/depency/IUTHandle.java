package com.huawei.hwmfoundation.depency;

import android.net.NetworkCapabilities;
import com.huawei.hwmfoundation.hook.model.Api;
import org.json.JSONObject;

/**
 * Usage-tracking (UT) reports of the SDK. BaseUTHandle reports nothing.
 */
public interface IUTHandle {
    void addUTAudioRouterInfo(int audioRouterOld, int audioRouterNew);

    void addUTJoinDataConf(String result);

    void addUTLeaveConf(int leaveReason, boolean cmdSwitch);

    void addUTCancelConf(String confId, int deleteReason);

    void addUTDataConfState(String result, int currentRecord, int currentNetShare, int currentScreenOn);

    void addUTCommonJoinConf(String confId, int type, String confRoomName, String errorMessage);

    void addUTCommonBookConf(String confId, String confSubject);

    void addUTCommonBookConf(JSONObject data);

    void addUTCommonUIStartCall( String confId, boolean isPaasConf, boolean isP2pCall, boolean isAudioCall, String conferceNo);

    void addUTInviteHardTerminal(String confId, int type, String errorMsg);

    void addUTDevicePerformanceLevel();

    void addUTCompositePicture(int pictureCount);

    void addUTSecondaryDisplayResolution(String result);

    void addUTDualScreenInfo(boolean isFeatureSwitchOn, boolean isSubScreenOn);

    void addUTAutoLoginResult(String loginResult);

    void addUTUploadPrivacySign(boolean needUploadPrivacySign, String offlineID, String token, String uploadPrivacySignError);

    void addUTLauncher(String loginResult);

    void addUTNetworkStatus(String networkType, NetworkCapabilities networkCapabilities);

    void addUTIdeaHubActivation(String uri, String status);

    void addUTEditConfInfo(String confId, boolean hasSubject , boolean hasMeetingRoom, boolean hasDatetime, boolean hasAttendee, boolean hasWaterMark, boolean hasMute, boolean hasSpeaker);

    void addUTCrash();

    void addUTCrash(String crashType, String crashInfo);

    void addUTBroadcastMultiPic(boolean enabled);

    void addUTSaveMeetingFile(String fileName, String filePath);

    void addUTOpenMeetingFile(String fileName, String openType);

    void addUTIdeaShareConfCtrlResult(String deviceType, String cmd, int result);

    void addUTInvalidUrl(String url);

    void addUTWeChatBindPhone(String confId, int result);

    void addUTVoteState(String confId, String userId, String resultInfo);

    void addUTThreadPoolAlarm(String threadName, int corePoolSize, int maxPoolSize, int activeCount, int taskCount, long CompletedTaskCount, String poolManagerState);

    void addUTSmartRoomsActivation(String uri, String status);

    void addUTIMLogin(String requestTime, String loginType, String errorCode);

    void addUTQueryHistoryMsg(String eventId, String message, String toMemberId, String result, String requestTime, String parameters, String errorCode);

    void addUTQueryRtmMessageFailed(String confId, String errorCode, String errorMessage);

    void addUTSendMsg(String eventId, String message, String result, String toMemberId, String functionName, String sendTime, String parameters, String errorCode);

    void addUTChatMsgInfo(String chatType, String chatSubType, String toId, String messageId, String senderId, String messageLen);

    void addUTChooseVirtualModelFile(int result, int vmType, String confInfo, String path, boolean exist, boolean needDownloadDynamicResFiles, int width, int height);

    void addUTConfShare(String operate, String hostId, String conferenceId, String shareItem, String shareType);

    void addUTMeetingSpaceDownloadInfo(String downloadSpeed, String fileSize, String taskId, String networkState);

    void addUTMeetingSpaceWhiteboardList(int total, int pageNum, boolean refresh);

    void addUTGetErrorMessage(String methodName, int innerErrorCode);

    void setUploadSwitch();

    void privacyStatementSigned();

    void configUTPublicParam();

    void addUTPairCode(String pairCode, JSONObject data);

    void addUTOpenApi(Api api);

    void addUTBizApi(Api api, String code, String message);

    void addUTBizApiWithStatus(int status, String apiName);

    void addUTHttpRequest(String url, String result);

    void addUTUiUserClick(String pageName, String clickId, JSONObject data);

    void addUTUiPageStatus(String pageId, String pageName, String status, JSONObject data);

    void addUTSsoVerificationResult(String domain, String result, int errorCode);

    void addUTUpgradeVerify(String fromVersion, String toVersion, String siteUrl, long verificationTime, String status, String checksum, String checksumResult, String downloadSpeed, int downloadSize, int downloadDuration, int installDuration, int fileSize);

    void addUTMemoryInfo(String memoryStatus);

    void addUTNetworkDetect(int detectType, String host, String result, int duration, int sendCount, int receiveCount, int lossRate, int delay);

    void addUTSubmitReportResult(String reportType, String result, String message);

    void addUTSubmitFeedback(int type, boolean withLog, String content, boolean withScreenshot, String contact, Throwable error, long costTime, String result);

    void addUTRemoveAttendees(String confId, String attendees);

    void addUTSetCameraOrient(int cameraIndex, int orientation, boolean mirror);

    void addUTSetServerAddress(String address, int port, boolean success);

    void addUTFuncInterrupt(String funcName, String reason, String detail);

    void addUTTimeConsume(String tag, String method, long useTimeMs, int threadId);

    void addUTActionCounter(String actionId, String pageName, String... parameter);

    void finishUTActionCounter(String actionId, String pageName, String errorCode, String... parameter);

}
