/*
 * Drives the picture pager's UI through a picture download. Progress callbacks update the
 * percentage, text and progress bar on a PictureScanPagerHolder. Success swaps in the full or
 * animated image and later hides the original-picture button, while failure relabels the button
 * and shows expired or deleted tips or a one-time toast. All image loads go through the shared
 * LoadStrategy, and the cached imageSize and the toastShown flag persist across holders for the
 * life of the instance. Each method first asks RedirectProxy.redirect whether to handle the call
 * elsewhere, and its body runs only when isSupport is false.
 */
package com.huawei.hwespace.module.chat.media.browse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espacebundlesdk.glide.EncryptTypeToken;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.adapter.MediaHolder;
import com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.chat.ui.TextSizeHelper;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.UmFileUtil;
import com.huawei.im.esdk.module.um.UmReceiveData;
import com.huawei.im.esdk.module.um.UmResourceChecker;
import com.huawei.im.esdk.module.um.UmResourceUtil;
import com.huawei.im.esdk.utils.FileSizeFormatter;
import com.huawei.im.esdk.utils.image.BitmapUtil;
import com.huawei.im.esdk.utils.thumbnail.ThumbnailUtil;
import com.huawei.it.w3m.widget.tsnackbar.SnackbarUtil;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class PictureDownloadViewImpl implements PictureDownloadView {
    /**
     * Loader used for every full and preview image in this class; the constructor sets it to a
     * LoadStrategyGlide, and being protected it is reachable from subclasses.
     */
    protected LoadStrategy loadStrategy;

    /**
     * Larger of the screen height and width in pixels, computed on the first thumbnail success and
     * reused afterwards; zero means not yet computed, so a 1080x2340 screen gives 2340.
     */
    private int imageSize;

    /**
     * Set once the download-failure toast has appeared and never reset, so one instance shows that
     * toast at most once.
     */
    private boolean toastShown;

    public PictureDownloadViewImpl() {
        if (RedirectProxy.redirect("PictureDownloadViewImpl()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        loadStrategy = new LoadStrategyGlide();
        toastShown = false;
    }

    /**
     * Shows a downloaded file in the view that suits it, leaving exactly one of
     * animatedPictureView and pictureView visible. A still image whose file is missing falls back
     * to the preview path derived from filePath. If that file is missing too, pictureView stays
     * visible with nothing new loaded into it.
     */
    private void decodeBitmapForShow(String filePath, PictureScanPagerHolder holder) {
        if (RedirectProxy.redirect("decodeBitmapForShow(java.lang.String,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                new Object[]{filePath, holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        if (UmFileUtil.isAnimatedImage(filePath)) {
            holder.pictureView.setVisibility(View.GONE);
            holder.animatedPictureView.setVisibility(View.VISIBLE);
            loadStrategy.full(holder.animatedPictureView.getContext(), filePath, holder.animatedPictureView, 0);
        } else {
            holder.animatedPictureView.setVisibility(View.GONE);
            holder.pictureView.setVisibility(View.VISIBLE);
            if (UmFileUtil.isFileExists(filePath)) {
                loadStrategy.full(holder.pictureView.getContext(), filePath, holder.pictureView, 0);
            } else {
                String preview = UmFileUtil.getPreviewPath(filePath);
                if (UmFileUtil.isFileExists(preview)) {
                    loadStrategy.preview(holder.pictureView.getContext(), preview, holder.pictureView, 0);
                }
            }
        }
    }

    /**
     * Load the normal thumbnail.
     *
     * @param context the context used for loading.
     * @param media the object to be identified.
     * @param holder the holder for presenting loading status.
     */
    private void loadNormalThumbnail(Context context, MediaResource media, PictureScanPagerHolder holder) {
        if (RedirectProxy.redirect("loadNormalThumbnail(android.content.Context,com.huawei.im.esdk.data.unifiedmessage.MediaResource,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                new Object[]{context, media, holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Nothing happens when the local path is empty or its file is absent, or when
        // thumbnailView is already visible.
        String src = UmResourceUtil.getLocalPath(media, true);
        if (!TextUtils.isEmpty(src) && UmFileUtil.isFileExists(src)) {
            if (holder.thumbnailView.getVisibility() == View.VISIBLE) {
                // There should not be the preview picture if displaying the preview
                // picture.
                return;
            }

            // Only image resources get a thumbnail, and only when the thumbnail file derived from
            // src exists, checked through SvnFile.
            if (UmFileUtil.isImageResource(media)) {
                String thumbnailPath = ThumbnailUtil.getThumbnailPath(src);
                if (new SvnFile(thumbnailPath).exists()) {
                    holder.thumbnailView.setVisibility(View.VISIBLE);
                    // The thumbnail path is wrapped in an EncryptTypeToken before being handed to
                    // the load chain that targets thumbnailView.
                    EncryptTypeToken encryptPath = new EncryptTypeToken(thumbnailPath);
                    com.bumptech.glide.Glide.with(context).asBitmap().load(encryptPath).into(holder.thumbnailView);
                    // A false default-picture tag means hideDefaultPic will leave this thumbnail
                    // visible.
                    holder.thumbnailView.setTag(R.id.im_defaultPicture, false);
                }
            }
        }
    }

    /**
     * A zero total is logged and ignored, which keeps the percentage division below from dividing
     * by zero.
     */
    @Override
    public void onDownloadProgress(UmReceiveData data, PictureScanPagerHolder holder) {
        if (RedirectProxy.redirect("onDownloadProgress(com.huawei.im.esdk.module.um.UmReceiveData,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                new Object[]{data, holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        long totalSize = data.process.getTotalSize();
        if (totalSize == 0) {
            Logger.error("eSpaceApp", "download file tolSize is zero");
            return;
        }

        long curSize = data.process.getCurSize();
        // Two-line text: the downloading string, then the current and total sizes in parentheses,
        // each formatted by FileSizeFormatter.
        String progressText = AppContext.getString(R.string.im_downloding) + "\n("
            + FileSizeFormatter.formatSize(curSize) + "/"
            + FileSizeFormatter.formatSize(totalSize)
            + ")";
        // Multiplying before dividing keeps integer precision, and the long product avoids
        // overflow on large files: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
        int percent = (int) (curSize * 100 / totalSize);
        holder.originalPicText.setText(percent + "%");
        // State tag 2 is set while bytes arrive; the success and failure handlers overwrite it
        // with 1 and 0.
        holder.originalPicButton.setTag(R.id.im_typeKey, 2);
        holder.downloadStateIcon.setVisibility(View.VISIBLE);
        holder.progressTextView.setText(progressText);
        // Max is fixed at 100 so the bar takes the percent value directly.
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress(percent);
    }

    /**
     * Shows the preview derived from filePath in thumbnailView, or hides thumbnailView when that
     * preview file does not exist.
     */
    @Override
    public void onDownloadThumneilSuccess(String filePath, PictureScanPagerHolder holder) {
        if (RedirectProxy.redirect("onDownloadThumneilSuccess(java.lang.String,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                new Object[]{filePath, holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // If current object has been downloaded, show it directly.
        String preview = UmFileUtil.getPreviewPath(filePath);
        if (UmFileUtil.isFileExists(preview)) {
            holder.thumbnailView.setVisibility(View.VISIBLE);
            // Screen size is read from the application context only once per instance, and the
            // result is attached to the view under im_tag_img_size before the preview load starts.
            if (0 == imageSize) {
                imageSize = Math.max(SnackbarUtil.getScreenHeight(WelinkCoreApi.api().getApplicationContext()), SnackbarUtil.getScreenWidth(WelinkCoreApi.api().getApplicationContext()));
            }
            holder.thumbnailView.setTag(R.id.im_tag_img_size, imageSize);
            loadStrategy.preview(holder.thumbnailView.getContext(), preview, holder.thumbnailView, 0);
        } else {
            holder.thumbnailView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the holder in the completed state. The progress layout is hidden if the holder has one,
     * the button reads completed with state tag 1, and the state icon is hidden. The full picture
     * is decoded at once, but the button is hidden only later.
     */
    @Override
    public void onDownloadFullSuccess(String filePath, PictureScanPagerHolder holder) {
        if (RedirectProxy.redirect("onDownloadFullSuccess(java.lang.String,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                new Object[]{filePath, holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        if (holder.progressLayout != null) {
            holder.progressLayout.setVisibility(View.GONE);
        }
        holder.originalPicText.setText(R.string.im_completed);
        holder.originalPicButton.setTag(R.id.im_typeKey, 1);
        holder.downloadStateIcon.setVisibility(View.GONE);
        final Context hostContext = holder.originalPicButton.getContext();
        // Because of the 1000 ms delay, the completed text stays visible for one second before the
        // button goes away.
        holder.originalPicButton.postDelayed(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("PictureDownloadViewImpl$2(com.huawei.hwespace.module.chat.media.browse.PictureDownloadViewImpl,android.content.Context,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                        new Object[]{PictureDownloadViewImpl.this, hostContext, holder}, this,
                        RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$2$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$2$PatchRedirect).isSupport) {
                    return;
                }
                // The post can fire after the screen has closed, so nothing changes for a
                // finishing or destroyed Activity; a non-Activity context skips this check.
                if (hostContext instanceof Activity) {
                    Activity activity = (Activity) hostContext;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                holder.originalPicButton.setVisibility(View.GONE);
            }
        }, 1000);

        // Runs immediately, before the posted runnable, so the picture appears while the button is
        // still on screen.
        decodeBitmapForShow(filePath, holder);
    }

    /**
     * Both loading-view methods only toggle loadingView; onDownloadFullFail passes its
     * PictureScanPagerHolder to hideWeLoadingView.
     */
    @Override
    public void showWeLoadingView(MediaHolder mediaHolder) {
        if (RedirectProxy.redirect("showWeLoadingView(com.huawei.hwespace.module.chat.adapter.MediaHolder)",
                new Object[]{mediaHolder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        mediaHolder.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeLoadingView(MediaHolder mediaHolder) {
        if (RedirectProxy.redirect("hideWeLoadingView(com.huawei.hwespace.module.chat.adapter.MediaHolder)",
                new Object[]{mediaHolder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        mediaHolder.loadingView.setVisibility(View.GONE);
    }

    /**
     * Hides each visible picture view whose im_defaultPicture tag is true; views with no tag or a
     * false tag, such as a thumbnail set by loadNormalThumbnail, stay visible.
     */
    @Override
    public void hideDefaultPic(PictureScanPagerHolder holder) {
        if (RedirectProxy.redirect("hideDefaultPic(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                new Object[]{holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        if (holder.pictureView.getVisibility() == View.VISIBLE) {
            Boolean tag = (Boolean) holder.pictureView.getTag(R.id.im_defaultPicture);
            if (tag != null && tag) {
                holder.pictureView.setVisibility(View.GONE);
            }
        }

        if (holder.animatedPictureView.getVisibility() == View.VISIBLE) {
            Boolean tag = (Boolean) holder.animatedPictureView.getTag(R.id.im_defaultPicture);
            if (tag != null && tag) {
                holder.animatedPictureView.setVisibility(View.GONE);
            }
        }

        if (holder.thumbnailView.getVisibility() == View.VISIBLE) {
            Boolean tag = (Boolean) holder.thumbnailView.getTag(R.id.im_defaultPicture);
            if (tag != null && tag) {
                holder.thumbnailView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a progressLayout the holder is left untouched. Otherwise the loading view and
     * progress layout are hidden and the failed text is shown with state tag 0. One second later
     * that text becomes a labelled size, or the button is hidden when the size is not positive.
     */
    @Override
    public void onDownloadFullFail(long tolSize, PictureScanPagerHolder holder, MediaResource media) {
        if (RedirectProxy.redirect("onDownloadFullFail(long,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder,com.huawei.im.esdk.data.unifiedmessage.MediaResource)",
                new Object[]{new Long(tolSize), holder, media}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        if (holder.progressLayout == null) {
            return;
        }

        hideWeLoadingView(holder);

        holder.progressLayout.setVisibility(View.GONE);
        holder.originalPicText.setText(R.string.im_scan_original_pic_failed);
        holder.originalPicButton.setTag(R.id.im_typeKey, 0);
        holder.downloadStateIcon.setVisibility(View.VISIBLE);

        final Context hostContext = holder.originalPicText.getContext();
        // The same finishing or destroyed Activity guard as in the success handler protects this
        // late update.
        holder.originalPicText.postDelayed(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("PictureDownloadViewImpl$1(com.huawei.hwespace.module.chat.media.browse.PictureDownloadViewImpl,android.content.Context,long,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)",
                        new Object[]{PictureDownloadViewImpl.this, hostContext, new Long(tolSize), holder}, this,
                        RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                if (hostContext instanceof Activity) {
                    Activity activity = (Activity) hostContext;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                // A positive tolSize such as 1048576 yields the label plus the formatted size in
                // parentheses with state tag 3; a size of zero or less hides the button instead.
                if (tolSize > 0) {
                    holder.originalPicText.setText(AppContext.getString(R.string.im_scan_original_pic) + "("
                        + FileSizeFormatter.formatSize(tolSize) + ")");
                    holder.originalPicButton.setTag(R.id.im_typeKey, 3);
                    holder.downloadStateIcon.setVisibility(View.GONE);
                } else {
                    holder.originalPicButton.setVisibility(View.GONE);
                }
            }
        }, 1000);

        // These checks run before the delayed runnable. Expired takes precedence over deleted;
        // either shows its tip once, hides the button, removes default pictures and tries the
        // normal thumbnail. Only when neither applies and the button is already hidden does the
        // toast appear.
        if (UmResourceUtil.isExpired(media)) {
            if (holder.expiredTipView.getVisibility() != View.VISIBLE) {
                holder.expiredTipView.setVisibility(View.VISIBLE);
                holder.originalPicButton.setVisibility(View.GONE);
            }
            hideDefaultPic(holder);
            loadNormalThumbnail(hostContext, media, holder);
        } else if (UmResourceChecker.isDeleted(media)) {
            if (holder.deletedTipView.getVisibility() != View.VISIBLE) {
                holder.deletedTipView.setVisibility(View.VISIBLE);
                holder.originalPicButton.setVisibility(View.GONE);
            }
            hideDefaultPic(holder);
            loadNormalThumbnail(hostContext, media, holder);
        } else if (holder.originalPicButton.getVisibility() != View.VISIBLE) {
            showDownloadFailToast();
        }
    }

    /**
     * toastShown limits this to one toast per instance.
     */
    @Override
    public void showDownloadFailToast() {
        if (RedirectProxy.redirect("showDownloadFailToast()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        if (!toastShown) {
            toastShown = true;
            DialogUtil.showToast(R.string.im_contact_load_fail);
        }
    }

    /**
     * Swaps in the security-forbidden state. The tip is sized in pixels by TextSizeHelper,
     * pictureView and the button are hidden, and thumbnailView shows the small default circle
     * image scaled to a square.
     */
    @Override
    public void settingSecurityMatrixForbiddenImageView(PictureScanPagerHolder mHolder, String tipMsg) {
        if (RedirectProxy.redirect("settingSecurityMatrixForbiddenImageView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder,java.lang.String)",
                new Object[]{mHolder, tipMsg}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_PictureDownloadViewImpl$PatchRedirect).isSupport) {
            return;
        }
        mHolder.securityForbiddenLayout.setVisibility(View.VISIBLE);
        mHolder.securityForbiddenTip.setText(tipMsg);
        TextSizeHelper helper = new TextSizeHelper();
        mHolder.securityForbiddenTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, helper.getTextSize());
        mHolder.pictureView.setVisibility(View.GONE);
        mHolder.thumbnailView.setVisibility(View.VISIBLE);
        mHolder.originalPicButton.setVisibility(View.GONE);
        // The square side is the smaller screen dimension, so a 1080x2340 screen scales the
        // default image to 1080x1080.
        int showSize = Math.min(SnackbarUtil.getScreenWidth(CoreAdapter.wePlatformAPI().getApplicationContext()), SnackbarUtil.getScreenHeight(CoreAdapter.wePlatformAPI().getApplicationContext()));
        Bitmap bitmap = BitmapFactory.decodeResource(AppContext.getResources(), R.mipmap.im_circle_pic_default_small);
        float toWidth = (float) showSize;
        float toHeight = (float) showSize;
        Bitmap smallerBitmap = BitmapUtil.scaleBitmap(bitmap, toWidth, toHeight);
        mHolder.thumbnailView.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(smallerBitmap));
    }
}
