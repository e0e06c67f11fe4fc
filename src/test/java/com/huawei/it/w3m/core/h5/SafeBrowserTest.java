package com.huawei.it.w3m.core.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.huawei.it.w3m.core.h5.ui.browser.BrowserActivity;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.me.R;
import com.huawei.works.me.ui.SettingActivity;

import huawei.w3.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J12: a web page the app opens (from the start, Me > Settings > the personal-information list) shows in the app's safe
 * browser; a page that fails shows the error page, whose network check tells what went wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeBrowserTest {
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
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

    @Test
    public void settingsPageOpensInTheSafeBrowser() {
        LoginManager.getInstance().login("alice", "tenant-a");
        SettingActivity settings = FromStart.settings(FromStart.mainScreen());
        settings.findViewById(R.id.personinfo_layout).performClick();

        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith("https://app.example/web/admintenant/public/"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(com.huawei.works.h5.R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertNotNull(findText(browser.findViewById(com.huawei.works.h5.R.id.browser_title), url));

        // the page fails: the error page replaces it and its check names the error
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host not found", url);
        shadowOf(Looper.getMainLooper()).idle();
        View errorPage = browser.findViewById(com.huawei.works.h5.R.id.webviewErrorPage);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        findText(errorPage, browser.getString(com.huawei.works.h5.R.string.welink_browser_check_network)).performClick();
        assertTrue(findText(errorPage, browser.getString(com.huawei.works.h5.R.string.welink_browser_equipmentnet))
                .getText().toString().contains(browser.getString(com.huawei.works.h5.R.string.welink_browser_returncode) + "-2"));
    }
}
