/*
 * Classifies a live-mode meeting against the device clock each time it is asked, caching nothing.
 */
package com.huawei.preconfui.filter.impl;

import com.huawei.preconfui.filter.api.ConfStateFilter;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfState;
import com.huawei.preconfui.utils.TimeFormatUtils;

/**
 * 根据会议状态类型和开始、结束时间判断会议状态，结束时间之后为已结束会议。
 */
public class LiveConfFilter implements ConfStateFilter {

    @Override
    public boolean isUpcoming(ConfBaseInfo confBaseInfo) {
        long startTime = TimeFormatUtils.parseTimeMillis(confBaseInfo.getStartTime());
        // Needs both the SCHEDULE state and a start strictly in the future, so a SCHEDULE meeting
        // whose start has already passed is not upcoming.
        return ConfState.CONF_STATE_SCHEDULE.equals(confBaseInfo.getConfStateType()) && startTime > System.currentTimeMillis();
    }

    @Override
    public boolean isEnded(ConfBaseInfo confBaseInfo) {
        return confBaseInfo.getEndTime() < System.currentTimeMillis();
    }

    @Override
    public boolean isInProgress(ConfBaseInfo confBaseInfo) {
        long startTime = TimeFormatUtils.parseTimeMillis(confBaseInfo.getStartTime());
        long endTime = confBaseInfo.getEndTime();
        // A GOING state alone is enough; otherwise now must fall strictly between start and end.
        // For example, start 10:00 and end 11:00 is in progress at 10:30 whatever the state, but
        // not at exactly 11:00.
        return ConfState.CONF_STATE_GOING.equals(confBaseInfo.getConfStateType())
                || (endTime > System.currentTimeMillis() && startTime < System.currentTimeMillis());
    }
}
