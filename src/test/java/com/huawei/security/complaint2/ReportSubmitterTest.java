package com.huawei.security.complaint2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.security.stub.ComplaintServer;
import com.huawei.stub.gateway.ApiGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * J16, a report with pictures: the pictures go to the cloud disk (token, announce with the picture's
 * SHA-256, which the disk checks against the upload; a picture the disk has is not sent again), then the
 * report naming them; a report without pictures is refused before any call.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSubmitterTest {
    private ApiGateway gateway;
    private ComplaintServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        gateway = ApiGateway.start(0);
        server = gateway.complaint();
        HttpServiceFactory.getInstance().setClient(gateway.client());
        LoginManager.getInstance().login("alice", null);
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("w3.api.host");
    }

    private void submit(String content, String... pictures) throws InterruptedException {
        events.clear();
        new ReportSubmitter(RuntimeEnvironment.getApplication(), new SubmitCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFail(int code) {
                events.add("fail " + code);
            }
        }).submit(content, pictures);
        for (int i = 0; i < 400 && events.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void reportWithPicturesIsTakenAndAPictureIsUploadedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picture = new File(context.getFilesDir(), "evidence.jpg");
        Files.write(picture.toPath(), "picture bytes".getBytes());

        submit("spam in the group chat", picture.getPath());
        assertEquals(List.of("start", "success"), events);
        JsonObject report = server.reports().get(0);
        assertEquals("spam in the group chat", report.get("content").getAsString());
        assertEquals("alice", report.get("submitter").getAsString());
        assertTrue(report.get("complaint").getAsBoolean());
        String node = report.getAsJsonArray("imageList").get(0).getAsJsonObject().get("nodeId").getAsString();
        assertArrayEquals("picture bytes".getBytes(), server.content(node));

        // the same picture again: the disk has it, the report names the same node
        submit("again", picture.getPath());
        assertEquals(List.of("start", "success"), events);
        assertEquals(node, server.reports().get(1).getAsJsonArray("imageList").get(0).getAsJsonObject().get("nodeId").getAsString());

        submit("no pictures");
        assertEquals(List.of("start", "fail 2"), events);
        assertEquals(2, server.reports().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void damagedPictureFailsTheReport() throws Exception {
        // over 70K, so it is compressed, but its bytes are no picture
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "damaged.jpg");
        Files.write(picture.toPath(), new byte[80 * 1024]);
        submit("spam in the group chat", picture.getPath());
        assertEquals(List.of("start", "fail 2"), events);
        assertTrue(server.reports().isEmpty());
    }
}
