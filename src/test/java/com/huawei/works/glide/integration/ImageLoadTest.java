package com.huawei.works.glide.integration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.huawei.it.w3m.core.login.auth.setting.AuthSettingUtils;
import com.huawei.it.w3m.core.login.model.TenantInfo;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.works.glide.executor.GlideThreadPoolExecutor;
import com.sun.net.httpserver.HttpServer;

import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Images by URL load through the app's HTTP client (the OkHttp loader the app gives Glide at start): the tenant's
 * advert on the splash of the app started from the launcher; a reply other than 2xx fails the load.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageLoadTest {
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};

    private HttpServer server;
    private volatile String userAgent;
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avatar.png", exchange -> {
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, IMAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(IMAGE);
            }
        });
        server.createContext("/missing.png", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        background.shutdownNow();
    }

    private File download(String path) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        Future<File> file = background.submit(() -> Glide.with(app).downloadOnly().load(url).submit().get(20, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 20000;
        while (!file.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return file.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void imageComesThroughTheAppsHttpClient() throws Exception {
        File file = download("/avatar.png");
        assertArrayEquals(IMAGE, Files.readAllBytes(file.toPath()));
        assertTrue(userAgent, userAgent.startsWith("okhttp/"));
    }

    @Test
    public void notFoundFailsTheLoad() throws Exception {
        try {
            download("/missing.png");
        } catch (ExecutionException e) {
            GlideException failure = (GlideException) e.getCause().getCause();
            boolean notFound = false;
            for (Throwable cause : failure.getRootCauses()) {
                notFound |= cause instanceof HttpException && ((HttpException) cause).getStatusCode() == 404;
            }
            assertTrue(String.valueOf(failure.getRootCauses()), notFound);
            return;
        }
        throw new AssertionError("a 404 loaded");
    }

    @Test
    public void glidePoolQueuesTasksWhileItsThreadsAreBusy() throws Exception {
        GlideThreadPoolExecutor pool = new GlideThreadPoolExecutor(1, "source");
        CountDownLatch release = new CountDownLatch(1);
        try {
            Future<?> running = pool.submit(() -> {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            Future<String> waiting = pool.submit(() -> { }, "done");
            release.countDown();
            running.get(5, TimeUnit.SECONDS);
            assertEquals("done", waiting.get(5, TimeUnit.SECONDS));
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tenantsAdvertShowsAtStartThroughTheAppsHttpClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        server.createContext("/advert.png", exchange -> {
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            exchange.sendResponseHeaders(200, picture.size());
            try (OutputStream out = exchange.getResponseBody()) {
                picture.writeTo(out);
            }
        });
        SessionManager.getInstance().setMainActivityRunning(false);
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "tenant-a");
        // the tenant, as the sign-in keeps it, names its advert
        TenantInfo tenant = new TenantInfo();
        tenant.setTenantId("tenant-a");
        tenant.setCompanyAdvertiseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/advert.png");
        AuthSettingUtils.saveCloudTenantInfo(tenant);

        W3SplashScreenActivity splash = Robolectric.buildActivity(W3SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ImageView advert = splash.findViewById(huawei.w3.R.id.advertisement_image_view);
        long end = System.currentTimeMillis() + 20000;
        while (advert.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull(advert.getDrawable());
        assertTrue(userAgent, userAgent.startsWith("okhttp/"));
        // skipped, the main screen follows
        splash.findViewById(huawei.w3.R.id.skip_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
