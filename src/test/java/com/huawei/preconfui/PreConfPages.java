package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.it.w3m.appmanager.router.AppRouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * What the booking module's page tests share: a meeting booked through the module's exported
 * method, a page opened through the module's route, waits for the gateway's answers, and the texts
 * of a page's rows.
 */
final class PreConfPages {
    private PreConfPages() {
    }

    /**
     * Runs the main looper until done holds, for 20 s at the most.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void awaitEquals(String expected, Supplier<String> actual) throws InterruptedException {
        idleUntil(() -> expected.equals(actual.get()));
        assertEquals(expected, actual.get());
    }

    /**
     * The texts of the rows (text views) in the layout with this id, a line each.
     */
    static String rows(Activity page, int rowsId) {
        StringBuilder all = new StringBuilder();
        LinearLayout rows = page.findViewById(rowsId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            all.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        return all.toString();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first text field in the view.
     */
    static View findEdit(View view) {
        if (view instanceof android.widget.EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the uri through the app's router and sets up the page it starts.
     */
    static Activity open(String uri, Class<? extends Activity> page) throws Exception {
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), uri);
        return openStarted(page);
    }

    /**
     * Sets up the page the app started last, which must be this one.
     */
    static Activity openStarted(Class<? extends Activity> page) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * The module is loaded once a process and keeps the application of the test that loaded it;
     * the pages it opens by itself open on this test's application after this. The meeting engine too is the
     * process's: a meeting an earlier test left it in is left, so that the module sees the user in none.
     */
    static void moduleOnThisApp() {
        ConfManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
    }

    /**
     * The meeting part (welink.cloudconference) that the module joins meetings through is the app's own:
     * its join page is only started here, and the route it takes is all the tests look at. Points the
     * module at this test's application.
     */
    static void meetingPartStandIn() {
        moduleOnThisApp();
    }

    /**
     * Books a meeting through the module's bookConfOutside method; the gateway's response block.
     */
    static JsonObject bookOutside(String body) throws Exception {
        String booked = AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "method://welink.conference/bookConfOutside?entry=test&body=" + Uri.encode(body));
        return JsonParser.parseString(booked).getAsJsonObject().getAsJsonObject("response");
    }
}
