/*
 * Wraps SearchApi in a process-wide singleton that assembles request parameters, runs each call
 * and logs the request's log info. Synchronous methods call execute and reduce the response to a
 * body string, a parsed result or null. Asynchronous methods attach a LogCallback or
 * StringLogCallback and submit, and some of them return the HttpRequest. Parameters come from a
 * lazily built cached base map, a small flag/lang map and the caller's own map, merged so that
 * later maps override earlier ones. The {path} service segment switches on SearchConfig.isThreeMs.
 */
package com.huawei.search.http;

import android.os.Build;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.search.config.SearchConfig;
import com.huawei.search.session.UserSession;
import com.huawei.search.entity.home.HistoryBean;
import com.huawei.search.entity.hot.HotWordBean;
import com.huawei.search.app.AppInfo;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.StringUtils;
import com.huawei.search.utils.TimeUtils;
import com.huawei.search.utils.UserInfoUtils;
import com.huawei.search.utils.parse.HotWordParser;
import com.huawei.search.utils.parse.RecommendParser;
import com.huawei.search.utils.parse.SearchResultParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SearchHttp {
    /**
     * Created when the class initialises, so api is built once through createApi and then shared
     * by all callers.
     */
    private static final SearchHttp instance = new SearchHttp();
    protected final SearchApi api = createApi();
    /**
     * Filled by the first getBaseParams call and reused unchanged afterwards, under that method's
     * lock.
     */
    private HashMap<String, Object> cachedParams;

    public static SearchHttp getInstance() {
        return instance;
    }

    /**
     * Builds a search map from paging fields, storing numbers as text through string
     * concatenation. The language is the word chinese or english, unlike the short codes used by
     * other builders.
     */
    public static HashMap<String, Object> buildSearchParams(RequestParams params) {
        UserSession session = UserSession.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // from is the item offset pageSize × pageIndex: pageSize 20 with pageIndex 2 gives "40",
        // and pageIndex 0 starts at offset "0".
        map.put("from", "" + params.pageSize * params.pageIndex);
        map.put("username", UserInfoUtils.getUserName());
        map.put("text", params.text);
        map.put("size", "" + params.pageSize);
        map.put("cardType", params.cardType);
        if (SearchConfig.isChinese()) {
            map.put("lang", "chinese");
        } else {
            map.put("lang", "english");
        }
        map.put("isManager", session.isManager());
        return map;
    }

    protected SearchApi createApi() {
        return HttpManager.getInstance().create(SearchApi.class, 20000L);
    }

    /**
     * The callback receives the raw body string, because LogCallback.parse returns its content
     * unchanged.
     */
    public void fetchPluginConfigAsync(final SearchCallback<String> callback) {
        HttpRequest<String> request = buildPluginParams();
        request.setCallback(new LogCallback(callback, request))
                .setFlag(false)
                .submit();
    }

    /**
     * Shared by the async fetch and fetchSuggestScene. It encodes language as zh/en and the
     * manager flag as 1/0, and dates the query from the current time.
     */
    private HttpRequest<String> buildPluginParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", "android");
        map.put("pluginType", "10");
        map.put("isSingle", "0");
        map.put("currDate", TimeUtils.formatDate(System.currentTimeMillis()));
        map.put("lang",SearchConfig.isChinese()?"zh":"en");
        map.put("isManage",UserSession.getInstance().isManager()?"1":"0");
        map.put("eqp", "android");
        map.put("version", PackageUtils.getVersionName());
        return api.getAppConfigures(map);
    }

    /**
     * Runs the plugin configuration request synchronously and extracts suggestions.scene as JSON
     * array text. A null response, an empty body, a body that toJsonObject cannot turn into an
     * object, or a missing suggestions or scene level each yields null. For example,
     * {"suggestions":{"scene":[...]}} returns the text of that array.
     */
    public String fetchSuggestScene() {
        HttpRequest<String> request = buildPluginParams();
        HttpResponse<String> result =  request.execute();
        logResult(request.getLogInfo());
        if (result == null) {
            return null;
        }
        String content = result.getBody();
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        JSONObject json = StringUtils.toJsonObject(content);
        if (json != null && json.has("suggestions")) {
            JSONObject suggestions = json.optJSONObject("suggestions");
            if (suggestions == null) {
                return null;
            }
            JSONArray scene = suggestions.optJSONArray("scene");
            if (scene == null) {
                return null;
            }
            return scene.toString();
        }
        return null;
    }

    public HashMap<String, Object> searchAndParse(HashMap<String, Object> params, String type,
                                                  boolean fromGuide) {
        // Caller params are merged over the MOBILE flag and lang code, so any key the caller
        // repeats replaces the common value.
        HttpRequest<String> request = api.getPersonInfo(mergeParams(commonFlagParams(), params));
        HttpResponse<String> response = request.execute();

        logResult(request.getLogInfo());
        // A null response gives an empty map rather than null, so callers can read the result
        // without a null check.
        if (response == null) {
            return new HashMap<>();
        }
        return SearchResultParser.parseMap(response.getBody(), type, fromGuide);
    }

    public HashMap<String, Object> fetchParsed(HashMap<String, Object> params, String type, boolean fromGuide) {
        // Same flow as searchAndParse, but against the by-department person endpoint.
        HttpRequest<String> request = api.getPersonInfoByDept(mergeParams(commonFlagParams(), params));
        HttpResponse<String> response = request.execute();
        logResult(request.getLogInfo());
        if (response == null) {
            return new HashMap<>();
        }
        return SearchResultParser.parseMap(response.getBody(), type, fromGuide);
    }

    /**
     * Fetches the tab settings and delegates the body checks to extractConfigBody.
     */
    public String getSearchConfig(HashMap<String, Object> params) {
        HttpRequest<String> request = api.getTabs();
        HttpResponse<String> response = request.execute();
        logResult(request.getLogInfo());
        return extractConfigBody(response);
    }

    /**
     * Returns the body only when it is non-empty. For an empty body it logs the raw response and
     * any exception the response carries, then returns null.
     */
    private String extractConfigBody(HttpResponse<String> response) {
        if (response == null) {
            LogUtils.warn("SearchHttp#getSearchConfig response is null");
            return null;
        }
        String body = response.getBody();
        okhttp3.Response raw = response.getRawResponse();
        if (StringUtils.isEmpty(body)) {
            if (raw != null) {
                LogUtils.debug("SearchHttp#getSearchConfig", raw.toString());
            }
            BaseException e = response.getException();
            if (e != null) {
                LogUtils.error("SearchHttp#getSearchConfig", e);
            }

            return null;
        }

        return body;
    }

    /**
     * Requests ten hot words from offset 0 with a fixed query text on the service-specific search
     * path.
     */
    public List<HotWordBean> searchHotWords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("text", "WeLink");
        params.put("from", 0);
        params.put("size", 10);
        params.put("cardType", "HOTWORD");

        HttpRequest<String> request = api.getRestSearch(getServiceName(), params);
        HttpResponse<String> response = request.execute();

        logResult(request.getLogInfo());
        // No response, or an empty body, returns null. Otherwise it returns HotWordParser's list
        // and logs its size, counting a null list as 0.
        if (response == null) {
            return null;
        }
        if (StringUtils.isEmpty(response.getBody())) {
            okhttp3.Response raw = response.getRawResponse();
            if (raw != null) {
                LogUtils.debug("SearchHttp#searchHotWord", raw.toString());
            }
            BaseException e = response.getException();
            if (e != null) {
                LogUtils.error("SearchHttp#searchHotWord", e);
            }
            return null;
        }

        List<HotWordBean> hotWordList = HotWordParser.parseHotWords(response.getBody());
        LogUtils.info("SearchHttp#searchHotWord", "hotWord size:" + (hotWordList != null ? hotWordList.size() : 0));
        return hotWordList;
    }


    /**
     * pageFrom is passed through as the JSON offset, while the page size is fixed at 20 by
     * buildTodoParams.
     */
    public void generalTodoAsync(int pageFrom, String text, SearchCallback<String> callback) {
        JSONObject json = buildTodoParams(pageFrom, text);
        HttpRequest<String> request = api.postGeneralTodo(json);
        request
                .setCallback(new LogCallback(callback, request))
                .setFlag(false)
                .submit();
    }

    /**
     * A JSONException is only logged, so the partly filled object is still returned and sent.
     */
    private JSONObject buildTodoParams(int pageFrom, String text) {
        JSONObject json = new JSONObject();
        try {
            json.put("cardType", "GENERAL_TODO");
            json.put("pageFrom", pageFrom);
            json.put("pageSize", 20);
            json.put("text", text);
            // Language here comes from LocaleUtils, whereas the other builders read SearchConfig.
            json.put("lang", LocaleUtils.isChinese() ? "zh" : "en");
        } catch (JSONException e) {
            LogUtils.debug("parseTodoParams", e.getMessage());
        }

        return json;
    }

    /**
     * Common parameters for the person-info calls; mergeParams adds the caller's map after these,
     * so a caller's flag or lang wins.
     */
    protected HashMap<String, Object> commonFlagParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", "MOBILE");
        params.put("lang", SearchConfig.isChinese() ? "cn" : "en");
        return params;
    }

    /**
     * Fills the {path} segment of the v2 query, settings, history and recommendation endpoints.
     */
    private String getServiceName() {
        return SearchConfig.isThreeMs() ? "3ms-card-service" : "wesearch_all";
    }

    public HttpRequest<String> queryHistory(int size, SearchCallback<String> callback) {
        HttpRequest<String> request = api.getHistoryRecord(getServiceName(), size);
        request.setCallback(new LogCallback(callback, request))
                .setFlag(false)
                .submit();

        return request;
    }

    public HttpRequest<String> searchSingleScene(HashMap<String, Object> params, SearchCallback<String> callback) {
        // Same endpoint and merge as searchAndParse, but asynchronous, so the callback gets the
        // unparsed body.
        params = mergeParams(commonFlagParams(), params);
        HttpRequest<String> request = api.getPersonInfo(params);

        request.setCallback(new LogCallback(callback, request))
                .setFlag(false)
                .submit();

        return request;
    }

    /**
     * Sends SPELL_CORRECT to the single-scene endpoint and returns the raw body, or null when
     * there is no response. Unlike most synchronous calls here, it writes no log line.
     */
    public String spellCorrect(String text) {
        JSONObject params = buildSpellParams(text);
        HttpRequest<String> request = api.postSingleScene(params);
        HttpResponse<String> result =  request.execute();
        if (result == null) {
            return null;
        }
        return result.getBody();
    }

    private JSONObject buildSpellParams(String text) {
        JSONObject json = new JSONObject();
        try {

            json.put("cardType", "SPELL_CORRECT");
            json.put("pageFrom", 0);
            json.put("pageSize", 20);
            json.put("text", text);

        } catch (JSONException e) {
            LogUtils.debug("searchHttp","parseGuessParams:" + e.getMessage());
        }

        return json;
    }

    public HttpRequest<String> searchAsync(HashMap<String, Object> params, SearchCallback<String> callback) {
        // Caller params are laid over the cached base params, so a caller's lang or username
        // overrides the cached value for this request only.
        params = mergeWithBaseParams(params);
        HttpRequest<String> request = api.getRestSearch(getServiceName(), params);

        request.setCallback(new LogCallback(callback, request))
                .setFlag(false)
                .submit();

        return request;
    }

    @SuppressWarnings("unused")
    public HttpResponse<String> searchSync(HashMap<String, Object> params) {
        params = mergeWithBaseParams(params);
        HttpRequest<String> request = api.getRestSearch(getServiceName(), params);
        HttpResponse<String> response =  request.execute();
        logResult(request.getLogInfo());
        if (response == null) {
            return null;
        }

        return response;
    }


    public HttpRequest<String> searchV3Async(HashMap<String, Object> params, SearchCallback<String> callback) {
        // Same merged map as searchAsync, but it is POSTed as the body of the v3 query.
        params = mergeWithBaseParams(params);
        HttpRequest<String> request = api.postSearchV3(params);

        request
                .setCallback(new LogCallback(callback, request))
                .setFlag(false)
                .submit();

        return request;
    }

    @SuppressWarnings("unused")
    public HttpRequest<String> searchMarket(HashMap<String, Object> params, SearchCallback<String> callback) {
        HttpRequest<String> request = api.getMarketSearch(params);
        request
                .setCallback(new StringLogCallback(callback, request))
                .setFlag(false)
                .submit();

        return request;
    }


    @SuppressWarnings("unused")
    public void reportSearchHasData(String query, SearchCallback<String> callback) {
        // In ThreeMs mode nothing is sent and the callback is never invoked.
        if (SearchConfig.isThreeMs()) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("keyWord", query);
        } catch (JSONException e) {
            LogUtils.error("searchAppHasData", e);
        }

        HttpRequest<String> request = api.postSearchHasData(json);

        request
                .setCallback(new LogCallback(callback, request))
                .setFlag(true)
                .submit();
    }


    /**
     * Wraps a single entry in a list, so single and bulk updates share one body format.
     */
    public HttpRequest<String> updateHistoryItem(String action, HistoryBean historyBean, SearchCallback<String> callback) {
        List<HistoryBean> items = new ArrayList<>();
        items.add(historyBean);
        return updateHistoryItems(action, items, callback);
    }

    @SuppressWarnings("unused")
    public HttpRequest<String> updateHistoryAction(String action, SearchCallback<String> callback) {
        try {
            JSONObject params = new JSONObject();
            params.put("action", action);
            HttpRequest<String> request = api.postHistoryBulk(getServiceName(), params);

            request
                    .setCallback(new LogCallback(callback, request))
                    .setFlag(false)
                    .submit();


            return request;
        } catch (JSONException e) {
            LogUtils.warn("updateHistory error");
            return null;
        }
    }

    /**
     * Serializes each item with toJson into the items array. If building the JSON throws, nothing
     * is submitted and null is returned, so callers must handle a null request.
     */
    public HttpRequest<String> updateHistoryItems(String action, List<HistoryBean> items, SearchCallback<String> callback) {
        try {
            JSONObject params = new JSONObject();
            params.put("action", action);

            JSONArray jsonArray = new JSONArray();
            for (HistoryBean item : items) {
                jsonArray.put(item.toJson());
            }
            params.put("items", jsonArray);

            HttpRequest<String> request = api.postHistoryBulk(getServiceName(), params);

            request
                    .setCallback(new LogCallback(callback, request))
                    .setFlag(false)
                    .submit();


            return request;
        } catch (JSONException e) {
            LogUtils.warn("updateHistory error");
            return null;
        }
    }

    /**
     * Posts the tenant id from LoginManager together with the requested account type, and returns
     * null without sending if JSON building fails.
     */
    public HttpRequest<String> getThirdLoginAccount(String type, SearchCallback<String> callback) {
        try {
            JSONObject params = new JSONObject();
            params.put("tenantId", LoginManager.getInstance().getTenantId());
            params.put("thirdLoginAccount", type);

            HttpRequest<String> request = api.postThirdLoginAccount(params);

            request
                    .setCallback(new LogCallback(callback, request))
                    .setFlag(false)
                    .submit();


            return request;
        } catch (JSONException e) {
            LogUtils.warn("getAccount error");
            return null;
        }
    }

    /**
     * Parse runs only for a non-null body, so the log line is written only when a body arrives,
     * and the body becomes the model unchanged.
     */
    private class LogCallback extends ParseCallback<String> {
        private final HttpRequest<String> request;
        public LogCallback(SearchCallback<String> callback, HttpRequest<String> request) {
            super(callback);
            this.request = request;
        }

        @Override
        public String parse(String content) {
            logResult(request.getLogInfo());
            return content;
        }
    }

    /**
     * Behaves the same as LogCallback and is used only by searchMarket.
     */
    private class StringLogCallback extends ParseCallback<String> {
        private final HttpRequest<String> request;
        public StringLogCallback(SearchCallback<String> callback, HttpRequest<String> request) {
            super(callback);
            this.request = request;
        }

        @Override
        public String parse(String content) {
            logResult(request.getLogInfo());
            return content;
        }

    }

    /**
     * URL-encodes the log info as UTF-8 before logging it. The catch logs the prefix alone.
     */
    private void logResult(String e) {
        try {
            String result = URLEncoder.encode(e, "utf-8");
            LogUtils.info("searchHttp", "request result end " + result);
        } catch (UnsupportedEncodingException unused) {
            LogUtils.info("searchHttp", "request result end ");
        }
    }

    /**
     * Returns the Retrofit Response of the merged person-info query without logging, or null when
     * there is no response.
     */
    public Response<String> searchRaw(HashMap<String, Object> params) {
        params = mergeParams(commonFlagParams(), params);
        HttpRequest<String> request = api.getPersonInfo(params);
        HttpResponse<String> response = request.execute();
        if (response == null) {
            return null;
        }

        return response.getResponse();
    }

    /**
     * Posts the text with cardType NATIVE_PERSON and returns the Retrofit Response. A JSON
     * building failure or a null response yields null.
     */
    public Response<String> fetchNativePerson(RequestParams params) {
        JSONObject json = new JSONObject();
        try {
            json.put("text", params.text);
            json.put("cardType", "NATIVE_PERSON");
            HttpRequest<String> request = api.postSingleScene(json);

            HttpResponse<String> response = request.execute();
            if (response == null) {
                return null;
            }

            return response.getResponse();

        } catch (JSONException e) {
            LogUtils.debug("SearchHttp", "get Local Contacts failure");
            return null;
        }
    }

    /**
     * Synchronously fetches five recommended words, and returns null in ThreeMs mode, on no
     * response or on an empty body.
     */
    public String fetchRecommendWords(int recommendType) {
        if (SearchConfig.isThreeMs()) {
            return null;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("size", 5);
        params.put("recommendType", recommendType);
        params.put("language", SearchConfig.isChinese() ? "cn" : "en");
        HttpRequest<String> request = api.getLinkthRecommend(getServiceName(), params);
        HttpResponse<String> response = request.execute();

        logResult(request.getLogInfo());
        if (response == null) {
            return null;
        }

        String body = response.getBody();
        if (StringUtils.isEmpty(body)) {
            return null;
        }

        String content = RecommendParser.parseRecommend(body);
        // A parser result of null or the empty array text "[]" is also reported as null, so
        // callers see only non-empty results.
        if (content == null || "[]".equals(content)) {
            return  null;
        }

        return content;

    }

    /**
     * Builds the same five-item query as fetchRecommendWords, but has no ThreeMs check and
     * delivers the unparsed body.
     */
    public void fetchRecommendWordsAsync(int recommendType, SearchCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", 5);
        params.put("recommendType", recommendType);
        params.put("language", SearchConfig.isChinese() ? "cn" : "en");
        HttpRequest<String> request = api.getLinkthRecommend(getServiceName(), params);
        request
                .setCallback(new LogCallback(callback, request))
                .setFlag(false)
                .submit();
    }


    /**
     * Synchronized, so concurrent first calls build the map only once. The user name, language and
     * manager flag are read on the first call and kept for the singleton's lifetime. The cached
     * map itself is returned, which is why mergeWithBaseParams copies it before adding the
     * caller's entries.
     */
    protected synchronized HashMap<String, Object> getBaseParams() {
        if (cachedParams != null) {
            return cachedParams;
        }

        cachedParams = new HashMap<>();
        UserSession session = UserSession.getInstance();

        cachedParams.put("username", UserInfoUtils.getUserName());
        cachedParams.put("user_id", UserInfoUtils.getUserName());
        cachedParams.put("plat", "android");
        cachedParams.put("adaptive", Build.VERSION.SDK_INT);
        cachedParams.put("code", PackageUtils.getVersionName());
        cachedParams.put("lang", SearchConfig.isChinese() ? "chinese" : "english");
        cachedParams.put("isManager", session.isManager());
        cachedParams.put("accountType", mapAccountType(UserInfoUtils.getAccountType()));
        cachedParams.put("apicode",AppInfo.getApiCode());
        cachedParams.put("comVer",AppInfo.getComVer());
        cachedParams.put("platType","phone");

        return cachedParams;
    }

    /**
     * Collapses account types into four values: HWE and HW give HW; HT gives HT; WX, WY, FW, GW
     * and KF give WX; any other value gives UNIPORTAL. A switch on a null String throws
     * NullPointerException, so accountType must be non-null.
     */
    private String mapAccountType(String accountType) {
        String at;
        switch (accountType) {
            case "HWE":
            case "HW":
                at = "HW";
                break;
            case "HT":
                at = "HT";
                break;
            case "WX":
            case "WY":
            case "FW":
            case "GW":
            case "KF":
                at = "WX";
                break;
            default:
                at = "UNIPORTAL";
                break;
        }
        return at;
    }


    public String getSearchSettings() {
        // The cached base map is passed directly as the settings query.
        HttpRequest<String> request = api.getClientSetting(getServiceName(), getBaseParams());
        HttpResponse<String> response = request.execute();

        logResult(request.getLogInfo());
        if (response == null) {
            return null;
        }


        String body = response.getBody();
        okhttp3.Response raw = response.getRawResponse();
        // For an empty body it logs the raw response and any exception the response carries, then
        // returns null, as extractConfigBody does.
        if (StringUtils.isEmpty(body)) {
            if(raw != null) {
                LogUtils.debug("SearchHttp#getSearchSettings", raw.toString());
            }
            BaseException e = response.getException();
            if(e != null) {
                LogUtils.error("SearchHttp#getSearchSettings", e);
            }
            return null;
        }

        return body;
    }

    /*********************************************************
     * 以下方法为通用请求参数合并
     **********************************************************/

    protected HashMap<String, Object> mergeWithBaseParams(HashMap<String, Object> params) {
        // putAll order makes caller entries win: a base lang of chinese with a caller lang of
        // english yields english, and the cached base map is left unmodified.
        HashMap<String, Object> finalParams = new HashMap<>();
        finalParams.putAll(getBaseParams());
        finalParams.putAll(params);
        return finalParams;
    }

    protected HashMap<String, Object> mergeParams(HashMap<String, Object> commonParams,
                                                  HashMap<String, Object> params) {
        // Applies the same override rule to any two maps and modifies neither input. For example,
        // a common lang of cn plus a caller lang of en gives en.
        HashMap<String, Object> mergeParams = new HashMap<>();
        mergeParams.putAll(commonParams);
        mergeParams.putAll(params);
        return mergeParams;
    }

}
