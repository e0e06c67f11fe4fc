package com.huawei.search.test;

import com.huawei.it.w3m.core.http.HttpResponse;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.router.RouteCallback;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.MPSearchBar;
import com.huawei.search.SearchModule;
import com.huawei.search.data.db.HotwordCache;
import com.huawei.search.recommend.RecommendManager;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.CommonUtils;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.SearchDbUtils;
import com.huawei.search.utils.SearchLauncher;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.HotwordParser;
import com.huawei.search.utils.stat.SearchStatUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.search.R;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索功能测试界面
 */
public class TestSearchActivity extends BaseActivity {
    /**
     * Assigned in onCreate; every hotword handler dereferences it.
     */
    private MPSearchBar searchBar;

    /**
     * test Contact search
     *
     * @param view view
     */
    public void testSearchContactDb(View view) {
        SearchDbUtils.searchContactDb();
    }

    /**
     * test room db
     *
     * @param view view
     */
    public void testSearchRoomDb(View view) {
        SearchDbUtils.searchRoomDb();
    }

    /**
     * test fav search
     *
     * @param view view
     */
    public void testSearchFav(View view) {
        // Opens the search screen with the "fav" type and empty extra arguments; testSearchLive
        // does the same with "live".
        SearchLauncher.startSearch(this, "fav", "", "");
    }

    public void testSearchLive(View view) {
        SearchLauncher.startSearch(this, "live", "", "");
    }

    /**
     * test admin contact
     *
     * @param view view
     */
    public void testAdminContact(View view) {
        try {
            // The URI constructor can throw, so building the URI sits inside the try along with
            // the route call.
            URI uri = new URI(
                "ui://welink.search/selectActivity?packageName=com.huawei.works.onebox&cardType=admin&isNeedReturn=0");
            AppRouter.getInstance().routeUri(this, uri);
        } catch (Exception e) {
            SearchStatUtils.reportException(1006, "", e);
            LogUtils.e("TestSearchActivity#testAdminContact", e);
        }
    }

    /**
     * test deps search
     *
     * @param view view
     */
    public void testSearchDept(View view) {
        TaskExecutor.getInstance().execute(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("curPage", 0);
                jsonObject.put("pageSize", 20);
                jsonObject.put("searchText", "示例");
            } catch (JSONException e) {
                LogUtils.e("testSearchDept", e);
            }
            // The JSON is Base64-encoded with NO_WRAP, so no line breaks end up inside the query
            // parameter.
            String dat = "method://welink.search/searchDepts?params=" + Base64.encodeToString(
                jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

            try {
                Object data = AppRouter.getInstance().route(WelinkCoreApi.getInstance().getApplicationContext(), dat);
                LogUtils.d("testSearchDept", (String) data);
            } catch (Exception e) {
                SearchStatUtils.reportException(1006, "", e);
                LogUtils.e("testSearchDept", e);
            }
        });
    }

    /**
     * test group search
     *
     * @param view view
     */
    public void testSearchGroup(View view) {
        // Runs on the calling thread; the result arrives asynchronously through
        // GroupResultCallback rather than as a return value.
        JSONObject jsonObject = new JSONObject();
        try {
            // {"pageStart":0,"pageSize":10,"text":"","scope":1}
            jsonObject.put("pageStart", 0);
            jsonObject.put("pageSize", 10);
            jsonObject.put("text", "");
            jsonObject.put("scope", 1);
        } catch (JSONException e) {
            LogUtils.e("testSearchGroup", e);
        }
        String dat = "method://welink.search/searchGroup?params=" + Base64.encodeToString(
            jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        try {
            AppRouter.getInstance().routeWithCallback(WelinkCoreApi.getInstance().getApplicationContext(), dat,
                new GroupResultCallback());
        } catch (Exception e) {
            SearchStatUtils.reportException(1006, "", e);
            LogUtils.e("testSearchGroup", e);
        }
    }

    /**
     * test
     *
     * @param view view
     */
    public void testSetHotword(View view) {
        // Sets a hotword and reads it back, which shows whether the bar keeps the value.
        searchBar.setHotWord("设置");
        LogUtils.d("TestSearchActivity#testSetHotword", "hotword ： " + searchBar.getHotWord());
    }

    /**
     * test
     *
     * @param view view
     */
    public void testSearchHotword(View view) {
        try {
            // Uri.encode escapes the current hotword so it stays a single query value.
            String url = "ui://welink.search/home?from=welink.im&hotWord=" + Uri.encode(searchBar.getHotWord());
            AppRouter.getInstance().route(this, url);
        } catch (Exception e) {
            SearchStatUtils.reportException(1006, "", e);
            LogUtils.e("TestSearchActivity#testSearchHotword", e);
        }
    }

    /**
     * test
     *
     * @param view view
     */
    public void testRecommand(View view) {
        // Fires the recommendation requests; their results only land in preferences and are not
        // shown here.
        RecommendManager.getInstance().init();
    }

    /**
     * test
     *
     * @param view view
     */
    public void testReloadHotword(View view) {
        // The refresh, reload and refresh calls run in this order on a worker thread, away from
        // the UI.
        TaskExecutor.getInstance().execute(() -> {
            HotwordCache.getInstance().refresh();
            HotwordParser.reload();
            HotwordCache.getInstance().refresh();
        });
    }

    /**
     * test
     *
     * @param view view
     */
    public void testRefreshHotword(View view) {
        searchBar.refreshHotWord();
        // The log tag names testReloadHotword, although this handler refreshes the bar's hotword.
        LogUtils.d("TestSearchActivity#testReloadHotword", "hotword ： " + searchBar.getHotWord());
    }

    /**
     * test
     *
     * @param view view
     */
    public void testNextHotword(View view) {
        // loadHotWord supplies a word through the lambda, and applyHotWord passes it to
        // nextHotWord.
        searchBar.loadHotWord(word -> applyHotWord(word));
    }

    private void applyHotWord(String word) {
        searchBar.nextHotWord(word);
    }

    public void testBubbleView(View view) {
        CommonUtils.showBubble(view, "test");
    }

    public void testGetAccount(View view) {
        // The account identifier comes from the screen's text field; the reply is only logged by
        // SearchStringCallback.
        EditText editText = findViewById(R.id.testGetAccountId);
        SearchHttp.getInstance()
            .getThirdLoginAccount(editText.getText().toString(), new SearchStringCallback());
    }

    /**
     * 外联通讯录
     *
     * @param view view
     */
    public void testExtContact(View view) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("extSource", "external");
            // The ext parameter carries {"extSource":"external"} as Base64 text.
            String uri = "ui://welink.search/home?from=welink.contact&ext=" + Base64.encodeToString(
                jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            AppRouter.getInstance().route(this, uri);
        } catch (Exception e) {
            SearchStatUtils.reportException(1006, "", e);
            LogUtils.e("testExtContact", e);
        }
    }

    public void testStoreGetInfo(View view) {
        // The store route is synchronous, so it runs on a worker thread using the host context
        // rather than this activity.
        TaskExecutor.getInstance().execute(() -> {
            try {
                Object data = AppRouter.getInstance()
                    .route(SearchModule.getHostContext(),
                    "method://welink.store/getAppInfoSync?aliasName=APP_ALIAS_NAME");
                LogUtils.verbose("getAppInfoSync", data.toString());
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        });
    }

    /**
     * Unlike the other handlers, this appends the JSON text as is, not Base64-encoded. The scope
     * value comes from the button that was pressed.
     */
    private void openImSearch(int scope) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("singleChoice", true);
            jsonObject.put("isSelectSelf", false);
            jsonObject.put("scope", scope);
            jsonObject.put("from", "com.huawei.works.im");
            String uri = "ui://welink.search/searchSelectActivity?data=" + jsonObject.toString();
            AppRouter.getInstance().route(TestSearchActivity.this, uri);
        } catch (Exception e) {
            SearchStatUtils.reportException(1006, "", e);
            LogUtils.e("testImForword", e);
        }
    }

    public void testImForword(View view) {
        // Maps three button ids to scopes 0, 1 and 2; any other id does nothing.
        int id = view.getId();
        if (id == R.id.testImForword1) {
            openImSearch(0);
        } else if (id == R.id.testImForword2) {
            openImSearch(1);
        } else if (id == R.id.testImForword3) {
            openImSearch(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Module injection happens before super.onCreate, so the module is ready before the base
        // activity initialises.
        ModuleInjector.getInstance().inject("welink.search");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_test);
        searchBar = findViewById(R.id.mpSearchBar);
        searchBar.setHelpVisible(true);
        searchBar.setHotWordVisible(true);

        ActivityUtils.initActivity(this);
    }

    /**
     * Logs the raw response text on success and the exception on failure; nothing is shown to the
     * user.
     */
    private static class SearchStringCallback implements SearchCallback<String> {
        @Override
        public void onSuccess(HttpResponse<String> response, String result) {
            LogUtils.log(result);
        }

        @Override
        public void onFailure(BaseException exceModel) {
            LogUtils.logException(exceModel);
        }
    }

    /**
     * Receives the map returned by the group search route and only logs it or the error.
     */
    private static class GroupResultCallback implements RouteCallback<HashMap<String, Object>> {
        @Override
        public void success(HashMap<String, Object> result) {
            LogUtils.d("testSearchGroup", "测试 ： " + result);
        }

        @Override
        public void failure(Exception e) {
            LogUtils.e("testSearchGroup", e);
        }
    }
}
