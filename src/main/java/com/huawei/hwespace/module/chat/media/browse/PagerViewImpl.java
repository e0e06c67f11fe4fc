/*
 * Drives the visible state of full-screen media pager pages, mostly the picture page, by toggling
 * the views held in a PictureScanPagerHolder or MediaHolder; no state is kept here.
 * createViewHolder inflates either a picture page or a video page, and the other methods switch
 * between the preview image, the full image, the GIF view, and the loading, download-status,
 * expired and forbidden overlays. The preview placeholder marks itself with the im_defaultPicture
 * tag, which showExpiredLayout reads later to decide which image views to hide. Every public
 * method first asks RedirectProxy and, when its result reports isSupport, returns at once (with
 * redirect.result where a value is expected), skipping the body below.
 */
package com.huawei.hwespace.module.chat.media.browse;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.adapter.MediaHolder;
import com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder;
import com.huawei.hwespace.module.chat.adapter.RecyclerViewPagerAdapter;
import com.huawei.hwespace.module.chat.adapter.VideoPlayerPagerHolder;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.hwespace.module.chat.logic.PhotoUtil;
import com.huawei.hwespace.module.chat.ui.TextSizeHelper;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.utils.FileSizeFormatter;
import com.huawei.im.esdk.utils.image.BitmapUtil;
import com.huawei.it.w3m.widget.tsnackbar.SnackbarUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Stateless implementation, so one instance can serve any number of holders; each method acts only
 * on the holder passed in.
 */
public class PagerViewImpl implements PagerView {

    public PagerViewImpl() {
        // The redirect result is read into a local and dropped, so construction goes on the same
        // way whatever it reports.
        boolean z = RedirectProxy.redirect("PagerViewImpl()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport;
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public RecyclerViewPagerAdapter.ViewHolder createViewHolder(Activity activity, ViewGroup viewGroup, int i) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createViewHolder(android.app.Activity,android.view.ViewGroup,int)", new Object[]{activity, viewGroup, new Integer(i)}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect);
        // When the redirect supports this call its result is cast straight to the holder type, so
        // it must be a RecyclerViewPagerAdapter.ViewHolder or the cast throws.
        if (redirect.isSupport) {
            return (RecyclerViewPagerAdapter.ViewHolder) redirect.result;
        }
        // Only view type 0 yields a picture page; every other value, including negatives, falls
        // through to the video page layout. Both layouts are inflated with attachToRoot false so
        // the pager adapter can attach them itself.
        if (i == 0) {
            return new PictureScanPagerHolder(LayoutInflater.from(activity).inflate(R.layout.im_picture_scan, viewGroup, false));
        }
        return new VideoPlayerPagerHolder(LayoutInflater.from(activity).inflate(R.layout.im_pager_video_player, viewGroup, false));
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void hideCloseView(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("hideCloseView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Only the close view is hidden; the rest of the holder is left as it was.
        pictureScanPagerHolder.closeView.setVisibility(View.GONE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void hideDowloadPictureStatusLayout(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("hideDowloadPictureStatusLayout(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        pictureScanPagerHolder.downloadStatusLayout.setVisibility(View.GONE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void hideExpiredLayout(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("hideExpiredLayout(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        pictureScanPagerHolder.expiredLayout.setVisibility(View.GONE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void hideFullImageView(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("hideFullImageView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // The preview is shown before the full image is hidden so the page falls back to the
        // lower-quality image rather than going blank.
        pictureScanPagerHolder.previewImageView.setVisibility(View.VISIBLE);
        pictureScanPagerHolder.fullImageView.setVisibility(View.GONE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void hideImageView(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("hideImageView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Both the preview and the full image are hidden, leaving neither on screen; the GIF view
        // and overlays are left as they are.
        pictureScanPagerHolder.previewImageView.setVisibility(View.GONE);
        pictureScanPagerHolder.fullImageView.setVisibility(View.GONE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void hideLoadingView(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("hideLoadingView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // The progress container, the loading text and the progress bar are each cleared
        // separately, so none is left showing even if a caller had made it visible on its own.
        pictureScanPagerHolder.progressLayout.setVisibility(View.GONE);
        // The text is emptied before the view is hidden so a stale percentage or message does not
        // flash back the next time showWeLoadingView makes it visible.
        pictureScanPagerHolder.loadingView.setText("");
        hideWeLoadingView(pictureScanPagerHolder);
        pictureScanPagerHolder.progressBar.setVisibility(View.GONE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void hideWeLoadingView(MediaHolder mediaHolder) {
        if (RedirectProxy.redirect("hideWeLoadingView(com.huawei.hwespace.module.chat.adapter.MediaHolder)", new Object[]{mediaHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Works on any MediaHolder, so picture and video pages share this pair with
        // showWeLoadingView.
        mediaHolder.loadingView.setVisibility(View.GONE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void loadFullImage(LoadStrategy loadStrategy, String str, PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("loadFullImage(com.huawei.hwespace.module.chat.logic.LoadStrategy,java.lang.String,com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{loadStrategy, str, pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // The full image view is made visible before loading starts so the strategy draws into a
        // shown view; the preview is left visible underneath and is not hidden here.
        pictureScanPagerHolder.fullImageView.setVisibility(View.VISIBLE);
        // The view's own context is passed so loading follows the host screen of that page; the
        // trailing 0 is handed to the strategy unchanged.
        loadStrategy.full(pictureScanPagerHolder.fullImageView.getContext(), str, pictureScanPagerHolder.fullImageView, 0);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void loadGif(PictureScanPagerHolder pictureScanPagerHolder, MediaResource mediaResource, String str, LoadStrategy loadStrategy) {
        if (RedirectProxy.redirect("loadGif(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder,com.huawei.im.esdk.data.unifiedmessage.MediaResource,java.lang.String,com.huawei.hwespace.module.chat.logic.LoadStrategy)", new Object[]{pictureScanPagerHolder, mediaResource, str, loadStrategy}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // The still-image views are hidden so only the GIF view shows, and the page background
        // turns white instead of the black that settingBasicImageView sets.
        pictureScanPagerHolder.fullImageView.setVisibility(View.GONE);
        pictureScanPagerHolder.previewImageView.setVisibility(View.GONE);
        pictureScanPagerHolder.gifImageView.setVisibility(View.VISIBLE);
        pictureScanPagerHolder.rootLayout.setBackgroundResource(R.color.im_white);
        // Thumbnail dimensions are computed on the resource first, so the getters below read fresh
        // values.
        mediaResource.calculateThumbParam();
        ViewGroup.LayoutParams layoutParams = pictureScanPagerHolder.gifImageView.getLayoutParams();
        // The GIF view is sized at twice the thumbnail: a 120 by 80 thumbnail gives a 240 by 160
        // view, since a left shift by one doubles each side.
        layoutParams.height = mediaResource.getThumbHeight() << 1;
        layoutParams.width = mediaResource.getThumbWidth() << 1;
        pictureScanPagerHolder.gifImageView.setLayoutParams(layoutParams);
        loadStrategy.full(pictureScanPagerHolder.gifImageView.getContext(), str, pictureScanPagerHolder.gifImageView, 0);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void loadOriginalImage(PictureScanPagerHolder pictureScanPagerHolder, MediaResource mediaResource) {
        if (RedirectProxy.redirect("loadOriginalImage(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder,com.huawei.im.esdk.data.unifiedmessage.MediaResource)", new Object[]{pictureScanPagerHolder, mediaResource}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Two dimension resources are read as pixels so the bottom margin of the download bar
        // scales with screen density.
        int dimensionPixelSize = AppContext.getResources().getDimensionPixelSize(R.dimen.im_dp20);
        int dimensionPixelSize2 = AppContext.getResources().getDimensionPixelSize(R.dimen.im_dp66);
        // The cast requires the download bar to sit inside a FrameLayout; any other parent makes
        // it throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pictureScanPagerHolder.downloadStatusLayout.getLayoutParams();
        // Portrait uses the larger bottom margin (im_dp66) and landscape the smaller (im_dp20), so
        // the bar sits higher in portrait; margins on the other three sides are reset to zero.
        if (ScreenUtil.isPortrait(pictureScanPagerHolder.downloadStatusLayout.getContext())) {
            layoutParams.setMargins(0, 0, 0, dimensionPixelSize2);
        } else {
            layoutParams.setMargins(0, 0, 0, dimensionPixelSize);
        }
        pictureScanPagerHolder.downloadStatusLayout.setLayoutParams(layoutParams);
        pictureScanPagerHolder.downloadStatusLayout.setVisibility(View.VISIBLE);
        // The bar is tagged with type 3 under im_typeKey so code that reads the tag later can tell
        // which action the bar stands for.
        pictureScanPagerHolder.downloadStatusLayout.setTag(R.id.im_typeKey, 3);
        // The close view is hidden while the original-picture button is shown.
        pictureScanPagerHolder.closeView.setVisibility(View.GONE);
        // The label is the localized original-picture text followed by the resource size formatted
        // by FileSizeFormatter inside parentheses.
        pictureScanPagerHolder.downloadStatusText.setText(AppContext.getString(R.string.im_scan_original_pic) + "(" + FileSizeFormatter.formatSize(mediaResource.getSize()) + ")");
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void recycleView(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("recycleView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // The bitmap is cleared before recycle is called on the view, so the view no longer refers
        // to that image when it is recycled.
        pictureScanPagerHolder.fullImageView.setImageBitmap(null);
        pictureScanPagerHolder.fullImageView.recycle();
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void setDefluatImage(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("setDefluatImage(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Shows the small circle placeholder with tiling disabled, so the view draws it as a
        // single image rather than in tiles. Unlike showHolderPictrue, it sets no
        // im_defaultPicture tag, so showExpiredLayout will not hide this placeholder.
        pictureScanPagerHolder.previewImageView.setVisibility(View.VISIBLE);
        pictureScanPagerHolder.previewImageView.setImage(ImageSource.resource(R.mipmap.im_circle_pic_default_small).tilingDisabled());
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void settingBasicImageView(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("settingBasicImageView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Resets a page that may have shown a GIF: the GIF view is hidden and the background goes
        // back to black, undoing the white set by loadGif.
        pictureScanPagerHolder.gifImageView.setVisibility(View.GONE);
        pictureScanPagerHolder.rootLayout.setBackgroundResource(R.color.im_black);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void settingSecurityMatrixForbiddenImageView(PictureScanPagerHolder pictureScanPagerHolder, String str) {
        if (RedirectProxy.redirect("settingSecurityMatrixForbiddenImageView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder,java.lang.String)", new Object[]{pictureScanPagerHolder, str}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // The forbidden message replaces the picture: the overlay is shown with the given text,
        // the full image and download bar are hidden, and the preview stays visible to hold a
        // placeholder.
        pictureScanPagerHolder.forbiddenLayout.setVisibility(View.VISIBLE);
        pictureScanPagerHolder.forbiddenText.setText(str);
        // A new TextSizeHelper is built on each call to get the current text size.
        TextSizeHelper textSizeHelper = new TextSizeHelper();
        // getTextSize() is applied as raw pixels, not sp.
        pictureScanPagerHolder.forbiddenText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHelper.getTextSize());
        pictureScanPagerHolder.fullImageView.setVisibility(View.GONE);
        pictureScanPagerHolder.previewImageView.setVisibility(View.VISIBLE);
        pictureScanPagerHolder.downloadStatusLayout.setVisibility(View.GONE);
        // The shorter screen side is used as both target dimensions, so the placeholder fits the
        // screen in either orientation; on a 1080 by 2340 screen both targets become 1080.
        int min = Math.min(SnackbarUtil.getScreenWidth(CoreAdapter.wePlatformAPI().getApplicationContext()), SnackbarUtil.getScreenHeight(CoreAdapter.wePlatformAPI().getApplicationContext()));
        // The placeholder resource is decoded from resources again on every call and then scaled
        // before it is wrapped as a bitmap source for the preview.
        pictureScanPagerHolder.previewImageView.setImage(ImageSource.bitmap(BitmapUtil.scaleBitmap(BitmapFactory.decodeResource(AppContext.getResources(), R.mipmap.im_circle_pic_default_small), (float) min, (float) min)));
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void showExpiredLayout(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("showExpiredLayout(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // The expired overlay replaces the download bar, since no download can go on for an
        // expired item.
        pictureScanPagerHolder.expiredLayout.setVisibility(View.VISIBLE);
        pictureScanPagerHolder.downloadStatusLayout.setVisibility(View.GONE);
        // A value of 0 is View.VISIBLE. An image view is hidden only when it is showing and its
        // im_defaultPicture tag is Boolean TRUE, meaning it holds a placeholder; a real image
        // stays under the overlay.
        if (pictureScanPagerHolder.fullImageView.getVisibility() == 0) {
            Boolean bool = (Boolean) pictureScanPagerHolder.fullImageView.getTag(R.id.im_defaultPicture);
            // A missing tag reads as null and counts as false, so views that were never tagged
            // stay visible.
            if (bool != null && bool.booleanValue()) {
                pictureScanPagerHolder.fullImageView.setVisibility(View.GONE);
            }
        }
        // Same check for the GIF view; this file never sets its tag, so only a tag set elsewhere
        // can hide it here.
        if (pictureScanPagerHolder.gifImageView.getVisibility() == 0) {
            Boolean bool2 = (Boolean) pictureScanPagerHolder.gifImageView.getTag(R.id.im_defaultPicture);
            if (bool2 != null && bool2.booleanValue()) {
                pictureScanPagerHolder.gifImageView.setVisibility(View.GONE);
            }
        }
        // showHolderPictrue sets this tag on the preview, so a placeholder it showed is hidden
        // once the item expires.
        if (pictureScanPagerHolder.previewImageView.getVisibility() == 0) {
            Boolean bool3 = (Boolean) pictureScanPagerHolder.previewImageView.getTag(R.id.im_defaultPicture);
            if (bool3 != null && bool3.booleanValue()) {
                pictureScanPagerHolder.previewImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void showHolderPictrue(PictureScanPagerHolder pictureScanPagerHolder, MediaResource mediaResource) {
        if (RedirectProxy.redirect("showHolderPictrue(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder,com.huawei.im.esdk.data.unifiedmessage.MediaResource)", new Object[]{pictureScanPagerHolder, mediaResource}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        pictureScanPagerHolder.previewImageView.setVisibility(View.VISIBLE);
        // PhotoUtil chooses the placeholder resource from mediaResource.isSolid(), and tiling is
        // disabled for it as in setDefluatImage.
        pictureScanPagerHolder.previewImageView.setImage(ImageSource.resource(PhotoUtil.getDefaultPictureRes(mediaResource.isSolid())).tilingDisabled());
        // The TRUE tag marks the preview as holding a placeholder; showExpiredLayout relies on it
        // to hide the preview, and nothing in this file clears it back.
        pictureScanPagerHolder.previewImageView.setTag(R.id.im_defaultPicture, Boolean.TRUE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void showPreView(PictureScanPagerHolder pictureScanPagerHolder) {
        if (RedirectProxy.redirect("showPreView(com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder)", new Object[]{pictureScanPagerHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Only makes the preview visible; the image it already holds is kept.
        pictureScanPagerHolder.previewImageView.setVisibility(View.VISIBLE);
    }

    @Override // com.huawei.hwespace.module.chat.media.browse.PagerView
    public void showWeLoadingView(MediaHolder mediaHolder) {
        if (RedirectProxy.redirect("showWeLoadingView(com.huawei.hwespace.module.chat.adapter.MediaHolder)", new Object[]{mediaHolder}, this, RedirectController.com_huawei_hwespace_module_chat_media_browse_PagerViewImpl$PatchRedirect).isSupport) {
            return;
        }
        // Shows the loading view that hideWeLoadingView hides; its text is not reset here, so any
        // text left from an earlier call stays until hideLoadingView empties it.
        mediaHolder.loadingView.setVisibility(View.VISIBLE);
    }
}
