package com.huawei.it.w3m.login.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.it.w3m.login.R;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J18 captcha page of the cloud sign-in: it shows the slider page of the app's host and answers the slider's id
 * once the page reaches its callback; closing it cancels. Nothing in the tree starts it (the sign-in that
 * would is not in the first commit), so it is started here as the sign-in would, for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {
    private static final String CALLBACK = "https://captcha.company.example/callback.html?sliderUid=";

    @Before
    public void realCoreApi() throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
    }

    @After
    public void clearHost() {
        System.clearProperty("w3.api.host");
    }

    @Test
    public void sliderCallbackAnswersItsIdAndAnEmptyIdIsIgnored() {
        System.setProperty("w3.api.host", "https://gateway.test");
        CaptchaActivity captcha = Robolectric.buildActivity(CaptchaActivity.class).setup().get();
        WebView page = captcha.findViewById(R.id.captcha_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://gateway.test/mobile-slider/index.html?lang="));

        WebViewClient client = shadowOf(page).getWebViewClient();
        client.shouldOverrideUrlLoading(page, CALLBACK);
        assertFalse(captcha.isFinishing());
        client.shouldOverrideUrlLoading(page, CALLBACK + "u-42&x=1");
        assertTrue(captcha.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
        assertEquals("u-42", shadowOf(captcha).getResultIntent().getStringExtra("key_slider_uid"));
    }

    @Test
    public void closingCancels() {
        CaptchaActivity captcha = Robolectric.buildActivity(CaptchaActivity.class).setup().get();
        ((MPNavigationBar) captcha.findViewById(R.id.welink_title_bar)).getLeftNaviLayout().getChildAt(0).performClick();
        assertTrue(captcha.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(captcha).getResultCode());
    }
}
