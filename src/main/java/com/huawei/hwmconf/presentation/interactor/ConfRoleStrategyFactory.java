package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.ConfUIConfig;

/**
 * The meeting screen's behaviour by own role: a webinar audience member watches, everyone else
 * takes part.
 */
public class ConfRoleStrategyFactory {
    private static final ConfRoleStrategy ATTENDEE_STRATEGY = new AttendeeConfRoleStrategy();
    private static final ConfRoleStrategy AUDIENCE_STRATEGY = new AudienceConfRoleStrategy();

    private ConfRoleStrategyFactory() {
    }

    public static ConfRoleStrategy getStrategy() {
        return ConfUIConfig.getInstance().isAudience() ? AUDIENCE_STRATEGY : ATTENDEE_STRATEGY;
    }
}
