package com.huawei.works.contact.ui.commonly;

import static com.huawei.works.contact.ContactsScreens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;

import huawei.w3.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

/** J6: the contacts tab's frequent entry leads to the contact groups: the user's groups from the server, a new one, a group's members. */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupsScreenTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addGroup("Project", Arrays.asList("bob", "carol")));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void groupsFromContactsTabCreateAndOpenGroup() throws Exception {
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        String frequent = main.getString(R.string.contacts_header_frequent);
        waitFor(() -> findText(tab.getView(), frequent) != null, () -> "no entry");
        findText(tab.getView(), frequent).performClick();
        Intent homeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonlyHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        CommonlyHomeActivity home = Robolectric.buildActivity(CommonlyHomeActivity.class, homeIntent).setup().get();
        tap(findText(home.getWindow().getDecorView(), home.getString(R.string.contacts_contact_grouping_tab_title)));
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonlyGroupListActivity.class.getName(), listIntent.getComponent().getClassName());
        CommonlyGroupListActivity groups = Robolectric.buildActivity(CommonlyGroupListActivity.class, listIntent).setup().get();
        View groupsView = groups.findViewById(R.id.commonly_group_list);
        waitFor(() -> texts(groupsView).contains("Project"), () -> texts(groupsView).toString());

        // "+" asks for a name; the new group is made on the server and listed
        groups.getBinding().titleBarLayout.getRoot().getRightNaviLayout().getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Family");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(groupsView).contains("Family") && texts(groupsView).contains("Project"), () -> texts(groupsView).toString());

        // the group's menu renames it on the server
        View family = findText(groupsView, "Family");
        while (family.findViewById(R.id.img_more) == null) {
            family = (View) family.getParent();
        }
        family.findViewById(R.id.img_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(findText(menu.getContentView(), groups.getString(R.string.contacts_commonly_grouping_menu_modifying_title)));
        AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("Home");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(groupsView).contains("Home") && !texts(groupsView).contains("Family"), () -> texts(groupsView).toString());
        assertTrue(server.groupNames().contains("Home"));

        // a group opens with its members
        tap(findText(groupsView, "Project"));
        Intent membersIntent = shadowOf(groups).getNextStartedActivity();
        assertEquals(CommonlyGroupUserListActivity.class.getName(), membersIntent.getComponent().getClassName());
        CommonlyGroupUserListActivity members = Robolectric.buildActivity(CommonlyGroupUserListActivity.class, membersIntent).setup().get();
        View membersView = members.findViewById(R.id.commonly_user_list);
        waitFor(() -> startsWith(texts(membersView), "Bob ") && startsWith(texts(membersView), "Carol "), () -> texts(membersView).toString());
        // each name with the work id the server keeps (Bob, the sample data's second person: 100002)
        assertTrue(texts(membersView).toString(), texts(membersView).contains("Bob 100002"));
        // under the letters of their names
        assertTrue(texts(membersView).toString(), texts(membersView).containsAll(Arrays.asList("B", "C")));
        assertEquals("Project", members.getBinding().titleBarBinding.getRoot().getMiddleTextView().getText().toString());
    }

    /** Whether a row's name starts so (the rows show the name and the work id). */
    private static boolean startsWith(List<String> texts, String prefix) {
        return texts.stream().anyMatch(text -> text.startsWith(prefix));
    }

    /** Taps the view or the nearest of its parents that takes taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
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


    private static void waitFor(BooleanSupplier condition, Supplier<String> shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shown.get(), condition.getAsBoolean());
    }
}
