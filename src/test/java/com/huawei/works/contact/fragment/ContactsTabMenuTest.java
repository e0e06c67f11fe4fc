package com.huawei.works.contact.fragment;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static com.huawei.works.contact.selector.PickerFromStart.next;
import static com.huawei.works.contact.selector.PickerFromStart.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.AddOuterContactActivity;
import com.huawei.works.contact.ui.FollowFromContactActivity;
import com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity;
import com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity;
import com.huawei.works.contact.ui.commonly.CommonlyHomeActivity;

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

/**
 * J1/J7/J6: the contacts tab's "+" menu invites an outside contact: the page that adds one on the server opens; it
 * follows a frequent contact, whom the member menu of a contact group unfollows again.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabMenuTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("bob")
            .addGroup("Project", Collections.singletonList("bob")));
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
        AddOuterContactActivity add = next(plusMenu(main, R.string.contacts_main_menu_addoutside), AddOuterContactActivity.class);
        ((EditText) add.findViewById(R.id.contacts_outside_name)).setText("Wu Vendor");
        ((EditText) add.findViewById(R.id.contacts_outside_mobile)).setText("13900000009");
        add.findViewById(R.id.contacts_outside_save).performClick();
        waitFor(add::isFinishing);
        assertEquals(Collections.singletonList("Wu Vendor"), server.outsideContactNames());
    }

    @Test
    public void plusMenuFollowsContactWhomGroupMenuUnfollows() throws Exception {
        MainActivity main = FromStart.mainScreen();
        ContactsModule.getInstance().onStart();
        main.switchTab("welink.contacts");
        // the frequent contact is kept once the tab has loaded
        waitFor(() -> ContactDbManager.getInstance().queryByPrimaryKey("bob") != null);
        FollowFromContactActivity follow = next(plusMenu(main, R.string.contacts_cobtact_add_follow), FollowFromContactActivity.class);
        ListView candidates = (ListView) ((ViewGroup) follow.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> candidates.getCount() > 0 && "Bob".equals(candidates.getItemAtPosition(0)));
        candidates.performItemClick(null, 0, 0);
        waitFor(() -> ContactDbManager.getInstance().queryByPrimaryKey("bob").isFollow());

        // Contacts > frequent > groups > Project: Bob's menu offers to unfollow
        View tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts").getView();
        tap(findText(tab, main.getString(R.string.contacts_header_frequent)));
        CommonlyHomeActivity home = next(main, CommonlyHomeActivity.class);
        tap(findText(home.getWindow().getDecorView(), home.getString(R.string.contacts_contact_grouping_tab_title)));
        CommonlyGroupListActivity groups = next(home, CommonlyGroupListActivity.class);
        View groupList = groups.findViewById(R.id.commonly_group_list);
        waitFor(() -> findText(groupList, "Project") != null);
        tap(findText(groupList, "Project"));
        CommonlyGroupUserListActivity project = next(groups, CommonlyGroupUserListActivity.class);
        ListView members = project.findViewById(R.id.commonly_user_list);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() > members.getHeaderViewsCount());
        members.getAdapter().getView(members.getHeaderViewsCount(), null, members).findViewById(R.id.img_more).performClick();
        tap(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
            main.getString(R.string.contacts_commonly_grouping_cancel_follow_title)));
        waitFor(() -> !ContactDbManager.getInstance().queryByPrimaryKey("bob").isFollow());
    }

    /** Taps the entry of the contacts tab's "+" menu; the main screen, which starts the entry's page. */
    private static MainActivity plusMenu(MainActivity main, int entry) {
        ContactsModule.getInstance().onStart();
        main.switchTab("welink.contacts");
        ContactBaseFragment tab = (ContactBaseFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        tab.getRightButton().performClick();
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), main.getString(entry)).performClick();
        return main;
    }
}
