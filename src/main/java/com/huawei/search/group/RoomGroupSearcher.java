/*
 * Searches chat groups on a worker thread and hands the results to a callback on the main thread.
 * searchGroups queues runSearch, which calls searchWithFallback. That method either runs the local
 * PrivilegeStrings search (when offline, or when the server fails on the first page) or parses the
 * server body through RoomUtils. runSearch then delivers a non-null list with a total, and reports
 * the result count through StatHelper. The singleton holds no mutable state, so concurrent
 * searches share nothing but the collaborators they call.
 */
package com.huawei.search.group;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.search.data.db.PrivilegeStrings;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.room.RoomBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.RoomUtils;
import com.huawei.search.utils.stat.SearchEventCode;
import com.huawei.search.utils.stat.SearchEventReporter;
import com.huawei.search.utils.stat.SearchStatUtils;
import com.huawei.search.utils.stat.StatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The type Room group searcher.
 */
public class RoomGroupSearcher extends BaseSearch {
    /**
     * Sole instance, because the constructor is private; callers reach it through getInstance.
     */
    private static final RoomGroupSearcher INSTANCE = new RoomGroupSearcher();

    private RoomGroupSearcher() {
    }

    /**
     * If offline, searches locally on the first page only. Otherwise it queries the server, and a failure falls back to
     * local only on the first page, because the local search returns every match in one list. A
     * failure on a later page is still parsed from the server body.
     */
    private BaseWrapper<RoomBean> searchWithFallback(RequestParams requestParams) {
        if (!NetworkUtils.isNetworkAvailable()) {
            return requestParams.pageIndex == 0 ? searchLocal(requestParams) : new BaseWrapper<RoomBean>();
        }

        // The request blocks until the server answers, so this path must stay off the main thread;
        // searchGroups ensures that by going through TaskExecutor.execute.
        HttpResponse<String> groupResponse = requestServerGroups(requestParams);
        SearchEventReporter.reportQuery(requestParams, SearchStatUtils.describeResponse(groupResponse),
            SearchEventCode.SEARCH_SERVER_GROUP);

        // A failure with pageIndex greater than 0 does not return here; it falls through to
        // parseRooms with whatever body the response carries.
        int pageIndex = requestParams.pageIndex;
        if (!isServerSuccess(groupResponse) && pageIndex == 0) {
            return searchLocal(requestParams);
        }

        // A null response passes a null body to the parser; the filter and scope are applied
        // during parsing, not by the server request.
        BaseWrapper<RoomBean> wrapper = RoomUtils.parseRooms(groupResponse == null ? null : groupResponse.getBody(), requestParams.text,
            requestParams.scope, requestParams.filter);
        List<RoomBean> result = wrapper.getDataList();
        LogUtils.info("serverGroup",
            "size:" + (result == null ? 0 : result.size()) + ", total:" + wrapper.getTotalHits());

        return wrapper;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static RoomGroupSearcher getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a single result from the local store. It ignores pageIndex and pageSize and always
     * passes the fixed arguments 0 and 3000.
     */
    private BaseWrapper<RoomBean> searchLocal(RequestParams requestParams) {
        BaseWrapper<RoomBean> wrapper = new BaseWrapper<>();

        List<RoomBean> rooms = PrivilegeStrings.getInstance().searchRooms(requestParams.text, requestParams.scope, 0,
            3000, requestParams.filter);

        SearchEventReporter.reportQuery(requestParams, null, SearchEventCode.SEARCH_CLIENT_GROUP);
        // Normalising null to an empty list keeps the size log and totalHits at 0 instead of
        // throwing.
        if (rooms == null) {
            rooms = new ArrayList<RoomBean>();
        }

        LogUtils.info("localGroup", "size:" + rooms.size());
        wrapper.setDataList(rooms);
        // The local total is just the number of rows returned, unlike the server path where
        // totalHits comes from the parsed body.
        wrapper.setTotalHits(rooms.size());

        return wrapper;
    }

    /**
     * Returns an empty map for null params. Numbers are sent as strings, and from is the item
     * offset: pageSize 20 with pageIndex 2 sends size "20" and from "40". Scope and filter are not
     * sent; they are only used when parsing the reply.
     */
    private HashMap<String, Object> buildParams(RequestParams requestParams) {
        HashMap<String, Object> reqParams = new HashMap<>();
        if (requestParams == null) {
            return reqParams;
        }
        reqParams.put("cardType", "GROUP_SEARCH");
        reqParams.put("size", "" + requestParams.pageSize);
        reqParams.put("from", "" + requestParams.pageSize * requestParams.pageIndex);
        reqParams.put("text", requestParams.text);
        return reqParams;
    }

    /**
     * Measures wall-clock time around the synchronous call and reports it as a cost entry, whether
     * or not the call succeeded.
     */
    private HttpResponse<String> requestServerGroups(RequestParams params) {
        long start = System.currentTimeMillis();
        HttpResponse<String> groupResponse = SearchHttp.getInstance().searchSync(buildParams(params));

        SearchStatUtils.reportCost("群组", start, System.currentTimeMillis());
        return groupResponse;
    }

    /**
     * The lambda captures final copies, so the callback sees exactly these values even though it
     * runs later on the main thread.
     */
    private void notifyCallback(final List<RoomBean> dataList, final int total,
        final GroupSearchCallback callback, final RequestParams requestParams) {
        TaskExecutor.getInstance().runOnMainThread(
            () -> callback.onGroupsLoaded(dataList, requestParams.text, requestParams.pageIndex,
                total));
    }

    /**
     * Success requires both the wrapper and its underlying Retrofit response, and Retrofit treats
     * only 2xx codes as successful.
     */
    private boolean isServerSuccess(HttpResponse<String> groupResponse) {
        if (groupResponse == null) {
            return false;
        }

        Response response = groupResponse.getResponse();
        if (response == null) {
            return false;
        }

        boolean isSuccess = response.isSuccessful();
        LogUtils.info("serverGroup", "isGroupSuccess:" + isSuccess + ", code" + response.code());
        return isSuccess;
    }

    /**
     * The start time is written onto the request object itself, so later stat reporting can
     * measure from this point.
     */
    private void runSearch(RequestParams androidRequest, GroupSearchCallback callback) {
        androidRequest.startTime = System.currentTimeMillis();

        BaseWrapper<RoomBean> result = searchWithFallback(androidRequest);
        List<RoomBean> dataList = result.getDataList();
        if (callback != null) {
            // A null or empty result is replaced by a fresh empty list with total 0, so the
            // callback never receives null or a stale total.
            if (dataList == null || dataList.isEmpty()) {
                notifyCallback(new ArrayList<RoomBean>(), 0, callback, androidRequest);
            } else {
                notifyCallback(dataList, result.getTotalHits(), callback, androidRequest);
            }
        }

        // Reported even when callback is null; the final true flag is passed unconditionally on
        // this path.
        StatHelper.reportSearchResult(androidRequest, androidRequest.sceneName,
            dataList == null ? 0 : dataList.size(), true);
    }

    /**
     * Search groups.
     *
     * @param androidRequest the android request
     * @param callback       the callback
     */
    public void searchGroups(RequestParams androidRequest, GroupSearchCallback callback) {
        // Returns at once. The callback fires later on the main thread, and it carries the
        // request's text and page so the receiver can match it to the query that produced it.
        TaskExecutor.getInstance().execute(() -> runSearch(androidRequest, callback));
    }

    /**
     * 群组搜索回调
     */
    public interface GroupSearchCallback {
        /**
         * On groups loaded.
         *
         * @param rooms  the rooms
         * @param text   the text
         * @param page   the page
         * @param amount the amount
         */
        void onGroupsLoaded(List<RoomBean> rooms, String text, int page, int amount);
    }
}
