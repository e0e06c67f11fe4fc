package com.huawei.works.contact.selector;

import static com.huawei.works.contact.ContactsScreens.row;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static com.huawei.works.contact.selector.PickerFromStart.next;
import static com.huawei.works.contact.selector.PickerFromStart.rowView;
import static com.huawei.works.contact.selector.PickerFromStart.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity;
import com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity;
import com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListAcitivity;
import com.huawei.works.contact.ui.controller.organization.OrganizationActivity;

import huawei.w3.FromStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J3 from the app's start: the picker a user opens to add people to a group offers the organization and the
 * frequent contacts (the portals its caller leaves on); a person found on those pages and confirmed joins the group.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerSubScreensFromStartTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addGroup("Project", Arrays.asList("bob"))
            .addGroup("Friends", Arrays.asList("dave"))
            // a company whose name holds a "/" (a department path separates departments with " / ")
            .addDept("0", "Fjord Lys A/S", null).setField("alice", "department", "Fjord Lys A/S"));
    }

    @After
    public void tearDown() {
        FromStart.forgetScreens();
        ContactsScreens.stop(server);
    }

    @Test
    public void personFoundInOrganizationJoinsGroup() throws Exception {
        SelectorControllerHomeActivity picker = PickerFromStart.forGroup("Project");
        waitFor(() -> picker.findViewById(R.id.organization).isShown());
        // the MDM asks for her contacts entry at a process's first sign-in, which in this JVM was an earlier test's
        ContactsModule.getUserDetailV3("alice");
        picker.findViewById(R.id.organization).performClick();
        OrganizationActivity first = next(picker, OrganizationActivity.class);
        // Alice sits in the top department: its page is titled with its name
        assertEquals("Fjord Lys A/S", first.getBinding().titleBar.getRoot().getMiddleTextView().getText().toString());
        rowView(first.findViewById(R.id.contacts_selector_list), "Research");
        first.onBackPressed();
        // opened again, the company lists each department once (its first page is stored by then)
        picker.findViewById(R.id.organization).performClick();
        OrganizationActivity company = next(picker, OrganizationActivity.class);
        ListView departments = company.findViewById(R.id.contacts_selector_list);
        waitFor(() -> departments.getAdapter() != null && departments.getAdapter().getCount() >= 2);
        // the server's page follows the stored one
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        int researchRows = 0;
        for (int i = 0; i < departments.getAdapter().getCount(); i++) {
            Object row = departments.getAdapter().getItem(i);
            researchRows += row instanceof SelectorData && "Research".equals(((SelectorData) row).name) ? 1 : 0;
        }
        assertEquals(1, researchRows);
        rowView(company.findViewById(R.id.contacts_selector_list), "Research").findViewById(R.id.contact_selector_right_layout).performClick();
        OrganizationActivity research = next(company, OrganizationActivity.class);
        ListView people = research.findViewById(R.id.contacts_selector_list);
        rowView(people, "Carol").performClick();
        waitFor(() -> research.findViewById(R.id.contacts_bottom_confirm).isEnabled());
        research.findViewById(R.id.contacts_bottom_confirm).performClick();
        waitFor(() -> research.isFinishing() && company.isFinishing());
        PickerFromStart.backToPicker();
        waitFor(() -> server.groupsOf("carol").size() == 1);
        // the app has its answer too: its toast comes before the next test
        waitFor(() -> picker.getString(R.string.contacts_commonly_grouping_bottondialog_added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server.groupsOf("bob"), server.groupsOf("carol"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allPeopleOfADepartmentWithSubDepartmentsComePageByPage() throws Exception {
        server.addDept("300", "Cellar", "0").addDept("310", "Vault", "300");
        for (int i = 1; i <= 105; i++) {
            server.addUser("cellar" + i, String.format("Cellar %03d", i), "300", "1390000" + (1000 + i));
        }
        SelectorControllerHomeActivity picker = PickerFromStart.forGroup("Project");
        waitFor(() -> picker.findViewById(R.id.organization).isShown());
        picker.findViewById(R.id.organization).performClick();
        OrganizationActivity company = next(picker, OrganizationActivity.class);
        rowView(company.findViewById(R.id.contacts_selector_list), "Cellar").findViewById(R.id.contact_selector_right_layout).performClick();
        OrganizationActivity cellar = next(company, OrganizationActivity.class);
        // its sub-department and its first 50 people; each end of the list brings the next 50
        ListView rows = cellar.findViewById(R.id.contacts_selector_list);
        waitFor(() -> rows.getAdapter().getCount() == 51);
        rows.setSelection(50);
        waitFor(() -> row(rows, "Cellar 100") >= 0);
        rows.setSelection(100);
        waitFor(() -> row(rows, "Cellar 105") >= 0);
    }

    @Test
    public void personFoundInOwnGroupJoinsGroup() throws Exception {
        SelectorControllerHomeActivity picker = PickerFromStart.forGroup("Project");
        waitFor(() -> picker.findViewById(R.id.frequent).isShown());
        picker.findViewById(R.id.frequent).performClick();
        SelectorFrequentHomeActivity frequent = next(picker, SelectorFrequentHomeActivity.class);
        ListView entries = frequent.findViewById(R.id.contacts_selector_list);
        // a group of the user's: one of its people picked there
        tapRow(entries, frequent.getString(R.string.contacts_contact_grouping_tab_title));
        SelectorGroupListActivity groups = next(frequent, SelectorGroupListActivity.class);
        tapRow(groups.findViewById(R.id.contacts_selector_list), "Friends");
        SelectorGroupUserListAcitivity friends = next(groups, SelectorGroupUserListAcitivity.class);
        tapRow(friends.findViewById(R.id.contacts_selector_list), "Dave");
        waitFor(() -> friends.findViewById(R.id.contacts_bottom_confirm).isEnabled());
        friends.findViewById(R.id.contacts_bottom_confirm).performClick();
        waitFor(() -> friends.isFinishing() && groups.isFinishing() && frequent.isFinishing());
        PickerFromStart.backToPicker();
        waitFor(() -> server.groupsOf("dave").size() == 2);
        // the app has its answer too: its toast comes before the next test
        waitFor(() -> picker.getString(R.string.contacts_commonly_grouping_bottondialog_added).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.groupsOf("dave").containsAll(server.groupsOf("bob")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
