/*
 * Declares the listener contract for private conference manager events: share join parameters,
 * media transport mode, anonymous logout, site info, key log upload, pairing and peer-to-peer
 * records. Its 9 methods return void with no default body, so every implementer must define each
 * one.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.P2PConfRecordInfo;
import com.huawei.hwmsdk.model.result.PairEventInfo;
import com.huawei.hwmsdk.model.result.PairReqInfo;
import com.huawei.hwmsdk.model.result.PairUniversalInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

public interface IHwmPrivateConfMgrNotifyCallback {
    void onJoinShareConfParamNotify(JoinShareConfParamInfo info);

    void onMediaTransModeNotify(int mediaType);

    void onAnonyJoinConfLogoutNotify(SDKERR err, String desc);

    /**
     * The site id and name arrive in the same call as an SDKERR, so an implementer gets the code
     * and the values together.
     */
    void onSiteInfoNotify(SDKERR err, String siteId, String siteName);

    void onUploadKeyLogNotify(UploadKeyLogInfo info);

    void onPairedOrCanceledNotify(PairEventInfo info);

    void onPairRequestNotify(PairReqInfo info);

    void onPairUniversalInfoNotify(PairUniversalInfo info);

    /**
     * Error code, description and record info all arrive in one call.
     */
    void onP2PConfRecordNotify(SDKERR err, String desc, P2PConfRecordInfo info);
}
