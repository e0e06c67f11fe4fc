/*
 * Handles the asynchronous live-search reply. On success it parses the body into a wrapper, posts
 * a LiveResultPoster to TaskExecutor so the listener is called from that task, and reports the hit
 * count. On failure it defers to the searcher's handleError.
 */
package com.huawei.search.fetch.base.live;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.live.LiveBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.LiveParser;
import com.huawei.search.utils.stat.StatHelper;

/**
 * 搜索直播回调
 *
 */
class LiveCallback
    implements SearchCallback<String>
{
    
    /**
     * Package-private so LiveResultPoster can read the listener and the query.
     */
    final LiveSearcher searcher;
    
    final RequestParams params;
    
    final LiveSearcher.LiveListener listener;
    
    LiveCallback(LiveSearcher searcher, RequestParams params, LiveSearcher.LiveListener listener)
    {
        this.searcher = searcher;
        this.params = params;
        this.listener = listener;
    }
    
    @Override
    public void onSuccess(HttpResponse<String> response, String data)
    {
        BaseWrapper<LiveBean> bw = LiveParser.parseLive(data, params.query, params.searchType);
        TaskExecutor.getInstance().post(new LiveResultPoster(this, bw));
        StatHelper.reportLiveSearch(params, params.statFrom, bw.getTotalHits(), false);
    }
    
    @Override
    public void onFailure(BaseException ex)
    {
        // When handleError returns true no statistic is sent. Otherwise a -1 hit count records the
        // failed search.
        if (searcher.handleError(ex, listener, params))
        {
            return;
        }
        StatHelper.reportLiveSearch(params, params.statFrom, -1, false);
    }
}
