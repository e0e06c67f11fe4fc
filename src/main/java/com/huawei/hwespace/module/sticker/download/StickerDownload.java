/*
 * Downloads a single sticker file described by a DownloadModel and reports the outcome to the
 * model's listener. The caller's thread blocks on a Retrofit call. The source is a CDN URL when
 * the CDN is enabled and the model has a CDN path; otherwise it is the object-id download. A
 * failed or throwing CDN attempt gets exactly one retry through tryDownloadAgain, using the object
 * id. A successful body goes to saveImageToDisk, which writes it to a temp file beside the target
 * and copies it over the target only if it passes a size check. Every report goes through
 * getDownloadListener, which supplies a logging listener when the model has none.
 */
package com.huawei.hwespace.module.sticker.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.sticker.StickerConfig;
import com.huawei.im.esdk.contacts.ContactsCache;
import com.huawei.im.esdk.contacts.ContactsManager;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.http.HttpCallbackListener;
import com.huawei.im.esdk.http.onebox.download.OneboxDownloadRequester;
import com.huawei.im.esdk.utils.FileSizeFormatter;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public final class StickerDownload {
    private static final String TAG = "IM_STICKER";

    public StickerDownload() {
        RedirectProxy.redirect("StickerDownload()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$PatchRedirect);
    }

    /**
     * 实际的下载逻辑
     */
    public void downloadSticker(DownloadModel downloadModel) {
        // When the redirect result reports isSupport, the method body is skipped. Every method
        // below starts with the same check and either returns early or returns the redirect's own
        // result.
        if (RedirectProxy.redirect("downloadSticker(com.huawei.hwespace.module.sticker.download.DownloadModel)", new Object[]{downloadModel}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$PatchRedirect).isSupport) {
            return;
        }
        // A null model is only logged: the listener lives on the model, so nobody can be told
        // about the failure.
        if (downloadModel == null) {
            Logger.error(TAG, "can not download, downloadModel is null");
            return;
        }

        // When the ability check fails, the listener gets an "unavailable" result, which is
        // distinct from "failed", and no request is built.
        if (!ContactsManager.getInstance().getAbility().isAvailable()) {
            getDownloadListener(downloadModel).onResult(DownloadResultFactory.unavailable(downloadModel));
            return;
        }

        Call<ResponseBody> call;
        String objectId = downloadModel.getObjectId();
        //CDN路径无值，则直接去obs下载
        final boolean isDownloadFromCdn = StickerConfig.isCdnEnabled() && !TextUtils.isEmpty(downloadModel.getCdnPath());
        // The CDN is chosen only when it is enabled and the model carries a CDN path (a folder the
        // file's object id follows, as for Glide's loads). objectId is checked only if the CDN attempt fails.
        if (isDownloadFromCdn) {
            // The URL is plain concatenation, and a null objectId adds nothing. For example, a
            // configured prefix C, cdnPath "p/" and objectId "42" give C + "p/42".
            String cdnUrl = ContactsCache.getInstance().getConfig().getImCDNUrl() + downloadModel.getCdnPath()
                    + (objectId == null ? "" : objectId);
            //先从cdn下载
            call = StickerApi.downloadByUrl(cdnUrl);
        } else {
            // Without the CDN route the object id is the only source, so a null or empty id fails
            // here before any request is made.
            if (TextUtils.isEmpty(objectId)) {
                //cdn和obs路径都为空，不处理
                Logger.error(TAG, "cdn url and objectId all empty! " + modelToString(downloadModel));
                getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
                return;
            }
            //cdn未配置直接从obs下载
            call = StickerApi.downloadByObjectId(objectId);
        }

        Logger.info(TAG, "Sticker Download start, " + modelToString(downloadModel) + ", isDownloadFromCdn " + isDownloadFromCdn + ", timeStamp: " + System.currentTimeMillis());

        try {
            // Retrofit's execute is synchronous: this line blocks until a response arrives or an
            // exception is thrown.
            Response<ResponseBody> response = call.execute();
            if (!response.isSuccessful()) {
                // Only the CDN attempt gets a second try. tryDownloadAgain reports its own result,
                // so this method must return without reporting.
                if (isDownloadFromCdn) {
                    //从cdn下载失败，重试一次OBS
                    Logger.error(TAG, "download failed from cdn, response.message() :" + response.message() + " entity is " + modelToString(downloadModel));
                    tryDownloadAgain(downloadModel);
                    return;
                }

                //从OBS下载失败
                Logger.error(TAG, "download failed, response.message() :" + response.message() + " entity is " + modelToString(downloadModel));
                getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
                return;
            }

            //下载成功，写入文件
            saveImageToDisk(downloadModel, null, response);
        } catch (Exception e) {
            // This catch also covers exceptions thrown inside saveImageToDisk. A failure while
            // saving a CDN response therefore also falls back to the object-id download.
            Logger.error(TAG, "downloadFailed model is  " + modelToString(downloadModel) + e.toString());
            if (isDownloadFromCdn) {
                //从cdn下载失败，重试一次OBS
                tryDownloadAgain(downloadModel);
            } else {
                getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
            }
        }
    }

    /**
     * 图片下载完成以后的输出流封装
     */
    private void saveImageToDisk(final DownloadModel downloadModel, Call<ResponseBody> call, Response<ResponseBody> response) {
        if (RedirectProxy.redirect("saveImageToDisk(com.huawei.hwespace.module.sticker.download.DownloadModel,retrofit2.Call,retrofit2.Response)", new Object[]{downloadModel, call, response}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$PatchRedirect).isSupport) {
            return;
        }
        //还是用临时文件，成功后copy, 防止download失败把之前的资源替换掉了
        String tempFileName = new File(downloadModel.getFilePath()).getParent() + File.separator + UUID.randomUUID().toString() + ".tmp";
        // The temp path built above is in the target's own directory and named with a random UUID
        // plus ".tmp". Two downloads into the same folder therefore never write the same temp
        // file.
        OneboxDownloadRequester oneboxDownloadRequester = new OneboxDownloadRequester();
        // With no body the length passed on is 0. Otherwise it is the body's declared length
        // narrowed to int; OkHttp reports -1 when the length is unknown.
        int contentLength = response.body() != null ? (int) response.body().contentLength() : 0;
        // Both parent directories must exist before writing. The temp file and the target share a
        // folder, so the second call covers the target's own path.
        FileSizeFormatter.ensureParentDirs(FileSizeFormatter.newFile(tempFileName));
        FileSizeFormatter.ensureParentDirs(FileSizeFormatter.newFile(downloadModel.getFilePath()));
        // The body is written to the temp path, and the outcome comes back through the anonymous
        // listener. Both callers pass null for call, and it is handed on unchanged.
        oneboxDownloadRequester.writeResponseToDisk(tempFileName, response, false, new HttpCallbackListener() {
            {
                RedirectProxy.redirect("StickerDownload$1(com.huawei.hwespace.module.sticker.download.StickerDownload,com.huawei.hwespace.module.sticker.download.DownloadModel)", new Object[]{StickerDownload.this, downloadModel}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$1$PatchRedirect);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (RedirectProxy.redirect("onFailure(int,java.lang.String)", new Object[]{errorCode, msg}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$1$PatchRedirect).isSupport) {
                    return;
                }
                // A failed write only reports failure; the existing target file is not touched.
                getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
            }

            @Override
            public void onResponse(String file) {
                if (RedirectProxy.redirect("onResponse(java.lang.String)", new Object[]{file}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$1$PatchRedirect).isSupport) {
                    return;
                }

                // Any written file shorter than 200 bytes is deleted and reported as failed, so
                // the target keeps its previous content.
                if (new File(file).length() < 200) {
                    FileHelper.deleteFile(file);
                    getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
                    return;
                }

                // The temp file is copied over the target and then deleted whatever the copy did.
                // Success is reported only if the target then exists with a non-zero length.
                FileSizeFormatter.copyFile(file, downloadModel.getFilePath());
                FileHelper.deleteFile(file);
                boolean ok = FileHelper.isFileExist(downloadModel.getFilePath()) && (new File(downloadModel.getFilePath()).length() > 0);
                DownloadResult downLoadResult = ok ? DownloadResultFactory.success(downloadModel) : DownloadResultFactory.failed(downloadModel);
                getDownloadListener(downloadModel).onResult(downLoadResult);
            }

            @Override
            public void onProgress(long progress, long total) {
                // Progress is not passed on; the model's listener only ever sees a final result.
                if (RedirectProxy.redirect("onProgress(long,long)", new Object[]{progress, total}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$1$PatchRedirect).isSupport) {
                }
            }
        }, call, contentLength);
    }

    /**
     * CDN下载失败，从OBS再下载一次
     */
    private void tryDownloadAgain(DownloadModel downloadModel) {
        if (RedirectProxy.redirect("tryDownloadAgain(com.huawei.hwespace.module.sticker.download.DownloadModel)", new Object[]{downloadModel}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$PatchRedirect).isSupport) {
            return;
        }
        // This is the single fallback after a CDN failure, using the object id only. A failure
        // here is reported as final, with no further retry.
        Logger.info(TAG, "try download from obs");
        String objectId = downloadModel.getObjectId();
        // If the model has no object id there is nothing to fall back to, so the CDN failure
        // becomes the final result.
        if (TextUtils.isEmpty(objectId)) {
            Logger.error(TAG, "cdn download failed, object id is null " + modelToString(downloadModel));
            getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
            return;
        }
        Call<ResponseBody> call = StickerApi.downloadByObjectId(objectId);
        try {
            Response<ResponseBody> response = call.execute();
            if (!response.isSuccessful()) {
                Logger.error(TAG, "download failed, response.message() :" + response.message() + " entity is " + modelToString(downloadModel));
                getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
                return;
            }

            // Exceptions thrown while saving land in the catch below and are reported as failed.
            saveImageToDisk(downloadModel, null, response);
        } catch (Exception e) {
            Logger.error(TAG, modelToString(downloadModel) + " , " + e.toString());
            getDownloadListener(downloadModel).onResult(DownloadResultFactory.failed(downloadModel));
        }
    }

    @NonNull
    private String modelToString(DownloadModel model) {
        RedirectProxy.Result result = RedirectProxy.redirect("downloadModelToString(com.huawei.hwespace.module.sticker.download.DownloadModel)", new Object[]{model}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The model is dereferenced without a check. Every caller shown passes a model already
        // checked for null in downloadSticker.
        String ret = model.toString();
        // For sticker entities the entity's own text is appended, so the log lines show which
        // sticker failed.
        if (model.getEntity() instanceof StickerBean) {
            ret += " ,StickerBean: " + model.getEntity().toString();
        }
        return ret;
    }

    @NonNull
    private DownloadListener getDownloadListener(DownloadModel mDownloadModel) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDownloadListener(com.huawei.hwespace.module.sticker.download.DownloadModel)", new Object[]{mDownloadModel}, this, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$PatchRedirect);
        if (result.isSupport) {
            return (DownloadListener) result.result;
        }
        // The fallback listener only logs and drops the result. This lets every caller invoke
        // onResult without a null check, even for a null model.
        DownloadListener downloadListener = downloadResult -> {
            if (RedirectProxy.redirect("lambda$getDownloadListener$0(com.huawei.hwespace.module.sticker.download.DownloadResult)", new Object[]{downloadResult}, null, RedirectController.com_huawei_hwespace_module_sticker_download_StickerDownload$PatchRedirect).isSupport) {
                return;
            }
            Logger.info(TAG, "downloadListener is null");
        };
        // The model's own listener wins whenever both the model and its listener are non-null.
        if (mDownloadModel != null && mDownloadModel.getDownloadListener() != null) {
            downloadListener = mDownloadModel.getDownloadListener();
        }

        return downloadListener;
    }

}
