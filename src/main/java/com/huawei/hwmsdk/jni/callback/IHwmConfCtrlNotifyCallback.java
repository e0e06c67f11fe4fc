package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.RecordRequestParam;
import com.huawei.hwmsdk.model.result.AppNotifyList;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.SubtitleRecordInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

public interface IHwmConfCtrlNotifyCallback {
    void onAppDataMaxRecvBandWidthChange(int bandwidth);

    void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo);

    void onLocalRecordPermissionRequestNotify(RecordRequestParam recordRequestParam);

    void onStartCloudRecordRequestNotify(RecordRequestParam recordRequestParam);

    void onAnswerStartCloudRecordRequestNotify(AnswerParam param);

    void onWebsocketAuthFail();

    void onSwitchRoleNotify(SwitchRoleInfo info);

    void onSpecifiedAttendeeLeaveNotify(int attendeeId);

    void onRecvRequestAnnotationNotify();

    void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle);

    void onSubtitleRecordNotify(SubtitleRecordInfo subtitleInfo);

    void onSubConfListInBreakoutConfNotify(ConfInfoInBreakoutConf conf);

    void onAppNotify(AppNotifyList infoList);

    void onChatMessageRefreshNotify(LatestChatMessageInfo latestMsgInfo);

    void onReQueryChatMessageNotify();
}
