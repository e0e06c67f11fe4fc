package com.huawei.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.pubsub.fetch.PubsubSearch;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.search.stub.SearchServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Search back-ends (job 9) against the stub search server: a contact search as other modules reach it (the search
 * module's route), paged, with the person records they read; a category search (public accounts) as its fetcher
 * delivers it on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchContactsTest {
    // one server for the process: the search's request layer is made once, for the host set when it is first used
    private static SearchServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new SearchServer();
            server.addPerson("zhangsan", "张三", "Zhang San", "Sales");
            server.addPerson("zhangwei", "张伟", "Zhang Wei", "Research");
            server.addPerson("lisi", "李四", "Li Si", "Sales");
        }
        System.setProperty("w3.api.host", server.host());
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

    @Test
    public void publicAccountsAreFoundByCategory() throws Exception {
        JsonObject news = new JsonObject();
        news.addProperty("pubsubId", "news");
        news.addProperty("name", "Company news");
        server.addCard("PUB", news);
        JsonObject menu = new JsonObject();
        menu.addProperty("pubsubId", "canteen");
        menu.addProperty("name", "Canteen");
        server.addCard("PUB", menu);
        RequestParams params = new RequestParams();
        params.keyword = "news";
        AtomicReference<BaseWrapper<PubsubBean>> found = new AtomicReference<>();
        PubsubSearch.getInstance().search(params, new PubsubSearch.PubsubListener() {
            @Override
            public void onSuccess(BaseWrapper<PubsubBean> list, String keyword) {
                found.set(list);
            }

            @Override
            public void onFailure(BaseException exception, String keyword) {
            }
        });
        for (long end = System.currentTimeMillis() + 5000; found.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, found.get().getTotalHits());
        assertEquals("Company news", found.get().getDataList().get(0).name);
    }
}
