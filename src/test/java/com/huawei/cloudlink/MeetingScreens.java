package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a meeting test shows as the app starts them from the launcher, newest first, closed at the
 * test's end.
 */
public final class MeetingScreens {
    private final Application app;

    private final List<ActivityController<?>> shown = new ArrayList<>();

    public MeetingScreens(Application app) {
        this.app = app;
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

    /** The user goes back to this screen, shown before: it comes to the front again. */
    public void showAgain(Activity screen) {
        for (ActivityController<?> shownScreen : shown) {
            if (shownScreen.get() == screen) {
                shownScreen.pause().stop().restart().resume();
            }
        }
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
