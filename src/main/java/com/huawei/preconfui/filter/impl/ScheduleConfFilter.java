/*
 * Classifies schedule-mode meetings. Upcoming and in-progress use the same rules as the live
 * filter, and ended means whatever matches neither.
 */
package com.huawei.preconfui.filter.impl;

import com.huawei.preconfui.filter.api.ConfStateFilter;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfState;
import com.huawei.preconfui.utils.TimeFormatUtils;

/**
 * 根据会议状态类型和开始、结束时间判断会议状态，既未开始也未进行中的会议为已结束会议。
 */
public class ScheduleConfFilter implements ConfStateFilter {

    @Override
    public boolean isUpcoming(ConfBaseInfo confBaseInfo) {
        long startTime = TimeFormatUtils.parseTimeMillis(confBaseInfo.getStartTime());
        return ConfState.CONF_STATE_SCHEDULE.equals(confBaseInfo.getConfStateType()) && startTime > System.currentTimeMillis();
    }

    @Override
    public boolean isEnded(ConfBaseInfo confBaseInfo) {
        // This is a catch-all. For example, a meeting not in GOING state whose end time has passed
        // counts as ended, and so does one sitting exactly on its start or end instant.
        return !isUpcoming(confBaseInfo) && !isInProgress(confBaseInfo);
    }

    @Override
    public boolean isInProgress(ConfBaseInfo confBaseInfo) {
        long startTime = TimeFormatUtils.parseTimeMillis(confBaseInfo.getStartTime());
        long endTime = confBaseInfo.getEndTime();
        return ConfState.CONF_STATE_GOING.equals(confBaseInfo.getConfStateType())
                || (endTime > System.currentTimeMillis() && startTime < System.currentTimeMillis());
    }
}
