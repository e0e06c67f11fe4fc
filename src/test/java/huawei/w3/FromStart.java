package huawei.w3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.works.me.ui.AccountSafeActivity;
import com.huawei.works.me.ui.SettingActivity;

import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app as the user starts it: the launcher's splash hands on to the main screen, whose "Me" entry opens
 * the settings; their "Account and security" leads to the security module's page.
 */
public final class FromStart {
    /** The screens shown since {@link #keepScreens()} that are started (not yet left). */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private static boolean keeping;

    private FromStart() {
    }

    /** Starts the app from the launcher (a fresh start: no main screen runs) and shows the main screen. */
    public static MainActivity mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().setMainActivityRunning(false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(W3SplashScreenActivity.class, launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /** Taps the main screen's "Me" entry and shows the settings it opens. */
    public static SettingActivity settings(MainActivity main) {
        findText(main.findViewById(R.id.main_tab_bar), main.getString(R.string.welink_main_tab_me)).performClick();
        return open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Settings > Account and security > Security: the security module's page. */
    public static com.huawei.security.ui.activity.MainActivity security(SettingActivity settings) {
        settings.findViewById(com.huawei.it.w3m.me.R.id.account_safe_layout).performClick();
        AccountSafeActivity account = open(AccountSafeActivity.class, shadowOf(settings).getNextStartedActivity());
        account.findViewById(com.huawei.it.w3m.me.R.id.me_account_security).performClick();
        return open(com.huawei.security.ui.activity.MainActivity.class, shadowOf(account).getNextStartedActivity());
    }

    /** Shows the screen that this intent starts, which must be of this class. */
    public static <T extends Activity> T open(Class<T> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(page, intent).setup();
        if (keeping) {
            STARTED.add(screen);
        }
        return screen.get();
    }

    /** From now on the screens shown are kept, for {@link #leave()} and {@link #comeBack()}. */
    public static void keepScreens() {
        STARTED.clear();
        keeping = true;
    }

    /** The screens kept are let go (at the test's end). */
    public static void forgetScreens() {
        STARTED.clear();
        keeping = false;
    }

    /** The screens kept close, last first, as the user leaves them (at the test's end), and are let go. */
    public static void closeScreens() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).pause().stop().destroy();
        }
        forgetScreens();
    }

    /** The user leaves the app (the home key): each screen shown stops. */
    public static void leave() {
        for (ActivityController<?> screen : STARTED) {
            screen.pause().stop();
        }
    }

    /** The user comes back to the app: its last screen not finished starts again. */
    public static void comeBack() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isFinishing()) {
                STARTED.get(i).start().resume();
                STARTED.subList(0, i).clear();
                STARTED.subList(1, STARTED.size()).clear();
                return;
            }
        }
    }

    /** The view under this one that shows this text. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under this one (or itself) of this type. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
