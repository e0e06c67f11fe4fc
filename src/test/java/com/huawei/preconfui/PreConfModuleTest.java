package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.BookConfActivity;
import com.huawei.preconfui.view.activity.PreConfRouteActivity;
import com.huawei.welink.core.api.PrivilegeStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The booking module as other parts reach it: its exported methods and its routing page.
 */
@RunWith(RobolectricTestRunner.class)
public class PreConfModuleTest {
    @Test
    public void exportedMethodsAnswerFromTenantSettingsAndTheCallEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().login("alice", null);
        AppRouter router = AppRouter.getInstance();
        assertEquals(Boolean.TRUE, router.openUri(app, "method://welink.conference/getCreateMeetingPermission"));
        PrivilegeStrings.getInstance().setString("meeting_create", "0");
        assertEquals(Boolean.FALSE, router.openUri(app, "method://welink.conference/getCreateMeetingPermission"));

        assertEquals(Boolean.FALSE, router.openUri(app, "method://welink.conference/isRegisteredSuccess"));
        router.openUri(app, "method://welink.conference/executeRegister");
        assertEquals(Boolean.TRUE, router.openUri(app, "method://welink.conference/isRegisteredSuccess"));
        router.openUri(app, "method://welink.conference/startCall?calleeInfo=80001&itEventType=12");
        assertEquals(Integer.valueOf(1), router.openUri(app, "method://welink.conference/isCallOrConfExist"));
        router.openUri(app, "method://welink.conference/executeDeregister");
    }

    @Test
    public void bookEventRoutesToBookingWithTimeAsBeginAndDuration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.conference/openConf?itEventType=9&confType=1&time="
                + Uri.encode(Uri.encode("2026-12-20 10:00:00~2026-12-20 11:30:00")));
        Intent route = shadowOf(app).getNextStartedActivity();
        PreConfRouteActivity activity = Robolectric.buildActivity(PreConfRouteActivity.class, route).setup().get();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookConfActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("90", book.getStringExtra("duration"));
        assertEquals(String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse("2026-12-20 10:00:00").getTime()), book.getStringExtra("beginTime"));
    }
}
