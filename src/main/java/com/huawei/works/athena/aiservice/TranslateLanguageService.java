/*
 * Keeps a cached list of translation languages: the raw server reply is stored through SpUtil
 * under asrTransLanguage, with its save time under asrTransLanguage_update. getLanguages reads and
 * parses the cache. When the cache is older than twelve hours or parses to nothing, it calls
 * fetchLanguages directly, which stores the new reply, and then reads the cache again.
 * parseLanguages turns the reply's data array into TransLanguage objects filled from the code,
 * zhName and enName fields.
 */
package com.huawei.works.athena.aiservice;

import android.text.TextUtils;

import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.athena.core.AppInfo;
import com.huawei.works.athena.model.aiservice.TransLanguage;
import com.huawei.works.athena.model.api.ApiFactory;
import com.huawei.works.athena.util.Logger;
import com.huawei.works.athena.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateLanguageService {

    public TranslateLanguageService() {
        RedirectProxy.redirect("TranslateLanguageService()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_TranslateLanguageService$PatchRedirect);
    }

    private List<TransLanguage> loadLocalLanguages() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLocalLanguages()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_TranslateLanguageService$PatchRedirect);
        if (redirect.isSupport) {
            return (List<TransLanguage>) redirect.result;
        }
        // An absent entry reads as "", which parseLanguages turns into null rather than into an
        // empty list.
        String languages = SpUtil.getString(WelinkCoreApi.getContext().getApplicationContext(),
                AppInfo.getSpName(),"asrTransLanguage", "");
        return parseLanguages(languages);
    }

    private List<TransLanguage> parseLanguages(String result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseLanguages(java.lang.String)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_TranslateLanguageService$PatchRedirect);
        if (redirect.isSupport) {
            return (List<TransLanguage>) redirect.result;
        }
        if (TextUtils.isEmpty(result)) {
            // null means nothing is cached; an empty list means a reply was stored but had a
            // failing code, no data or bad JSON.
            return null;
        }

        List<TransLanguage> languages = new ArrayList<>();
        try {
            JSONObject jo = new JSONObject(result);
            int code = jo.optInt("code");
            String message = jo.optString("message", "");
            // optInt treats a missing code as 0, so a reply without one is accepted as success.
            if (code != 200 && code != 0) {
                Logger.error("TranslateLanguageService", "parseLanguages error:" + result);
                return languages;
            }
            JSONArray langList = jo.optJSONArray("data");
            if (langList == null || langList.length() == 0) {
                Logger.error("TranslateLanguageService", "parseLanguages langList is empty:" + result);
                return languages;
            }

            // Entries that are not JSON objects are skipped; missing fields become empty strings,
            // so an entry is kept even when it has no code.
            for (int i = 0; i < langList.length(); i++) {
                JSONObject lang = langList.optJSONObject(i);
                if (lang != null) {
                    TransLanguage language = new TransLanguage();
                    language.setLanguageCode(lang.optString("code"));
                    language.setLanguageName(lang.optString("zhName"));
                    language.setLanguageNameEn(lang.optString("enName"));
                    languages.add(language);
                }
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw inside this try, so the list is still
            // empty when this catch runs.
            Logger.error("TranslateLanguageService", e.getMessage());
        }

        return languages;
    }

    private void saveLanguages(String result) {
        if (RedirectProxy.redirect("saveLanguage(java.lang.String)", new Object[]{result}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_TranslateLanguageService$PatchRedirect)
                .isSupport) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The raw response is stored, even an error response, and stamped as fresh. It then parses
        // to an empty list, which makes getLanguages fetch again.
        SpUtil.putString(WelinkCoreApi.getContext().getApplicationContext(),
                AppInfo.getSpName(),"asrTransLanguage", result);
        // Both values are written only for a non-empty reply, so an empty reply leaves the old
        // body and timestamp in place.
        SpUtil.putLong(WelinkCoreApi.getContext().getApplicationContext(),
                AppInfo.getSpName(),"asrTransLanguage_update", System.currentTimeMillis());
    }

    private boolean needsUpdate() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("update()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_TranslateLanguageService$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        long updateTime = SpUtil.getLong(WelinkCoreApi.getContext().getApplicationContext(),
                AppInfo.getSpName(),"asrTransLanguage_update", 0L);
        // Twelve hours is 43,200,000 ms, which fits in an int before the comparison widens it to
        // long. A missing timestamp reads as 0, so the first call on a fresh install always
        // fetches.
        return System.currentTimeMillis() - updateTime > 12 * 60 * 60 * 1000;
    }

    /**
     * 获取支持翻译的语言列表
     *
     * @return TransLanguage列表
     */
    public List<TransLanguage> getLanguages() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLanguages()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_TranslateLanguageService$PatchRedirect);
        if (redirect.isSupport) {
            return (List<TransLanguage>) redirect.result;
        }
        List<TransLanguage> languages = loadLocalLanguages();
        // When the cache is stale, it is refetched even if it parsed fine. If the fetch brings
        // back an empty reply, the cache is unchanged, so the reload returns the old list or null.
        if (needsUpdate() || languages == null || languages.size() == 0) {
            fetchLanguages();
            languages = loadLocalLanguages();
        }
        return languages;
    }

    /**
     * 请求支持翻译的语言列表
     */
    public void fetchLanguages() {
        if (RedirectProxy.redirect("requestLanguage()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_TranslateLanguageService$PatchRedirect)
                .isSupport) {
            return;
        }
        // The reply comes back as a String, so this call waits for it, and getLanguages waits too
        // because it calls this method directly.
        String result = ApiFactory.getInstance().getTransLanguage();
        saveLanguages(result);
    }
}
