package com.huawei.works.contact.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;

import huawei.w3.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: the contacts tab's outside-contacts entry opens ui://welink.contacts/outsideList with the stored outside contacts. */
@RunWith(RobolectricTestRunner.class)
public class OutsideContactsTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData());
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void outsideEntryListsOutsideContacts() throws Exception {
        UserInfo partner = new UserInfo();
        partner.contactsId = "zed_partner";
        partner.name = "Zed Partner";
        partner.isExternal = 1;
        ContactDbManager.getInstance().insertUser(partner);
        UserInfo colleague = new UserInfo();
        colleague.contactsId = "yan_staff";
        colleague.name = "Yan Staff";
        ContactDbManager.getInstance().insertUser(colleague);
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        String outside = main.getString(R.string.contacts_header_outside);
        waitFor(() -> findText(tab.getView(), outside) != null);
        findText(tab.getView(), outside).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OutContactTabActivity.class.getName(), intent.getComponent().getClassName());
        OutContactTabActivity list = Robolectric.buildActivity(OutContactTabActivity.class, intent).setup().get();
        View content = list.findViewById(android.R.id.content);
        assertTrue(findText(content, "Zed Partner") != null);
        assertTrue(findText(content, "Yan Staff") == null);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
