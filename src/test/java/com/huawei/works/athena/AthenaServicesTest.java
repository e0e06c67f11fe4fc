package com.huawei.works.athena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.athena.aiservice.OcrService;
import com.huawei.works.athena.aiservice.QrCodeService;
import com.huawei.works.athena.aiservice.ShortAudioService;
import com.huawei.works.athena.aiservice.TextTranslateService;
import com.huawei.works.athena.aiservice.TranslateLanguageService;
import com.huawei.works.athena.model.aiservice.TransLanguage;
import com.huawei.works.athena.stub.AthenaServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * J18 the assistant's AI services against their stand-in (nothing in the tree calls them; they are called as
 * the assistant would): translation languages fetched once and then served from the cache, text translation,
 * OCR, speech to text, and their failures; QR codes read through the me module's routes.
 */
@RunWith(RobolectricTestRunner.class)
public class AthenaServicesTest {
    private AthenaServer server;

    @Before
    public void setUp() throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        server = new AthenaServer().addLanguage("en", "英语", "English").addLanguage("zh", "中文", "Chinese")
                .addTranslation("en", "zh", "Good morning", "早上好");
        server.start();
        System.setProperty("w3.api.host", server.url());
        System.setProperty("w3.asrHost", server.url());
        System.setProperty("w3.asrProjectId", "p1");
        LoginManager.getInstance().login("alice", "t1");
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        System.clearProperty("w3.asrHost");
        System.clearProperty("w3.asrProjectId");
        server.stop();
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void translationOcrAndSpeechAnswerFromTheServices() throws Exception {
        TranslateLanguageService languages = new TranslateLanguageService();
        List<TransLanguage> list = languages.getLanguages();
        assertEquals(2, list.size());
        assertEquals("English", list.get(0).getLanguageNameEn());
        assertEquals("中文", list.get(1).getLanguageName());
        languages.getLanguages();
        assertEquals(1, server.languageCalls()); // kept for 12 hours

        assertEquals("早上好", TextTranslateService.translation("en", "zh", "Good%20morning"));
        assertNull(TextTranslateService.translation("en", "zh", "Good night"));

        JSONObject ocr = new JSONObject(new OcrService().recognize(base64("Invoice 42")));
        assertEquals("Invoice 42", ocr.getJSONArray("words").getString(0));
        assertEquals("400", new JSONObject(new OcrService().recognize(base64(""))).getString("code"));

        ShortAudioService speech = new ShortAudioService();
        assertEquals("meeting at ten", speech.voiceToText(base64("meeting at ten"), "pcm16k16bit", "chinese_16k_common", "yes"));
        assertNull(speech.voiceToText(base64("x"), "", "chinese_16k_common", "yes"));
    }

    @Test
    public void signedOutCallsAreRefused() {
        LoginManager.getInstance().logout();
        assertTrue(new TranslateLanguageService().getLanguages().isEmpty());
        assertNull(new ShortAudioService().voiceToText(base64("hello"), "pcm16k16bit", "chinese_16k_common", "yes"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeIsReadFromAFileOrAPictureThroughTheMeModule() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://app.example/join/42", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        Files.write(file.toPath(), png.toByteArray());

        QrCodeService qr = new QrCodeService();
        assertEquals("https://app.example/join/42", qr.qrCode(file.getPath(), null));
        assertEquals("https://app.example/join/42", qr.qrCode(null, Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        assertNull(qr.qrCode(new File(file.getParent(), "none.png").getPath(), null));
    }
}
