package com.huawei.hwmconf.presentation.interactor.strategy.confui;

/**
 * Holds whether the meeting screen shows the main meeting or a breakout room, and the strategy of that
 * mode.
 */
public class ConfUiStrategyFactory {
    private static volatile ConfUiMode currentConfUiMode = ConfUiMode.MODE_MAIN_CONF;

    /**
     * Both modes show the meeting the SDK reports: a breakout room reports itself as the meeting.
     */
    private static final ConfUiStrategy DEFAULT_STRATEGY = meetingInfo -> meetingInfo;

    private ConfUiStrategyFactory() {
    }

    public static ConfUiMode getCurrentConfUiMode() {
        return currentConfUiMode;
    }

    public static void setCurrentConfUiMode(ConfUiMode mode) {
        currentConfUiMode = mode;
    }

    public static ConfUiStrategy getConfUiStrategy() {
        return DEFAULT_STRATEGY;
    }
}
