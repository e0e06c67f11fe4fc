package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.contact.stub.ContactsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: other modules reach the contacts module's methods through the router. */
@RunWith(RobolectricTestRunner.class)
public class ContactsModuleTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContactsServer().withSampleData();
        server.start();
        System.setProperty("w3.api.host", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        server.stop();
    }

    @Test
    public void userDetailsComeThroughTheRouterFromTheServerThenFromTheStore() throws Exception {
        String reply = AppRouter.getInstance().openUri("method://welink.contacts/getUserDetailV3?bundleName=welink.mdm&userIds=carol,bob,nobody");
        JSONArray users = new JSONObject(reply).getJSONArray("data");
        assertEquals(2, users.length());
        assertEquals("Carol", users.getJSONObject(0).getString("name"));
        assertEquals("Company / Research", users.getJSONObject(1).getString("department"));

        server.stop();
        String stored = AppRouter.getInstance().openUri("method://welink.contacts/getUserDetailV3?userIds=bob");
        assertEquals("Bob", new JSONObject(stored).getJSONArray("data").getJSONObject(0).getString("name"));
    }
}
