package com.huawei.preconfui.filter.api;

import com.huawei.preconfui.model.ConfBaseInfo;

/**
 * This interface is filtered based on the conference status.
 */
public interface ConfStateFilter {

    boolean isUpcoming(ConfBaseInfo confBaseInfo);

    boolean isEnded(ConfBaseInfo confBaseInfo);

    boolean isInProgress(ConfBaseInfo confBaseInfo);

    /**
     * Whether the meeting may still be rescheduled: it has not started.
     */
    default boolean passes(ConfBaseInfo confBaseInfo) {
        return isUpcoming(confBaseInfo);
    }

    default boolean isConfEnded(ConfBaseInfo confBaseInfo) {
        return isEnded(confBaseInfo);
    }

    /**
     * Whether the meeting is over (ConfFilterFactory.isSchedule).
     */
    default boolean matchesSchedule(ConfBaseInfo confBaseInfo) {
        return isEnded(confBaseInfo);
    }

    /**
     * Whether the meeting has not started yet (ConfFilterFactory.isOffline).
     */
    default boolean matchesOffline(ConfBaseInfo confBaseInfo) {
        return isUpcoming(confBaseInfo);
    }
}
