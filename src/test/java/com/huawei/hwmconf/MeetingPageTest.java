package com.huawei.hwmconf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmsdk.jni.HwmNativeEngine;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A meeting page opened by its cloudlink route on the engine stand-in's meeting; the page is closed and the meeting
 * left after each test.
 */
abstract class MeetingPageTest<A extends Activity> {
    protected final HwmNativeEngine engine = HwmNativeEngine.get();

    protected ActivityController<A> controller;

    @Before
    public void noScreensLeftOver() {
        // the router starts pages from the newest screen it knows: none of other tests' screens
        HCActivityManager.getActivityStack().clear();
    }

    @After
    public void leave() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        engine.leaveConf();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the page by its route as the meeting screen does and shows it. */
    protected A open(String url, Class<A> type) {
        assertTrue(Router.openUrl(url));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(type, started).setup();
        return controller.get();
    }
}
