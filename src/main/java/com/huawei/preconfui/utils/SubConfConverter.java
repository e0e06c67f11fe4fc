package com.huawei.preconfui.utils;

import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.SubConfListResponse;

/**
 * An occurrence of a series as the filters see a meeting.
 */
public final class SubConfConverter {
    private SubConfConverter() {
    }

    public static ConfBaseInfo convert(SubConfListResponse sub) {
        return new ConfBaseInfo() {
            {
                startTime = sub.getStartTime();
                endTime = sub.getEndTime();
                status = sub.getStatus();
                isWebinar = sub.isWebinar();
            }
        };
    }
}
