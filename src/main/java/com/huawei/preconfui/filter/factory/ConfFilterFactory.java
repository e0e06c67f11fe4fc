package com.huawei.preconfui.filter.factory;

import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.filter.api.ConfStateFilter;
import com.huawei.preconfui.filter.impl.LiveConfFilter;
import com.huawei.preconfui.filter.impl.NormalConfFilter;
import com.huawei.preconfui.filter.impl.ScheduleConfFilter;

/**
 * Hands out shared filter instances that hold no state, chosen by the current ConfManager mode.
 */
public class ConfFilterFactory {
    private static final NormalConfFilter offlineFilter = new NormalConfFilter();

    private static final ScheduleConfFilter scheduleFilter = new ScheduleConfFilter();

    private static final LiveConfFilter webinarFilter = new LiveConfFilter();

    public static ConfStateFilter getFilter() {
        // Live mode is checked first, so it wins even when schedule mode is also set.
        if (ConfManager.getInstance().isLiveMode()) {
            return webinarFilter;
        } else if (!ConfManager.getInstance().isScheduleMode()) {
            return offlineFilter;
        } else {
            return scheduleFilter;
        }
    }
}
