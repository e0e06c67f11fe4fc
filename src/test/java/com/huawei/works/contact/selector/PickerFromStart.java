package com.huawei.works.contact.selector;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.row;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity;
import com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity;
import com.huawei.works.contact.ui.commonly.CommonlyHomeActivity;
import com.huawei.works.contact.ui.commonly.SelectUsersFromGroupingUserListActivity;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * The contact picker as a user opens it from the app's start: Contacts > frequent > groups > a group > "add"; the
 * group's pick step opens the picker, and takes the people confirmed there into the group.
 */
public final class PickerFromStart {
    private PickerFromStart() {
    }

    /**
     * The picker opened to add people to the group (signed in through ContactsScreens.signIn); the screens shown from
     * the picker on are kept, until {@link #backToPicker()} or FromStart.forgetScreens.
     */
    public static SelectorControllerHomeActivity forGroup(String group) throws Exception {
        MainActivity main = FromStart.mainScreen();
        ContactsModule.getInstance().onStart();
        findText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Contacts").performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts").getView();
        String frequent = main.getString(R.string.contacts_header_frequent);
        waitFor(() -> findText(tab, frequent) != null);
        tap(findText(tab, frequent));
        CommonlyHomeActivity home = FromStart.open(CommonlyHomeActivity.class, shadowOf(main).getNextStartedActivity());
        tap(findText(home.getWindow().getDecorView(), home.getString(R.string.contacts_contact_grouping_tab_title)));
        CommonlyGroupListActivity groups = FromStart.open(CommonlyGroupListActivity.class, shadowOf(home).getNextStartedActivity());
        View groupsView = groups.findViewById(R.id.commonly_group_list);
        waitFor(() -> findText(groupsView, group) != null);
        tap(findText(groupsView, group));
        CommonlyGroupUserListActivity members = FromStart.open(CommonlyGroupUserListActivity.class, shadowOf(groups).getNextStartedActivity());
        members.getBinding().titleBarBinding.getRoot().getRightNaviLayout().getChildAt(0).performClick();
        Intent pickIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectUsersFromGroupingUserListActivity pick = FromStart.open(SelectUsersFromGroupingUserListActivity.class, pickIntent);
        FromStart.keepScreens();
        return FromStart.open(SelectorControllerHomeActivity.class, shadowOf(pick).getNextStartedActivity());
    }

    /**
     * The picker's pages opened over its home have closed (confirmed): the home shows again, and answers. Ends the
     * keeping of screens that {@link #forGroup} began.
     */
    public static void backToPicker() {
        FromStart.leave();
        FromStart.comeBack();
        FromStart.forgetScreens();
    }

    /** The page the screen started last (for a result or not), shown. */
    public static <T extends Activity> T next(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return FromStart.open(page, intent);
    }

    /** Taps the view or the nearest of its parents that takes taps. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The row of a picker's list that shows the name, once it is there, as its adapter draws it (with its taps). */
    public static View rowView(ListView list, String name) throws InterruptedException {
        waitFor(() -> row(list, name) >= 0);
        return list.getAdapter().getView(row(list, name), null, list);
    }

    /** Taps the list's row that shows the name, once it is there (a list that hears its rows' taps). */
    public static void tapRow(ListView list, String name) throws InterruptedException {
        waitFor(() -> row(list, name) >= 0);
        int row = row(list, name);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }
}
