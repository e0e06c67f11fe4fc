/*
 * Uploads a local file to a cloud store in three blocking network steps over UploadRetrofit. The
 * static create call trades a caller's web token for an upload token and cloud user id, which it
 * keeps in the new instance. uploadFile then registers the file with its name, size and SHA-256
 * digests and, when the server answers with an upload URL, sends the file body to that URL. Each
 * network step is retried once on a SocketTimeoutException; any other exception, or a second
 * timeout, reaches the caller. Other failures come back as null, and both public entry points
 * refuse to run on the main thread.
 */
package com.huawei.hwespace.module.report.logic;

import android.os.Looper;
import android.text.TextUtils;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.report.network.UploadRetrofit;
import com.huawei.hwespace.report.network.UploadUtils;
import com.huawei.security.complaint2.ComplaintApi;
import com.huawei.security.report.modle.PreUploadBodyEntity;
import com.huawei.security.report.modle.PreUploadResponseEntity;
import com.huawei.security.report.modle.TokenResponseEntity;
import com.huawei.security.report.modle.UploadResponseEntity;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

public class UploadRepository {
    /**
     * Cloud user id taken from the token reply, not the one passed to create; it is sent with
     * every pre-upload request.
     */
    private String cloudUserId;

    /**
     * Upload token taken from the token reply; it is sent as the Authorization header of the
     * pre-upload request.
     */
    private String token;

    /**
     * Private, so instances come only from create, which passes non-empty values for both fields.
     */
    private UploadRepository(String token, String cloudUserId) {
        // When RedirectProxy reports isSupport, the body is skipped and both fields stay null;
        // every method below uses the same check and returns the redirected result instead.
        if (RedirectProxy.redirect("UploadRepository(java.lang.String,java.lang.String)", new Object[]{token, cloudUserId},
                this, RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect)
                .isSupport) {
            return;
        }
        this.token = token;
        this.cloudUserId = cloudUserId;
    }

    private PreUploadResponseEntity requestPreUpload(String filePath) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("requestPreUpload(java.lang.String)",
                new Object[]{filePath}, this,
                RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect);
        if (result.isSupport) {
            return (PreUploadResponseEntity) result.result;
        }
        File file = new File(filePath);
        // The body holds the file name, its length in bytes and two digests from UploadUtils, one
        // for the whole file and one per block. File.length gives 0 for a missing file, which
        // uploadFile rules out before calling this.
        PreUploadBodyEntity body = new PreUploadBodyEntity("0", file.getName(), file.length(),
                UploadUtils.getFileSHA256(filePath), UploadUtils.getFileBlockSHA256(filePath));

        Map<String, String> param = new HashMap<>();
        param.put("Authorization", token);

        long startTime = System.currentTimeMillis();
        // execute runs the call synchronously, so the calling thread blocks until the reply
        // arrives or an exception is thrown.
        Response<PreUploadResponseEntity> response = UploadRetrofit.getInstance()
                .create(ComplaintApi.class, 10000L).preUpload(param, body, cloudUserId)
                .execute();
        long endTime = System.currentTimeMillis();
        Logger.info("REPORT", "requestPreUpload time consuming ： " + (endTime - startTime));
        // A non-2xx status is logged and turned into null, the same result callers get when there
        // is no reply at all.
        if (!response.isSuccessful()) {
            Logger.error("REPORT", "preUpload failed: " + response.raw().toString());
            return null;
        }
        return response.body();
    }

    /**
     * Static because it runs before any instance exists; the caller's web token goes out as the
     * x-access-token header, not as Authorization.
     */
    private static TokenResponseEntity requestToken(String webToken, String cloudUserId) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("requestToken(java.lang.String,java.lang.String)",
                new Object[]{webToken, cloudUserId}, null,
                RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect);
        if (result.isSupport) {
            return (TokenResponseEntity) result.result;
        }
        Map<String, String> param = new HashMap<>();
        param.put("x-access-token", webToken);
        Response<TokenResponseEntity> response = UploadRetrofit.getInstance()
                .create(ComplaintApi.class, 10000L).getToken(param, cloudUserId).execute();
        if (!response.isSuccessful()) {
            Logger.error("REPORT", "get token failed: " + response.raw().toString());
            return null;
        }
        return response.body();
    }

    /**
     * Sends the whole file as the request body, with a content type guessed from its name, to the
     * URL taken from the pre-upload reply.
     */
    private UploadResponseEntity requestUpload(String url, File file) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("requestUpload(java.lang.String,java.io.File)",
                new Object[]{url, file}, this,
                RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect);
        if (result.isSupport) {
            return (UploadResponseEntity) result.result;
        }
        long startTime = System.currentTimeMillis();
        RequestBody multipartBody = RequestBody.create(UploadUtils.guessMimeType(file.getName()), file);
        Response<UploadResponseEntity> response = UploadRetrofit.getInstance()
                .create(ComplaintApi.class, 30000L).fileUpload(url, multipartBody)
                .execute();
        long endTime = System.currentTimeMillis();
        Logger.info("REPORT", "requestUpload time consuming ： " + (endTime - startTime));
        if (!response.isSuccessful()) {
            Logger.error("REPORT", "uploadFailed failed: " + response.raw().toString());
            return null;
        }
        return response.body();
    }

    /**
     * Counts the upload as done only when the reply code equals OK and the request id is
     * non-empty, then returns the fileId from the pre-upload step rather than anything from this
     * reply.
     */
    private String upload(File file, String fileId, String url) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "upload(java.io.File,java.lang.String,java.lang.String)", new Object[]{file, fileId, url}, this,
                RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        long startTime = System.currentTimeMillis();
        UploadResponseEntity uploadTwo = null;
        // One retry on a socket timeout; a second timeout, or any other exception, propagates out
        // of upload.
        try {
            uploadTwo = requestUpload(url, file);
        } catch (SocketTimeoutException e) {
            Logger.error("REPORT", "make complaints requestUpload SocketTimeoutException,now Add retry" + e);
            // 添加重试
            uploadTwo = requestUpload(url, file);
        }
        if (uploadTwo == null) {
            return null;
        }
        // The logged time covers the retry too, because startTime is taken before the first
        // attempt.
        long endTime = System.currentTimeMillis();
        String requestId = uploadTwo.getRequestId();
        String code = uploadTwo.getCode();
        Logger.warn("REPORT", "make complaints requestUpload time consuming ：" + (endTime - startTime));
        Logger.debug("REPORT", "requestId:" + requestId + ", code:" + code);
        if ("OK".equals(code) && !TextUtils.isEmpty(requestId)) {
            return fileId;
        }
        Logger.error("REPORT", "upload failed, code:" + code + ", requestId:" + requestId);
        return null;
    }

    /**
     * Blocks on the token request. On the main thread it logs and returns null without any network
     * call.
     */
    public static UploadRepository create (String token, String cloudUserId) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("create(java.lang.String,java.lang.String)",
                new Object[]{token, cloudUserId}, null,
                RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect);
        if (result.isSupport) {
            return (UploadRepository) result.result;
        }
        // Looper.myLooper returns null on a thread without a looper, so such worker threads pass
        // this check.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            Logger.error("REPORT", "can't invoke uploadFile method on main thread.");
            return null;
        }
        long startTime = System.currentTimeMillis();
        TokenResponseEntity tokenResponseEntity = null;

        try {
            tokenResponseEntity = requestToken(token, cloudUserId);
        } catch (SocketTimeoutException e) {
            Logger.error("REPORT", "make complaints requestToken SocketTimeoutException , now Add retry" + e);
            // add retry
            tokenResponseEntity = requestToken(token, cloudUserId);
        }
        if (tokenResponseEntity == null) {
            return null;
        }
        long endTime = System.currentTimeMillis();
        Logger.info("REPORT", "make complaints requestToken time consuming ：" + (endTime - startTime));
        String uploadToken = tokenResponseEntity.getToken();
        String userId = tokenResponseEntity.getCloudUserId();
        // Both values are used by later requests, the token for Authorization and the user id for
        // pre-upload, so one empty value rejects the whole repository.
        if (TextUtils.isEmpty(uploadToken) || TextUtils.isEmpty(userId)) {
            Logger.error("REPORT", "request uploadToken, cloudUserId failed!");
            return null;
        }
        Logger.debug("REPORT", "cloudUserId:" + userId);
        return new UploadRepository(uploadToken, userId);
    }

    public String getCloudUserId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCloudUserId()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return cloudUserId;
    }

    /**
     * Needs an instance from create and a background thread. On success it returns the id from the
     * pre-upload reply when that reply has no upload URL, or the fileId once the file body is
     * accepted. Any failure gives null. Example: a reply with fileId f1 and an empty uploadUrl
     * returns its id at once and skips the transfer.
     */
    public String uploadFile(String filePath) throws Exception {
        RedirectProxy.Result result = RedirectProxy.redirect("uploadFile(java.lang.String)", new Object[]{filePath},
                this, RedirectController.com_huawei_hwespace_module_report_logic_UploadRepository$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            Logger.error("REPORT", "can't invoke uploadFile method on main thread.");
            return null;
        }

        File file = new File(filePath);
        // Checked here because the pre-upload body is built from the file's length and digests.
        if (!file.exists()) {
            Logger.error("REPORT", "File doesn't exists, filePath:" + filePath);
            return null;
        }

        long startTime = System.currentTimeMillis();
        PreUploadResponseEntity uploadOne = null;
        try {
            uploadOne = requestPreUpload(filePath);
        } catch (SocketTimeoutException e) {
            Logger.error("REPORT", "make complaints requestPreUpload SocketTimeoutException ,now Add retry" + e);
            uploadOne = requestPreUpload(filePath);
        }
        if (uploadOne == null) {
            return null;
        }
        long endTime = System.currentTimeMillis();
        String fileId = uploadOne.getFileId();
        String url = uploadOne.getUploadUrl();
        Logger.warn("REPORT",
                "make complaints requestPreUpload time consuming ：" + (endTime - startTime) + " - fileid:" + fileId);
        String uploadId = uploadOne.getId();
        // An empty upload URL ends the flow with the pre-upload id; fileId is not checked on this
        // path.
        if (TextUtils.isEmpty(url)) {
            return uploadId;
        }
        // The URL arrives percent-encoded and is decoded as UTF-8 before use. The debug line below
        // still prints the raw value from the entity.
        url = URLDecoder.decode(url, "UTF-8");
        Logger.debug("REPORT", "fileId:" + uploadOne.getFileId() + ", url:" + uploadOne.getUploadUrl());

        // A URL without a fileId would make upload return an empty id, so this case is rejected
        // before any file data is sent.
        if (TextUtils.isEmpty(fileId)) {
            Logger.error("REPORT", "preUpload failed, fileId is empty");
            return null;
        }
        return upload(file, fileId, url);
    }
}
