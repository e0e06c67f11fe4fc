package com.huawei.works.contact.fragment;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.util.ContactSettings;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * J13 from the app's start: pulling the contacts tab's list down syncs the contact data: the remarks the user set on
 * another device and the entries changed on the server since the last sync reach the stored contacts and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsSyncTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("bob").addFavorite("erin"));
        // an earlier test's sync leaves its server's times in the module's settings
        ContactSettings.getInstance().setUserChangesTimeStamp(0);
        ContactSettings.getInstance().setRemarkLastUpdateDate(0);
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void pullingTheListSyncsRemarksAndChangedEntries() throws Exception {
        MainActivity main = FromStart.mainScreen();
        ContactsModule.getInstance().onStart();
        findText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Contacts").performClick();
        ContactFragment tab = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ListView list = tab.getListView();
        waitFor(() -> names(list).contains("Bob") && names(list).contains("Erin"));
        pull(list);
        // the sync reads the changes up to the server's time
        waitForSync();

        // on another device the user names bob "Bobby"; erin's position changes on the server
        server.setRemark("bob", "Bobby").setField("erin", "position", "Sales lead");
        ((XListView) list).stopRefresh();
        pull(list);
        waitFor(() -> names(list).contains("Bobby") && "Sales lead".equals(ContactDbManager.getInstance().queryByPrimaryKey("erin").position));
        assertEquals("Bobby", ContactDbManager.getInstance().queryByPrimaryKey("bob").remark);
        waitForSync();
    }

    /** Waits for the stored time stamp of the changes read to reach the server's time. */
    private void waitForSync() throws InterruptedException {
        try {
            waitFor(() -> ContactSettings.getInstance().getUserChangesTimeStamp() == server.clock());
        } catch (AssertionError e) {
            assertEquals(server.clock(), ContactSettings.getInstance().getUserChangesTimeStamp());
        }
    }

    /** The user pulls the list down at its top (the list's over-scroll from a touch). */
    private static void pull(ListView list) throws Exception {
        Method overScroll = android.view.View.class.getDeclaredMethod("overScrollBy", int.class, int.class, int.class, int.class,
            int.class, int.class, int.class, int.class, boolean.class);
        overScroll.setAccessible(true);
        overScroll.invoke(list, 0, -60, 0, 0, 0, 0, 0, 0, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static java.util.List<String> names(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof UserInfo) {
                names.add(((UserInfo) item).getDisplayName());
            }
        }
        return names;
    }
}
