package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;

import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.task.grouping.AddGroupingUserListRequest;
import com.huawei.works.contact.task.grouping.CreateGroupingRequest;
import com.huawei.works.contact.task.grouping.GroupingDetailRequest;
import com.huawei.works.contact.util.group.GroupDataUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: contact groups are made on the server, filled, and read back page by page. */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupTest {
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
    @SuppressWarnings("unchecked")
    public void groupsAreCreatedFilledAndListedOverSeveralPages() {
        for (int i = 0; i < 25; i++) {
            ApiResponse<GroupInfo> created = (ApiResponse<GroupInfo>) new CreateGroupingRequest("Group " + i).execute();
            new AddGroupingUserListRequest(created.data.groupId, Collections.emptyList(), Collections.singletonList("bob")).execute();
        }
        ContactsDefaultData<String> all = GroupDataUtil.getGroupList();
        assertEquals(25, all.getDataCount());

        // the user's groups span two pages of 20: each page is asked for once
        List<String> bobGroups = GroupDataUtil.getUserGroups("bob").getDefaultData();
        assertEquals(25, bobGroups.size());
        assertEquals(25, new HashSet<>(bobGroups).size());

        List<GroupInfo> details = new GroupingDetailRequest(all.getDefaultData().subList(0, 2)).execute();
        assertEquals("Group 0", details.get(0).getGroupName());
    }
}
