package com.huawei.it.w3m.core.mdm.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.it.w3m.core.mdm.screenrecorder.ScreenCaptureActivity;
import com.huawei.it.w3m.core.mdm.screenrecorder.ShowCaptureActivity;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppSettingsCloudProvider;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * J10: once the tenant's policy turns the MDM screenshot on for the tab shown, holding two fingers on the
 * main screen opens the capture menu; "screenshot" saves the screen into the sandbox and shows it, "record"
 * opens the recording page, which asks the user for the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotMenuTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static JSONObject setting(String key, String value) throws Exception {
        return new JSONObject().put("key", key).put("value", value);
    }

    private static MotionEvent twoFingers(int action, long downTime) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100;
        coords[0].y = 300;
        coords[1].x = 200;
        coords[1].y = 300;
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Two fingers held on the screen: the capture menu (a new one, not the one given) and its entries.
     */
    private static ListView holdTwoFingers(View group, Dialog before) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        group.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), down));
        group.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, down));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void twoFingersHeldOnTheMainScreenCaptureOrRecordIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "tenant-a");
        MainActivity main = FromStart.mainScreen();
        shadowOf(Looper.getMainLooper()).idle();
        // the main screen opens on its first tab, the messages; the user goes to the contacts
        main.findViewById(huawei.w3.R.id.main_tab_bar).findViewWithTag("welink.contacts").performClick();
        assertEquals("welink.contacts", main.getCurrentTab());

        // the tenant's policy arrives: MDM screenshots on, for the contacts tab
        AppSettingsCloudProvider.getInstance().saveSettings("40", new JSONArray()
                .put(setting("strategy_screenshot_enable", "1"))
                .put(setting("mdm_screenshot_contact.enabled", "1")), null);
        View content = main.findViewById(android.R.id.content);
        waitFor(() -> content.findViewWithTag("com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService") != null);
        View group = content.findViewWithTag("com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService");
        ListView items = holdTwoFingers(group, null);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);

        Intent[] shown = new Intent[1];
        waitFor(() -> shown[0] != null || (shown[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ShowCaptureActivity.class.getName(), shown[0].getComponent().getClassName());
        File capture = new File(shown[0].getStringExtra("path"));
        assertEquals(app.getExternalFilesDir("mdmScreenShot"), capture.getParentFile());
        assertTrue(capture.length() > 0);

        // the fingers lift; held again, "record": the recording page
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        group.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 300, 0));
        items = holdTwoFingers(group, ShadowDialog.getLatestDialog());
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Intent recording = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenCaptureActivity.class.getName(), recording.getComponent().getClassName());
        ScreenCaptureActivity page = Robolectric.buildActivity(ScreenCaptureActivity.class, recording).setup().get();
        // it asks for the screen: the user refuses, and the page closes without recording
        ShadowActivity.IntentForResult consent = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(101, consent.requestCode);
        shadowOf(page).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
