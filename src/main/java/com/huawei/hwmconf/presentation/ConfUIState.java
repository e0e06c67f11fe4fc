package com.huawei.hwmconf.presentation;

import android.app.Activity;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.lang.ref.WeakReference;

/**
 * UI state of the meeting that outlives one screen: the meeting screen on top, howling-mute and vote
 * state, and the breakout room one is in.
 */
public class ConfUIState {
    private static final ConfUIState INSTANCE = new ConfUIState();

    public boolean isDisplayVoteMenu;

    private WeakReference<Activity> latestInMeetingActivity = new WeakReference<>(null);
    private boolean onHowlingMuteState;
    private boolean hasShownHowlingTipDialog;
    private long showHowlingMuteStartTime;
    private long showHowlingMuteFinishTime;
    private boolean showVideoPlayerTip = true;
    private String breakoutId;
    private String breakoutName;
    private AttendeeInfo moveBreakoutConfAttendeeInfo;

    private ConfUIState() {
    }

    public static ConfUIState getInstance() {
        return INSTANCE;
    }

    public void setLatestInMeetingActivity(Activity activity) {
        latestInMeetingActivity = new WeakReference<>(activity);
    }

    public boolean isLatestInMeetingActivity(Activity activity) {
        return activity != null && latestInMeetingActivity.get() == activity;
    }

    /**
     * The screen is going away: it is no longer the one on top.
     */
    public void removeInMeetingActivityRef(Activity activity) {
        if (isLatestInMeetingActivity(activity)) {
            latestInMeetingActivity = new WeakReference<>(null);
        }
    }

    public boolean isOnHowlingMuteState() {
        return onHowlingMuteState;
    }

    public void setOnHowlingMuteState(boolean onHowlingMuteState) {
        this.onHowlingMuteState = onHowlingMuteState;
    }

    public boolean isHasShownHowlingTipDialog() {
        return hasShownHowlingTipDialog;
    }

    public void setHasShownHowlingTipDialog(boolean hasShownHowlingTipDialog) {
        this.hasShownHowlingTipDialog = hasShownHowlingTipDialog;
    }

    public long getShowHowlingMuteStartTime() {
        return showHowlingMuteStartTime;
    }

    public void setShowHowlingMuteStartTime(long time) {
        this.showHowlingMuteStartTime = time;
    }

    public long getShowHowlingMuteFinishTime() {
        return showHowlingMuteFinishTime;
    }

    public void setShowHowlingMuteFinishTime(long time) {
        this.showHowlingMuteFinishTime = time;
    }

    public boolean isShowVideoPlayerTip() {
        return showVideoPlayerTip;
    }

    public void setShowVideoPlayerTip(boolean showVideoPlayerTip) {
        this.showVideoPlayerTip = showVideoPlayerTip;
    }

    public String getBreakoutId() {
        return breakoutId;
    }

    public void setBreakoutId(String breakoutId) {
        this.breakoutId = breakoutId;
    }

    public String getBreakoutName() {
        return breakoutName;
    }

    public void setBreakoutName(String breakoutName) {
        this.breakoutName = breakoutName;
    }

    public AttendeeInfo getMoveBreakoutConfAttendeeInfo() {
        return moveBreakoutConfAttendeeInfo;
    }

    public void setMoveBreakoutConfAttendeeInfo(AttendeeInfo attendeeInfo) {
        this.moveBreakoutConfAttendeeInfo = attendeeInfo;
    }

    /**
     * Back in the main meeting: the breakout room is forgotten.
     */
    public void resetSubConfUiState() {
        breakoutId = null;
        breakoutName = null;
        moveBreakoutConfAttendeeInfo = null;
    }
}
