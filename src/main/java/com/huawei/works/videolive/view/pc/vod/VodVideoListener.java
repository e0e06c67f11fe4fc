/*
 * Receives WeLive player callbacks for VOD playback, implementing both OnInfoListener and
 * OnPlayListener in one object. Only onPlayerInfo and onPlayerError do anything after their
 * redirect check, and what they do is write the info name or the error details to LogUtil. Every
 * other callback just passes its arguments to RedirectProxy.redirect and returns, so registering
 * this listener changes no player state. The class keeps no fields, so one instance carries
 * nothing between players or calls.
 */
package com.huawei.works.videolive.view.pc.vod;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.welive.WeLive;

/**
 * Vod video player listener.
 *
 */

public class VodVideoListener implements WeLive.OnInfoListener, WeLive.OnPlayListener {

    /**
     * The constructor does no work beyond its redirect check.
     */
    public VodVideoListener() {
        if (!RedirectProxy.redirect("VodVideoListener()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onError(int errorCode) {
        // Primitive arguments are boxed before they reach the hook; whatever the hook reports,
        // this callback has no further body, and the same holds for the other empty callbacks
        // below.
        if (RedirectProxy.redirect("onError(int)", new Object[]{new Integer(errorCode)}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onInfo(int infoCode) {
        if (RedirectProxy.redirect("onInfo(int)", new Object[]{new Integer(infoCode)}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onRatioChanged(WeLive.RATIO ratio) {
        if (RedirectProxy.redirect("onRatioChanged(com.huawei.works.welive.WeLive$RATIO)", new Object[]{ratio}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    /**
     * current and total go only to the redirect hook; nothing here records the playback position.
     */
    @Override
    public void onCurrentTime(int current, int total) {
        if (RedirectProxy.redirect("onCurrentTime(int,int)", new Object[]{new Integer(current), new Integer(total)}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onRenderChanged(WeLive.RENDER render) {
        if (RedirectProxy.redirect("onRenderChanged(com.huawei.works.welive.WeLive$RENDER)", new Object[]{render}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onDecodeChanged(WeLive.DECODE decode) {
        if (RedirectProxy.redirect("onDecodeChanged(com.huawei.works.welive.WeLive$DECODE)", new Object[]{decode}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onCompletion() {
        if (RedirectProxy.redirect("onCompletion()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    /**
     * State changes are not acted on here; state, infoCode and result only reach the redirect
     * hook.
     */
    @Override
    public void onPlayerStateChanged(WeLive.State state, int infoCode, Object result) {
        if (RedirectProxy.redirect("onPlayerStateChanged(com.huawei.works.welive.WeLive$State,int,java.lang.Object)", new Object[]{state, new Integer(infoCode), result}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onPlayerInfo(WeLive.Info playerInfo, int extra, Object result) {
        if (RedirectProxy.redirect("onPlayerInfo(com.huawei.works.welive.WeLive$Info,int,java.lang.Object)", new Object[]{playerInfo, new Integer(extra), result}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
            return;
        }
        // name() gives the enum constant's name; a null playerInfo would throw
        // NullPointerException here.
        LogUtil.info("onPlayerInfo:" + playerInfo.name());
    }

    @Override
    public void onPlayerError(WeLive.Error playerError, int errCode, Object result) {
        if (RedirectProxy.redirect("onPlayerError(com.huawei.works.welive.WeLive$Error,int,java.lang.Object)", new Object[]{playerError, new Integer(errCode), result}, this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
            return;
        }
        // Writes three separate error lines: the error's toString, the numeric errCode, and
        // result, which prints as "null" when absent. playerError itself is not null-checked.
        LogUtil.error("onPlayerError error==>" + playerError.toString());
        LogUtil.error("onPlayerError extra1==>" + errCode);
        LogUtil.error("onPlayerError extra2==>" + (result == null ? "null" : result.toString()));
    }

    @Override
    public void onPrepared() {
        // onPrepared only consults the redirect hook and then returns.
        if (RedirectProxy.redirect("onPrepared()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_vod_VodVideoListener$PatchRedirect).isSupport) {
        }
    }
}
