package com.huawei.it.w3m.core.h5.safebrowser.bridge;

import android.webkit.JavascriptInterface;

import com.huawei.it.w3m.core.h5.safebrowser.WebPageInfo;

/**
 * The safe browser's own page interface (window.HWorks): a page closes itself, goes full screen, asks for the
 * share menu; the helper script hands over the page's share information.
 */
public class HworksJavascriptInterface {
    public static final String JS_NAME = "HWorks";

    /**
     * The page asks to close.
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * The page enters or leaves full screen.
     */
    public interface FullScreenChangedListener {
        void onChanged(boolean isFullScreen);
    }

    /**
     * The page asks for the share menu (or for it without the share entry).
     */
    public interface ShareMenuListener {
        void onShowShareMenu(boolean menuSwitch, WebPageInfo webPageInfo);
    }

    private volatile String previewImages = "[]";
    private OnCloseListener onCloseListener;
    private FullScreenChangedListener fullScreenChangedListener;
    private ShareMenuListener shareMenuListener;

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public void setFullScreenChangedListener(FullScreenChangedListener listener) {
        fullScreenChangedListener = listener;
    }

    public void setShareMenuListener(ShareMenuListener listener) {
        shareMenuListener = listener;
    }

    @JavascriptInterface
    public void close() {
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    @JavascriptInterface
    public void setFullScreen(boolean fullScreen) {
        if (fullScreenChangedListener != null) {
            fullScreenChangedListener.onChanged(fullScreen);
        }
    }

    @JavascriptInterface
    public void showShareMenu(boolean withShare) {
        if (shareMenuListener != null) {
            shareMenuListener.onShowShareMenu(withShare, WebPageInfo.getInstance());
        }
    }

    @JavascriptInterface
    public void onShareInfo(String title, String url, String imageUrl) {
        WebPageInfo info = WebPageInfo.getInstance();
        info.setTitle(title);
        info.setUrl(url);
        info.setImageUrl(imageUrl);
    }

    /**
     * The page's pictures (JSON array of addresses), as the helper script last found them.
     */
    @JavascriptInterface
    public void onPreviewImgs(String images) {
        previewImages = images;
    }

    public String getPreviewImages() {
        return previewImages;
    }
}
