package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.VoteInfo;

public interface IHwmPrivateConfStateNotifyCallback {
    void onVoteInfoNotify(VoteInfo voteInfo);
}
