/*
 * Supplies a default IUTHandle in which the constructor and every method do the same thing. Each
 * builds a signature string from the method name and its fully qualified parameter types. It boxes
 * the arguments into an Object array in declaration order. It then passes both, with the receiver
 * and this class's RedirectController key, to RedirectProxy.redirect. The returned isSupport flag
 * is read, but the guarded block is empty and nothing follows it, so each call returns the same
 * way whatever the flag holds. The class declares no fields, so calls share no state and need no
 * particular order, and a subclass can override any method to give it real behaviour.
 */
package com.huawei.hwmfoundation.depency;

import android.net.NetworkCapabilities;

import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.json.JSONObject;

/**
 * Every IUTHandle operation gets the same redirect-only body, so an instance can stand wherever an
 * IUTHandle is expected; since no method returns a value, callers get nothing back from it.
 */
public class BaseUTHandle implements IUTHandle {

  /**
   * Passes this to the redirect call while the object is still being built; with no fields
   * declared here, nothing is left half-initialised at that point, and the empty Object array
   * matches the empty parameter list in "BaseUTHandle()".
   */
  public BaseUTHandle() {
    if (RedirectProxy.redirect("BaseUTHandle()", new Object[0], this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Both router codes are boxed with new Integer, which allocates a fresh wrapper on each call;
   * for example (1, 3) becomes {Integer 1, Integer 3}, old before new as in the signature.
   */
  @Override
  public void addUTAudioRouterInfo(int audioRouterOld, int audioRouterNew) {
    // The if only reads isSupport: with an empty body and no statement after it, the method ends
    // here whether the flag is true or false, the same shape every method below uses.
    if (RedirectProxy.redirect("addUTAudioRouterInfo(int,int)",
        new Object[] { new Integer(audioRouterOld), new Integer(audioRouterNew) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Only primitives are boxed, so a null result goes into the array unchanged; the signature
   * spells the type java.lang.String rather than String.
   */
  @Override
  public void addUTJoinDataConf(String result) {
    if (RedirectProxy.redirect("addUTJoinDataConf(java.lang.String)", new Object[] { result },
        this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The array mixes wrapper types: (2, true) gives {Integer 2, Boolean TRUE}, with cmdSwitch
   * wrapped through new Boolean.
   */
  @Override
  public void addUTLeaveConf(int leaveReason, boolean cmdSwitch) {
    if (RedirectProxy.redirect("addUTLeaveConf(int,boolean)",
        new Object[] { new Integer(leaveReason), new Boolean(cmdSwitch) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The String confId goes first and the boxed deleteReason second, the same order the signature
   * string lists java.lang.String,int.
   */
  @Override
  public void addUTCancelConf(String confId, int deleteReason) {
    if (RedirectProxy.redirect("addUTCancelConf(java.lang.String,int)",
        new Object[] { confId, new Integer(deleteReason) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Four arguments become a four-element array: result unchanged, then the three int counters each
   * boxed on their own.
   */
  @Override
  public void addUTDataConfState(String result, int currentRecord, int currentNetShare,
      int currentScreenOn) {
    if (RedirectProxy.redirect("addUTDataConfState(java.lang.String,int,int,int)",
        new Object[] {
            result, new Integer(currentRecord), new Integer(currentNetShare),
            new Integer(currentScreenOn)
        }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The int type sits between two Strings both in the parameter list and in the array, so the
   * signature reads java.lang.String,int,java.lang.String,java.lang.String.
   */
  @Override
  public void addUTCommonJoinConf(String confId, int type, String confRoomName,
      String errorMessage) {
    if (RedirectProxy.redirect(
        "addUTCommonJoinConf(java.lang.String,int,java.lang.String,java.lang.String)",
        new Object[] { confId, new Integer(type), confRoomName, errorMessage }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Shares its name with the JSONObject overload below; the two are told apart only by their
   * parameter lists, and this signature string names two java.lang.String entries.
   */
  @Override
  public void addUTCommonBookConf(String confId, String confSubject) {
    if (RedirectProxy.redirect("addUTCommonBookConf(java.lang.String,java.lang.String)",
        new Object[] { confId, confSubject }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * data travels as one array element, and the org.json.JSONObject type in the signature is what
   * separates this overload from the two-String one.
   */
  @Override
  public void addUTCommonBookConf(JSONObject data) {
    if (RedirectProxy.redirect("addUTCommonBookConf(org.json.JSONObject)", new Object[] { data },
        this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The signature lists only types, so renaming a parameter such as conferceNo leaves it
   * unchanged, while reordering or retyping parameters means updating the string and the array
   * together.
   */
  @Override
  public void addUTCommonUIStartCall(
      String confId, boolean isPaasConf, boolean isP2pCall, boolean isAudioCall, String conferceNo) {
    if (RedirectProxy.redirect(
        "addUTCommonUIStartCall(java.lang.String,boolean,boolean,boolean,java.lang.String)",
        new Object[] { confId, new Boolean(isPaasConf), new Boolean(isP2pCall),
            new Boolean(isAudioCall), conferceNo }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The array has three elements: confId, the boxed type and errorMsg, in that order.
   */
  @Override
  public void addUTInviteHardTerminal(String confId, int type, String errorMsg) {
    if (RedirectProxy.redirect("addUTInviteHardTerminal(java.lang.String,int,java.lang.String)",
        new Object[] { confId, new Integer(type), errorMsg }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Takes no arguments, so the array is new Object[0] and the signature ends in empty parentheses.
   */
  @Override
  public void addUTDevicePerformanceLevel() {
    if (RedirectProxy.redirect("addUTDevicePerformanceLevel()", new Object[0], this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * A single boxed int, so a call with 4 produces {Integer 4}.
   */
  @Override
  public void addUTCompositePicture(int pictureCount) {
    if (RedirectProxy.redirect("addUTCompositePicture(int)", new Object[] { new Integer(pictureCount) },
        this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The one String argument is passed unchanged as the only array element.
   */
  @Override
  public void addUTSecondaryDisplayResolution(String result) {
    if (RedirectProxy.redirect("addUTSecondaryDisplayResolution(java.lang.String)",
        new Object[] { result }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Both flags are boxed, so (true, false) yields {Boolean TRUE, Boolean FALSE}.
   */
  @Override
  public void addUTDualScreenInfo(boolean isFeatureSwitchOn, boolean isSubScreenOn) {
    if (RedirectProxy.redirect("addUTDualScreenInfo(boolean,boolean)",
        new Object[] { new Boolean(isFeatureSwitchOn), new Boolean(isSubScreenOn) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Like the other single-String methods, loginResult is placed in the array without conversion.
   */
  @Override
  public void addUTAutoLoginResult(String loginResult) {
    if (RedirectProxy.redirect("addUTAutoLoginResult(java.lang.String)",
        new Object[] { loginResult }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The leading boolean is boxed and the three Strings follow it; the token value is put in the
   * array, and nothing in this class keeps it after the call.
   */
  @Override
  public void addUTUploadPrivacySign(boolean needUploadPrivacySign, String offlineID, String token,
      String uploadPrivacySignError) {
    if (RedirectProxy.redirect(
        "addUTUploadPrivacySign(boolean,java.lang.String,java.lang.String,java.lang.String)",
        new Object[] {
            new Boolean(needUploadPrivacySign), offlineID, token, uploadPrivacySignError
        }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Same one-String shape as addUTAutoLoginResult; only the method name in the signature differs.
   */
  @Override
  public void addUTLauncher(String loginResult) {
    if (RedirectProxy.redirect("addUTLauncher(java.lang.String)", new Object[] { loginResult },
        this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The NetworkCapabilities reference is placed in the array as is, and the signature names it by
   * its full Android type, android.net.NetworkCapabilities.
   */
  @Override
  public void addUTNetworkStatus(String networkType, NetworkCapabilities networkCapabilities) {
    if (RedirectProxy.redirect(
        "addUTNetworkStatus(java.lang.String,android.net.NetworkCapabilities)",
        new Object[] { networkType, networkCapabilities }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Two Strings, uri then status, go into a two-element array.
   */
  @Override
  public void addUTIdeaHubActivation(String uri, String status) {
    if (RedirectProxy.redirect("addUTIdeaHubActivation(java.lang.String,java.lang.String)",
        new Object[] { uri, status }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * confId plus seven booleans gives an eight-element array, with each flag boxed through new
   * Boolean in parameter order.
   */
  @Override
  public void addUTEditConfInfo(String confId, boolean hasSubject , boolean hasMeetingRoom,
      boolean hasDatetime, boolean hasAttendee, boolean hasWaterMark, boolean hasMute, boolean hasSpeaker) {
    if (RedirectProxy.redirect(
        "addUTEditConfInfo(java.lang.String,boolean,boolean,boolean,boolean,boolean,boolean,boolean)",
        new Object[] {
            confId, new Boolean(hasSubject), new Boolean(hasMeetingRoom),
            new Boolean(hasDatetime), new Boolean(hasAttendee), new Boolean(hasWaterMark),
            new Boolean(hasMute), new Boolean(hasSpeaker)
        }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The no-argument overload of addUTCrash; its empty parameter list in the signature keeps it
   * distinct from the two-String version.
   */
  @Override
  public void addUTCrash() {
    if (RedirectProxy.redirect("addUTCrash()", new Object[0], this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The two-String overload; crashType comes before crashInfo in both the signature and the array.
   */
  @Override
  public void addUTCrash(String crashType, String crashInfo) {
    if (RedirectProxy.redirect("addUTCrash(java.lang.String,java.lang.String)",
        new Object[] { crashType, crashInfo }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * enabled is boxed, so the array is either {Boolean TRUE} or {Boolean FALSE}.
   */
  @Override
  public void addUTBroadcastMultiPic(boolean enabled) {
    if (RedirectProxy.redirect("addUTBroadcastMultiPic(boolean)",
        new Object[] { new Boolean(enabled) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * fileName precedes filePath, matching the two java.lang.String entries in the signature.
   */
  @Override
  public void addUTSaveMeetingFile(String fileName, String filePath) {
    if (RedirectProxy.redirect(
        "addUTSaveMeetingFile(java.lang.String,java.lang.String)",
        new Object[] { fileName, filePath },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Same two-String shape as addUTSaveMeetingFile, with openType in the second slot.
   */
  @Override
  public void addUTOpenMeetingFile(String fileName, String openType) {
    if (RedirectProxy.redirect(
        "addUTOpenMeetingFile(java.lang.String,java.lang.String)",
        new Object[] { fileName, openType },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The int result is boxed and placed last, after the two Strings.
   */
  @Override
  public void addUTIdeaShareConfCtrlResult(String deviceType, String cmd, int result) {
    if (RedirectProxy.redirect("addUTIdeaShareConfCtrlResult(java.lang.String,java.lang.String,int)",
        new Object[] { deviceType, cmd, new Integer(result)},
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * A single String, passed unchanged whether it is null or not.
   */
  @Override
  public void addUTInvalidUrl(String url) {
    if (RedirectProxy.redirect(
        "addUTInvalidUrl(java.lang.String)",
        new Object[] { url },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * confId first, then result boxed with new Integer.
   */
  @Override
  public void addUTWeChatBindPhone(String confId, int result) {
    if (RedirectProxy.redirect(
        "addUTWeChatBindPhone(java.lang.String,int)",
        new Object[] { confId, new Integer(result) },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Three Strings in declaration order: confId, userId, resultInfo.
   */
  @Override
  public void addUTVoteState(String confId, String userId, String resultInfo) {
    if (RedirectProxy.redirect("addUTVoteState(java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { confId, userId, resultInfo },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The long CompletedTaskCount is boxed with new Long and the four ints with new Integer, giving
   * seven elements in total, with threadName first and poolManagerState last.
   */
  @Override
  public void addUTThreadPoolAlarm(String threadName, int corePoolSize, int maxPoolSize, int activeCount,
      int taskCount, long CompletedTaskCount, String poolManagerState) {
    if (RedirectProxy.redirect(
        "addUTThreadPoolAlarm(java.lang.String,int,int,int,int,long,java.lang.String)",
        new Object[] {
            threadName, new Integer(corePoolSize), new Integer(maxPoolSize), new Integer(activeCount),
            new Integer(taskCount), new Long(CompletedTaskCount), poolManagerState
        }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Same two-String shape as addUTIdeaHubActivation; only the method name in the signature
   * differs.
   */
  @Override
  public void addUTSmartRoomsActivation(String uri, String status) {
    if (RedirectProxy.redirect(
        "addUTSmartRoomsActivation(java.lang.String,java.lang.String)",
        new Object[] { uri, status },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Three Strings, requestTime, loginType and errorCode, with nothing boxed.
   */
  @Override
  public void addUTIMLogin(String requestTime, String loginType, String errorCode) {
    if (RedirectProxy.redirect(
        "addUTIMLogin(java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { requestTime, loginType, errorCode },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Seven Strings, nothing boxed; here toMemberId comes before result, the reverse of
   * addUTSendMsg, so keep each array in its own method's order.
   */
  @Override
  public void addUTQueryHistoryMsg(String eventId, String message, String toMemberId, String result,
      String requestTime, String parameters, String errorCode) {
    if (RedirectProxy.redirect(
        "addUTQueryHistoryMsg(java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { eventId, message, toMemberId, result, requestTime, parameters, errorCode },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Three Strings; errorCode precedes errorMessage.
   */
  @Override
  public void addUTQueryRtmMessageFailed(String confId, String errorCode, String errorMessage) {
    if (RedirectProxy.redirect(
        "addUTQueryRtmMessageFailed(java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { confId, errorCode, errorMessage },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Eight Strings with result in the third slot and toMemberId in the fourth; the signature
   * repeats java.lang.String eight times to match.
   */
  @Override
  public void addUTSendMsg(String eventId, String message, String result, String toMemberId,
      String functionName, String sendTime, String parameters, String errorCode) {
    if (RedirectProxy.redirect(
        "addUTSendMsg(java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { eventId, message, result, toMemberId, functionName, sendTime, parameters, errorCode },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Six Strings, chatType through messageLen, in declaration order.
   */
  @Override
  public void addUTChatMsgInfo(String chatType, String chatSubType, String toId, String messageId,
      String senderId, String messageLen) {
    if (RedirectProxy.redirect(
        "addUTChatMsgInfo(java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { chatType, chatSubType, toId, messageId, senderId, messageLen },
        this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Mixed types in an eight-element array: two boxed ints, two Strings, two boxed booleans, then
   * width and height boxed as ints.
   */
  @Override
  public void addUTChooseVirtualModelFile(int result, int vmType, String confInfo, String path, boolean exist,
      boolean needDownloadDynamicResFiles, int width, int height) {
    if (RedirectProxy.redirect(
        "addUTChooseVirtualModelFile(int,int,java.lang.String,java.lang.String,boolean,boolean,int,int)",
        new Object[] {
            new Integer(result), new Integer(vmType), confInfo, path, new Boolean(exist),
            new Boolean(needDownloadDynamicResFiles), new Integer(width), new Integer(height)
        }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Five Strings, operate through shareType, passed without conversion.
   */
  @Override
  public void addUTConfShare(String operate, String hostId, String conferenceId, String shareItem,
      String shareType) {
    if (RedirectProxy.redirect(
        "addUTConfShare(java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { operate, hostId, conferenceId, shareItem, shareType }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * All four values are Strings, including downloadSpeed and fileSize, so none of them is boxed.
   */
  @Override
  public void addUTMeetingSpaceDownloadInfo(String downloadSpeed, String fileSize, String taskId,
      String networkState) {
    if (RedirectProxy.redirect(
        "addUTMeetingSpaceDownloadInfo(java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { downloadSpeed, fileSize, taskId, networkState }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * (20, 2, true) becomes {Integer 20, Integer 2, Boolean TRUE}.
   */
  @Override
  public void addUTMeetingSpaceWhiteboardList(int total, int pageNum, boolean refresh) {
    if (RedirectProxy.redirect("addUTMeetingSpaceWhiteboardList(int,int,boolean)",
        new Object[] { new Integer(total), new Integer(pageNum), new Boolean(refresh) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * methodName first, then innerErrorCode boxed.
   */
  @Override
  public void addUTGetErrorMessage(String methodName, int innerErrorCode) {
    if (RedirectProxy.redirect("addUTGetErrorMessage(java.lang.String,int)",
        new Object[] { methodName, new Integer(innerErrorCode) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * No arguments; the signature "setUploadSwitch()" pairs with an empty array.
   */
  @Override
  public void setUploadSwitch() {
    if (RedirectProxy.redirect("setUploadSwitch()", new Object[0], this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Same empty-argument shape as setUploadSwitch.
   */
  @Override
  public void privacyStatementSigned() {
    if (RedirectProxy.redirect("privacyStatementSigned()", new Object[0], this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Same empty-argument shape, under the signature "configUTPublicParam()".
   */
  @Override
  public void configUTPublicParam() {
    if (RedirectProxy.redirect("configUTPublicParam()", new Object[0], this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * pairCode and the JSONObject are both placed by reference, in that order.
   */
  @Override
  public void addUTPairCode(String pairCode, JSONObject data) {
    if (RedirectProxy.redirect("addUTPairCode(java.lang.String,org.json.JSONObject)",
        new Object[] { pairCode, data }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The Api object goes in as the sole element, and the signature names it by its full package
   * path.
   */
  @Override
  public void addUTOpenApi(Api api) {
    if (RedirectProxy.redirect("addUTOpenApi(com.huawei.hwmfoundation.hook.model.Api)",
        new Object[] { api }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The Api reference comes first, followed by the code and message Strings.
   */
  @Override
  public void addUTBizApi(Api api, String code, String message) {
    if (RedirectProxy.redirect(
        "addUTBizApi(com.huawei.hwmfoundation.hook.model.Api,java.lang.String,java.lang.String)",
        new Object[] { api, code, message }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * status is an int here, so it is boxed, while apiName passes through.
   */
  @Override
  public void addUTBizApiWithStatus(int status, String apiName) {
    if (RedirectProxy.redirect("addUTBizApiWithStatus(int,java.lang.String)",
        new Object[] { new Integer(status), apiName }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * url then result, both Strings, in a two-element array.
   */
  @Override
  public void addUTHttpRequest(String url, String result) {
    if (RedirectProxy.redirect("addUTHttpRequest(java.lang.String,java.lang.String)",
        new Object[] { url, result }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Two Strings, then the JSONObject as the third element.
   */
  @Override
  public void addUTUiUserClick(String pageName, String clickId, JSONObject data) {
    if (RedirectProxy.redirect("addUTUiUserClick(java.lang.String,java.lang.String,org.json.JSONObject)",
        new Object[] { pageName, clickId, data }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Three Strings, then the JSONObject last, giving four elements.
   */
  @Override
  public void addUTUiPageStatus(String pageId, String pageName, String status, JSONObject data) {
    if (RedirectProxy.redirect("addUTUiPageStatus(java.lang.String,java.lang.String,java.lang.String,org.json.JSONObject)",
        new Object[] { pageId, pageName, status, data }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * domain and result pass as Strings, and errorCode is boxed into the third slot.
   */
  @Override
  public void addUTSsoVerificationResult(String domain, String result, int errorCode) {
    if (RedirectProxy.redirect("addUTSsoVerificationResult(java.lang.String,java.lang.String,int)",
        new Object[] { domain, result, new Integer(errorCode) }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Twelve parameters become twelve elements: verificationTime is boxed with new Long, the four
   * trailing ints with new Integer, and the remaining seven Strings go in unchanged.
   */
  @Override
  public void addUTUpgradeVerify(String fromVersion, String toVersion, String siteUrl, long verificationTime,
      String status, String checksum, String checksumResult,
      String downloadSpeed, int downloadSize, int downloadDuration, int installDuration, int fileSize) {
    if (RedirectProxy.redirect(
        "addUTUpgradeVerify(java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,int,int,int,int)",
        new Object[] {
            fromVersion, toVersion, siteUrl, new Long(verificationTime), status, checksum, checksumResult,
            downloadSpeed, new Integer(downloadSize), new Integer(downloadDuration), new Integer(installDuration),
            new Integer(fileSize)
        }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * A single String, memoryStatus, with nothing boxed.
   */
  @Override
  public void addUTMemoryInfo(String memoryStatus) {
    if (RedirectProxy.redirect("addUTMemoryInfo(java.lang.String)",
        new Object[] { memoryStatus }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Eight elements: detectType boxed, host and result unchanged, then five ints boxed, from
   * duration through delay.
   */
  @Override
  public void addUTNetworkDetect(int detectType, String host, String result, int duration, int sendCount, int receiveCount, int lossRate, int delay) {
    if (RedirectProxy.redirect(
        "addUTNetworkDetect(int,java.lang.String,java.lang.String,int,int,int,int,int)",
        new Object[] { new Integer(detectType), host, result, new Integer(duration), new Integer(sendCount), new Integer(receiveCount), new Integer(lossRate), new Integer(delay)}, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Three Strings in declaration order.
   */
  @Override
  public void addUTSubmitReportResult(String reportType, String result, String message) {
    if (RedirectProxy.redirect("addUTSubmitReportResult(java.lang.String,java.lang.String,java.lang.String)",
        new Object[] { reportType, result, message }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The Throwable is placed by reference in the sixth slot, costTime is boxed with new Long, and
   * the int and both booleans are boxed too, for eight elements.
   */
  @Override
  public void addUTSubmitFeedback(int type, boolean withLog, String content, boolean withScreenshot, String contact, Throwable error, long costTime, String result) {
    if (RedirectProxy.redirect(
        "addUTSubmitFeedback(int,boolean,java.lang.String,boolean,java.lang.String,java.lang.Throwable,long,java.lang.String)",
        new Object[] { new Integer(type), new Boolean(withLog), content, new Boolean(withScreenshot), contact, error, new Long(costTime), result }, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * confId then attendees, both passed as single Strings.
   */
  @Override
  public void addUTRemoveAttendees(String confId, String attendees) {
    if (RedirectProxy.redirect("addUTRemoveAttendees(java.lang.String,java.lang.String)",
        new Object[]{confId, attendees}, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * (0, 90, false) becomes {Integer 0, Integer 90, Boolean FALSE}.
   */
  @Override
  public void addUTSetCameraOrient(int cameraIndex, int orientation, boolean mirror) {
    if (RedirectProxy.redirect("addUTSetCameraOrient(int,int,boolean)",
        new Object[]{new Integer(cameraIndex), new Integer(orientation), new Boolean(mirror)}, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * address unchanged, port boxed as Integer, success boxed as Boolean.
   */
  @Override
  public void addUTSetServerAddress(String address, int port, boolean success) {
    if (RedirectProxy.redirect("addUTSetServerAddress(java.lang.String,int,boolean)",
        new Object[]{address, new Integer(port), new Boolean(success)}, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Three Strings, funcName, reason and detail, in that order.
   */
  @Override
  public void addUTFuncInterrupt(String funcName, String reason, String detail) {
    if (RedirectProxy.redirect("addUTFuncInterrupt(java.lang.String,java.lang.String,java.lang.String)",
        new Object[]{funcName, reason, detail}, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * 上报打印方法耗时
   *
   * @param tag 标识
   * @param method 方法名
   * @param useTimeMs 耗时，单位 ms
   * @param threadId 线程 id
   */
  @Override
  public void addUTTimeConsume(String tag, String method, long useTimeMs, int threadId) {
    // useTimeMs is boxed with new Long and threadId with new Integer, so ("t", "m", 15L, 3) yields
    // {"t", "m", Long 15, Integer 3}.
    if (RedirectProxy.redirect("addUTTimeConsume(java.lang.String,java.lang.String,long,int)",
        new Object[]{tag, method, new Long(useTimeMs), new Integer(threadId)}, this,
        RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * The varargs parameter is one element of the Object array rather than being spread out: ("a",
   * "p", "x", "y") gives a three-element array whose last entry is String[]{"x", "y"}. With no
   * extra arguments, that entry is an empty String[].
   */
  @Override
  public void addUTActionCounter(String actionId, String pageName, String... parameter) {
    if (RedirectProxy
        .redirect("addUTActionCounter(java.lang.String,java.lang.String,java.lang.String[])",
            new Object[] {
                actionId, pageName, parameter
            }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }

  /**
   * Like addUTActionCounter, but errorCode sits before the varargs array, so the Object array
   * always has exactly four elements, the last being the String[] of parameters, and the signature
   * ends in java.lang.String[].
   */
  @Override
  public void finishUTActionCounter(String actionId, String pageName, String errorCode,
      String... parameter) {
    if (RedirectProxy.redirect(
        "finishUTActionCounter(java.lang.String,java.lang.String,java.lang.String,java.lang.String[])",
        new Object[] {
            actionId, pageName, errorCode, parameter
        }, this, RedirectController.com_huawei_hwmfoundation_depency_BaseUTHandle$PatchRedirect).isSupport) {
    }
  }
}
