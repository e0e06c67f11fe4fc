/*
 * Caches recommendation data for three categories (more apps, knowledge, notices) in preferences
 * and reads it back as parsed beans. init fires three asynchronous requests. Their callbacks store
 * JSON text under keys of the form search_keyword_recommend_<suffix>_<type>, where the suffix
 * comes from CommonUtils.getKeySuffix. Each load method reads its key and falls back to a direct
 * fetch when the cache is empty. Data from that fallback is parsed but not written back, so every
 * load with an empty cache fetches again. getAppRecommendList moves the app load onto a worker
 * thread and returns the list on the main thread.
 */
package com.huawei.search.recommend;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.entity.app.AppBean;
import com.huawei.search.entity.know.KnowledgeBean;
import com.huawei.search.entity.notice.NoticeBean;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.CommonUtils;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.PreferenceUtils;
import com.huawei.search.utils.StringUtils;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.AppUtils;
import com.huawei.search.utils.parse.RecommendParser;
import com.huawei.search.utils.parse.KnowUtils;
import com.huawei.search.utils.parse.NoticeUtils;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热词及更多应用缓存管理
 */
public class RecommendManager extends BaseSearch {
    private static final RecommendManager INSTANCE = new RecommendManager();

    /**
     * Preference key that stores the time of the last successful app configuration save. Its
     * suffix is read once, when the singleton is constructed, while the other keys recompute the
     * suffix on every access.
     */
    private final String configKey;

    /**
     * Stores only the suggestions.scene array, as its JSON text. If the body is not JSON or lacks
     * either level, it returns without touching the cache or the timestamp. The timestamp is
     * written only after the array is saved.
     */
    private SearchCallback<String> appCallback = new SearchCallback<String>() {
        @Override
        public void onSuccess(HttpResponse<String> response, String result) {
            JSONObject jsonObject = StringUtils.toJsonObject(result);
            if (jsonObject == null || !jsonObject.has("suggestions")) {
                return;
            }

            JSONObject suggestions = jsonObject.optJSONObject("suggestions");
            JSONArray scene = suggestions == null ? null : suggestions.optJSONArray("scene");
            if (scene == null) {
                return;
            }
            String apps = scene.toString();

            PreferenceUtils.putString(
                String.format(Locale.ROOT, "search_keyword_recommend_%s_%s", CommonUtils.getKeySuffix(), "apps"),
                apps);
            PreferenceUtils.putLong(configKey, System.currentTimeMillis());
        }

        @Override
        public void onFailure(BaseException exceModel) {
            // A failure leaves any earlier cached value in place.
            LogUtils.logException(exceModel);
        }
    };

    private RecommendManager() {
        configKey = String.format(Locale.ROOT, "search_configures_difference_v2_%s", CommonUtils.getKeySuffix());
    }

    /**
     * Gets single instance.
     *
     * @return the single instance
     */
    public static RecommendManager getInstance() {
        return INSTANCE;
    }

    /**
     * 创建缓存指定类型推荐热词的回调
     */
    private SearchCallback<String> createKeywordCallback(final String type) {
        // The type string becomes the last part of the cache key, so it must match the strings
        // that the load methods read: "knows" or "notices".
        return new KeywordCallback(type);
    }

    /**
     * 请求更多应用配置及知识、公告推荐热词
     */
    private void registerListeners() {
        // The three requests are independent and may finish in any order. Type 1 pairs with
        // "knows" and type 2 with "notices", the same numbers that loadKnowRecommend and
        // loadNoticeRecommend use for their direct fetch.
        SearchHttp.getInstance().fetchPluginConfigAsync(appCallback);
        SearchHttp.getInstance().fetchRecommendWordsAsync(1, createKeywordCallback("knows"));
        SearchHttp.getInstance().fetchRecommendWordsAsync(2, createKeywordCallback("notices"));
    }

    /**
     * 获取更多应用热词
     */
    public List<AppBean> loadAppRecommend() {
        String keywords = PreferenceUtils.getString(
            String.format(Locale.ROOT, "search_keyword_recommend_%s_%s", CommonUtils.getKeySuffix(), "apps"),
            "");
        // An empty cache triggers a fetch that returns its string directly; null is returned only
        // when both the cache and the fetch yield nothing.
        if (StringUtils.isEmpty(keywords)) {
            keywords = SearchHttp.getInstance().fetchSuggestScene();
            if (StringUtils.isEmpty(keywords)) {
                return null;
            }
        }

        return AppUtils.parseAppList(keywords);
    }

    /**
     * 获取知识推荐热词
     */
    public List<KnowledgeBean> loadKnowRecommend() {
        String keywords = PreferenceUtils.getString(
            String.format(Locale.ROOT, "search_keyword_recommend_%s_%s", CommonUtils.getKeySuffix(), "knows"),
            "");
        if (StringUtils.isEmpty(keywords)) {
            keywords = SearchHttp.getInstance().fetchRecommendWords(1);
            if (StringUtils.isEmpty(keywords)) {
                return null;
            }
        }

        return KnowUtils.parseKnowledgeList(keywords);
    }

    /**
     * 获取公告推荐热词
     */
    public List<NoticeBean> loadNoticeRecommend() {
        String keywords = PreferenceUtils.getString(
            String.format(Locale.ROOT, "search_keyword_recommend_%s_%s", CommonUtils.getKeySuffix(), "notices"),
            "");
        if (StringUtils.isEmpty(keywords)) {
            keywords = SearchHttp.getInstance().fetchRecommendWords(2);
            if (StringUtils.isEmpty(keywords)) {
                return null;
            }
        }

        return NoticeUtils.parseNoticeList(keywords);
    }

    /**
     * Uses the raw ResultCallback2 type. The load runs even when callback is null; the null check
     * only happens on the main thread, after the work is done.
     */
    public void getAppRecommendList(final ResultCallback2 callback) {
        TaskExecutor.getInstance().execute(() -> {
            final List<AppBean> appBeans = loadAppRecommend();
            TaskExecutor.getInstance().runOnMainThread(() -> {
                if (callback != null) {
                    callback.onResult(appBeans);
                }
            });
        });
    }

    // 缓存指定类型的推荐热词
    private static class KeywordCallback implements SearchCallback<String> {
        /**
         * Category name used as the final segment of the preference key.
         */
        private final String keyword;

        public KeywordCallback(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public void onSuccess(HttpResponse<String> response, String result) {
            if (StringUtils.isEmpty(result)) {
                return;
            }

            String keywordList = RecommendParser.parseRecommend(result);
            // A null or "[]" parse result is not stored, so an empty reply cannot overwrite a
            // previously cached non-empty list.
            if (keywordList != null && !"[]".equals(keywordList)) {
                PreferenceUtils.putString(
                    String.format(Locale.ROOT, "search_keyword_recommend_%s_%s", CommonUtils.getKeySuffix(), keyword),
                    keywordList);
            }
        }

        @Override
        public void onFailure(BaseException exceModel) {
            LogUtils.logException(exceModel);
        }
    }

    /**
     * Until this has run and the requests succeed, every load method goes through its direct-fetch
     * fallback.
     */
    public void init() {
        registerListeners();
    }

    /**
     * The type parameter is the payload handed to onResult; getAppRecommendList passes a List of
     * AppBean.
     */
    public interface ResultCallback2<T> {
        void onResult(T dataList);
    }
}
