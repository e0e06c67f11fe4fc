/*
 * Translates text through an API reached via ApiFactory and extracts the translated string from
 * the reply. translation URL-decodes the input as UTF-8, packs source, target and text into a JSON
 * body, and passes the reply to parseTranslate. parseTranslate accepts the reply only when it has
 * a data object and a code of 200 or 0. Both methods are static and keep no state, so the redirect
 * hook receives null in place of an instance.
 */
package com.huawei.works.athena.aiservice;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.athena.model.api.ApiFactory;
import com.huawei.works.athena.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TextTranslateService {

    private static String parseTranslate(String result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseTranslate(java.lang.String)",
                new Object[]{result}, null,
                RedirectController.com_huawei_works_athena_core_aiservice_TextTranslateService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        try {
            JSONObject jo = new JSONObject(result);
            JSONObject data = jo.optJSONObject("data");
            // data is checked before code, so a reply with code 200 but no data object returns
            // null without any log entry.
            if (data == null) {
                return null;
            }

            // optInt gives 0 for a missing or non-numeric code, so a reply without a code field
            // counts as success.
            int code = jo.optInt("code");
            String message = jo.optString("message", "");
            if (code != 200 && code != 0) {
                Logger.error("TextTranslateService", "parseTranslate failure:" + message + ", code:" + code);
                return null;
            }
            String transResult = data.optString("result");
            if (TextUtils.isEmpty(transResult)) {
                // An empty translation is logged but still returned, so callers can get "" as well
                // as null.
                Logger.error("TextTranslateService", "parseTranslate content is empty:" + message + ", code:" + code);
            }

            return transResult;
        } catch (JSONException e) {
            Logger.error("TextTranslateService", e.getMessage());
        }
        return null;
    }

    /**
     * 文本翻译
     *
     * @param source 源语言
     * @param target 目标语言
     * @param text   待翻译的文本
     * @return 文本翻译结果
     */
    public static String translation(String source, String target, String text) {
        RedirectProxy.Result redirect = RedirectProxy.redirect(
                "translation(java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{source, target, text}, null,
                RedirectController.com_huawei_works_athena_core_aiservice_TextTranslateService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Empty text stops here before any request. An empty source is sent as "", while a null
        // target is passed straight to put, which leaves the target key out of the body.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        source = TextUtils.isEmpty(source) ? "" : source;

        JSONObject jo = new JSONObject();
        try {
            jo.put("source", source);
            jo.put("target", target);
            // The text is URL-decoded first, so callers must pass it URL-encoded: a%20b becomes "a
            // b", and a plus sign also becomes a space. If decoding throws the checked exception,
            // the text key is missing and the request is still sent.
            jo.put("text", URLDecoder.decode(text, "utf-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.error("TextTranslateService", e.getMessage());
        }

        String result = ApiFactory.getInstance().translation(jo.toString());
        String recognition = parseTranslate(result);

        return recognition;
    }
}
