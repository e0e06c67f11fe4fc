/*
 * Sends knowledge and atlas search requests and routes each asynchronous reply to a
 * KnowledgeListener. searchKnowledge builds its query map through buildParams, which maps the card
 * type to server fields and the time slot to a seconds window via toSinceSeconds. searchAtlas
 * sends a fixed, unpaged query instead. Both set params.startTime and hand the map to SearchHttp
 * with a callback that keeps the same params object. That callback parses the reply, posts the
 * listener call to TaskExecutor, and reports a statistic with the hit count, or -1 on a failure it
 * does not filter out.
 */
package com.huawei.search.fetch.base.knowledge;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.know.KnowledgeWrapper;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.StringUtils;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.TimeUtils;
import com.huawei.search.utils.parse.KnowUtils;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatReporter;
import com.huawei.search.view.adapter.know.KnowledgeCardType;
import com.huawei.search.view.adapter.know.KnowledgeTimeSlot;

import java.util.Date;
import java.util.HashMap;

/**
 * 知识搜索实现
 *
 */
public class KnowledgeSearcher
    extends BaseSearch
{
    
    /**
     * Created once when the class loads, and the private constructor keeps it the only instance,
     * so it holds no per-request state and each search carries its own RequestParams.
     */
    private static final KnowledgeSearcher INSTANCE;
    
    static
    {
        INSTANCE = new KnowledgeSearcher();
    }
    
    private KnowledgeSearcher()
    {
    }
    
    /**
     * 获取唯一实例
     */
    public static KnowledgeSearcher getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * Turns a time-slot string into a lower bound in epoch seconds. Only the four
     * KnowledgeTimeSlot values match; an empty or unrecognised string gives 0. Date.getTime is in
     * milliseconds, so the return divides by 1000 and truncates: 1,700,000,123,456 ms becomes
     * 1,700,000,123 s.
     */
    private long toSinceSeconds(String timeType)
    {
        if (StringUtils.isEmpty(timeType))
        {
            return 0;
        }
        
        long seconds = 0;
        Date date;
        if (timeType.equals(KnowledgeTimeSlot.TIME_PAST_WEEK.getTypeStr()))
        {
            date = TimeUtils.getPastWeekDate();
            seconds = date.getTime();
        }
        else if (timeType.equals(KnowledgeTimeSlot.TIME_PAST_MONTH.getTypeStr()))
        {
            date = TimeUtils.getPastMonthDate();
            seconds = date.getTime();
        }
        else if (timeType.equals(KnowledgeTimeSlot.TIME_PAST_THREE_MONTH.getTypeStr()))
        {
            date = TimeUtils.getPastThreeMonthDate();
            seconds = date.getTime();
        }
        else if (timeType.equals(KnowledgeTimeSlot.TIME_PAST_YEAR.getTypeStr()))
        {
            date = TimeUtils.getPastYearDate();
            seconds = date.getTime();
        }
        
        return seconds / 1000;
    }
    
    /**
     * Builds the query map for one page of knowledge results. The card type decides cardType and
     * at most one extra field; every other entry is the same for all card types.
     */
    private HashMap<String, Object> buildParams(RequestParams params)
    {
        int page = params.pageIndex;
        int oneScreenSize = params.pageSize;
        
        HashMap<String, Object> params2 = new HashMap<>();
        // NOTICE and PUB both send "GN" and differ only by extField1 being 0 or 1. BLOG and
        // BLOG_GROUP differ by extField2 versus extField3, and ASK and ASK_GROUP by extField4
        // versus extField5.
        if (KnowledgeCardType.CARD_TYPE_ALL.isSameType(params.cardType))
        {
            params2.put("cardType", "ALL");
        }
        else if (KnowledgeCardType.CARD_TYPE_NOTICE.isSameType(params.cardType))
        {
            params2.put("cardType", "GN");
            params2.put("extField1", 0);
        }
        else if (KnowledgeCardType.CARD_TYPE_PUB.isSameType(params.cardType))
        {
            params2.put("cardType", "GN");
            params2.put("extField1", 1);
        }
        else if (KnowledgeCardType.CARD_TYPE_BLOG.isSameType(params.cardType))
        {
            params2.put("cardType", "BLOG");
            params2.put("extField2", "Plaza");
        }
        else if (KnowledgeCardType.CARD_TYPE_ASK.isSameType(params.cardType))
        {
            params2.put("cardType", "ASK");
            params2.put("extField4", "Plaza");
        }
        else if (KnowledgeCardType.CARD_TYPE_BLOG_GROUP.isSameType(params.cardType))
        {
            params2.put("cardType", "BLOG");
            params2.put("extField3", "Plaza");
        }
        else if (KnowledgeCardType.CARD_TYPE_ASK_GROUP.isSameType(params.cardType))
        {
            params2.put("cardType", "ASK");
            params2.put("extField5", "Plaza");
        }
        else
        {
            // A card type matched by none of the branches is passed through as whatever
            // params.cardType holds.
            params2.put("cardType", params.cardType);
        }
        
        // The requested count is params.pageSize, matching the step of the offset below.
        params2.put("size", oneScreenSize);
        params2.put("text", params.query);
        // The offset is pageSize times pageIndex, computed in int and sent as a string: pageSize
        // 20 and pageIndex 2 give "40".
        params2.put("from", "" + oneScreenSize * page);
        params2.put("appNumber", "");
        params2.put("notConvertFlag", true);
        // mindate and beginTime carry the same lower bound, which is 0 when no time slot is set.
        long seconds = toSinceSeconds(params.timeSlot);
        params2.put("mindate", seconds);
        params2.put("beginTime", seconds);
        // The upper bound is the current time in seconds, taken when the map is built.
        params2.put("maxdate", System.currentTimeMillis() / 1000);
        return params2;
    }
    
    /**
     * 图谱搜索
     */
    public void searchAtlas(RequestParams params, KnowledgeListener listener)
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
        // This query ignores paging, card type and time slot. It always asks for the first 30
        // ATLAS results for the query text.
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("text", params.query);
        params2.put("cardType", "ATLAS");
        params2.put("size", 30);
        params2.put("from", 0);
        SearchHttp.getInstance().searchAsync(params2,
                                             new AtlasCallback(params, listener));
    }
    
    /**
     * 知识搜索
     */
    public void searchKnowledge(RequestParams params, KnowledgeListener listener)
    {
        if (params == null || listener == null)
        {
            // 请求参数不能为空
            return;
        }
        
        // 记录请求开始时间
        params.startTime = System.currentTimeMillis();
        // startTime must be set before this call, because KnowledgeCallback measures the request
        // duration from it.
        SearchHttp.getInstance().searchAsync(buildParams(params),
                                             new KnowledgeCallback(params, listener));
    }
    
    /**
     * 图谱搜索回调
     *
     */
    private static class AtlasCallback
        implements SearchCallback<String>
    {
        
        /**
         * Holds the caller's own params object, not a copy. The callback reads query, cardType,
         * graphIndex and statFrom from it only when the reply arrives.
         */
        private final RequestParams params;
        
        private final KnowledgeListener listener;
        
        public AtlasCallback(RequestParams params, KnowledgeListener listener)
        {
            this.params = params;
            this.listener = listener;
        }
        
        @Override
        public void onSuccess(HttpResponse<String> response, String data)
        {
            // Parsing runs in the callback and only the listener call is posted. The wrapper
            // therefore has its graph index set before any listener sees it.
            final KnowledgeWrapper wrapper = KnowUtils.parseAtlas(data, params);
            
            wrapper.setGraphIndex(params.graphIndex);
            TaskExecutor.getInstance().post(() -> notifySuccess(wrapper));
            StatHelper.reportAtlasSearch(params, params.statFrom, wrapper.getTotalHits(), false);
        }
        
        private void notifySuccess(final KnowledgeWrapper wrapper)
        {
            listener.onResult(wrapper, params.query, params.cardType);
        }
        
        @Override
        public void onFailure(BaseException ex)
        {
            // Errors with code 10309 or 0 are dropped. The listener gets no call and no statistic
            // is sent, so the caller hears nothing back for that search.
            if ((ex.getErrorCode() != 10309) && (ex.getErrorCode() != 0))
            {
                TaskExecutor.getInstance().post(() -> notifyFailure(ex));
                // -1 in place of a hit count marks the report as a failed search.
                StatHelper.reportAtlasSearch(params, params.statFrom, -1, false);
            }
        }
        
        private void notifyFailure(BaseException ex)
        {
            // onError takes cardType before query, the reverse of onResult, so implementations
            // must read the arguments in that order.
            listener.onError(ex, params.cardType, params.query);
        }
    }
    
    /**
     * 知识搜索回调
     *
     */
    private static class KnowledgeCallback
        implements SearchCallback<String>
    {
        
        private final RequestParams params;
        
        private final KnowledgeListener listener;
        
        public KnowledgeCallback(RequestParams params, KnowledgeListener listener)
        {
            this.params = params;
            this.listener = listener;
        }
        
        @Override
        public void onSuccess(HttpResponse<String> response, String data)
        {
            // Measures from params.startTime to the arrival of the reply, before parsing. The
            // atlas callback sends no such timing.
            StatReporter.reportRequestTime("知识",
                    params.startTime,
                    System.currentTimeMillis());
            final KnowledgeWrapper wrapper = KnowUtils.parseKnowledge(data, params);
            
            TaskExecutor.getInstance().post(() -> notifySuccess(wrapper));
            StatHelper.reportKnowledgeSearch(params, params.statFrom, wrapper.getTotalHits(), false);
        }
        
        private void notifySuccess(final KnowledgeWrapper wrapper)
        {
            listener.onResult(wrapper, params.query, params.cardType);
        }
        
        @Override
        public void onFailure(BaseException ex)
        {
            // Uses the same filter as the atlas callback, and only this path also sends an error
            // report before posting the listener call.
            if ((ex.getErrorCode() != 10309) && (ex.getErrorCode() != 0))
            {
                StatReporter.reportError(1001,
                        "请求知识",
                        ex);
                TaskExecutor.getInstance().post(() -> notifyFailure(ex));
                StatHelper.reportKnowledgeSearch(params, params.statFrom, -1, false);
            }
        }
        
        private void notifyFailure(BaseException ex)
        {
            listener.onError(ex, params.cardType, params.query);
        }
    }
    
    /**
     * 知识搜索回调
     */
    public interface KnowledgeListener
    {
        /**
         * 结果回调
         *
         * @param wrapper
         *            知识搜索结果
         * @param query
         *            搜索关键字
         * @param cardType
         *            知识类型
         */
        void onResult(KnowledgeWrapper wrapper, String query, String cardType);
        
        /**
         * 失败回调
         *
         * @param error
         *            错误原因
         * @param cardType
         *            知识类型
         * @param query
         *            搜索关键字
         */
        void onError(BaseException error, String cardType, String query);
    }
}
