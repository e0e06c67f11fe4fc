/*
 * Holds three process-wide static values for the PC VOD views: a screen direction, a doc-image
 * flag and a LivePullView reference. They are read and written through static getters and setters
 * with no synchronisation, so every caller shares one copy. The static initialiser supplies the
 * portrait default, and each accessor defers to RedirectProxy.redirect first, returning the hook's
 * result when isSupport is true.
 */
package com.huawei.works.videolive.view.pc.vod;

import android.content.res.Configuration;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.videolive.widget.pull.LivePullView;

/**
 * Live user configuration.
 *
 */

public class LiveViewRegistry {
    /**
     * Holds Configuration orientation values. It starts as ORIENTATION_PORTRAIT via initDefaults,
     * or stays at 0 if the static block's redirect hook reports isSupport.
     */
    private static int screenDirection;
    /**
     * False until setDocImage is called.
     */
    private static boolean docImage;
    /**
     * Null until setCenterPullView is called; the stored view stays referenced until it is
     * replaced, for example by passing null.
     */
    private static LivePullView centerPullView;

    static {
        // initDefaults runs only when the hook does not take over, so the portrait default depends
        // on this check.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_videolive_view_pc_vod_LiveUserConfig$PatchRedirect).isSupport) {
            initDefaults();
        }
    }

    public static LivePullView getLivePullView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCenterPullView()", new Object[0], null, RedirectController.com_huawei_works_videolive_view_pc_vod_LiveUserConfig$PatchRedirect);
        if (result.isSupport) {
            return (LivePullView) result.result;
        }
        return centerPullView;
    }

    public static int getOrientation() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLiveVodScreenDirection()", new Object[0], null, RedirectController.com_huawei_works_videolive_view_pc_vod_LiveUserConfig$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        return screenDirection;
    }

    public static boolean isDocImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("isIsDocImage()", new Object[0], null, RedirectController.com_huawei_works_videolive_view_pc_vod_LiveUserConfig$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        return docImage;
    }

    public static void register(LivePullView centerPullView) {
        if (RedirectProxy.redirect("setCenterPullView(com.huawei.works.videolive.widget.pull.LivePullView)", new Object[]{centerPullView}, null, RedirectController.com_huawei_works_videolive_view_pc_vod_LiveUserConfig$PatchRedirect).isSupport) {
            return;
        }
        LiveViewRegistry.centerPullView = centerPullView;
    }

    public static void setDocImage(boolean docImage) {
        if (RedirectProxy.redirect("setIsDocImage(boolean)", new Object[]{new Boolean(docImage)}, null, RedirectController.com_huawei_works_videolive_view_pc_vod_LiveUserConfig$PatchRedirect).isSupport) {
            return;
        }
        LiveViewRegistry.docImage = docImage;
    }

    public static void setOrientation(int screenDirection) {
        if (RedirectProxy.redirect("setLiveVodScreenDirection(int)", new Object[]{new Integer(screenDirection)}, null, RedirectController.com_huawei_works_videolive_view_pc_vod_LiveUserConfig$PatchRedirect).isSupport) {
            return;
        }
        LiveViewRegistry.screenDirection = screenDirection;
    }

    private static void initDefaults() {
        screenDirection = Configuration.ORIENTATION_PORTRAIT;
    }
}
