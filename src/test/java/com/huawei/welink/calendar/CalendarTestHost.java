package com.huawei.welink.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eventbus.CalendarRefreshEvent;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.core.api.AppApi;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.mail.stub.MailServer;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.stub.CloudServer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What the host gives the calendar in a test: the platform API (domain, context) and listeners that record calls.
 */
final class CalendarTestHost {
    private CalendarTestHost() {
    }

    /** Points the platform API at this test's application and the given domain; the device is online. */
    static void install(String domain) throws Exception {
        install(domain, null);
    }

    /** As install(domain), the other calls answered by the given platform API (none: false or null). */
    static void install(String domain, AppApi platform) throws Exception {
        AppApi api = (AppApi) Proxy.newProxyInstance(AppApi.class.getClassLoader(), new Class<?>[]{AppApi.class},
                (p, m, args) -> {
                    switch (m.getName()) {
                        case "getDomain":
                            return domain;
                        case "getApplicationContext":
                            return RuntimeEnvironment.getApplication();
                        default:
                            if (platform != null) {
                                return m.invoke(platform, args);
                            }
                            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        Field field = WelinkCoreApi.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(null, api);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** The card starts from an empty day: events an earlier test made in this minute would still be on it. */
    static void emptyDay() {
        MailDatabase.getInstance().execUpdateDelete("delete from EVENTS", null);
        CalendarEventCache.getInstance().onEvent(new CalendarRefreshEvent());
    }

    /** Points the calendar at the given cloud server and signs alice in. */
    static void signIn(CloudServer server) throws Exception {
        signIn(server, null);
    }

    /** As signIn(server), the platform's other calls answered by the given platform API. */
    static void signIn(CloudServer server, AppApi platform) throws Exception {
        install(server.domain(), platform);
        HttpServiceFactory.getInstance().setClient(server.client());
        signIn("alice@corp.example");
    }

    /**
     * Signs the account in to the app, then its mailbox as the MDM bring-up does after a sign-in; the calendar takes
     * the mailbox's account.
     */
    static void signIn(String account) throws Exception {
        LoginManager.getInstance().login(account, "t1");
        mailboxSignIn(account);
    }

    /** Signs the signed-in account's mailbox in, as the MDM bring-up does after a sign-in (once a process). */
    static void mailboxSignIn(String account) throws Exception {
        MailServer.start();
        ModuleInjector.getInstance().inject("welink.calendar");
        AccountUtil.isMailLoginSuccess = false;
        AppRouter.getInstance().openUri("method://welink.mail/mailLogin?account=" + account);
        await(() -> LoginManager.getInstance().getToken().equals(AccountUtil.getAuthToken()) && AccountUtil.isMailLoginSuccess);
    }

    static <T> Calls<T> calls(Class<T> type) {
        return new Calls<>(type);
    }

    /** A listener that records the arguments of each call by method name. */
    static final class Calls<T> {
        final Map<String, Object[]> got = new ConcurrentHashMap<>();

        final T proxy;

        Calls(Class<T> type) {
            proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
                got.put(m.getName(), args == null ? new Object[0] : args);
                return null;
            }));
        }

        Object[] await(String method) throws InterruptedException {
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (got.containsKey(method)) {
                    return got.get(method);
                }
                Thread.sleep(10);
            }
            fail(method + " not called; got " + got.keySet());
            return null;
        }
    }

    /** Shows the screen that this one started, which must be of this class. */
    static Activity start(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits about 20 s for the condition, running the main looper; fails if it stays false. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
