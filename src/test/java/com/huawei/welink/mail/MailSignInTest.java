package com.huawei.welink.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.mail.MailHolder;
import com.huawei.welink.mail.main.activity.OAuthActivity;
import com.huawei.welink.mail.stub.MailServer;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.mail.eas.utils.OAuthUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import huawei.w3.FromStart;

/**
 * Mailbox sign-in over OAuth 2.0 (M5): the authorize page is opened with the sign-in's values and a fresh state; the
 * redirect with that state hands the code back (result 3302), one with another state is refused. From the app's start,
 * the mailbox (the one of the account's contacts entry) signs in on the mail server once the user has signed in to the
 * app; the mail module then tells other modules that its login page no longer shows, and hands out the core mail facts
 * (system mailboxes) (M6).
 */
@RunWith(RobolectricTestRunner.class)
public class MailSignInTest {
    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OAuthActivity.class).putExtra("email", "bob@corp.example")
                .putExtra("tenantId", "t1").putExtra("domain", "login.corp.example").putExtra("clientId", "app1")
                .putExtra("redirectUri", "http://localhost/").putExtra("scope", "mail");
        return Robolectric.buildActivity(OAuthActivity.class, intent).setup().get();
    }

    @Test
    public void codeIsHandedBackOnlyForTheRequestsState() {
        OAuthUtils.authorizationCode = null;
        Activity activity = open();
        WebView web = activity.findViewById(R.id.mail_oauth_webview);
        Uri authorize = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/t1/oauth2/v2.0/authorize", authorize.getPath());
        assertEquals("app1", authorize.getQueryParameter("client_id"));
        assertEquals("bob@corp.example", authorize.getQueryParameter("login_hint"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/?code=c0de&state=forged");
        assertTrue(activity.isFinishing());
        assertNull(OAuthUtils.authorizationCode);

        activity = open();
        web = activity.findViewById(R.id.mail_oauth_webview);
        String state = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("state");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/?code=c0de&state=" + state);
        assertEquals("c0de", OAuthUtils.authorizationCode);
        assertEquals(3302, shadowOf(activity).getResultCode());
    }

    /** The user declines on the authorize page: the server redirects with an error, and the sign-in page closes without a code. */
    @Test
    public void aDeclinedSignInClosesThePage() {
        OAuthUtils.authorizationCode = null;
        Activity activity = open();
        WebView web = activity.findViewById(R.id.mail_oauth_webview);
        String state = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("state");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/?error=access_denied&state=" + state);
        assertTrue(activity.isFinishing());
        assertNull(OAuthUtils.authorizationCode);
    }

    @Test
    public void mailboxSignsInAfterTheAppsSignInAndTheMailModuleAnswers() throws Exception {
        MailServer.start();
        assertEquals(Integer.valueOf(0), AppRouter.getInstance().openUri("method://welink.mail/getLoginIsVisibility"));
        ContactsServer contacts = ContactsScreens.signIn(new ContactsServer().withSampleData());
        FromStart.mainScreen();
        // the MDM bring-up signs the mailbox in after the app's sign-in (once a process: an earlier test may have had it);
        // the account is no mail address: the mailbox is the one of its contacts entry
        AppRouter.getInstance().openUri("method://welink.mail/mailLogin?account=alice");
        for (int i = 0; i < 500 && !(MailApi.isLoginSuccessful()
                && "alice@example.com".equals(MailApi.getInstance().getMailAddress())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        ContactsScreens.stop(contacts);
        assertEquals("alice@example.com", MailApi.getInstance().getMailAddress());
        assertEquals(Integer.valueOf(1), AppRouter.getInstance().openUri("method://welink.mail/getLoginIsVisibility"));
        assertEquals(java.util.Collections.singletonList("system@notesmail.corp.example"),
                MailHolder.getMailApi().getSystemMailboxSuffix());
    }
}
