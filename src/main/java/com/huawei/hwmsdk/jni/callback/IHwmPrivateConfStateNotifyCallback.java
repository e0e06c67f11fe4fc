package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.model.result.VoteInfo;

public interface IHwmPrivateConfStateNotifyCallback {
    void onVoteInfoNotify(VoteInfo voteInfo);

    void onAnnotationPermissionChanged(AnnotationPermission permission);

    void onChipEncryptInconsistentNotify();

    void onConfEventInfoNotify(String eventInfo);

    void onConfSupportAiRecordChanged(boolean supportAiRecord);
}
