/*
 * Sends a paged community search over HTTP and returns the parsed, paged result to a listener on
 * the UI thread. searchCommunity stamps the start time and passes the map from buildParams to
 * SearchHttp, with a CommunityCallback that holds the params and listener. On success the callback
 * works out the total page count with PageUtils before delivery. On failure it ignores error codes
 * 10309 and 0 entirely. Any other code is reported, posted to onError and recorded as -1 hits.
 */
package com.huawei.search.community;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.community.CommunityBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.utils.PageUtils;
import com.huawei.search.utils.ThreadHelper;
import com.huawei.search.utils.parse.CommunityParser;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatUtils;

import java.util.HashMap;

public class CommunitySearch extends BaseSearch {
    private CommunitySearch() {}

    private static final CommunitySearch instance = new CommunitySearch();

    public interface CommunityListener {
        void onResult(BaseWrapper<CommunityBean> result, String text, int page);
        void onError(BaseException e, String text);
    }

    public static CommunitySearch getInstance() {
        return instance;
    }

    /**
     * Turns the page index into an offset. With pageSize 20 and pageIndex 2, "from" is "40" and
     * "size" is "20", both as strings. A null params gives an empty map, and the card type is
     * fixed.
     */
    private HashMap<String, Object> buildParams(RequestParams params) {
        HashMap<String, Object> map = new HashMap<>();
        if (params == null) {
            return map;
        }

        map.put("cardType", "COMMUNITY");
        map.put("size", "" + params.pageSize);
        map.put("from", "" + (params.pageIndex * params.pageSize));
        map.put("text", params.keyword);
        return map;
    }

    public void searchCommunity(RequestParams params, CommunityListener listener) {
        if (params == null || listener == null) {
            return;
        }
        params.startTime = System.currentTimeMillis();
        SearchHttp.getInstance().searchAsync(buildParams(params), new CommunityCallback(params, listener));
    }

    /**
     * As a static nested class it keeps no reference to the CommunitySearch instance, so
     * everything it uses comes in through the constructor.
     */
    private static class CommunityCallback implements SearchCallback<String> {
        private final RequestParams request;
        private final CommunityListener listener;

        public CommunityCallback(RequestParams request, CommunityListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onSuccess(HttpResponse<String> response, String body) {
            BaseWrapper wrapper = CommunityParser.parse(body, request.keyword, request.searchType);
            // The page count comes from the request's page size and the parsed total hits. It is
            // set before the wrapper is posted, so the listener already sees it.
            wrapper.setTotalPage(PageUtils.getTotalPage(request.pageSize, wrapper.getTotalHits()));

            ThreadHelper.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(wrapper, request.keyword, request.pageIndex);
                }
            });
            StatHelper.reportCommunity(request, request.searchId, wrapper.getTotalHits(), false);
        }

        @Override
        public void onFailure(BaseException e) {
            // For these two codes nothing is reported and the listener gets no callback at all,
            // neither onResult nor onError.
            if (e.getErrorCode() == 10309 || e.getErrorCode() == 0) {
                return;
            }
            StatUtils.reportError(1001, "\u8bf7\u6c42\u793e\u533a", e);
            ThreadHelper.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e, request.keyword);
                }
            });
            StatHelper.reportCommunity(request, request.searchId, -1, false);
        }
    }
}
