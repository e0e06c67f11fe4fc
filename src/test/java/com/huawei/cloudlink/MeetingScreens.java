package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.preconfui.ConfManager;

import huawei.w3.session.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The screens a meeting test shows as the app starts them from the launcher, newest first, closed at the
 * test's end.
 */
public final class MeetingScreens {
    private final Application app;

    private final List<ActivityController<?>> shown = new ArrayList<>();

    /** The screens started and not stopped, and those resumed and not paused. */
    private final Set<Activity> started = new HashSet<>();

    private final Set<Activity> resumed = new HashSet<>();

    public MeetingScreens(Application app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Shows the screen that this intent starts, which must be of this class. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(0, controller);
        idle();
        return controller.get();
    }

    /** The page the app starts next, waited for 20 s at the most. */
    public Intent next() throws InterruptedException {
        for (int i = 0; i < 400 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** The home screen comes to the front: each screen of the app still started is paused and stopped. */
    public void toBackground() {
        for (ActivityController<?> screen : shown) {
            if (resumed.contains(screen.get())) {
                screen.pause();
            }
            if (started.contains(screen.get())) {
                screen.stop();
            }
        }
        idle();
    }

    /** The user goes back to this screen, shown before: it comes to the front again. */
    public void showAgain(Activity screen) {
        for (ActivityController<?> shownScreen : shown) {
            if (shownScreen.get() == screen) {
                shownScreen.pause().stop().restart().resume();
            }
        }
        idle();
    }

    /**
     * A fresh start: the meeting SDK, its router and the conference module use this test's application, the SDK
     * follows the screens from this start on, and no main screen of an earlier test runs.
     */
    public void freshStart() {
        Utils.setApplication(app);
        HwmContext.getInstance().init(app);
        HCActivityManager.getActivityStack().clear();
        HCActivityManager.getInstance().register(app);
        ConfManager.getInstance().setContext(app);
        SessionManager.getInstance().setMainActivityRunning(false);
    }

    /** Closes the screens, leaves the meeting if the user is still in one and signs out of the meeting service. */
    public void leaveAndSignOut() {
        closeAll();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
        HWMBizSdk.getLoginApiV2().logout(null);
        idle();
    }

    /** Each screen shown is closed. */
    public void closeAll() {
        for (ActivityController<?> screen : shown) {
            screen.pause().stop().destroy();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
