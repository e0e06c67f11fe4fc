/*
 * Declares the search backend's endpoints as a Retrofit interface, and each method returns an
 * HttpRequest<String> that SearchHttp then either executes or submits with a callback. Every
 * relative URL starts with ProxyForText. The {path} segments are filled from @Path arguments, and
 * SearchHttp passes its service name there. @QueryMap entries become query parameters, and @Body
 * values become the request body.
 */
package com.huawei.search.http;

import com.huawei.it.w3m.core.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 搜索接口
 */

public interface SearchApi {
    /**
     * get plugin app info
     * @param params params
     * @return result info string
     */
    @GET("ProxyForText/mservice/app/v2/configures")
    HttpRequest<String> getAppConfigures(@QueryMap Map<String, Object> params);

    /**
     *  获取Tabs信息
     * @return tabs信息
     */
    @GET("ProxyForText/wesearch/v2/setting/tabs")
    HttpRequest<String> getTabs();

    /**
     * The version=v2 query is fixed in the URL, and the entries of params are appended after it.
     */
    @GET("ProxyForText/{path}/client/setting?version=v2")
    HttpRequest<String> getClientSetting(@Path("path") String path, @QueryMap Map<String, Object> params);

    /**
     * Serves both hot-word and general search, and the path is the service name that SearchHttp
     * chooses from SearchConfig.isThreeMs.
     */
    @GET("ProxyForText/{path}/rest/searchService/v2/query")
    HttpRequest<String> getRestSearch(@Path("path") String path, @QueryMap Map<String, Object> map);

    /**
     * Unlike the v2 query, this sends the whole merged parameter map as the request body, under a
     * fixed service segment.
     */
    @POST("ProxyForText/wesearch/rest/searchService/v3/query")
    HttpRequest<String> postSearchV3(@Body Map<String, Object> map);

    /**
     * 搜索推荐
     * @param path   服务名
     * @param params 请求参数
     * @return 请求
     */
    @GET("ProxyForText/{path}/linkth/v1/recommend")
    HttpRequest<String> getLinkthRecommend(@Path("path") String path, @QueryMap HashMap<String, Object> params);

    /**
     * The body's cardType selects the scene; SearchHttp sends SPELL_CORRECT and NATIVE_PERSON
     * here.
     */
    @POST("ProxyForText/wesearch/biz/card/singlescene/search")
    HttpRequest<String> postSingleScene(@Body JSONObject jsonParam);

    /**
     * 搜索历史记录
     * @param path 服务名
     * @param size 记录条数
     * @return 请求
     */
    @GET("ProxyForText/{path}/v1/historyRecord/query")
    HttpRequest<String> getHistoryRecord(@Path("path") String path, @Query("size") int size);

    /**
     * The JSON body carries cardType GENERAL_TODO together with paging, text and a language code.
     */
    @Headers("Content-Type: application/json")
    @POST("ProxyForText/wesearch/biz/card/general-todo/search")
    HttpRequest<String> postGeneralTodo(@Body JSONObject jsonParam);

    @GET("ProxyForText/market/open/search/v1")
    HttpRequest<String> getMarketSearch(@QueryMap Map<String, Object> params);

    /**
     * The body holds only the keyWord being reported.
     */
    @Headers("Content-Type: application/json")
    @POST("ProxyForText/feed/services/iIntegrationDataService/searchAppHasData")
    HttpRequest<String> postSearchHasData(@Body JSONObject jsonParam);

    @Headers("Content-Type: application/json")
    @GET("ProxyForText/mservice/person/personInfo")
    HttpRequest<String> getPersonInfo(@QueryMap Map<String, Object> params);

    @Headers("Content-Type: application/json")
    @GET("ProxyForText/mservice/person/personInfoByDept")
    HttpRequest<String> getPersonInfoByDept(@QueryMap Map<String, Object> params);

    /**
     * The body holds an action and, for item updates, an items array of serialized history
     * entries.
     */
    @Headers("Content-Type: application/json")
    @POST("ProxyForText/{path}/v1/historyRecord/bulk")
    HttpRequest<String> postHistoryBulk(@Path("path") String path, @Body JSONObject jsonParam);

    /**
     * get third login account
     * @param jsonParam json parameter
     * @return thirdlogin request
     */
    @Headers("Content-Type: application/json")
    @POST("ProxyForText/sso/auth/v1/thirdLoginAccount")
    HttpRequest<String> postThirdLoginAccount(@Body JSONObject jsonParam);
}
