package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.task.organization.model.OrgFirstPageResult;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.OrgDataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: a department's first page (child departments and members) comes from the contacts server. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {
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
    public void departmentPageLoadsChildrenAndMembersAndKeepsThem() throws Exception {
        OrgFirstPageResult page = OrgDataUtil.loadOrgFirstPageFormNet("100");
        assertEquals("Research", page.deptList.curDept.deptName);
        List<String> names = new ArrayList<>();
        for (UserInfo user : page.memberList.members) {
            names.add(user.name);
        }
        assertEquals("[Bob, Carol]", names.toString());
        assertEquals(2, UserDeptStorage.getInstance().getUserAccounts("100").size());

        OrgFirstPageResult root = OrgDataUtil.loadOrgFirstPageFormNet("0");
        assertEquals(2, root.deptList.depts.size());
        assertNotNull(DeptStorage.getInstance().getDept("200"));
        assertEquals("Research", DeptCache.getInstance().get("100").deptName);
        assertEquals("[100, 200]", UserDeptStorage.getInstance().getChildDeptCodes("0").toString());
    }

    @Test
    public void membersWhoseNamesStartWithADigitComeLast() throws Exception {
        server.addUser("desk3", "3rd Shift Desk", "100", "13800000006");
        List<String> names = new ArrayList<>();
        for (UserInfo user : OrgDataUtil.loadOrgFirstPageFormNet("100").memberList.members) {
            names.add(user.name);
        }
        assertEquals("[Bob, Carol, 3rd Shift Desk]", names.toString());
    }

    @Test
    public void childDepartmentGoneFromServerIsDeletedOnReload() throws Exception {
        DeptInfo closed = new DeptInfo();
        closed.deptCode = "300";
        closed.deptName = "Closed";
        DeptStorage.getInstance().saveDepts(Collections.singletonList(closed));
        UserDeptStorage.getInstance().saveChildDepts("0", Collections.singletonList(closed));

        OrgDataUtil.loadOrgFirstPageFormNet("0");
        assertNull(DeptStorage.getInstance().getDept("300"));
        assertNotNull(DeptStorage.getInstance().getDept("100"));
    }
}
