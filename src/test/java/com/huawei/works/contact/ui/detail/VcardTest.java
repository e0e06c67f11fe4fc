package com.huawei.works.contact.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.widget.VcardDetailMoreView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** J11: another module opens a contact's card by route; its position and signature pages; removing the contact from all groups. */
@RunWith(RobolectricTestRunner.class)
public class VcardTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        server = new ContactsServer().withSampleData().addGroup("Lunch", Arrays.asList("bob", "carol"))
            .addGroup("Project", Arrays.asList("bob")).setField("bob", "position", "Storage engineer")
            .setField("bob", "personSigned", "On leave, call 13800000099 or see https://example.com/bob");
        server.start();
        System.setProperty("w3.api.host", server.url());
        // the contacts store keeps the users of the process: an earlier test's bob, without this position, goes
        ContactDbManager.getInstance().removeAccounts(Collections.singletonList("bob"));
        LoginManager.getInstance().login("alice", "t1");
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        server.stop();
    }

    @Test
    public void routeOpensCardFromServerAndRemovesFromAllGroups() throws Exception {
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
            "ui://welink.contacts/userDetailController?bundleName=welink.conference&w3account=bob");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), started.getComponent().getClassName());
        VcardActivity card = Robolectric.buildActivity(VcardActivity.class, started).setup().get();
        TextView name = card.findViewById(R.id.contacts_vcard_name);
        waitFor(() -> "Bob".contentEquals(name.getText()));
        assertEquals("Company Research", ((TextView) card.findViewById(R.id.contacts_vcard_department)).getText().toString());
        assertEquals("13800000002", ((TextView) card.findViewById(R.id.contacts_vcard_mobile)).getText().toString());
        // the position opens on a page of its own
        card.findViewById(R.id.contacts_vcard_position).performClick();
        Intent positionIntent = shadowOf(card).getNextStartedActivity();
        UserPositionActivity position = Robolectric.buildActivity(UserPositionActivity.class, positionIntent).setup().get();
        assertEquals("Storage engineer", ((TextView) position.findViewById(R.id.position_text)).getText().toString());
        // the signature too, its phone number tappable
        card.findViewById(R.id.contacts_vcard_sign).performClick();
        VcardMoreActivity more = Robolectric.buildActivity(VcardMoreActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        Spanned sign = (Spanned) ((VcardDetailMoreView) more.findViewById(R.id.more_view)).getTvContent().getText();
        ClickableSpan[] spans = sign.getSpans(0, sign.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("13800000099", sign.subSequence(sign.getSpanStart(spans[1]), sign.getSpanEnd(spans[1])).toString());

        card.findViewById(R.id.contacts_vcard_remove_groups).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.groupsOf("bob").isEmpty());
        assertEquals(1, server.groupsOf("carol").size());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
