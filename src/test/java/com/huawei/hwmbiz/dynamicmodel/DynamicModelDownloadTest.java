package com.huawei.hwmbiz.dynamicmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hwmbiz.dynamicmodel.enums.ModelLevel;
import com.huawei.hwmbiz.dynamicmodel.enums.USGDynamicModelEnum;
import com.huawei.hwmbiz.util.DynamicModelUtils;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * J11: an AI model offered by the server is downloaded, checked against its SHA-256, unpacked into
 * its folder and its version kept; a file whose checksum does not match is thrown away.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicModelDownloadTest {
    private HttpServer server;

    private byte[] zip;

    @Before
    public void serveModel() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("HwAiVadModel.bin"));
            out.write("vad-model-v2".getBytes(StandardCharsets.UTF_8));
        }
        zip = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/models/vad.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip);
            }
        });
        server.start();
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void modelIsFetchedCheckedAndPutInPlace() throws Exception {
        File model = new File(DynamicModelManager.getAiVadModelPath() + "HwAiVadModel.bin");
        assertFalse(download(2, "0000"));
        assertFalse(model.exists());

        assertTrue(download(2, sha256(zip)));
        assertEquals("vad-model-v2", new String(Files.readAllBytes(model.toPath()), StandardCharsets.UTF_8));
        assertEquals(2, PreferenceUtils.read("mjet_preferences", DynamicModelUtils.generateKey(ModelLevel.MIDDLE,
                USGDynamicModelEnum.AI_VAD.getName(), DynamicModelManager.DOWNLOADED_MODEL_VERSION_KEY), -1,
                Utils.getApp()));
    }

    private boolean download(int version, String sha256) throws InterruptedException {
        DynamicModelManager manager = DynamicModelManager.getInstance();
        CountDownLatch done = new CountDownLatch(1);
        boolean[] success = new boolean[1];
        manager.setOnDownloadResultChangedListener(name -> {
            success[0] = true;
            done.countDown();
        });
        manager.setOnDownloadProgressChangedListener(new DynamicModelManager.OnDownloadProgressChangedListener() {
            @Override
            public void onCurProgressChanged(int progress) {
            }

            @Override
            public void onDownloadingModelsChanged(String modelNames) {
            }

            @Override
            public void onFinish() {
                done.countDown();
            }
        });
        manager.addDynamicModelInfo(new DynamicModelInfo().setModelName(USGDynamicModelEnum.AI_VAD.getName())
                .setModelVersion(version).setModelSHA256(sha256)
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/models/vad.zip"));
        // The worker may still be on its way to pausing on the empty queue, which would swallow a single resume
        // (a model added later needs another resume call, as the app's network events give it): resume until done.
        for (int second = 0; second < 30 && done.getCount() > 0; second++) {
            manager.resume();
            done.await(1, TimeUnit.SECONDS);
        }
        assertEquals(0, done.getCount());
        return success[0];
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
