package com.huawei.works.contact.ui.controller.role;

import static com.huawei.works.contact.ContactsScreens.row;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * J3: the picker's roles portal (256): the role groups, a group's roles with how many hold each, a role's holders; the
 * role picked comes back in the picker's answer as the people who hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class RolePickTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData()
            .addRole("g-1", "Management", "0", Arrays.asList())
            .addRole("r-lead", "Team lead", "g-1", Arrays.asList("erin", "bob"))
            .addRole("r-safety", "Safety officer", "g-1", Arrays.asList("carol")));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void rolePickedThroughItsGroupIsReturned() throws Exception {
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> home = ContactsScreens.openPicker("bundleName=welink.conference&supportPortals=288");
        SelectorControllerHomeActivity picker = home.get();
        waitFor(() -> picker.findViewById(R.id.role) != null && picker.findViewById(R.id.role).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.role).performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(256, started.requestCode);
        ActivityController<RoleGroupAcitivity> groupsController =
            shownWithItsCrumb(RoleGroupAcitivity.class, started.intent, picker.getString(R.string.contacts_select_role));
        RoleGroupAcitivity groups = groupsController.get();
        ListView groupList = groups.getBinding().listView;
        waitFor(() -> row(groupList, "Management") >= 0);
        tap(groupList, row(groupList, "Management"));
        ActivityController<RoleAcitivity> rolesController =
            shownWithItsCrumb(RoleAcitivity.class, shadowOf(groups).getNextStartedActivity(), "Management");
        RoleAcitivity roles = rolesController.get();
        ListView roleList = roles.getBinding().listView;
        waitFor(() -> row(roleList, "Team lead") >= 0 && row(roleList, "Safety officer") >= 0);

        // a role's holders
        tap(roleList, row(roleList, "Team lead"));
        ActivityController<RoleUserListAcitivity> holdersController =
            Robolectric.buildActivity(RoleUserListAcitivity.class, shadowOf(roles).getNextStartedActivity()).setup();
        ListView holders = holdersController.get().getBinding().listView;
        waitFor(() -> row(holders, "Erin") >= 0 && row(holders, "Bob") >= 0 && row(holders, "Carol") < 0);
        holdersController.pause().stop().destroy();

        // the role itself picked and confirmed
        SelectorData lead = (SelectorData) roleList.getAdapter().getItem(row(roleList, "Team lead"));
        lead.click();
        View confirm = roles.findViewById(R.id.contacts_bottom_confirm);
        waitFor(confirm::isEnabled);
        confirm.performClick();
        waitFor(roles::isFinishing);
        home.pause().resume();
        waitFor(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        JSONObject answer = new JSONObject(shadowOf(picker).getResultIntent().getStringExtra("result"));
        // asked for people (the default callBackDataType 0), the role comes back as its holders
        assertEquals(2, answer.getInt("selectedNum"));
        String people = SelectorCache.getInstance().getCache(answer.getJSONArray("data").getString(0));
        assertTrue(people, people.contains("\"erin\"") && people.contains("\"bob\"") && !people.contains("\"carol\""));
        rolesController.destroy();
        groupsController.destroy();
        home.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupsAndRolesBeyondTheFirstPageAreListed() throws Exception {
        // 201 role groups and 202 roles in Management: one page holds 200
        for (int i = 1; i <= 200; i++) {
            server.addRole("g-more-" + i, "Group " + i, "0", Arrays.asList()).addRole("r-" + i, "Role " + i, "g-1", Arrays.asList());
        }
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> home = ContactsScreens.openPicker("bundleName=welink.conference&supportPortals=288");
        SelectorControllerHomeActivity picker = home.get();
        waitFor(() -> picker.findViewById(R.id.role) != null && picker.findViewById(R.id.role).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.role).performClick();
        ActivityController<RoleGroupAcitivity> groupsController = shownWithItsCrumb(RoleGroupAcitivity.class,
            shadowOf(picker).getNextStartedActivityForResult().intent, picker.getString(R.string.contacts_select_role));
        ListView groupList = groupsController.get().getBinding().listView;
        waitFor(() -> row(groupList, "Management") >= 0 && row(groupList, "Group 200") >= 0);
        tap(groupList, row(groupList, "Management"));
        ActivityController<RoleAcitivity> rolesController =
            shownWithItsCrumb(RoleAcitivity.class, shadowOf(groupsController.get()).getNextStartedActivity(), "Management");
        ListView roleList = rolesController.get().getBinding().listView;
        waitFor(() -> row(roleList, "Team lead") >= 0 && row(roleList, "Role 200") >= 0);
        rolesController.destroy();
        groupsController.destroy();
        home.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page, shown once it has put its crumb on the picker's trail: it does so on a background thread as it is
     * created, and reads the trail as it shows.
     */
    private static <T extends Activity> ActivityController<T> shownWithItsCrumb(Class<T> page, Intent intent, String crumb)
        throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).create();
        waitFor(() -> {
            try {
                return SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(256).stream()
                    .anyMatch(data -> crumb.equals(data.name));
            } catch (RuntimeException stillBeingWritten) {
                return false;
            }
        });
        return controller.start().postCreate(null).resume().visible();
    }

    private static void tap(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row + list.getHeaderViewsCount(), 0);
    }
}
