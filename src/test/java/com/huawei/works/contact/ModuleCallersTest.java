package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J12: the module's other exported methods as their callers ask for them: the signed-in user's entry (the MDM's user
 * record), the default picture (the meeting's avatars), and the close of an open picker (the call records).
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleCallersTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData());
        ContactsModule.getInstance().onStart();
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void ownEntryDefaultPictureAndPickerClose() throws Exception {
        String own = AppRouter.getInstance().openUri("method://welink.contacts/getLoggedinUserInfo?bundleName=welink.mdm&userIds=alice");
        assertEquals("Alice", new JSONObject(own).getString("name"));
        Object avatar = AppRouter.getInstance().openUri("method://welink.contacts/getDefaultAvatar?bundleName=welink.conference&userId=bob&name=Bob");
        assertTrue(avatar instanceof Drawable);

        ActivityController<SelectorControllerHomeActivity> picker = ContactsScreens.openPicker("bundleName=welink.conference");
        assertFalse(picker.get().isFinishing());
        AppRouter.getInstance().openUri("method://welink.contacts/closeSelectContactsActivity");
        ContactsScreens.waitFor(() -> picker.get().isFinishing());
        picker.destroy();
    }
}
