/*
 * Singleton that starts a note search. It sets the start time, builds the query with
 * SearchHttp.buildSearchParams and sends it asynchronously with a NoteCallback. That callback
 * holds this searcher, the params and the listener, and it later drives the NoteListener, whose
 * error side comes from ErrorCallback.
 */
package com.huawei.search.fetch.base.note;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.note.NoteBean;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.fetch.base.ErrorCallback;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchHttp;

/**
 * 它文搜索实现
 *
 */
public class NoteSearcher
    extends BaseSearch
{
    
    private static final NoteSearcher INSTANCE;
    
    static
    {
        INSTANCE = new NoteSearcher();
    }
    
    private NoteSearcher()
    {
    }
    
    /**
     * 获取唯一实例
     */
    public static NoteSearcher getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * 它文搜索
     *
     * @param params
     *            搜索参数
     * @param listener
     *            监听器
     */
    public void searchNote(RequestParams params, NoteListener listener)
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
                                             new NoteCallback(this, params, listener));
    }
    
    /**
     * 它文搜索回调
     *
     */
    public interface NoteListener
        extends ErrorCallback
    {
        /**
         * 搜索结果回调
         *
         * @param bw
         *            搜索结果实体
         * @param query
         *            搜索关键字
         */
        void onResult(BaseWrapper<NoteBean> bw, String query);
    }
}
