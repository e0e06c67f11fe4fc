package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;

/**
 * Sticky event: joining a personal meeting room failed because its meeting had already started.
 */
public class JoinVmrState {
    private final JoinConfFailedInfo confEndInfo;

    public JoinVmrState(JoinConfFailedInfo confEndInfo) {
        this.confEndInfo = confEndInfo;
    }

    public JoinConfFailedInfo getConfEndInfo() {
        return confEndInfo;
    }
}
