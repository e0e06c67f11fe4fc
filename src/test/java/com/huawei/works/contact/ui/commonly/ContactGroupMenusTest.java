package com.huawei.works.contact.ui.commonly;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static com.huawei.works.contact.selector.PickerFromStart.next;
import static com.huawei.works.contact.selector.PickerFromStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.stub.ContactsServer;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/**
 * J6 from the app's start (Contacts > frequent > groups): a group's menu moves it up and deletes it; a member's menu
 * moves the member to another group and removes one from the group.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupMenusTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addGroup("Project", Arrays.asList("bob", "carol"))
            .addGroup("Friends", Arrays.asList("dave")));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void groupMenuMovesUpAndDeletes() throws Exception {
        CommonlyGroupListActivity groups = openGroups();
        View list = groups.findViewById(R.id.commonly_group_list);
        menu(list, "Friends", R.id.img_more, groups.getString(R.string.contacts_commonly_grouping_menu_move_up_title));
        waitFor(() -> server.groupNames().equals(Arrays.asList("Friends", "Project")));
        menu(list, "Project", R.id.img_more, groups.getString(R.string.contacts_commonly_grouping_menu_deletion_title));
        confirm();
        waitFor(() -> server.groupNames().equals(Collections.singletonList("Friends")));
        waitFor(() -> findText(list, "Project") == null && findText(list, "Friends") != null);
    }

    @Test
    public void memberMenuMovesAndRemovesMembers() throws Exception {
        CommonlyGroupListActivity groups = openGroups();
        View list = groups.findViewById(R.id.commonly_group_list);
        waitFor(() -> findText(list, "Project") != null);
        tap(findText(list, "Project"));
        CommonlyGroupUserListActivity project = next(groups, CommonlyGroupUserListActivity.class);
        View members = project.findViewById(R.id.commonly_user_list);
        String friends = server.groupsOf("dave").get(0);
        // bob goes to Friends
        menu(members, "Bob", R.id.img_more, project.getString(R.string.contacts_commonly_grouping_move_group_user_to_group_title));
        waitFor(() -> dialog(project) != null && findText(dialog(project).getView(), "Friends") != null);
        CommonlyGroupListDialogFragment move = (CommonlyGroupListDialogFragment) dialog(project);
        tap(findText(move.getView(), "Friends"));
        // the choice is taken in the background, as a user's next tap comes after it
        waitFor(() -> move.getViewModel().getGroupListLiveEvent().getValue().getDefaultData().stream().anyMatch(group -> group.isSelect));
        move.getView().findViewById(R.id.commonly_group_dialog_complete).performClick();
        waitFor(() -> server.groupsOf("bob").equals(Collections.singletonList(friends)));
        // carol leaves the group
        menu(members, "Carol", R.id.img_more, project.getString(R.string.contacts_commonly_grouping_remove_from_group_title));
        confirm();
        waitFor(() -> server.groupsOf("carol").isEmpty());
        waitFor(() -> findText(members, "Bob") == null && findText(members, "Carol") == null);
    }

    private static DialogFragment dialog(CommonlyGroupUserListActivity page) {
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CommonlyGroupListDialogFragment");
    }

    /** The groups page as a user opens it from the contacts tab. */
    private static CommonlyGroupListActivity openGroups() throws Exception {
        MainActivity main = FromStart.mainScreen();
        ContactsModule.getInstance().onStart();
        main.switchTab("welink.contacts");
        View tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts").getView();
        String frequent = main.getString(R.string.contacts_header_frequent);
        waitFor(() -> findText(tab, frequent) != null);
        tap(findText(tab, frequent));
        CommonlyHomeActivity home = next(main, CommonlyHomeActivity.class);
        tap(findText(home.getWindow().getDecorView(), home.getString(R.string.contacts_contact_grouping_tab_title)));
        return next(home, CommonlyGroupListActivity.class);
    }

    /** Opens the menu of the list's row that shows the name (its "more" button) and taps the entry. */
    private static void menu(View list, String name, int more, String entry) throws Exception {
        waitFor(() -> row(list, name) != null);
        row(list, name).findViewById(more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(findText(menu.getContentView(), entry));
    }

    /** The row that shows a text starting with the name (member rows add the work id), or null. */
    private static View row(View view, String name) {
        View text = textStarting(view, name);
        while (text != null && text.findViewById(R.id.img_more) == null) {
            text = text.getParent() instanceof View ? (View) text.getParent() : null;
        }
        return text;
    }

    private static View textStarting(View view, String name) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(name)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textStarting(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
