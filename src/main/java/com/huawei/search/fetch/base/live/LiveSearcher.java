/*
 * Singleton that starts a live search. It sets the start time, builds the query with
 * SearchHttp.buildSearchParams and sends it asynchronously with a LiveCallback. That callback
 * holds this searcher, the params and the listener, and it later drives the LiveListener, whose
 * error side comes from ErrorCallback.
 */
package com.huawei.search.fetch.base.live;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.live.LiveBean;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.fetch.base.ErrorCallback;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchHttp;

/**
 * 直播查询器
 *
 */
public class LiveSearcher
    extends BaseSearch
{
    
    private static final LiveSearcher INSTANCE;
    
    static
    {
        INSTANCE = new LiveSearcher();
    }
    
    private LiveSearcher()
    {
    }
    
    /**
     * 获取直播查询器实例
     */
    public static LiveSearcher getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * 查询直播
     *
     * @param params
     *            参数
     * @param listener
     *            监听器
     */
    public void searchLive(RequestParams params, LiveListener listener)
    {
        // A null params or listener makes the call a no-op, so no request is sent and the listener
        // is never called.
        if (params == null || listener == null)
        {
            // 请求参数不能为空
            return;
        }
        
        // 属性设置
        params.startTime = System.currentTimeMillis();
        // The searcher is passed in so the callback can use its inherited handleError when the
        // request fails.
        SearchHttp.getInstance().searchAsync(SearchHttp.buildSearchParams(params),
                                             new LiveCallback(this, params, listener));
    }
    
    /**
     * 搜索直播回调
     *
     */
    public interface LiveListener
        extends ErrorCallback
    {
        /**
         * 结果回调
         *
         * @param bw
         *            搜索结果实体
         * @param query
         *            直播名称
         */
        void onResult(BaseWrapper<LiveBean> bw, String query);
    }
}
