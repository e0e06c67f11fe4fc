/*
 * Uploads a file in three blocking HTTP steps, which must run off the main thread. create()
 * exchanges an access token for an upload token and cloud user id and keeps both in a new
 * instance. upload() then pre-registers the file's name, size and hashes with that token, and PUTs
 * the bytes to the returned URL if one came back. Each step retries once on a socket timeout and
 * lets any other exception reach the caller. A non-2xx response, an empty field or a rejected
 * upload ends the flow with null.
 */
package com.huawei.security.complaint2;

import android.os.Looper;
import android.text.TextUtils;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.security.net.FileUtils;
import com.huawei.security.net.RetrofitClient;
import com.huawei.security.report.modle.PreUploadBodyEntity;
import com.huawei.security.report.modle.PreUploadResponseEntity;
import com.huawei.security.report.modle.TokenResponseEntity;
import com.huawei.security.report.modle.UploadResponseEntity;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * complaint file uploader
 */
public class ComplaintUploader {
    private static final String TAG = "d";
    /**
     * Upload token from the token response, sent as the Authorization header of each pre-upload
     * request.
     */
    private String token;
    /**
     * Owner id from the token response; fills the ownerId path segment of the pre-upload request.
     */
    private String cloudUserId;

    private ComplaintUploader(String token, String cloudUserId) {
        this.token = token;
        this.cloudUserId = cloudUserId;
    }

    /**
     * create a uploader by token. token will be requested here.
     *
     * @param accessToken user access accessToken
     * @param appType     app type
     * @return complaint file upload by uploadToken and cloudUserId
     * @throws Exception request failed
     */
    public static ComplaintUploader create(String accessToken, String appType) throws Exception {
        // verify
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            LogMdmUtil.i(TAG, "can't invoke uploadFile method on main thread.");
            // Every request below uses a blocking execute(), so a call from the main thread is
            // refused with null instead of an exception.
            return null;
        }
        long begin = System.currentTimeMillis();
        TokenResponseEntity tokenEntity;
        // Only the first SocketTimeoutException is caught; if the single retry also times out,
        // that exception propagates out of create().
        try {
            tokenEntity = requestToken(accessToken, appType);
        } catch (SocketTimeoutException e) {
            LogMdmUtil.e(TAG, "make complaints requestToken SocketTimeoutException , now Add retry" + e);
            //when first request Failed , add retry
            tokenEntity = requestToken(accessToken, appType);
        }

        // Null here means a non-2xx response or an empty response body.
        if (tokenEntity == null) {
            return null;
        }
        LogMdmUtil.i("make complaints requestToken time consuming ：" + (System.currentTimeMillis() - begin));
        String uploadToken = tokenEntity.getToken();
        final String cloudUserId = tokenEntity.getCloudUserId();
        // Both values are required because later requests depend on them; a success response that
        // lacks either still yields no uploader.
        if (TextUtils.isEmpty(uploadToken) || TextUtils.isEmpty(cloudUserId)) {
            LogMdmUtil.e(TAG, "request uploadToken, cloudUserId failed!");
            return null;
        }
        LogMdmUtil.i(TAG, "cloudUserId:" + cloudUserId);
        return new ComplaintUploader(uploadToken, cloudUserId);
    }

    /**
     * Builds a fresh service with 10 s connect, read and write timeouts for this one call, then
     * runs it synchronously on the calling thread.
     */
    private static TokenResponseEntity requestToken(String accessToken, String appType) throws Exception {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("x-access-token", accessToken);
        Response<TokenResponseEntity> tokenResponse = RetrofitClient.getInstance().createService(ComplaintApi.class,
                10000L)
                .getToken(headerMap, appType).execute();
        if (!tokenResponse.isSuccessful()) {
            LogMdmUtil.e(TAG, "get token failed: " + tokenResponse.raw().toString());
            return null;
        }
        return tokenResponse.body();
    }

    /**
     * The metadata carries "0", the file name, the byte length, a SHA-256 of the whole file and
     * the partial hash from getFileHash; either hash is null if reading the file fails.
     */
    private PreUploadResponseEntity requestPreUpload(String filePath) throws Exception {
        File file = new File(filePath);
        PreUploadBodyEntity preUploadBodyEntity = new PreUploadBodyEntity("0", file.getName(),
                file.length(), FileUtils.computeSha256(filePath), FileUtils.getFileHash(filePath));

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        long begin = System.currentTimeMillis();
        Response<PreUploadResponseEntity> preUploadResponse = RetrofitClient.getInstance()
                .createService(ComplaintApi.class, 10000L)
                .preUpload(headerMap, preUploadBodyEntity, cloudUserId)
                .execute();
        LogMdmUtil.i("requestPreUpload time consuming ： " + (System.currentTimeMillis() - begin));
        if (!preUploadResponse.isSuccessful()) {
            LogMdmUtil.e(TAG, "preUpload failed: " + preUploadResponse.raw().toString());
            return null;
        }
        return preUploadResponse.body();
    }

    /**
     * Uses 30 s timeouts rather than 10 s because this request carries the file content; the media
     * type is taken from the file's extension.
     */
    private UploadResponseEntity requestUpload(String httpUrl, File file) throws Exception {
        long begin = System.currentTimeMillis();
        RequestBody body = RequestBody.create(FileUtils.getMimeType(file.getName()), file);
        Response<UploadResponseEntity> uploadResponse = RetrofitClient.getInstance()
                .createService(ComplaintApi.class, 30000L)
                .fileUpload(httpUrl, body)
                .execute();
        LogMdmUtil.i("requestUpload time consuming ： " + (System.currentTimeMillis() - begin));
        if (!uploadResponse.isSuccessful()) {
            LogMdmUtil.e(TAG, "uploadFailed failed: " + uploadResponse.raw().toString());
            return null;
        }
        return uploadResponse.body();
    }

    /**
     * Returns its finalId argument unchanged once the server accepts the bytes, and null
     * otherwise; it does not check the URL or id itself.
     */
    private String confirmUpload(File file, String finalId, String httpUrl) throws Exception {
        long begin = System.currentTimeMillis();

        UploadResponseEntity uploadEntity;
        try {
            uploadEntity = requestUpload(httpUrl, file);
        } catch (SocketTimeoutException e) {
            LogMdmUtil.e(TAG, "make complaints requestUpload SocketTimeoutException,now Add retry" + e);
            //when first request Failed , add retry
            uploadEntity = requestUpload(httpUrl, file);
        }

        if (uploadEntity == null) {
            return null;
        }
        long uploadTime = System.currentTimeMillis();
        String requestId = uploadEntity.getRequestId();
        String uploadCode = uploadEntity.getCode();
        LogMdmUtil.i("make complaints requestUpload time consuming ：" + (uploadTime - begin));
        LogMdmUtil.i(TAG, "requestId:" + requestId + ", code:" + uploadCode);

        // Acceptance needs the code to equal "OK" exactly, case-sensitive, and a non-empty
        // requestId; a 2xx response with any other code still returns null.
        if (!"OK".equals(uploadCode) || TextUtils.isEmpty(requestId)) {
            LogMdmUtil.e(TAG, "upload failed, code:" + uploadCode + ", requestId:" + requestId);
            return null;
        }
        return finalId;
    }

    /**
     *
     * @return cloudUserId
     */
    public String getCloudUserId() {
        return cloudUserId;
    }

    /**
     * upload a file
     *
     * @param filePath file path to upload
     * @return fileId
     * @throws Exception request failed
     */
    public String upload(String filePath) throws Exception {
        //校验是否在主线程调用
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            LogMdmUtil.e(TAG, "can't invoke uploadFile method on main thread.");
            return null;
        }

        // The existence check runs before any hashing or network call, so a missing path costs no
        // request.
        File f = new File(filePath);
        // 校验文件是否存在
        if (!f.exists()) {
            LogMdmUtil.e(TAG, "File doesn't exists, filePath:" + filePath);
            return null;
        }
        long begin = System.currentTimeMillis();
        PreUploadResponseEntity preUploadEntity;
        // Same single-retry rule as create(): a second timeout is thrown to the caller.
        try {
            preUploadEntity = requestPreUpload(filePath);
        } catch (SocketTimeoutException e) {
            LogMdmUtil.e(TAG, "make complaints requestPreUpload SocketTimeoutException ,now Add retry" + e);
            //when first request Failed , add retry
            preUploadEntity = requestPreUpload(filePath);
        }
        if (preUploadEntity == null) {
            return null;
        }
        final long preUploadTime = System.currentTimeMillis();
        final String fileId = preUploadEntity.getFileId();
        final String uploadUrl = preUploadEntity.getUploadUrl();
        LogMdmUtil.i("make complaints requestPreUpload time consuming ：" + (preUploadTime - begin) + " - fileid:" + fileId);
        // This id is returned only when the server sends no upload URL; otherwise the result is
        // fileId.
        final String finalId = preUploadEntity.getId();
        //如果没有返回上传url，直接上报finalId，否则继续后面上传
        if (TextUtils.isEmpty(uploadUrl)) {
            return finalId;
        }
        // The upload URL arrives percent-encoded and is decoded as UTF-8 before use as @Url, so
        // for example "%2F" becomes "/".
        final String decodeUrl = URLDecoder.decode(uploadUrl, "UTF-8");
        LogMdmUtil.i(TAG, "fileId:" + preUploadEntity.getFileId() + ", url:" + preUploadEntity.getUploadUrl());
        // fileId is checked only on the upload path, because the no-URL branch above has already
        // returned.
        if (TextUtils.isEmpty(fileId)) {
            LogMdmUtil.e(TAG, "preUpload failed, fileId is empty");
            return null;
        }

        // confirmUpload hands back its second argument, so success here returns fileId.
        return confirmUpload(f, fileId, decodeUrl);
    }
}
