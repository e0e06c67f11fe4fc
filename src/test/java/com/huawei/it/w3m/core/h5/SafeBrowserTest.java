package com.huawei.it.w3m.core.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.huawei.it.w3m.core.h5.ui.browser.BrowserActivity;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.me.R;
import com.huawei.works.me.ui.SettingActivity;

import huawei.w3.FromStart;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J12: a web page the app opens (from the start, Me > Settings > the personal-information list) shows in the app's safe
 * browser; a page that fails shows the error page, whose network check tells what went wrong; a page gets the camera
 * only when the user lets the app use it.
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

    @Test
    public void aPageAskingForTheCameraGetsItOnlyWhenTheUserLetsTheAppUseIt() {
        LoginManager.getInstance().login("alice", "tenant-a");
        SettingActivity settings = FromStart.settings(FromStart.mainScreen());
        settings.findViewById(R.id.personinfo_layout).performClick();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
        WebView webView = browser.findViewById(com.huawei.works.h5.R.id.webview);
        List<String> answers = new ArrayList<>();
        PermissionRequest camera = new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://app.example");
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answers.add("granted");
            }

            @Override
            public void deny() {
                answers.add("denied");
            }
        };

        // the page asks; the browser asks the user for the site, who agrees, then the system, where the user refuses
        shadowOf(webView).getWebChromeClient().onPermissionRequest(camera);
        FromStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                browser.getString(com.huawei.works.h5.R.string.welink_browser_permission_request_ok)).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(browser).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        browser.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("denied"), answers);

        // asked again, the site is not asked about twice; the user lets the app use the camera this time
        shadowOf(webView).getWebChromeClient().onPermissionRequest(camera);
        asked = shadowOf(browser).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        browser.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("denied", "granted"), answers);
    }

    @Test
    public void moreHandsThePageItsAddressAsOneStringEvenWithAQuote() throws Exception {
        LoginManager.getInstance().login("alice", "tenant-a");
        SettingActivity settings = FromStart.settings(FromStart.mainScreen());
        settings.findViewById(R.id.personinfo_layout).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        String url = intent.getStringExtra("url") + (intent.getStringExtra("url").contains("?") ? "&" : "?") + "q=it's";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent.putExtra("url", url))
                .setup().get();
        WebView webView = browser.findViewById(com.huawei.works.h5.R.id.webview);

        // the user taps "more": the page is asked for its share info with its address as one string
        ((ViewGroup) browser.findViewById(com.huawei.works.h5.R.id.browser_title)).getChildAt(2).performClick();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String call = "javascript:App.getShareInfo(";
        assertTrue(script, script.startsWith(call) && script.endsWith(");"));
        assertEquals(url, new JSONArray("[" + script.substring(call.length(), script.length() - 2) + "]").getString(0));
    }
}
