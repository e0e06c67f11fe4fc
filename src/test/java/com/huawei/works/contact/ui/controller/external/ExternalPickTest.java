package com.huawei.works.contact.ui.controller.external;

import static com.huawei.works.contact.ContactsScreens.row;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.task.ExternalTenantUserUtil;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/** J3/J7: the picker's outside-contacts entry: a trusted company, one of its people picked and returned. */
@RunWith(RobolectricTestRunner.class)
public class ExternalPickTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData()
            .addExternalTenant("t9", "Partner Co").addExternalUser("pat", "Pat Partner", "t9")
            .addExternalUser("quinn", "Quinn Partner", "t9"));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void picksPersonOfTrustedCompany() throws Exception {
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> controller = ContactsScreens.openPicker("bundleName=welink.conference&supportPortals=40");
        SelectorControllerHomeActivity picker = controller.get();
        waitFor(() -> picker.findViewById(R.id.external_contact_rl) != null && picker.findViewById(R.id.external_contact_rl).isShown());
        picker.findViewById(R.id.external_contact_rl).performClick();
        Intent homeIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(SelectorExternalHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        SelectorExternalHomeActivity home = Robolectric.buildActivity(SelectorExternalHomeActivity.class, homeIntent).setup().get();

        ListView entries = home.findViewById(R.id.contacts_selector_list);
        String enterprise = home.getString(R.string.contacts_selector_external_item_title_enterprise);
        waitFor(() -> row(entries, enterprise) >= 0);
        entries.performItemClick(null, row(entries, enterprise), 0);
        Intent tenantsIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectorExternalTenantActivity.class.getName(), tenantsIntent.getComponent().getClassName());
        SelectorExternalTenantActivity tenants = Robolectric.buildActivity(SelectorExternalTenantActivity.class, tenantsIntent).setup().get();

        ListView companies = tenants.findViewById(R.id.contacts_selector_list);
        waitFor(() -> row(companies, "Partner Co") >= 0);
        companies.performItemClick(null, row(companies, "Partner Co"), 0);
        Intent usersIntent = shadowOf(tenants).getNextStartedActivity();
        assertEquals(SelectorExternalTenantUserListActivity.class.getName(), usersIntent.getComponent().getClassName());
        SelectorExternalTenantUserListActivity people =
            Robolectric.buildActivity(SelectorExternalTenantUserListActivity.class, usersIntent).setup().get();

        ListView list = people.findViewById(R.id.contacts_selector_list);
        waitFor(() -> row(list, "Pat Partner") >= 0 && row(list, "Quinn Partner") >= 0);
        list.performItemClick(null, row(list, "Pat Partner"), 0);
        waitFor(() -> picker.findViewById(R.id.contacts_bottom_confirm).isEnabled());
        picker.findViewById(R.id.contacts_bottom_confirm).performClick();
        ShadowActivity shadow = shadowOf(picker);
        waitFor(() -> shadow.getResultCode() == Activity.RESULT_OK);
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result"));
        assertEquals(1, result.getInt("selectedNum"));
        String picked = SelectorCache.getInstance().getCache(result.getJSONArray("data").getString(0));
        assertTrue(picked, picked.contains("\"pat\""));
        assertTrue(picked, !picked.contains("\"quinn\""));
        controller.destroy();
        // the picker's end clears the shared selection by a posted value: let it land before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedFriendsPageKeepsStoredFriends() {
        UserInfo friend = new UserInfo();
        friend.contactsId = "zoe_friend";
        friend.name = "Zoe Friend";
        friend.addExtermalFriend();
        ContactDbManager.getInstance().insertUser(friend);
        try {
            // the server here has no friends list: the first page's request fails
            assertNotNull(ExternalTenantUserUtil.getFristPageExternalFrientsForNet());
            assertTrue(ContactDbManager.getInstance().queryByPrimaryKey("zoe_friend").isExtermalFriend());
        } finally {
            ContactDbManager.getInstance().removeAccounts(Collections.singletonList("zoe_friend"));
        }
    }

    @Test
    public void failedFriendsAccountsPageLeavesThePickersPage() {
        SelectorUserData users = new SelectorUserData();
        // nor a friends' accounts list: the picker's page request fails
        assertSame(users, ExternalTenantUserUtil.loadExternalFriendUsers(users));
        assertEquals(0, users.curPage);
    }
}
