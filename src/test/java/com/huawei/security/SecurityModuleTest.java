package com.huawei.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.mdm.screenrecorder.ShowCaptureActivity;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.picker.ImagePickerActivity;
import com.huawei.security.complaint.DispatchActivity;
import com.huawei.security.complaint.base.cloud.StandarComplaintActivity;
import com.huawei.security.report.ui.ReportNoticeActivity;
import com.huawei.security.screenshot.ui.SecurityScreenShotActivity;
import com.huawei.works.mdm.R;

import huawei.w3.FromStart;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

/**
 * The security module's pages: the report page (J16) as another app's link opens it, with a picture the user adds
 * (the picker hands it on as a file), and the screenshot audit
 * (J10) from the app's start (Me > Settings > Account and security > Security > Screenshot audit).
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityModuleTest {
    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void reportLinkFromAnotherAppLoadsTheReportPageWithItsScene() throws Exception {
        // another app (or a web page) hands the signed-in app a link to the report page: the launcher's
        // splash passes it to the security module
        LoginManager.getInstance().login("alice", "tenant-a");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welink://welink.security/complaint?sceneId=2&subSceneId=21"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        W3SplashScreenActivity splash = open(W3SplashScreenActivity.class, link.setClassName(taker.packageName, taker.name));
        assertTrue(splash.isFinishing());
        DispatchActivity dispatch = open(DispatchActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(dispatch.isFinishing());
        StandarComplaintActivity report = open(StandarComplaintActivity.class, shadowOf(dispatch).getNextStartedActivity());
        WebView page = report.findViewById(R.id.webview);
        assertEquals("https://service.example?lang=en-us", shadowOf(page).getLastLoadedUrl());
        // the page asks the app for the report's details through its JS bridge
        Object bridge = shadowOf(page).getJavascriptInterface("complainJSInterface");
        Method info = bridge.getClass().getDeclaredMethod("complainAddInfo");
        info.setAccessible(true);
        JSONObject details = new JSONObject((String) info.invoke(bridge));
        assertEquals("2", details.getString("sceneId"));
        assertEquals("21", details.getString("subSceneId"));
        assertEquals(0, details.getInt("disableUserUpload"));
        report.findViewById(R.id.right_btn).performClick();
        assertEquals(ReportNoticeActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportPageOpenedWithoutExtrasIsForwarded() {
        // another module opens the exported page with a bare intent
        DispatchActivity dispatch = open(DispatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DispatchActivity.class));
        assertEquals(StandarComplaintActivity.class.getName(),
                shadowOf(dispatch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pictureAddedToTheReportReachesThePageAsAFile() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.getInstance().openUri(host, "ui://welink.security/complaint?sceneId=2&subSceneId=21");
        DispatchActivity dispatch = open(DispatchActivity.class, shadowOf(host).getNextStartedActivity());
        StandarComplaintActivity report = open(StandarComplaintActivity.class, shadowOf(dispatch).getNextStartedActivity());
        WebView page = report.findViewById(R.id.webview);
        Uri[][] chosen = new Uri[1][];
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        ImagePickerActivity picker = open(ImagePickerActivity.class, pick.intent);

        // in the system's picker the user picks a picture, which its provider serves
        Uri picture = Uri.parse("content://com.example.gallery/pictures/receipt.jpg");
        shadowOf(picker.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream("picture bytes".getBytes()));
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        assertTrue(picker.isFinishing());
        shadowOf(report).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, chosen[0].length);
        assertEquals("file", chosen[0][0].getScheme());
        assertEquals("receipt.jpg", chosen[0][0].getLastPathSegment());
        assertEquals("picture bytes", new String(Files.readAllBytes(new File(chosen[0][0].getPath()).toPath())));
    }

    @Test
    public void screenshotAuditListsTheCapturesAndShowsOne() throws Exception {
        LoginManager.getInstance().login("alice", "tenant-a");
        Activity security = FromStart.security(FromStart.settings(FromStart.mainScreen()));
        File dir = security.getExternalFilesDir("mdmScreenShot");
        Files.write(new File(dir, "shot1.png").toPath(), new byte[]{1});
        Files.write(new File(dir, "not.a.capture.png").toPath(), new byte[]{1});
        security.findViewById(R.id.mdm_security_main_screenshot).performClick();
        SecurityScreenShotActivity audit = open(SecurityScreenShotActivity.class, shadowOf(security).getNextStartedActivity());
        ListView list = audit.findViewById(R.id.mdm_screenshot_list);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("shot1.png", ((TextView) row.findViewById(R.id.item_name_text)).getText().toString());
        row.findViewById(R.id.item_button_re).performClick();
        Intent shown = shadowOf(audit).getNextStartedActivity();
        assertEquals(ShowCaptureActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra("path").endsWith("shot1.png"));
    }
}
