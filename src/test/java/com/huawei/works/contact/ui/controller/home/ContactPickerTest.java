package com.huawei.works.contact.ui.controller.home;

import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.organization.OrganizationActivity;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;
import com.huawei.works.contact.util.ContactChangeNotifier;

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

import java.lang.reflect.Field;

/** J3: another module opens the contact picker by route, the user picks a frequent contact and confirms. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        server = new ContactsServer().withSampleData().addFavorite("erin").addFavorite("bob");
        server.start();
        System.setProperty("w3.api.host", server.url());
        LoginManager.getInstance().login("alice", "t1");
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        server.stop();
    }

    @Test
    public void pickerFromRouteReturnsPickedContact() throws Exception {
        // the module starts for the signed-in user (earlier tests leave another user's start behind)
        ContactsModule.getInstance().onStart();
        ContactsModule.getInstance().reRequestContactFullData();
        waitFor(() -> ContactChangeNotifier.getInstance().queryContacts().stream().filter(u -> "bob".equals(u.contactsId)
            || "erin".equals(u.contactsId)).count() == 2);
        ActivityController<SelectorControllerHomeActivity> controller = ContactsScreens.openPicker("bundleName=welink.conference&title=Attendees");
        SelectorControllerHomeActivity picker = controller.get();
        ListView list = picker.findViewById(R.id.contacts_selector_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() >= 2);
        int bobRow = -1;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SelectorData && "bob".equalsIgnoreCase(((SelectorData) item).id)) {
                bobRow = i;
            }
        }
        assertTrue(bobRow >= 0);
        list.performItemClick(null, bobRow, 0);
        waitFor(() -> picker.findViewById(R.id.contacts_bottom_confirm).isEnabled());
        picker.findViewById(R.id.contacts_bottom_confirm).performClick();
        ShadowActivity shadow = shadowOf(picker);
        waitFor(() -> shadow.getResultCode() == Activity.RESULT_OK);
        // the result names one person; the people themselves are in the picker's cache under the key it gives
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("result"));
        assertEquals(1, result.getInt("selectedNum"));
        String people = SelectorCache.getInstance().getCache(result.getJSONArray("data").getString(0));
        assertTrue(people, people.contains("\"bob\""));
        assertTrue(people, !people.contains("\"erin\""));
        // the picker has finished; its screen goes
        assertTrue(picker.isFinishing());
        controller.destroy();
    }

    @Test
    public void pickerOpensOrganizationWithDepartments() throws Exception {
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> controller = ContactsScreens.openPicker("bundleName=welink.conference");
        SelectorControllerHomeActivity picker = controller.get();
        waitFor(() -> picker.findViewById(R.id.organization) != null && picker.findViewById(R.id.organization).getVisibility() == android.view.View.VISIBLE);
        picker.findViewById(R.id.organization).performClick();
        Intent orgIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(OrganizationActivity.class.getName(), orgIntent.getComponent().getClassName());
        ActivityController<OrganizationActivity> orgController =
            Robolectric.buildActivity(OrganizationActivity.class, orgIntent).setup();
        OrganizationActivity organization = orgController.get();
        ListView list = organization.findViewById(R.id.contacts_selector_list);
        waitFor(() -> rowNames(list).contains("Research") && rowNames(list).contains("Sales"));
        orgController.destroy();
        controller.destroy();
    }

    private static java.util.List<String> rowNames(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof SelectorData) {
                    names.add(((SelectorData) item).name);
                }
            }
        }
        return names;
    }
}
