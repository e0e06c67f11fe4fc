package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.floatwindow.VideoFloatWindowView;
import com.huawei.hwmmobileconfui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/**
 * J4 from the app's start: Alice, in the meeting she started now from the Meetings page, minimises it with the
 * toolbar's exit button. The app goes to the home screen and, once it is in the background, the meeting goes on in
 * a floating window (the app may draw over other apps); a tap on the window brings the meeting screen back.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingFloatWindowFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
        // a device creates the app's content providers as its process starts (Robolectric on their first use):
        // lifecycle-process's tells the app when it goes to the background
        app.getContentResolver().acquireContentProviderClient("huawei.w3.lifecycle-process").close();
        // the user lets the app draw over other apps
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void leaveAndSignOut() {
        FloatWindowsManager.getInstance().removeAllFloatWindow(app);
        screens.leaveAndSignOut();
        // with no screen left the app is in the background (as later tests' apps start): the process lifecycle says so
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theMinimisedMeetingGoesOnInAFloatingWindowThatLeadsBack() throws Exception {
        InMeetingActivity meeting = MeetingFromStart.startNow(app, screens);
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_toolbar_exit).performClick();
        MeetingScreens.idle();
        Intent home = screens.next();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(FloatWindowsManager.getInstance().isVideoFloatMode());

        // the home screen comes to the front: the app is in the background
        screens.toBackground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(FloatWindowsManager.getInstance().isVideoFloatMode());
        View window = floatingWindow();

        // a tap on the window
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent back = screens.next();
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        screens.open(InMeetingActivity.class, back);
    }

    /** The meeting's floating window among the app's windows. */
    private View floatingWindow() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        for (View view : windows.getViews()) {
            if (view instanceof VideoFloatWindowView) {
                return view;
            }
        }
        throw new AssertionError("no floating window");
    }
}
