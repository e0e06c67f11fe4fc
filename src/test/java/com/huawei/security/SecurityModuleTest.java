package com.huawei.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.mdm.screenrecorder.ShowCaptureActivity;
import com.huawei.security.complaint.DispatchActivity;
import com.huawei.security.complaint.base.cloud.StandarComplaintActivity;
import com.huawei.security.report.ui.ReportNoticeActivity;
import com.huawei.security.screenshot.ui.SecurityScreenShotActivity;
import com.huawei.works.mdm.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

/**
 * The security module's pages as other modules open them: the report page (J16) and the screenshot
 * audit (J10).
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityModuleTest {
    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void reportRouteLoadsTheReportPageWithTheCallersScene() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.getInstance().openUri(host, "ui://welink.security/complaint?sceneId=2&subSceneId=21");
        DispatchActivity dispatch = open(DispatchActivity.class, shadowOf(host).getNextStartedActivity());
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
    public void screenshotAuditListsTheCapturesAndShowsOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = host.getExternalFilesDir("mdmScreenShot");
        Files.write(new File(dir, "shot1.png").toPath(), new byte[]{1});
        Files.write(new File(dir, "not.a.capture.png").toPath(), new byte[]{1});
        AppRouter.getInstance().openUri(host, "ui://welink.security/securityScreenShot");
        SecurityScreenShotActivity audit = open(SecurityScreenShotActivity.class, shadowOf(host).getNextStartedActivity());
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
