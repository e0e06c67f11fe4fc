/*
 * Sends an image string for OCR through ApiFactory and returns the raw reply text when it passes a
 * basic check. recognize hands the image to requestOcr, which wraps it in a JSON object under the
 * key image, sends it and gives the reply to verifyResponse. verifyResponse passes a reply through
 * unchanged only when it is a JSON object with a non-empty code field. Otherwise it replaces the
 * reply with a -1 error result built by ResponseUtil.
 */
package com.huawei.works.athena.aiservice;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.athena.model.api.ApiFactory;
import com.huawei.works.athena.util.Logger;
import com.huawei.works.athena.util.ResponseUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OCR识别
 */
public class OcrService {

    public OcrService() {
        // The constructor only notifies the redirect hook and ignores its result, because a
        // constructor cannot hand back a replacement; the class holds no state between calls.
        RedirectProxy.redirect("AthenaOCRService()", new Object[0], this,
                RedirectController.com_huawei_works_athena_core_aiservice_AthenaOCRService$PatchRedirect);
    }

    private String requestOcr(String image) {
        // When a redirect supports this call, its string result is returned in place of the whole
        // method body; every method in these classes opens with the same check.
        RedirectProxy.Result redirect = RedirectProxy.redirect("requestOCR(java.lang.String)", new Object[]{image},
                this, RedirectController.com_huawei_works_athena_core_aiservice_AthenaOCRService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        JSONObject obj = new JSONObject();
        try {
            // If this put fails, the error is only logged and the request still goes out with an
            // empty object.
            obj.put("image", image);
        } catch (JSONException e) {
            Logger.error("AthenaRecognitionImpl", e.getMessage());
        }
        // The reply is not interpreted here; verifyResponse decides whether it is passed through
        // or replaced.
        return verifyResponse(ApiFactory.getInstance().requestOCR(obj.toString()));
    }

    private String verifyResponse(String response) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("verifying(java.lang.String)", new Object[]{response},
                this, RedirectController.com_huawei_works_athena_core_aiservice_AthenaOCRService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // response is empty
        if (TextUtils.isEmpty(response)) {
            return ResponseUtil.buildResult("-1", "请求数据异常");
        }
        // 响应中没有code字段时视为异常
        try {
            // Anything that is not a JSON object, such as a JSON array or plain text, throws here
            // and becomes the -1 error result.
            JSONObject ocrResult = new JSONObject(response);
            // optString yields an empty string for a missing key, so {"data":1} is rejected while
            // {"code":"500"} passes; the value of code is never inspected, so server-side error
            // codes reach the caller as-is.
            String errorCode = ocrResult.optString("code");
            if (TextUtils.isEmpty(errorCode)) {
                return ResponseUtil.buildResult("-1", "请求数据异常");
            }
        } catch (JSONException e) {
            Logger.error("AthenaRecognitionImpl", "verifying: " + e.getMessage());
            return ResponseUtil.buildResult("-1", "请求数据异常");
        }
        return response;
    }

    /**
     * OCR
     *
     * @param image 待识别的图片
     * @return 返回当前OCR识别的结果
     */
    public String recognize(String image) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("recognition(java.lang.String)", new Object[]{image},
                this, RedirectController.com_huawei_works_athena_core_aiservice_AthenaOCRService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return requestOcr(image);
    }
}
