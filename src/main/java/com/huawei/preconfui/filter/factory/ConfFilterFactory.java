/*
 * Answers whether a meeting is over or not yet started by handing the question to one of three
 * stateless filters. The filter is chosen again on every call from the current ConfManager mode.
 * All three filters are created once as static fields and shared, so a mode change takes effect on
 * the next call without rebuilding anything.
 */
package com.huawei.preconfui.filter.factory;

import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.filter.api.ConfStateFilter;
import com.huawei.preconfui.filter.impl.LiveConfFilter;
import com.huawei.preconfui.filter.impl.NormalConfFilter;
import com.huawei.preconfui.filter.impl.ScheduleConfFilter;
import com.huawei.preconfui.model.ConfBaseInfo;

public class ConfFilterFactory {
    private static final ConfFilterFactory INSTANCE = new ConfFilterFactory();

    private static final NormalConfFilter offlineFilter = new NormalConfFilter();

    private static final ScheduleConfFilter scheduleFilter = new ScheduleConfFilter();

    private static final LiveConfFilter webinarFilter = new LiveConfFilter();

    public static ConfFilterFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the meeting is over (a history meeting).
     */
    public boolean isSchedule(ConfBaseInfo conf) {
        return getFilter().isEnded(conf);
    }

    /**
     * Whether the meeting has not started yet.
     */
    public boolean isOffline(ConfBaseInfo conf) {
        return getFilter().isUpcoming(conf);
    }

    public boolean isWebinar(ConfBaseInfo conf) {
        return conf.getIsWebinar();
    }

    /**
     * Live mode is checked first, so when live and schedule modes are both on, the live filter
     * wins; outside live mode, schedule mode being off selects the normal filter.
     */
    public static ConfStateFilter getFilter() {
        if (ConfManager.getInstance().isLiveMode()) {
            return webinarFilter;
        } else if (!ConfManager.getInstance().isScheduleMode()) {
            return offlineFilter;
        } else {
            return scheduleFilter;
        }
    }
}
