package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.RecordRequestParam;
import com.huawei.hwmsdk.model.result.AppNotifyList;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.SubtitleRecordInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class ConfCtrlNotifyCallback implements IHwmConfCtrlNotifyCallback {
    @Override
    public void onAppDataMaxRecvBandWidthChange(int bandwidth) {
    }

    @Override
    public void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
    }

    @Override
    public void onLocalRecordPermissionRequestNotify(RecordRequestParam recordRequestParam) {
    }

    @Override
    public void onStartCloudRecordRequestNotify(RecordRequestParam recordRequestParam) {
    }

    @Override
    public void onAnswerStartCloudRecordRequestNotify(AnswerParam param) {
    }

    @Override
    public void onWebsocketAuthFail() {
    }

    @Override
    public void onSwitchRoleNotify(SwitchRoleInfo info) {
    }

    @Override
    public void onSpecifiedAttendeeLeaveNotify(int attendeeId) {
    }

    @Override
    public void onRecvRequestAnnotationNotify() {
    }

    @Override
    public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle) {
    }

    @Override
    public void onSubtitleRecordNotify(SubtitleRecordInfo subtitleInfo) {
    }

    @Override
    public void onSubConfListInBreakoutConfNotify(ConfInfoInBreakoutConf conf) {
    }

    @Override
    public void onAppNotify(AppNotifyList infoList) {
    }

    @Override
    public void onChatMessageRefreshNotify(LatestChatMessageInfo latestMsgInfo) {
    }

    @Override
    public void onReQueryChatMessageNotify() {
    }
}
