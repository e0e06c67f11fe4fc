package com.huawei.works.contact.fragment.organization;

import static com.huawei.works.contact.ContactsScreens.findText;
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
import com.huawei.works.contact.base.extra.SinglePaneActivity;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;

import huawei.w3.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the contacts tab's organization entry opens the top department; a sub-department opens over it with its members. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationBrowseTest {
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
    public void organizationFromContactsTabListsDepartmentsAndMembers() throws Exception {
        // the module starts for the signed-in user (earlier tests leave another user's start behind)
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SinglePaneActivity organization = openOrganization(main);
        // the top department: its members ("Alice") above its departments
        waitFor(() -> texts(organization).contains("Research") && texts(organization).contains("Sales")
            && texts(organization).contains("Alice"), () -> texts(organization).toString());
        assertEquals(main.getString(R.string.contacts_header_organization),
            organization.getNavigationBar().getMiddleTextView().getText().toString());
        tapRow(organization, "Research");
        // Research has no departments of its own: its page lists its members, under its name
        waitFor(() -> texts(organization).contains("Bob") && texts(organization).contains("Carol"));
        assertTrue(!texts(organization).contains("Sales"));
        assertEquals("Research", organization.getNavigationBar().getMiddleTextView().getText().toString());
        // back returns to the top department
        organization.onBackPressed();
        waitFor(() -> texts(organization).contains("Sales"));
        assertEquals(main.getString(R.string.contacts_header_organization),
            organization.getNavigationBar().getMiddleTextView().getText().toString());
    }

    @Test
    public void allMembersOfALargeDepartmentComePageByPage() throws Exception {
        server.addDept("900", "Support", "0").addDept("910", "Help desk", "900");
        for (int i = 1; i <= 120; i++) {
            server.addUser(String.format("member%03d", i), String.format("Member %03d", i), "900", "1390000" + (1000 + i));
        }
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SinglePaneActivity organization = openOrganization(main);
        waitFor(() -> texts(organization).contains("Support"));
        // the department's row counts its people, its sub-departments' included
        assertTrue(texts(organization).toString(), texts(organization).contains(" (120)"));
        tapRow(organization, "Support");
        // the first page (100 people) shows two of them and "view all members"; all shown, the end of the list asks for the rest
        String all = main.getString(R.string.contacts_view_all_members);
        waitFor(() -> texts(organization).contains(all));
        View more = findText(organization.getWindow().getDecorView(), all);
        View list = more;
        while (!more.hasOnClickListeners()) {
            more = (View) more.getParent();
        }
        more.performClick();
        while (!(list instanceof ListView)) {
            list = (View) list.getParent();
        }
        ListView members = (ListView) list;
        int firstPage = members.getAdapter().getCount();
        members.setSelection(firstPage - 1);
        waitFor(() -> members.getAdapter().getCount() == firstPage + 20);
    }

    /** The main screen's contacts tab, its organization entry: the top department's page. */
    private static SinglePaneActivity openOrganization(MainActivity main) throws Exception {
        main.switchTab("welink.contacts");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        String organizationEntry = main.getString(R.string.contacts_header_organization);
        waitFor(() -> findText(tab.getView(), organizationEntry) != null);
        findText(tab.getView(), organizationEntry).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SinglePaneActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SinglePaneActivity.class, started).setup().get();
    }

    /** Taps the row around the text: the row takes the tap. */
    private static void tapRow(SinglePaneActivity page, String text) {
        View row = findText(page.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static List<String> texts(SinglePaneActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.contacts_single_pane), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }


    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shown.get(), condition.getAsBoolean());
    }
}
