/*
 * Turns a short audio clip, given as a BASE64 string, into text through a cloud speech-recognition
 * endpoint. voiceToText first runs checkParams, so all four strings must be non-empty. buildParams
 * then assembles the JSON request body. sendAudio builds the endpoint URL from the AppConfig
 * project id and posts the body with the AudioConfig token through ApiFactory. parseResult pulls
 * result.text out of the reply. Rejected input, an empty reply, a reply without a result object or
 * unparsable JSON all yield null, which voiceToText logs and returns.
 */
package com.huawei.works.athena.aiservice;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.athena.core.AppConfig;
import com.huawei.works.athena.model.api.ApiFactory;
import com.huawei.works.athena.service.cloud.audio.AudioConfig;
import com.huawei.works.athena.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一句话语音识别服务
 *
 */
public class ShortAudioService {

    public ShortAudioService() {
        RedirectProxy.redirect("AthenaShortAudioService()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaShortAudioService$PatchRedirect);
    }

    private String buildParams(String base64Str, String audioFormat, String property, String addPunc) {
        RedirectProxy.Result redirect = RedirectProxy.redirect(
                "initParams(java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{base64Str, audioFormat, property, addPunc}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaShortAudioService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // JSONObject.quote escapes quotes, backslashes and control characters and adds the
        // surrounding double quotes, so this hand-built string stays valid JSON. For example,
        // audioFormat wav becomes "audio_format":"wav". add_punc is always sent as a JSON string,
        // not a boolean.
        return "{ \"config\":{\"audio_format\":" + JSONObject.quote(audioFormat) + ","
                + "\"property\":" + JSONObject.quote(property) + ","
                + "\"add_punc\":" + JSONObject.quote(addPunc) + "},"
                + "\"data\":" + JSONObject.quote(base64Str) + "}";
    }

    private String parseResult(String result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseJson(java.lang.String)", new Object[]{result},
                this, RedirectController.com_huawei_works_athena_core_aiservice_AthenaShortAudioService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (TextUtils.isEmpty(result)) {
            Logger.error("AthenaShortAudioService", "parseJson: result is null");
            return null;
        }
        try {
            // A result object is required, but its text is returned even when error_code is also
            // set; the error code is only logged.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject resultObj = jsonObject.optJSONObject("result");
            if (resultObj == null) {
                Logger.error("AthenaShortAudioService", "result=" + result);
                return null;
            }
            String errorCode = jsonObject.optString("error_code");
            if (!TextUtils.isEmpty(errorCode)) {
                Logger.error("AthenaShortAudioService", "result=" + result);
            }
            // If result has no text key this yields an empty string, so callers can receive "" as
            // well as null.
            return resultObj.optString("text");

        } catch (JSONException e) {
            Logger.error("AthenaShortAudioService", e.getMessage());
        }
        // This is reached only after a JSONException, because every path through the try block
        // returns.
        Logger.error("AthenaShortAudioService", " exception result=" + result);

        return null;
    }

    private String sendAudio(String params) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("recognition(java.lang.String)", new Object[]{params},
                this, RedirectController.com_huawei_works_athena_core_aiservice_AthenaShortAudioService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // The URL is rebuilt on each call from the current project id, so a change in AppConfig
        // applies to the next request; a null id is formatted as the text null inside the path.
        String serverUrl = "https://";
        String host = String.format("sis-ext.cn-north-4.myhuaweicloud.com/v1/%s/asr/short-audio",
                AppConfig.getInstance().getProjectId());
        serverUrl += host;
        String result = ApiFactory.getInstance().audioToText(serverUrl, params, AudioConfig.getToken());
        return parseResult(result);
    }

    private boolean checkParams(String base64Str, String audioFormat, String property, String addPunc) {
        RedirectProxy.Result redirect = RedirectProxy.redirect(
                "verifyParams(java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{base64Str, audioFormat, property, addPunc}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaShortAudioService$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        // The checks run in argument order and stop at the first empty value, so only that field
        // is logged.
        if (TextUtils.isEmpty(base64Str)) {
            Logger.error("AthenaShortAudioService", "verifyParams base64Str is empty.");
            return false;
        }
        if (TextUtils.isEmpty(audioFormat)) {
            Logger.error("AthenaShortAudioService", "verifyParams audioFormat is empty.");
            return false;
        }
        if (TextUtils.isEmpty(property)) {
            Logger.error("AthenaShortAudioService", "verifyParams property is empty.");
            return false;
        }
        if (TextUtils.isEmpty(addPunc)) {
            Logger.error("AthenaShortAudioService", "verifyParams addPunc is empty.");
            return false;
        }
        return true;
    }

    /**
     * 语音转文字
     *
     * @param base64Str   音频文件转换成的BASE64字符串
     * @param audioFormat 音频格式
     * @param property    识别属性
     * @param addPunc     是否加标点
     * @return 语音文字识别结果
     */
    public String voiceToText(String base64Str, String audioFormat, String property, String addPunc) {
        RedirectProxy.Result redirect = RedirectProxy.redirect(
                "voiceToText(java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{base64Str, audioFormat, property, addPunc}, this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaShortAudioService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // When any argument is empty, nothing is sent and the caller gets null without a network
        // call.
        if (!checkParams(base64Str, audioFormat, property, addPunc)) {
            return null;
        }

        String params = buildParams(base64Str, audioFormat, property, addPunc);

        String recognition = sendAudio(params);

        // An empty result is only logged; null or "" is still returned to the caller.
        if (TextUtils.isEmpty(recognition)) {
            Logger.error("AthenaShortAudioService", "audioToText recognition null");
        }
        return recognition;
    }
}
