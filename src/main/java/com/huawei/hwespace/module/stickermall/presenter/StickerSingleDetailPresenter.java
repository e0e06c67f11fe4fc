/*
 * Handles the single-sticker detail screen: it adds the sticker to the user's favourites through a
 * server call, and it sends the sticker as a message. addStickerItem queues the add request. On a
 * successful response it gives the returned bean to the view, keeps a local copy of the image
 * through saveStickerFile, saves the bean in FavStickerStore and posts a FavStickerEvent.
 * sendStickerMsg runs on a ConcurrentExecutor thread. It first makes sure a local file exists,
 * then builds a MediaResource that is posted back through HandlerHelper to the view. The view
 * reference set by attachView is the only shared state, and every asynchronous callback checks it
 * for null before use.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import android.text.TextUtils;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.favstickers.model.FavStickerEvent;
import com.huawei.hwespace.module.favstickers.model.FavStickerStore;
import com.huawei.hwespace.module.favstickers.model.StickerCacheDir;
import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.favstickers.network.model.StickerItemAddResponse;
import com.huawei.hwespace.module.stickermall.view.IStickerSingleDetailView;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.common.AccountHolder;
import com.huawei.im.esdk.common.eventbus.EventBusHelper;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.data.entity.EmotionInfo;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.factory.MediaResourceBuilder;
import com.huawei.im.esdk.utils.FileSizeFormatter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickerSingleDetailPresenter implements IStickerSingleDetailPresenter {
    /**
     * Set only by attachView. It stays null until then, which is why the callbacks check it.
     */
    private IStickerSingleDetailView view;

    public StickerSingleDetailPresenter() {
        RedirectProxy.redirect("StickerSingleDetailPresenter()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$PatchRedirect);
    }

    /**
     * Turns a sticker that already has a local file into a sendable MediaResource, then hands it
     * to the view through HandlerHelper. It returns silently when the bean or its local path is
     * missing, and it logs an error when the path names no existing file.
     */
    private void onSendStickerMsg(StickerBean stickerBean) {
        // When the redirect result reports isSupport, the body is skipped. Every method in this
        // class begins with the same check.
        if (RedirectProxy.redirect("onSendStickerMsg(com.huawei.im.esdk.data.entity.StickerBean)", new Object[]{stickerBean}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (stickerBean == null || TextUtils.isEmpty(stickerBean.getLocalPath())) {
            return;
        }
        if (!FileSizeFormatter.isFileExist(stickerBean.getLocalPath())) {
            Logger.error("FAV_STICKERS", "[sendEmotion]file not exist:" + stickerBean);
            return;
        }
        // A CDN URL ending in a slash is completed with the object id. For example, "base/" with
        // objectId "abc" becomes "base/abc". A URL without a trailing slash, or an empty one, is
        // used unchanged.
        String loadLink = stickerBean.getCdnDownloadUrl();
        if (!TextUtils.isEmpty(loadLink) && loadLink.endsWith("/")) {
            loadLink = loadLink + stickerBean.getObjectId();
        }
        final EmotionInfo emotionInfo = new EmotionInfo(stickerBean.getEmojiId(), stickerBean.getObjectId(), loadLink);
        if (TextUtils.isEmpty(stickerBean.getLocalPath())) {
            Logger.warn("FAV_STICKERS", "[sendEmotion]localPath is empty:" + stickerBean.toString());
            return;
        }
        // Built for the current account's user id. A null result ends the send with no feedback to
        // the view.
        final MediaResource mediaResource = new MediaResourceBuilder(stickerBean.getLocalPath(), 3, true).build(AccountHolder.getInstance().getUserId(), -1);
        if (mediaResource == null) {
            return;
        }
        // Copies the emoji id, object id and completed CDN link onto the resource, so the message
        // carries them along with the file.
        mediaResource.setEmotionId(emotionInfo.getEmotionId());
        mediaResource.setObjectId(emotionInfo.getObjectId());
        mediaResource.setCdnDownloadUrl(emotionInfo.getCdnDownloadUrl());
        // The view call is posted because this method runs on the ConcurrentExecutor thread
        // started by sendStickerMsg, not on the handler's thread.
        HandlerHelper.getInstance().post(new Runnable() {
            {
                RedirectProxy.redirect("StickerSingleDetailPresenter$3(com.huawei.hwespace.module.stickermall.presenter.StickerSingleDetailPresenter,com.huawei.im.esdk.data.unifiedmessage.MediaResource)", new Object[]{StickerSingleDetailPresenter.this, mediaResource}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$3$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$3$PatchRedirect).isSupport) {
                    return;
                }
                // The view may still be unset when the posted task runs, so it is checked here at
                // run time.
                if (StickerSingleDetailPresenter.this.view != null) {
                    StickerSingleDetailPresenter.this.view.toShareMessageStartActivity(mediaResource);
                }
            }
        });
    }

    /**
     * Stores the view that every later callback reports to. Nothing in this class clears it again.
     */
    @Override
    public void attachView(IStickerSingleDetailView view2) {
        if (RedirectProxy.redirect("attachView(com.huawei.hwespace.module.stickermall.view.IStickerSingleDetailView)", new Object[]{view2}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.view = view2;
    }

    /**
     * Asks the server to add the sticker by its emoji id and shows a progress dialog until either
     * callback dismisses it. The view must be attached before this call, because the dialog is
     * shown without a null check. stickerBean and imageFile are captured for the success path,
     * which copies the image locally.
     */
    @Override // com.huawei.hwespace.module.stickermall.presenter.IStickerSingleDetailPresenter
    public void addStickerItem(final StickerBean stickerBean, final File imageFile) {
        if (RedirectProxy.redirect("addStickerItem(com.huawei.im.esdk.data.entity.StickerBean,java.io.File)", new Object[]{stickerBean, imageFile}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.view.showProcessDialog();
        StickerApi.addSticker(stickerBean.getEmojiId()).enqueue(new Callback<StickerItemAddResponse>() {
            {
                RedirectProxy.redirect("StickerSingleDetailPresenter$1(com.huawei.hwespace.module.stickermall.presenter.StickerSingleDetailPresenter,com.huawei.im.esdk.data.entity.StickerBean,java.io.File)", new Object[]{StickerSingleDetailPresenter.this, stickerBean, imageFile}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$1$PatchRedirect);
            }

            @Override
            public void onResponse(Call<StickerItemAddResponse> call, Response<StickerItemAddResponse> response) {
                if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[]{call, response}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                if (StickerSingleDetailPresenter.this.view != null) {
                    StickerSingleDetailPresenter.this.view.dismissProcessDialog();
                }
                // There are three outcomes. A missing body is only logged. A body that reports
                // failure is logged with its error code. A successful body goes on to store the
                // sticker.
                if (response.body() == null) {
                    Logger.error("STICKER_MALL", "addStickerItem onResponse body is null");
                } else if (!response.body().isSuccess()) {
                    String errorCode = response.body().getErrorCode();
                    Logger.error("STICKER_MALL", "addStickerItem onResponse not success,error code:" + errorCode);
                    // Error code IM.3731 opens the warning dialog, and IM.3736 shows the
                    // un-publish toast. Any other code is only logged.
                    if ("IM.3731".equals(errorCode)) {
                        if (StickerSingleDetailPresenter.this.view != null) {
                            StickerSingleDetailPresenter.this.view.showWarnDialog();
                        }
                    } else if (!"IM.3736".equals(errorCode)) {
                    } else {
                        if (StickerSingleDetailPresenter.this.view != null) {
                            StickerSingleDetailPresenter.this.view.showToast(R.string.im_sticker_un_publish);
                        }
                    }
                } else {
                    // A successful response without a bean stops here, so nothing is stored or
                    // announced.
                    StickerBean addedStickerBean = response.body().getStickerBean();
                    if (addedStickerBean == null) {
                        Logger.error("STICKER_MALL", "addStickerItem onResponse addedStickerBean is null");
                        return;
                    }
                    // The view hears of the success before the file copy below, so its update does
                    // not wait for the copy.
                    if (StickerSingleDetailPresenter.this.view != null) {
                        StickerSingleDetailPresenter.this.view.addStickerItemSuccess(addedStickerBean);
                    }
                    // The server's bean takes its local path from the caller's bean. An existing
                    // local file is reused; otherwise imageFile is copied into the sticker cache.
                    // The path can be null when neither file exists.
                    addedStickerBean.setLocalPath(StickerSingleDetailPresenter.this.saveStickerFile(stickerBean, imageFile));
                    addedStickerBean.setStickerType("sticker_type_item");
                    new FavStickerStore().addSticker(addedStickerBean);
                    // Tells EventBus subscribers that an item-type sticker was added successfully,
                    // matching the type set on the stored bean.
                    FavStickerEvent event = new FavStickerEvent(0);
                    event.setSuccess(true);
                    event.setStickerType("sticker_type_item");
                    EventBusHelper.getInstance().post(event);
                }
            }

            @Override
            public void onFailure(Call<StickerItemAddResponse> call, Throwable t) {
                if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[]{call, t}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                // A transport failure only logs and closes the dialog; the view shows no error to
                // the user.
                Logger.error("STICKER_MALL", "addStickerItem onFailure:" + t);
                if (StickerSingleDetailPresenter.this.view != null) {
                    StickerSingleDetailPresenter.this.view.dismissProcessDialog();
                }
            }
        });
    }

    /**
     * Returns a local path for the sticker's image. A null bean or a missing imageFile gives null,
     * and a bean whose localPath already exists on disk keeps that path. Otherwise imageFile is
     * copied to the cache directory as objectId.suffix, e.g. objectId "a1" with suffix "gif" gives
     * "a1.gif".
     */
    private String saveStickerFile(StickerBean stickerBean, File imageFile) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveStickerFile(com.huawei.im.esdk.data.entity.StickerBean,java.io.File)", new Object[]{stickerBean, imageFile}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else if (stickerBean == null) {
            return null;
        } else {
            if (FileSizeFormatter.isFileExist(stickerBean.getLocalPath())) {
                return stickerBean.getLocalPath();
            }
            if (imageFile == null || !imageFile.exists()) {
                return null;
            }
            String objectId = stickerBean.getObjectId();
            StringBuilder sb = new StringBuilder();
            sb.append(objectId);
            sb.append(".");
            sb.append(stickerBean.getFileSuffix());
            String fileName = sb.toString();
            // The directory string is joined directly to the file name, so it has to end with a
            // separator for the file to land inside it.
            String localFilePath = StickerCacheDir.getDir() + fileName;
            // The bean's localPath changes only when the copy succeeds. A failed copy leaves the
            // old, non-existing path to be returned.
            if (FileSizeFormatter.copyFile(imageFile.getPath(), localFilePath)) {
                stickerBean.setLocalPath(localFilePath);
            }
            return stickerBean.getLocalPath();
        }
    }

    /**
     * Runs on a ConcurrentExecutor thread because saveStickerFile may copy a file. Saving first
     * gives onSendStickerMsg a local path to send. Without that step, a sticker that exists only
     * as imageFile would be dropped at the localPath check.
     */
    @Override // com.huawei.hwespace.module.stickermall.presenter.IStickerSingleDetailPresenter
    public void sendStickerMsg(final StickerBean stickerBean, final File imageFile) {
        if (RedirectProxy.redirect("sendStickerMsg(com.huawei.im.esdk.data.entity.StickerBean,java.io.File)", new Object[]{stickerBean, imageFile}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConcurrentExecutor.getInstance().execute(new Runnable() {
            {
                RedirectProxy.redirect("StickerSingleDetailPresenter$2(com.huawei.hwespace.module.stickermall.presenter.StickerSingleDetailPresenter,com.huawei.im.esdk.data.entity.StickerBean,java.io.File)", new Object[]{StickerSingleDetailPresenter.this, stickerBean, imageFile}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleDetailPresenter$2$PatchRedirect).isSupport) {
                    return;
                }
                // The return value is not needed, because a successful copy also writes the path
                // into stickerBean.
                StickerSingleDetailPresenter.this.saveStickerFile(stickerBean, imageFile);
                StickerSingleDetailPresenter.this.onSendStickerMsg(stickerBean);
            }
        });
    }
}
