package com.huawei.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.search.stub.SearchServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * Search back-ends (job 9) as other modules reach them: a contact search through the search module's route, answered
 * by the stub search server, paged, with the person records other modules read.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchContactsTest {
    private SearchServer server;

    @Before
    public void setUp() throws Exception {
        server = new SearchServer();
        server.addPerson("zhangsan", "张三", "Zhang San", "Sales");
        server.addPerson("zhangwei", "张伟", "Zhang Wei", "Research");
        server.addPerson("lisi", "李四", "Li Si", "Sales");
        System.setProperty("w3.api.host", server.host());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static HashMap<String, Object> search(String keyword, int page, int count) throws Exception {
        // the request as the calendar builds it
        JSONObject json = new JSONObject().put("keyword", keyword).put("curPage", page).put("count", count)
                .put("dept", "").put("extSource", "all").put("from", "welink.calendar").put("isSearchLocalData", false);
        String params = Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return AppRouter.getInstance().openUri("method://welink.search/searchContacts?params=" + params);
    }

    @Test
    public void contactsComeFromTheServerPageByPage() throws Exception {
        HashMap<String, Object> first = search("zhang", 0, 1);
        assertEquals(2, first.get("total"));
        List<?> users = (List<?>) first.get("users");
        assertEquals(1, users.size());
        assertEquals("zhangsan", new JSONObject((String) users.get(0)).getString("w3account"));

        List<?> second = (List<?>) search("zhang", 1, 1).get("users");
        assertEquals("Zhang Wei", new JSONObject((String) second.get(0)).getString("englishName"));

        assertTrue(((List<?>) search("   ", 0, 20).getOrDefault("users", List.of())).isEmpty());
    }
}
