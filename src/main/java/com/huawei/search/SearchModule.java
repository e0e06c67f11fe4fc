package com.huawei.search;

import android.content.Context;
import android.util.Base64;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.search.contact.ContactSearch;
import com.huawei.search.entity.room.RoomBean;
import com.huawei.search.group.RoomGroupSearcher;
import com.huawei.search.http.ContactRequest;
import com.huawei.search.http.RequestParams;
import com.huawei.search.recommend.RecommendManager;
import com.huawei.search.view.HomeActivity;
import com.huawei.welink.module.api.BaseModule;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The unified search module (welink.search) and the app context its parts report through. Other modules search
 * contacts and groups through method://welink.search/searchContacts|searchGroup?params=(Base64 of the JSON request).
 */
public class SearchModule extends BaseModule {
    public static Context getHostContext() {
        return AppContextHolder.getApplicationContext();
    }

    @Override
    public void onLoad() {
        exportActivity("home", HomeActivity.class);
        exportActivity("searchMainActivity", HomeActivity.class);
        exportMethod("searchContacts", SearchModule.class, "searchContacts", new Class[]{String.class},
                new String[]{"params"});
        exportMethod("searchGroup", SearchModule.class, "searchGroup", new Class[]{String.class},
                new String[]{"params"});
    }

    /** Caches the recommended apps and words for the search pages. */
    @Override
    public void onStart() {
        RecommendManager.getInstance().init();
    }

    private static JSONObject decode(String params) throws JSONException {
        // a '+' of the Base64 text arrives as a space once the route's query is decoded
        return new JSONObject(new String(Base64.decode(params.replace(' ', '+'), Base64.DEFAULT),
                StandardCharsets.UTF_8));
    }

    /**
     * Contacts for another module: {"keyword", "curPage", "count", "dept", "extSource", "isSearchLocalData"}
     * in, {"users": [the person records as JSON text], "total"} out.
     */
    public static HashMap<String, Object> searchContacts(String params) throws JSONException {
        JSONObject json = decode(params);
        ContactRequest request = new ContactRequest();
        request.setText(json.optString("keyword", json.optString("searchText")));
        request.setCurrentPage(json.optInt("curPage"));
        request.setPageSize(json.optInt("count", json.optInt("pageSize", 20)));
        request.setDept(json.optString("dept"));
        request.setScope(json.optString("extSource"));
        request.setLocalSearch(json.optBoolean("isSearchLocalData"));
        request.setReturnDataSource(true);
        return ContactSearch.getInstance().searchContacts(request);
    }

    /**
     * Groups for another module: {"pageStart", "pageSize", "text", "scope"} in, {"groups": [{"roomId", "roomName",
     * "memberCount"} as JSON text], "total"} out. Waits for the group search (at most 20 s).
     */
    public static HashMap<String, Object> searchGroup(String params) throws JSONException, InterruptedException {
        JSONObject json = decode(params);
        RequestParams request = new RequestParams();
        request.text = json.optString("text");
        request.pageIndex = json.optInt("pageStart");
        request.pageSize = json.optInt("pageSize", 20);
        request.scope = json.optString("scope");
        AtomicReference<HashMap<String, Object>> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        RoomGroupSearcher.getInstance().searchGroups(request, (rooms, text, page, amount) -> {
            List<String> groups = new ArrayList<>();
            for (RoomBean room : rooms) {
                Map<String, Object> group = new HashMap<>();
                group.put("roomId", room.getRoomId());
                group.put("roomName", room.getRoomName());
                group.put("memberCount", room.memberCount);
                groups.add(new JSONObject(group).toString());
            }
            HashMap<String, Object> found = new HashMap<>();
            found.put("groups", groups);
            found.put("total", amount);
            result.set(found);
            done.countDown();
        });
        if (!done.await(20, TimeUnit.SECONDS)) {
            throw new IllegalStateException("group search timed out");
        }
        return result.get();
    }
}
