package com.huawei.works.contact.ui.businesscard;

import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.contact.ui.external.AddExternalUserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J8: a shared business card's link, as a scan hands it to the contacts module's route: the short code is resolved to
 * the long code, which opens the card; a colleague's card shows their page, a card of another company offers to add
 * the person; an unknown code closes with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardShareTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData()
            .addStranger("zoe", "Zoe", "t9", "Acme Ltd")
            .shareCard("open.example.com", "c0bob", "ui://welink.contacts/businessCardShare?account=bob&tenantId=t1")
            .shareCard("cards.acme.example", "z9", "ui://welink.contacts/businessCardShare?account=zoe&tenantId=t9"));
        ContactsModule.getInstance().onStart();
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void colleaguesCardOpensTheirPage() throws Exception {
        Activity card = open("ui://welink.contacts/businessCardShare?shortCode=c0bob&domain=open.example.com");
        // the long code is the card's own link: the page opens again with the person it names
        Activity resolved = next(card, BusinessCardShareHandleActivity.class);
        VcardActivity vcard = (VcardActivity) next(resolved, VcardActivity.class);
        waitFor(() -> "Bob".equals(((TextView) vcard.findViewById(R.id.contacts_vcard_name)).getText().toString()));
        assertTrue(card.isFinishing() && resolved.isFinishing());
    }

    @Test
    public void otherCompanysCardOffersToAddPerson() throws Exception {
        Activity card = open("ui://welink.contacts/businessCardShare?shortCode=z9&domain=cards.acme.example");
        Activity resolved = next(card, BusinessCardShareHandleActivity.class);
        AddExternalUserDetailActivity person = (AddExternalUserDetailActivity) next(resolved, AddExternalUserDetailActivity.class);
        assertEquals("Zoe", ((TextView) person.findViewById(R.id.contacts_add_external_name)).getText().toString());
        assertEquals("Acme Ltd", ((TextView) person.findViewById(R.id.contacts_add_external_company)).getText().toString());
        person.findViewById(R.id.contacts_add_external_add).performClick();
        waitFor(person::isFinishing);
        assertEquals("zoe", String.join(",", server.externalFriends()));
    }

    @Test
    public void unknownCodeClosesWithMessage() throws Exception {
        // the open platform's service does not know a tenant domain's codes
        Activity card = open("ui://welink.contacts/businessCardShare?shortCode=z9&domain=open.example.com");
        waitFor(card::isFinishing);
        assertEquals(card.getString(R.string.contacts_vcard_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    private static Activity open(String uri) throws Exception {
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), uri);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BusinessCardShareHandleActivity.class, started).setup().get();
    }

    /** Waits for the screen to start the next one, of this class, and shows it. */
    private static Activity next(Activity from, Class<? extends Activity> page) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = nextStarted(from)) != null);
        assertEquals(page.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(page, started[0]).setup().get();
    }

    private static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
