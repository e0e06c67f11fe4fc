package com.huawei.search;

import android.content.Context;
import android.util.Base64;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.search.contact.ContactSearch;
import com.huawei.search.http.ContactRequest;
import com.huawei.welink.module.api.BaseModule;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The unified search module (welink.search) and the app context its parts report through. Other modules search
 * contacts through method://welink.search/searchContacts?params=(Base64 of the JSON request).
 */
public class SearchModule extends BaseModule {
    public static Context getHostContext() {
        return AppContextHolder.getApplicationContext();
    }

    @Override
    public void onLoad() {
        exportMethod("searchContacts", SearchModule.class, "searchContacts", new Class[]{String.class},
                new String[]{"params"});
    }

    /**
     * Contacts for another module: {"keyword", "curPage", "count", "dept", "extSource", "isSearchLocalData"}
     * in, {"users": [the person records as JSON text], "total"} out.
     */
    public static HashMap<String, Object> searchContacts(String params) throws JSONException {
        // a '+' of the Base64 text arrives as a space once the route's query is decoded
        String text = new String(Base64.decode(params.replace(' ', '+'), Base64.DEFAULT), StandardCharsets.UTF_8);
        JSONObject json = new JSONObject(text);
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
}
