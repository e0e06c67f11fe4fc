package com.huawei.works.contact.fragment;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static com.huawei.works.contact.selector.PickerFromStart.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.AddOuterContactActivity;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J1/J7: the contacts tab's "+" menu invites an outside contact: the page that adds one on the server opens. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabMenuTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData());
    }

    @After
    public void tearDown() {
        // the outside contact added stays on this phone: later tests start without it
        List<String> kept = new ArrayList<>();
        for (UserInfo user : ContactDbManager.getInstance().queryOutsideContacts()) {
            kept.add(user.getPrimaryKey());
        }
        ContactDbManager.getInstance().removeAccounts(kept);
        ContactsScreens.stop(server);
    }

    @Test
    public void plusMenuInvitesOutsideContact() throws Exception {
        MainActivity main = FromStart.mainScreen();
        ContactsModule.getInstance().onStart();
        main.switchTab("welink.contacts");
        ContactBaseFragment tab = (ContactBaseFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        tab.getRightButton().performClick();
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
            main.getString(R.string.contacts_main_menu_addoutside)).performClick();
        AddOuterContactActivity add = next(main, AddOuterContactActivity.class);
        ((EditText) add.findViewById(R.id.contacts_outside_name)).setText("Wu Vendor");
        ((EditText) add.findViewById(R.id.contacts_outside_mobile)).setText("13900000009");
        add.findViewById(R.id.contacts_outside_save).performClick();
        waitFor(add::isFinishing);
        assertEquals(Collections.singletonList("Wu Vendor"), server.outsideContactNames());
    }
}
