package com.huawei.works.wirelessdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.api.AppApi;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.security.mdmadaptercloud.adapter.PlatformAdapterAPIImpl;
import com.huawei.works.contact.handler.ExternalHanlder;
import com.huawei.works.wirelessdisplay.activity.ClassroomManagerActivity;
import com.huawei.works.wirelessdisplay.activity.DetailsActivity;
import com.huawei.works.wirelessdisplay.activity.HelpsActivity;
import com.huawei.works.wirelessdisplay.activity.MainActivity;
import com.huawei.works.wirelessdisplay.activity.MainProcessActivity;
import com.huawei.works.wirelessdisplay.activity.TvMirrorActivity;
import com.huawei.works.wirelessdisplay.enums.CastType;
import com.huawei.works.wirelessdisplay.event.ConnectDeviceEvent;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.stub.HubAuthServer;
import com.huawei.works.wirelessdisplay.util.HttpUtils;
import com.huawei.works.wirelessdisplay.util.IpCodec;
import com.huawei.works.wirelessdisplay.view.InputView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Wireless projection from its entry: the guide routes to the PIN page, a PIN typed there is looked up on the
 * hub auth server (stand-in on 127.0.0.1), the stand-in hub connects, casting starts and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class WirelessDisplayTest {
    private HubAuthServer server;
    private ServiceController<ManagerService> service;
    /** The app's edition: the company's (its hubs found through the hub auth server) unless a test takes the cloud's. */
    private boolean intranet = true;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppApi api = (AppApi) Proxy.newProxyInstance(AppApi.class.getClassLoader(), new Class<?>[]{AppApi.class},
                (p, m, args) -> "getApplicationContext".equals(m.getName()) ? app : "isIntranet".equals(m.getName()) ? intranet
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        Field field = WelinkCoreApi.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(null, api);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        server = new HubAuthServer();
        server.addHub("123456", "aa:bb:cc:dd:ee:ff", "127.0.0.1", "Room 1");
        app.getSharedPreferences("wirelessdisplay", Context.MODE_PRIVATE).edit()
                .putString(HttpUtils.AUTH_SERVER_KEY, server.baseUrl()).commit();
        ModuleInjector.getInstance().register("welink.wirelessdisplay", new DisplayModule());
        // the guide opened by an earlier test less than two seconds ago would close at once
        Field lastStart = HelpsActivity.class.getDeclaredField("lastStartTime");
        lastStart.setAccessible(true);
        lastStart.setLong(null, 0L);
        service = Robolectric.buildService(ManagerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ManagerService.class),
                service.get().onBind(null));
    }

    /** The app is the cloud edition, not the company's: the module, loaded again, takes it. */
    private void cloudEdition() {
        intranet = false;
        CoreAdapter.initPlatformAPI(new PlatformAdapterAPIImpl());
        ModuleInjector.getInstance().register("welink.wirelessdisplay", new DisplayModule());
    }

    @After
    public void tearDown() {
        service.destroy();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Polls the main looper until the condition holds (the service works on its own threads). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pinConnectsToTheHubAndCastStartsAndStops() throws Exception {
        ExternalHanlder.openWirelessDisplay(); // the contacts "+" menu's entry
        Intent toHelps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HelpsActivity.class.getName(), toHelps.getComponent().getClassName());
        Activity helps = Robolectric.buildActivity(HelpsActivity.class, toHelps).setup().get();
        Intent toProcess = shadowOf(helps).getNextStartedActivity();
        assertEquals(MainProcessActivity.class.getName(), toProcess.getComponent().getClassName());
        Activity process = Robolectric.buildActivity(MainProcessActivity.class, toProcess).setup().windowFocusChanged(true).get();
        idle();
        Intent toMain = shadowOf(process).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        for (String key : new String[]{"1", "2", "3", "4", "5", "6"}) {
            int id = main.getResources().getIdentifier("tv_main_connect_" + key, "id", main.getPackageName());
            main.findViewById(id).performClick();
        }
        View castStart = main.findViewById(R.id.tv_main_cast_start);
        await(() -> main.findViewById(R.id.vg_main).getVisibility() == View.VISIBLE);
        assertEquals(CastType.ESHARE, ManagerService.getCastType());

        castStart.performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent startCast;
        do {
            startCast = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!startCast.getBooleanExtra("ACTION_START_ESHARE_CAST", false));
        service.withIntent(startCast).startCommand(0, 1);
        await(ManagerService::isCasting);
        // the page shown tells that the phone casts and offers Stop
        await(() -> main.findViewById(R.id.tv_main_cast_stop).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.wirelessdisplay_main_casted),
                ((TextView) main.findViewById(R.id.tv_main_cast_state)).getText().toString());
        assertEquals(View.GONE, castStart.getVisibility());

        main.findViewById(R.id.tv_main_cast_stop).performClick();
        await(() -> !ManagerService.isCasting());
        assertTrue(main.isFinishing());
    }

    @Test
    public void classroomConnectsByAddressAndOpensTheRoomDisplay() throws Exception {
        cloudEdition();
        Intent intent = new Intent().putExtra("mirrorIp", "127.0.0.1");
        ClassroomManagerActivity classroom = Robolectric.buildActivity(ClassroomManagerActivity.class, intent).setup().get();
        await(() -> shadowOf(classroom).peekNextStartedActivityForResult() != null);
        assertEquals(TvMirrorActivity.class.getName(),
                shadowOf(classroom).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void onTheCloudEditionTheGuideLeadsToThePinPageWhoseKeysTypeThePin() throws Exception {
        cloudEdition();
        ExternalHanlder.openWirelessDisplay();
        Activity helps = Robolectric.buildActivity(HelpsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        helps.findViewById(R.id.btn_join).performClick();
        Intent toProcess = shadowOf(helps).getNextStartedActivity();
        assertEquals(MainProcessActivity.class.getName(), toProcess.getComponent().getClassName());
        Activity process = Robolectric.buildActivity(MainProcessActivity.class, toProcess).setup().windowFocusChanged(true).get();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(process).getNextStartedActivity()).setup().get();
        ViewGroup offline = main.findViewById(R.id.vg_main_offline);
        assertEquals(View.VISIBLE, offline.getVisibility());
        offline.findViewById(R.id.tv_main_connect_4).performClick();
        offline.findViewById(R.id.tv_main_connect_2).performClick();
        assertEquals("42", ((InputView) offline.findViewById(R.id.iv_main_connect_code_offline)).getText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureOfTheRoomDisplayIsSaved() throws Exception {
        TvMirrorActivity mirror = Robolectric.buildActivity(TvMirrorActivity.class).setup().get();
        idle();
        mirror.findViewById(R.id.ll_label).performClick();
        File captures = new File(mirror.getFilesDir(), "captures");
        await(() -> captures.list() != null && captures.list().length == 1);
    }

    /** The cast screen opened again while the manager service still runs (from the screen before) connects to it. */
    @Test
    public void aScreenOpenedWhileTheServiceRunsConnectsToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningServiceInfo running = new android.app.ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ManagerService.class);
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(java.util.Collections.singletonList(running));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Field viewModel = MainActivity.class.getDeclaredField("viewModel");
        viewModel.setAccessible(true);
        assertTrue(((com.huawei.works.wirelessdisplay.viewmodel.BaseViewModel2) viewModel.get(main)).bound);
    }

    @Test
    public void helpDetailsOpenAndGoBack() {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        assertNotNull(details.findViewById(R.id.iv_tips8));
        details.findViewById(R.id.backLinearLayout).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void cancelledCaptureDoesNotCast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ManagerService.setActivity(main);
        service.get().connectDevice(new ConnectDeviceEvent("127.0.0.1"));
        await(() -> ManagerService.getCastType() == CastType.ESHARE);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        main.findViewById(R.id.tv_main_cast_start).performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertFalse(ManagerService.isCasting());
    }

    /** Each start asks for the capture and keeps the screen on; a start denied and tried again, or the service's end, lets it go. */
    @Test
    public void theScreenStaysOnNoLongerThanAStartOrTheService() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ManagerService.setActivity(main);
        service.get().connectDevice(new ConnectDeviceEvent("127.0.0.1"));
        await(() -> ManagerService.getCastType() == CastType.ESHARE);
        main.findViewById(R.id.tv_main_cast_start).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        android.os.PowerManager.WakeLock first = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock();
        main.findViewById(R.id.tv_main_cast_start).performClick();
        assertFalse(first.isHeld());
        service.destroy();
        assertFalse(org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** A hub that goes while the screen is shared leaves the page offering to cast again. */
    @Test
    public void aHubThatDisconnectsWhileSharingEndsTheShareOnThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ManagerService.setActivity(main);
        service.get().onStartShareSuccess();
        await(() -> main.findViewById(R.id.tv_main_cast_stop).getVisibility() == View.VISIBLE);
        service.get().onDisConnectSuccess();
        idle();
        assertFalse(ManagerService.isCasting());
        assertEquals(View.GONE, main.findViewById(R.id.tv_main_cast_stop).getVisibility());
        assertEquals(main.getString(R.string.wirelessdisplay_main_not_cast),
                ((TextView) main.findViewById(R.id.tv_main_cast_state)).getText().toString());
    }

    @Test
    public void pinCodesCarryTheHubAddress() {
        assertEquals("10.1.2.3", IpCodec.decodeCode("0a010203"));
        assertEquals("1.2.3", IpCodec.decodeHexPin("010203"));
        assertEquals("1.2.3", IpCodec.decodeDigitPin("66051"));
        assertEquals("", IpCodec.decodeDigitPin("99999999"));
        assertEquals("", IpCodec.decodeCode("0a0102zz"));
    }
}
