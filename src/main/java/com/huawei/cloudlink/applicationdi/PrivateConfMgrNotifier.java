/*
 * Bridges two private conference-manager callbacks from the native SDK to the app. A peer-to-peer
 * call record is copied field by field into the app's HWMP2PConfRecordInfo and handed to the SDK's
 * notify handler. A site-info notification is stored as the serverAddress login setting on a
 * background scheduler, and the app edition and SDK server address are then updated from it.
 */
package com.huawei.cloudlink.applicationdi;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmconf.sdk.model.call.entity.HWMP2PConfRecordInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.HWMCallMemberInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.PrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.P2PConfRecordInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * notification of HWMPrivateConfMgr
 */
public class PrivateConfMgrNotifier extends PrivateConfMgrNotifyCallback {
    private static final String TAG = "i";

    /**
     * callback on peer to Peer confrence record notify.
     *
     * @param error {@link SDKERR}
     * @param msg          errorDesc
     * @param record          {@link P2PConfRecordInfo}
     */
    @Override
    public void onP2PConfRecordNotify(SDKERR error, String msg, P2PConfRecordInfo record) {
        // The error is dereferenced for logging, and the record, with its caller and callee info,
        // is read below without null checks, so all of them must be non-null.
        HCLog.info(TAG, "onP2PConfRecordNotify : result = " + error.getValue() + ", reasonDesc = " + msg);

        HWMP2PConfRecordInfo hp2pConfRecordInfo = new HWMP2PConfRecordInfo();
        HWMCallMemberInfo cin = new HWMCallMemberInfo();
        cin.setNickName(record.getCallerInfo().getName());
        cin.setNumber(record.getCallerInfo().getNumber());
        cin.setThirdUserId(record.getCallerInfo().getThirdAccount());
        hp2pConfRecordInfo.setCallerInfo(cin);
        HWMCallMemberInfo cout = new HWMCallMemberInfo();
        cout.setNickName(record.getCalleeInfo().getName());
        cout.setNumber(record.getCalleeInfo().getNumber());
        cout.setThirdUserId(record.getCalleeInfo().getThirdAccount());
        hp2pConfRecordInfo.setCalleeInfo(cout);
        // Only CallType.AUDIO maps to CONF_AUDIO; every other call type is reported as CONF_VIDEO.
        if (record.getCallType() == CallType.AUDIO) {
            hp2pConfRecordInfo.setMeetingType(MeetingType.CONF_AUDIO);
        } else {
            hp2pConfRecordInfo.setMeetingType(MeetingType.CONF_VIDEO);
        }
        hp2pConfRecordInfo.setStartTime(record.getStartTime());
        hp2pConfRecordInfo.setEndTime(record.getEndTime());
        hp2pConfRecordInfo.setCallOut(record.getIsCallOut());
        hp2pConfRecordInfo.setCallEstablished(record.getIsCallEstablished());
        // The result code and text both come from the SDKERR enum; the msg argument is only
        // logged.
        hp2pConfRecordInfo.setResultCode(error.getValue());
        hp2pConfRecordInfo.setResultMsg(error.getDescription());
        // Both the SDK config and its notify handler must exist; otherwise the built record is
        // dropped with an error log.
        if (HWMSdk.getSdkConfig() != null && HWMSdk.getSdkConfig().getNotifyHandler() != null) {
            HWMSdk.getSdkConfig().getNotifyHandler().onP2PConfRecord(hp2pConfRecordInfo);
        } else {
            HCLog.error(TAG, "onP2PConfRecordNotify: HWMSdk.getSdkConfig() get Exception !");
        }
    }

    /**
     * callback on siteInfo notify.
     *
     * @param result {@link SDKERR}
     * @param resultDesc resultDesc
     * @param siteInfo siteInfo
     */
    @Override
    public void onSiteInfoNotify(SDKERR result, String resultDesc, String siteInfo) {
        HCLog.info(TAG, resultDesc + siteInfo);
        try {
            // The update payload is a one-element array such as
            // [{"key":"serverAddress","value":siteInfo}], and it runs on the sub-thread scheduler
            // so the cache write happens off the caller's thread.
            LoginSettingCache.getInstance(Utils.getApp()).updateLoginSetting(new JSONArray()
                    .put(new JSONObject()
                            .put("key", "serverAddress")
                            .put("value", siteInfo))).subscribeOn(Foundation.getThreadHandle()
                    .getSubThreadSchedule()).subscribe((LoginSetting loginSetting) ->
            {
                applyServerAddress(siteInfo, loginSetting);
            }, (Throwable throwable) -> {
                logSubscribeError(throwable);
            });

        } catch (JSONException e) {
            HCLog.error(TAG, "get Exception ");
        }
    }

    /**
     * The app edition is derived from the raw address received, while the SDK config gets the
     * server address read back from the updated setting.
     */
    private static void applyServerAddress(String address, LoginSetting loginSetting) throws Throwable {
        HCLog.info(TAG, "set Server address:" + loginSetting.getServerAddress());
        LoginSetting.setAppEditionByAddress(address);
        HWMSdk.getSdkConfig().setServerAddress(loginSetting.getServerAddress());
    }

    private static void logSubscribeError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, throwable.toString());
    }

}
