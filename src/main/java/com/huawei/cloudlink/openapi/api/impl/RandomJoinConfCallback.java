/*
 * Adapts the SDK's join-by-random result to LinkJoinConfAction. Each outcome is logged under that
 * action's tag and forwarded to handleJoinFailed or handleJoinSuccess, which handle UT reporting,
 * the user callback and routing.
 */
package com.huawei.cloudlink.openapi.api.impl;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

/**
 * 通过随机数加入会议，接口回调
 */
class RandomJoinConfCallback implements SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> {
    /**
     * The action is held here until the SDK reports one of the two outcomes.
     */
    final LinkJoinConfAction linkJoinConfAction;

    RandomJoinConfCallback(LinkJoinConfAction linkJoinConfAction) {
        this.linkJoinConfAction = linkJoinConfAction;
    }

    @Override
    public void onFailed(SDKERR retCode, JoinConfFailedInfo failedInfo) {
        HCLog.info(LinkJoinConfAction.getTag(), "joinConfByRandom failed: " + retCode);
        linkJoinConfAction.handleJoinFailed(retCode, failedInfo);
    }

    @Override
    public void onSuccess(JoinConfResultInfo JoinConfResultInfo) {
        HCLog.info(LinkJoinConfAction.getTag(), " joinConfByRandom success");
        linkJoinConfAction.handleJoinSuccess(JoinConfResultInfo);
    }
}
