package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.huawei.hwespace.module.chat.ui.ChatRecordReportActivity;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.security.complaint.DispatchActivity;
import com.huawei.security.complaint.base.cloud.StandarComplaintActivity;

import huawei.w3.FromStart;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

/**
 * The report page of a chat (scene 4, opened by another app's link through the launcher's splash) first asks the IM
 * module for the chat's messages (ui://welink.im/chooseChatMessages#1000): the messages ticked there come back to it
 * as request 1000's result and the page loads with them as its evidence.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEvidenceForReportPageTest {
    @Before
    public void setUp() {
        ImServer.getInstance().clear();
        ImServer.getInstance().send(new InstantMessage("101", "bob", "alice", "Guten Morgen", 1000L));
        LoginManager.getInstance().login("alice", "tenant-a");
    }

    @After
    public void tearDown() {
        ImServer.getInstance().clear();
    }

    @Test
    public void messagesPickedComeBackToTheReportPage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("welink://welink.security/complaint?sceneId=4&chatType=1&chatID=bob"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        W3SplashScreenActivity splash = FromStart.open(W3SplashScreenActivity.class,
                link.setClassName(taker.packageName, taker.name));
        DispatchActivity dispatch = FromStart.open(DispatchActivity.class, shadowOf(splash).getNextStartedActivity());
        StandarComplaintActivity report = FromStart.open(StandarComplaintActivity.class,
                shadowOf(dispatch).getNextStartedActivity());
        WebView page = report.findViewById(com.huawei.works.mdm.R.id.webview);
        assertNull(shadowOf(page).getLastLoadedUrl());

        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(1000, pick.requestCode);
        ChatRecordReportActivity records = FromStart.open(ChatRecordReportActivity.class, pick.intent);
        ListView messages = records.findViewById(R.id.im_chat_list);
        for (long end = System.currentTimeMillis() + 20000; messages.getChildCount() == 0
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        messages.getChildAt(0).performClick();
        records.findViewById(R.id.btn_confirm).performClick();
        shadowOf(report).receiveResult(pick.intent, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());

        assertEquals("https://service.example?lang=en-us", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("complainJSInterface");
        Method info = bridge.getClass().getDeclaredMethod("complainAddInfo");
        info.setAccessible(true);
        JSONObject details = new JSONObject((String) info.invoke(bridge));
        assertEquals(1, details.getInt("record"));
        assertTrue(details.getJSONObject("additionalContext").getString("chatEvidence")
                .startsWith("data:application/zip;base64,"));
    }
}
