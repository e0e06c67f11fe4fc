package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.P2PConfRecordInfo;
import com.huawei.hwmsdk.model.result.PairEventInfo;
import com.huawei.hwmsdk.model.result.PairReqInfo;
import com.huawei.hwmsdk.model.result.PairUniversalInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class PrivateConfMgrNotifyCallback implements IHwmPrivateConfMgrNotifyCallback {
    @Override
    public void onJoinShareConfParamNotify(JoinShareConfParamInfo info) {
    }

    @Override
    public void onMediaTransModeNotify(int mediaType) {
    }

    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR err, String desc) {
    }

    @Override
    public void onSiteInfoNotify(SDKERR err, String siteId, String siteName) {
    }

    @Override
    public void onUploadKeyLogNotify(UploadKeyLogInfo info) {
    }

    @Override
    public void onPairedOrCanceledNotify(PairEventInfo info) {
    }

    @Override
    public void onPairRequestNotify(PairReqInfo info) {
    }

    @Override
    public void onPairUniversalInfoNotify(PairUniversalInfo info) {
    }

    @Override
    public void onP2PConfRecordNotify(SDKERR err, String desc, P2PConfRecordInfo info) {
    }
}
