/*
 * Singleton that runs a paged NOTICE search. buildParams turns RequestParams into a fixed query
 * map, and searchNotice sets the start time and sends the map through SearchHttp with a
 * NoticeCallback. The callback parses the reply with NoticeParser, posts the NoticeListener call
 * to TaskExecutor, and reports a statistic with the total hits or -1. Unlike the live and note
 * searchers, it filters failures by error code itself.
 */
package com.huawei.search.fetch.base.notice;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.notice.NoticeBean;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.NoticeParser;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatReporter;

import java.util.HashMap;

/**
 * 公文公告
 *
 */
public class NoticeSearcher
    extends BaseSearch
{
    
    /**
     * Created once when the class loads, and the private constructor keeps it the only instance.
     */
    private static final NoticeSearcher INSTANCE;
    
    static
    {
        INSTANCE = new NoticeSearcher();
    }
    
    private NoticeSearcher()
    {
    }
    
    /**
     * 获取唯一实例
     */
    public static NoticeSearcher getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * Query map for one page of NOTICE results. The card type, time slot and pageSize in params
     * are never read.
     */
    private HashMap<String, Object> buildParams(RequestParams params)
    {
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("cardType", "NOTICE");
        params2.put("size", 20);
        params2.put("text", params.query);
        // The offset assumes 20 per page to match size: pageIndex 0 gives "0" and pageIndex 3
        // gives "60".
        params2.put("from", "" + 20 * params.pageIndex);
        params2.put("notConvertFlag", true);
        params2.put("appNumber", "");
        return params2;
    }
    
    /**
     * 公文搜索
     */
    public void searchNotice(RequestParams params, NoticeListener listener)
    {
        // A null params or listener makes the call a silent no-op, so no request is sent and the
        // listener is never called.
        if (params == null || listener == null)
        {
            // 请求参数不能为空
            return;
        }
        
        // 记录请求开始时间
        params.startTime = System.currentTimeMillis();
        SearchHttp.getInstance().searchAsync(buildParams(params),
                                             new NoticeCallback(params, listener));
    }
    
    /**
     * 公文搜索回调
     */
    private static class NoticeCallback
        implements SearchCallback<String>
    {
        
        private final RequestParams params;
        
        private final NoticeListener listener;
        
        public NoticeCallback(RequestParams params, NoticeListener listener)
        {
            this.params = params;
            this.listener = listener;
        }
        
        @Override
        public void onSuccess(HttpResponse<String> response, String data)
        {
            // Parsed before posting and declared final so the anonymous Runnable can capture it.
            // The listener only ever sees a fully built wrapper.
            final BaseWrapper<NoticeBean> wrapper = NoticeParser.parseNotice(data, params.query, params.searchType);
            TaskExecutor.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onResult(wrapper, params.query);
                }
            });
            StatHelper.reportNoticeSearch(params, params.statFrom, wrapper.getTotalHits(), false);
        }
        
        @Override
        public void onFailure(final BaseException ex)
        {
            // Codes 10309 and 0 are dropped silently, with no error report, listener call or
            // statistic, so the caller gets no callback for them.
            if ((ex.getErrorCode() != 10309) && (ex.getErrorCode() != 0))
            {
                // The error report goes out before the listener task is posted and before the -1
                // statistic.
                StatReporter.reportError(1001,
                        "请求公文",
                        ex);
                TaskExecutor.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // This listener's onError takes only the error and the query, with no card
                        // type.
                        listener.onError(ex, params.query);
                    }
                });
                StatHelper.reportNoticeSearch(params, params.statFrom, -1, false);
            }
        }
    }
    
    /**
     * 搜索公告回调
     *
     */
    public interface NoticeListener
    {
        /**
         * 结果回调
         *
         * @param bw
         *            搜索结果实体
         * @param query
         *            搜索关键字
         */
        void onResult(BaseWrapper<NoticeBean> bw, String query);
        
        /**
         * 失败回调
         *
         * @param error
         *            失败原因
         * @param query
         *            搜索关键字
         */
        void onError(BaseException error, String query);
    }
}
