/*
 * Uploads the current user's avatar image, choosing one of two endpoints and payload shapes.
 * buildRequest checks KeyboardUtils.isCloud(). When it is true, it posts getCloudParam's JSON (the
 * current user's contactsId, the file size, the file name and the encoded image) through
 * uploadCloudUserIcon. Otherwise it posts getParam's JSON (account number and encoded image)
 * through uploadUserIcon. The file given to the constructor is read only when the request is
 * built, and parseResult copies the reply's code and message into an ApiResponse.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.task.BatchUserApi;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIconUploadRequest extends BaseRequest {
    /**
     * Image to upload; its length, name and encoded content are read at build time, not at
     * construction.
     */
    private File file;

    public UserIconUploadRequest(File file) {
        if (RedirectProxy.redirect("UserIconUploadRequest(java.io.File)", new Object[]{file}, this, RedirectController.com_huawei_works_contact_task_UserIconUploadRequest$PatchRedirect).isSupport) {
            return;
        }
        this.file = file;
    }

    private String getParam() {
        RedirectProxy.Result result = RedirectProxy.redirect("getParam()", new Object[0], this, RedirectController.com_huawei_works_contact_task_UserIconUploadRequest$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // substring(1) drops the first character of the account, so an account "x1234" is sent
            // as empNo "1234".
            jSONObject.put("empNo", CurrentUser.getAccount().substring(1));
            jSONObject.put("imageContent", KeyboardUtils.encodeFile(this.file));
            return jSONObject.toString();
        } catch (Exception e) {
            ErrorLogger.error("UpdateUserIcon", e);
            return null;
        }
    }

    private String getCloudParam() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCloudParam()", new Object[0], this, RedirectController.com_huawei_works_contact_task_UserIconUploadRequest$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("userAccount", ContactConfigHandler.getInstance().getCurrentUser().contactsId);
            // File.length() gives the size in bytes, and 0 for a file that does not exist.
            jSONObject.put("fileSize", this.file.length());
            jSONObject.put("fileName", this.file.getName());
            jSONObject.put("imageStr", KeyboardUtils.encodeFile(this.file));
            return jSONObject.toString();
        } catch (JSONException e) {
            ErrorLogger.error("updateUserHeadIcon", e);
            return null;
        }
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_UserIconUploadRequest$PatchRedirect);
        if (result.isSupport) {
            return (HttpRequest) result.result;
        }
        this.errorCode = "1016";
        this.errorMessage = "上传头像失败";
        // The cloud flag is checked on every build, so the endpoint follows the setting at build
        // time rather than at construction.
        if (KeyboardUtils.isCloud()) {
            return HttpManager.getInstance().create(BatchUserApi.class).uploadCloudUserIcon(getCloudParam());
        }
        return HttpManager.getInstance().create(BatchUserApi.class).uploadUserIcon(getParam());
    }

    @Override // com.huawei.works.contact.task.BaseRequest
    protected Object parseResult(Object obj) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_UserIconUploadRequest$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return parseUploadResponse((String) obj);
    }

    protected ApiResponse parseUploadResponse(String res) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{res}, this, RedirectController.com_huawei_works_contact_task_UserIconUploadRequest$PatchRedirect);
        if (result.isSupport) {
            return (ApiResponse) result.result;
        }
        // An empty or null response yields an ApiResponse whose code and message were never
        // assigned.
        ApiResponse apiResponse = new ApiResponse<>();
        if (!TextUtils.isEmpty(res)) {
            try {
                JSONObject jSONObject = new JSONObject(res);
                // optString returns "" for a missing key, so a JSON reply without "code" gives
                // code "".
                apiResponse.code = jSONObject.optString("code");
                apiResponse.message = jSONObject.optString("message");
            } catch (JSONException e) {
                ErrorLogger.exception(e);
            }
        }
        // This log line runs for every response, whatever its content.
        LogUtil.info("UserIconUploadRequest", "upload user icon failed . result = " + res);
        return apiResponse;
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object obj) {
        return super.parseResult(obj);
    }
}
