/*
 * Classifies meetings outside live and schedule modes. Offline-media meetings are judged by
 * comparing their start and end times to the clock. Every other media type relies only on the
 * status field, so its time fields are ignored.
 */
package com.huawei.preconfui.filter.impl;

import com.huawei.preconfui.filter.api.ConfStateFilter;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.NewConfState;
import com.huawei.preconfui.utils.TimeFormatUtils;

/**
 * 离线会议根据开始时间和结束时间比较当前时间，其他会议根据会议状态字段判断。
 */
public class NormalConfFilter implements ConfStateFilter {

    @Override
    public boolean isUpcoming(ConfBaseInfo confBaseInfo) {
        boolean result;
        // The same media-type test opens each of the three methods, so a given meeting is always
        // judged by one rule set across all three answers.
        if (ConfMediaType.CONF_MEDIA_OFFLINE.equals(confBaseInfo.getMediaType())) {
            long startTime = TimeFormatUtils.parseTimeMillis(confBaseInfo.getStartTime());

            result = startTime > System.currentTimeMillis();
        } else {
            result = NewConfState.NORMAL.equals(confBaseInfo.getStatus());
        }
        return result;
    }

    @Override
    public boolean isEnded(ConfBaseInfo confBaseInfo) {
        boolean result;
        if (ConfMediaType.CONF_MEDIA_OFFLINE.equals(confBaseInfo.getMediaType())) {
            result = confBaseInfo.getEndTime() < System.currentTimeMillis();
        } else {
            result = NewConfState.FINISHED.equals(confBaseInfo.getStatus());
        }
        return result;
    }

    @Override
    public boolean isInProgress(ConfBaseInfo confBaseInfo) {
        boolean result;
        if (ConfMediaType.CONF_MEDIA_OFFLINE.equals(confBaseInfo.getMediaType())) {
            long startTime = TimeFormatUtils.parseTimeMillis(confBaseInfo.getStartTime());
            long endTime = confBaseInfo.getEndTime();

            // Both bounds are strict, so at exactly the start or end millisecond an offline
            // meeting matches none of the three checks.
            result = endTime > System.currentTimeMillis() && startTime < System.currentTimeMillis();
        } else {
            result = NewConfState.PROGRESS.equals(confBaseInfo.getStatus());
        }
        return result;
    }
}
