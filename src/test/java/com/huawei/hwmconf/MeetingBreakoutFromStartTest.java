package com.huawei.hwmconf;

import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.eventbus.EnterInMeetingTipsEvent;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.ConfTransitionActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakOutConfHelper;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.jni.HwmNativeEngine;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J13 from the app's start: Alice hosts a meeting she starts now from the Meetings page. Its breakout rooms start
 * (a co-host opened them elsewhere) with Alice assigned to the first: the breakout bubble offers it, she joins it
 * through the transition page and is back on the meeting screen in the room; from the leave menu she returns to the
 * main room the same way. Rooms closed before she joins leave her in the main room. Bob, an attendee of Alice's
 * meeting, asks the hosts for help from his room's bubble and later returns from there.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingBreakoutFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
        // a fresh process shows the main meeting without breakout tips
        ConfUiStrategyFactory.setCurrentConfUiMode(ConfUiMode.MODE_MAIN_CONF);
        BreakOutConfHelper.switchMainConfTipMode(BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_UNKNOWN);
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
    }

    @Test
    public void theHostJoinsHerBreakoutRoomAndReturnsToTheMainRoom() throws Exception {
        InMeetingActivity meeting = MeetingFromStart.startNow(app, screens);
        View bubble = bubble(meeting);
        assertTrue(bubble instanceof BreakoutMainConfBubbleTipMenuLayout);
        assertEquals(View.GONE, bubble.getVisibility());

        List<String> rooms = engine.openBreakoutRooms("Room A", "Room B");
        idle();
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertNotNull(findByText(bubble, meeting.getString(R.string.hwmconf_breakoutrooms_started)));

        // she joins the room assigned to her
        click(bubble, meeting.getString(R.string.hwmconf_breakoutrooms_join));
        Dialog join = ShadowDialog.getLatestDialog();
        View joinView = join.getWindow().getDecorView();
        assertNotNull(findByText(joinView, meeting.getString(R.string.hwmconf_breakoutrooms_join_confirm, "Room A")));
        click(joinView, meeting.getString(R.string.hwmconf_breakoutrooms_join));
        assertFalse(join.isShowing());
        ConfTransitionActivity entering = screens.open(ConfTransitionActivity.class, screens.next());
        Intent back = screens.next();
        assertTrue(entering.isFinishing());
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        assertEquals(rooms.get(0), engine.getCurrentBreakoutRoom());
        assertEquals(ConfUiMode.MODE_BREAK_OUT_CONF, ConfUiStrategyFactory.getCurrentConfUiMode());
        assertEquals("Room A", ConfUIState.getInstance().getBreakoutName());
        meeting = screens.open(InMeetingActivity.class, back);

        // back to the main room from the leave menu
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_leave).performClick();
        idle();
        click(shadowOf(app).getLatestPopupWindow().getContentView(),
                meeting.getString(R.string.hwmconf_breakoutrooms_return_to_mainroom));
        ConfTransitionActivity returning = screens.open(ConfTransitionActivity.class, screens.next());
        back = screens.next();
        assertTrue(returning.isFinishing());
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        assertNull(engine.getCurrentBreakoutRoom());
        assertEquals(ConfUiMode.MODE_MAIN_CONF, ConfUiStrategyFactory.getCurrentConfUiMode());
        assertNull(ConfUIState.getInstance().getBreakoutName());
        assertEquals(meeting.getString(R.string.hwmconf_breakoutrooms_returned_to_mainroom),
                EventBus.getDefault().getStickyEvent(EnterInMeetingTipsEvent.class).getContent());
        screens.open(InMeetingActivity.class, back);
    }

    @Test
    public void roomsClosedBeforeSheJoinsLeaveHerInTheMainRoom() throws Exception {
        InMeetingActivity meeting = MeetingFromStart.startNow(app, screens);
        View bubble = bubble(meeting);
        engine.openBreakoutRooms("Room A");
        idle();
        click(bubble, meeting.getString(R.string.hwmconf_breakoutrooms_join));
        View joinView = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // the co-host stops the breakout while she reads the dialog: the bubble goes, and joining fails
        engine.closeBreakoutRooms();
        idle();
        assertEquals(View.GONE, bubble.getVisibility());
        click(joinView, meeting.getString(R.string.hwmconf_breakoutrooms_join));
        ConfTransitionActivity entering = screens.open(ConfTransitionActivity.class, screens.next());
        Intent back = screens.next();
        assertTrue(entering.isFinishing());
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        assertNull(engine.getCurrentBreakoutRoom());
        assertEquals(ConfUiMode.MODE_MAIN_CONF, ConfUiStrategyFactory.getCurrentConfUiMode());
        assertNull(ConfUIState.getInstance().getBreakoutName());
        screens.open(InMeetingActivity.class, back);
    }

    @Test
    public void anAttendeeAsksTheHostsForHelpInHerRoomAndReturns() throws Exception {
        InMeetingActivity meeting = MeetingFromStart.joinAlicesMeeting(app, screens);
        View bubble = bubble(meeting);
        engine.openBreakoutRooms("Room A");
        idle();
        click(bubble, meeting.getString(R.string.hwmconf_breakoutrooms_join));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                meeting.getString(R.string.hwmconf_breakoutrooms_join));
        screens.open(ConfTransitionActivity.class, screens.next());
        meeting = screens.open(InMeetingActivity.class, screens.next());

        // in the room, its bubble names it and offers the way back
        View roomBubble = bubble(meeting);
        assertTrue(roomBubble instanceof BreakoutSubConfBubbleTipMenuLayout);
        assertNotNull(findByText(roomBubble, "Room A"));
        String back = meeting.getString(R.string.hwmconf_breakoutrooms_return_to_mainroom);
        String askHelp = meeting.getString(R.string.hwmconf_breakoutrooms_ask_help);

        // she asks the hosts for help instead, and confirms it
        click(roomBubble, back);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), askHelp);
        Dialog invite = ShadowDialog.getLatestDialog();
        View inviteView = invite.getWindow().getDecorView();
        assertNotNull(findByText(inviteView, meeting.getString(R.string.hwmconf_breakoutrooms_ask_help_confirm)));
        click(inviteView, askHelp);
        assertFalse(invite.isShowing());
        assertTrue(engine.isHelpAsked());

        // later she goes back to the main room
        click(roomBubble, back);
        Dialog leave = ShadowDialog.getLatestDialog();
        click(leave.getWindow().getDecorView(), meeting.getString(R.string.hwmconf_breakoutrooms_return));
        assertFalse(leave.isShowing());
        ConfTransitionActivity returning = screens.open(ConfTransitionActivity.class, screens.next());
        Intent main = screens.next();
        assertTrue(returning.isFinishing());
        assertNull(engine.getCurrentBreakoutRoom());
        assertFalse(engine.isHelpAsked());
        assertEquals(ConfUiMode.MODE_MAIN_CONF, ConfUiStrategyFactory.getCurrentConfUiMode());
        screens.open(InMeetingActivity.class, main);
    }

    /** The breakout bubble in the meeting screen's toolbar. */
    private static View bubble(InMeetingActivity meeting) {
        return ((ViewGroup) meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_breakout))
                .getChildAt(0);
    }

    private static void click(View view, String text) {
        View button = findByText(view, text);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        idle();
    }

    private static void idle() {
        MeetingScreens.idle();
    }
}
