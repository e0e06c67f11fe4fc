package com.huawei.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.contact.ContactSearch;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.contact.ContactWrapper;
import com.huawei.search.entity.app.AppBean;
import com.huawei.search.entity.appcenter.AppCenterWrapper;
import com.huawei.search.fetch.base.app.AppSearchFetcher;
import com.huawei.search.entity.notice.NoticeBean;
import com.huawei.search.fetch.base.notice.NoticeSearcher;
import com.huawei.search.recommend.RecommendManager;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.search.entity.all.AllResult;
import com.huawei.search.fetch.base.all.AllSearchFetcher;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchApi;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.pubsub.fetch.PubsubSearch;
import com.huawei.search.data.db.PrivilegeStrings;
import com.huawei.search.entity.room.RoomBean;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.router.OpenUriCallback;
import com.huawei.search.stub.SearchServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Search back-ends (job 9) against the stub search server: contact and group searches as other modules reach them
 * (the search module's routes), with the records they read; a category search (public accounts) and the search of
 * all categories, as their fetchers deliver them on the main thread, with the parts the server marked as matching. Recommendations (job 10): the apps and words
 * the search module's start asks the server for.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBackendsTest {
    private static SearchServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new SearchServer();
            server.addPerson("zhangsan", "张三", "Zhang San", "Sales");
            server.addPerson("zhangwei", "张伟", "Zhang Wei", "Research");
            server.addPerson("lisi", "李四", "Li Si", "Sales");
            JsonObject app = new JsonObject();
            app.addProperty("appId", "expense");
            app.addProperty("appName", "Expenses");
            server.addSuggestedApp(app);
            server.addRecommendedWord(1, "travel policy");
        }
        System.setProperty("w3.api.host", server.host());
        // the search's request layer is made once, for the host of its first use (maybe another test's server)
        java.lang.reflect.Field api = SearchHttp.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(SearchHttp.getInstance(), HttpManager.getInstance().create(SearchApi.class));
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
    public void theFirstPageKeepsTheUsersCircleWhenTheSecondIsAskedForMeanwhile() throws Exception {
        SearchApi api = HttpManager.getInstance().create(SearchApi.class);
        CountDownLatch secondDelivered = new CountDownLatch(1);
        // the first page's person search answers only once the second page is delivered
        Object slowFirstPage = java.lang.reflect.Proxy.newProxyInstance(SearchApi.class.getClassLoader(),
                new Class<?>[]{SearchApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getPersonInfo") && Integer.valueOf(0).equals(((java.util.Map<?, ?>) args[0]).get("currpage"))) {
                        secondDelivered.await(10, TimeUnit.SECONDS);
                    }
                    return method.invoke(api, args);
                });
        java.lang.reflect.Field field = SearchHttp.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(SearchHttp.getInstance(), slowFirstPage);

        AtomicReference<ContactWrapper> first = new AtomicReference<>();
        AtomicReference<ContactWrapper> second = new AtomicReference<>();
        ContactSearch.getInstance().search(contactParams(0), contactListener(first));
        Thread.sleep(500); // the first page's circle has come
        ContactSearch.getInstance().search(contactParams(1), contactListener(second));
        for (long end = System.currentTimeMillis() + 5000; second.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        secondDelivered.countDown();
        for (long end = System.currentTimeMillis() + 5000; first.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the user's circle (both Zhangs) before the server's first person
        assertEquals(3, first.get().getDataList().size());
        assertEquals(1, second.get().getDataList().size());
    }

    private static RequestParams contactParams(int page) {
        RequestParams params = new RequestParams();
        params.keyword = "zhang";
        params.text = "zhang";
        params.scope = "all";
        params.pageIndex = page;
        params.pageSize = 1;
        return params;
    }

    private static ContactSearch.ContactResultListener contactListener(AtomicReference<ContactWrapper> found) {
        return new ContactSearch.ContactResultListener() {
            @Override
            public void onResult(ContactWrapper wrapper, String text, int page) {
                found.set(wrapper);
            }

            @Override
            public void onEmpty(String text, int page) {
            }

            @Override
            public void onError(BaseException e, String text, int page) {
            }
        };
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

    @Test
    public void appsAreFoundInTheStoreAndAsCards() throws Exception {
        JsonObject meeting = new JsonObject();
        meeting.addProperty("appId", "meet");
        meeting.addProperty("appName", "Meeting rooms");
        meeting.addProperty("uri", "ui://welink.meeting");
        server.addCard("APP", meeting);
        RequestParams params = new RequestParams();
        params.text = "meeting";
        params.types = List.of("app_center");
        params.pageSize = 20;
        AtomicReference<Object> store = new AtomicReference<>();
        AtomicReference<Object> cards = new AtomicReference<>();
        AppSearchFetcher.getInstance().fetchAppCenter(params, new Found(store));
        AppSearchFetcher.getInstance().fetchAppList(params, new Found(cards));
        for (long end = System.currentTimeMillis() + 5000; (store.get() == null || cards.get() == null)
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Meeting rooms", ((AppCenterWrapper) store.get()).getDataList().get(0).appName);
        assertEquals("ui://welink.meeting", ((BaseWrapper<AppBean>) cards.get()).getDataList().get(0).uri);
    }

    private static class Found implements AppSearchFetcher.AppSearchListener<Object> {
        private final AtomicReference<Object> result;

        Found(AtomicReference<Object> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(Object data, String query, int currentPage) {
            result.set(data);
        }

        @Override
        public void onError(BaseException e, String query, int currentPage) {
            result.set(e);
        }
    }

    @Test
    public void groupsComeFromTheServerThroughTheRoute() throws Exception {
        JsonObject team = new JsonObject();
        team.addProperty("room_id", "r1");
        team.addProperty("room_name", "Sales team");
        team.addProperty("member_count", "12");
        server.addCard("GROUP_SEARCH", team);
        // the device is online: the group search asks the server, not the groups kept on the device
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        HashMap<String, Object> found = searchGroups(new JSONObject().put("pageStart", 0).put("pageSize", 10).put("text", "sales").put("scope", 1));
        assertEquals(1, found.get("total"));
        assertEquals("Sales team", new JSONObject((String) ((List<?>) found.get("groups")).get(0))
                .getString("roomName"));
    }

    @Test
    public void offlineTheDevicesGroupsComeOnTheFirstPageOnly() throws Exception {
        ContentValues room = new ContentValues();
        room.put(RoomBean.ROOM_ID, "r2");
        room.put(RoomBean.ROOM_NAME, "Travel club");
        PrivilegeStrings.getInstance().getWritableDatabase().insert(RoomBean.TABLE_NAME, null, room);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertEquals(1, searchGroups(new JSONObject().put("pageStart", 0).put("pageSize", 10).put("text", "travel")).get("total"));
        // the device's search gives all its groups at once: a next page shows none of them again
        assertEquals(0, searchGroups(new JSONObject().put("pageStart", 1).put("pageSize", 10).put("text", "travel")).get("total"));
    }

    private static HashMap<String, Object> searchGroups(JSONObject json) throws Exception {
        AtomicReference<HashMap<String, Object>> found = new AtomicReference<>();
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.search/searchGroup?params="
                + Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                new OpenUriCallback<HashMap<String, Object>>() {
                    @Override
                    public void success(HashMap<String, Object> result) {
                        found.set(result);
                    }

                    @Override
                    public void failure(Exception e) {
                    }
                });
        for (long end = System.currentTimeMillis() + 5000; found.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found.get();
    }

    @Test
    public void allSearchListsResultsByCategory() throws Exception {
        JsonObject product = new JsonObject();
        product.addProperty("productId", "p7");
        product.addProperty("name", "Router X7");
        server.addCard("PRODUCT360", product);
        JsonObject todo = new JsonObject();
        todo.addProperty("todoId", "t1");
        todo.addProperty("title", "Approve X7 launch");
        server.addCard("GENERAL_TODO", todo);
        RequestParams params = new RequestParams();
        params.text = "x7";
        params.pageSize = 5;
        AtomicReference<AllResult> found = new AtomicReference<>();
        AllSearchFetcher.getInstance().fetchAllSearch(params, new AllSearchFetcher.AllSearchListener() {
            @Override
            public void onSuccess(AllResult data, String query, int currentPage) {
                found.set(data);
            }

            @Override
            public void onError(BaseException e, String query, int currentPage) {
            }
        });
        for (long end = System.currentTimeMillis() + 5000; found.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("PRODUCT360", "GENERAL_TODO"), found.get().getCardTypes());
        assertEquals("Approve X7 launch", found.get().getItems("GENERAL_TODO").get(0).getString("title"));
    }

    @Test
    public void recommendationsComeFromTheServer() throws Exception {
        ModuleInjector.getInstance().inject("welink.search");
        AtomicReference<List<AppBean>> apps = new AtomicReference<>();
        RecommendManager.getInstance().getAppRecommendList(dataList -> apps.set((List<AppBean>) dataList));
        for (long end = System.currentTimeMillis() + 5000; apps.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Expenses", apps.get().get(0).appName);
        assertEquals("travel policy", RecommendManager.getInstance().loadKnowRecommend().get(0).title);
    }

    @Test
    public void noticesKeepTheServersHighlights() throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeId", "n1");
        notice.addProperty("dretitle", "Holiday rota");
        JsonObject highlights = new JsonObject();
        highlights.addProperty("dretitle", "<font color='red'>Holiday</font> rota");
        notice.add("highlights", highlights);
        server.addCard("NOTICE", notice);
        RequestParams params = new RequestParams();
        params.query = "holiday";
        AtomicReference<BaseWrapper<NoticeBean>> found = new AtomicReference<>();
        NoticeSearcher.getInstance().searchNotice(params, new NoticeSearcher.NoticeListener() {
            @Override
            public void onResult(BaseWrapper<NoticeBean> bw, String query) {
                found.set(bw);
            }

            @Override
            public void onError(BaseException error, String query) {
            }
        });
        for (long end = System.currentTimeMillis() + 5000; found.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NoticeBean hit = found.get().getDataList().get(0);
        assertEquals("n1", hit.getObjId());
        assertEquals("Holiday rota", hit.getHeighTitle().toString());
        assertEquals(1, hit.getHeighTitle().getSpans(0, 7, android.text.style.ForegroundColorSpan.class).length);
    }
}
