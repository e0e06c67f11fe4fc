package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.contact.entity.ContactEntityOriginNewV3;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.stub.ContactsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: other modules reach the contacts module's methods (user details, department and role members) through the router. */
@RunWith(RobolectricTestRunner.class)
public class ContactsModuleTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContactsServer().withSampleData().addRole("r-lead", "Team lead", "g-1", java.util.Arrays.asList("erin", "bob"));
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

    @Test
    public void departmentMembersComeThroughThePublicApiInPages() throws Exception {
        ApiResponse<ContactEntityOriginNewV3> all = AppRouter.getInstance().openUri(
            "method://welink.contacts/getUserDetailsByDepartmentId?deptId=0&isNonCascade=false");
        assertEquals("200", all.code);
        assertEquals(5, all.data.persons.size());
        ApiResponse<ContactEntityOriginNewV3> own = AppRouter.getInstance().openUri(
            "method://welink.contacts/getUserDetailsByDepartmentId?deptId=0&isNonCascade=true");
        assertEquals("Alice", own.data.persons.get(0).name);
        assertEquals(1, own.data.persons.size());
        ApiResponse<ContactEntityOriginNewV3> page = AppRouter.getInstance().openUri(
            "method://welink.contacts/getUserDetailByGroupId?deptId=200&pageIndex=1");
        assertEquals(2, page.total);
        assertEquals("Dave", page.data.persons.get(0).name);
        ApiResponse<ContactEntityOriginNewV3> beyond = AppRouter.getInstance().openUri(
            "method://welink.contacts/getUserDetailByGroupId?deptId=200&pageIndex=2");
        assertEquals("404", beyond.code);
    }

    @Test
    public void roleHoldersComeThroughThePublicApiAndAnUnknownRoleIsRefused() throws Exception {
        ApiResponse<ContactEntityOriginNewV3> holders = AppRouter.getInstance().openUri(
            "method://welink.contacts/getUserDetailByRoleId?roleId=r-lead&iterator=");
        assertEquals("200", holders.code);
        assertEquals(2, holders.data.persons.size());
        assertEquals("Erin", holders.data.persons.get(0).name);
        assertEquals("Bob", holders.data.persons.get(1).name);
        ApiResponse<ContactEntityOriginNewV3> unknown = AppRouter.getInstance().openUri(
            "method://welink.contacts/getUserDetailByRoleId?roleId=nobody&iterator=");
        assertEquals("401", unknown.code);
    }
}
