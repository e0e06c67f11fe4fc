package huawei.w3.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J6: a change of the phone's own calendar (its provider's broadcast) brings the MDM up if needed and asks
 * the calendar module for the mail bundle's meeting schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {
    static final List<String> ASKED = new ArrayList<>();

    public static class Schedules {
        public static String queryMeetingSchedules(String bundleName) {
            ASKED.add(bundleName);
            return "[]";
        }
    }

    @Test
    public void phoneCalendarChangeQueriesTheMeetingSchedules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().login("alice", "tenant-a");
        ModuleInjector.getInstance().register("welink.calendar", new BaseModule() {
            @Override
            public void onLoad() {
                exportMethod("queryMeetingSchedules", Schedules.class, "queryMeetingSchedules",
                        new Class<?>[]{String.class}, new String[]{"bundleName"});
            }
        });
        try {
            ASKED.clear();
            // the calendar provider's broadcast (Robolectric registers the manifest's receivers by their actions only,
            // so it is sent without the provider's address)
            Intent changed = new Intent(Intent.ACTION_PROVIDER_CHANGED);
            app.sendBroadcast(changed);
            // the MDM comes up in the background if it is not up yet, then the query is made
            for (int i = 0; i < 800 && ASKED.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertTrue(MDM.api().isReady());
            assertEquals(List.of("mail"), ASKED);

            // with the MDM up the query goes straight on
            app.sendBroadcast(changed);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("mail", "mail"), ASKED);
        } finally {
            ModuleInjector.getInstance().stopAll();
        }
    }
}
