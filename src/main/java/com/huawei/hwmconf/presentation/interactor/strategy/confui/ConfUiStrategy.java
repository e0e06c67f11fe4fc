package com.huawei.hwmconf.presentation.interactor.strategy.confui;

import android.content.Context;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * What differs between the main meeting and a breakout room on the meeting screen.
 */
public interface ConfUiStrategy {
    /**
     * The meeting whose details the screen shows.
     */
    ConfBaseInfo getConfDetailMeetingInfo(MeetingInfo meetingInfo);

    /**
     * The breakout bubble of the meeting screen's toolbar: the main meeting's, or the room's in a breakout room.
     */
    default BreakoutBubbleTipMenuLayout buildBreakoutBubbleTipMenuLayout(Context context) {
        return ConfUiStrategyFactory.getCurrentConfUiMode() == ConfUiMode.MODE_BREAK_OUT_CONF
                ? new BreakoutSubConfBubbleTipMenuLayout(context) : new BreakoutMainConfBubbleTipMenuLayout(context);
    }
}
