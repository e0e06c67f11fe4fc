package com.huawei.works.videolive.view.pc;

import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.helper.EventMessageUtils;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.LiveSettings;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.StringUtils;
import com.huawei.works.videolive.common.utils.TimeUtil;
import com.huawei.works.videolive.common.utils.ToastUtil;
import com.huawei.works.videolive.common.utils.TraceLogger;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.LiveContainerActivity;
import com.huawei.works.videolive.view.LiveShareHelper;
import com.huawei.works.videolive.view.pc.video.BarrageView;
import com.huawei.works.videolive.widget.LiveBottomDialog;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.LivePullListener;
import com.huawei.works.videolive.widget.SubtitleSelectView;
import com.huawei.works.videolive.widget.pull.LivePullView;
import io.agora.rtm.RtmClient;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for PC-side live playback. It stops and restarts the pull view across the stop/start
 * lifecycle and restores a saved live state once on resume.
 */
public class PcLiveFragment extends BaseLiveFragment
{
    private boolean floatBack;

    private LiveBottomDialog controlPanel;

    private FrameLayout chatContainer;

    private FrameLayout containerLayout;

    private SubtitleSelectView subtitleSelectView;

    private boolean finishing;

    private boolean finishCheckPending;

    private RtmClient rtmClient;

    private ConstraintLayout liveConstraintLayout;

    private RelativeLayout bottomLayout;

    private FrameLayout interactiveLayout;

    private VolumeBrightView volumeBrightView;

    private LivePullView livePullView;

    protected ImageView coverImage;

    private BarrageView barrageView;

    private LiveMeetCommentView meetCommentView;

    private int currentTab;

    private boolean isFirstLoad;

    private List<BaseView> baseViews;

    private boolean initialized;

    private boolean flagE;

    private boolean barrageShown;

    private boolean finishOnExit;

    private boolean isMeetSending;

    private MyPullViewListener callback;

    private int countN;

    private int liveType;

    private boolean flagQ;

    private LiveDetail liveDetail;

    private SubtitleSelectView.OnSubtitleSelectListener subtitleListener;

    @Override
    public void onResume()
    {
        // When the redirect result reports isSupport, the call is treated as handled and none of
        // the body below runs. Every method in this class starts with the same check.
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
        super.onResume();
        LogUtil.tagInfo("meet--", "==onResume()==floatBack==" + floatBack);
        LiveConfig.setForeground(true);
        if (barrageView != null)
        {
            barrageView.resume();
        }
        // Android calls onStart before onResume, so onStart has already seen the flag that onStop
        // set. Clearing it here means a later onStart without a matching onStop does not restart
        // playback.
        isFirstLoad = false;
        // Runs once per saved tab value: currentTab is reset to 0 below. The state is only
        // restored when not yet initialized and a tab was saved, and currentTab > 1 is passed on
        // as the boolean for both restore calls.
        if (!initialized && currentTab > 0)
        {
            // The activity-level restore is skipped while LiveSettings reports active, and also
            // when the host is not a LiveContainerActivity. The fragment-level resumeLiveState
            // below runs either way.
            if(!LiveSettings.getInstance().isActive())
            {
                FragmentActivity activity = getActivity();
                if (activity instanceof LiveContainerActivity)
                {
                    ((LiveContainerActivity) activity).restoreLiveState(currentTab > 1);
                }
            }
            resumeLiveState(currentTab > 1);
            currentTab = 0;
        }

        // The float-back mode is pushed to the pull view on every resume while the flag is set.
        if (floatBack && livePullView != null)
        {
            livePullView.setFloatBack(true);
        }

        dealNavigationBarStatus2();
    }

    @Override
    public void onStart()
    {
        if (RedirectProxy.redirect("onStart()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
        super.onStart();
        LogUtil.tagInfo("meet--", "==onStart()==floatBack==" + floatBack);
        // Restart the playback that onStop stopped
        if (isFirstLoad && livePullView != null)
        {
            livePullView.restart();
        }
    }

    @Override
    public void onStop()
    {
        if (RedirectProxy.redirect("onStop()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
        super.onStop();
        LogUtil.tagInfo("meet--", "onStop==floatBack=" + floatBack);

        // When keepPlayingOnStop() returns true, playback is left running and isFirstLoad is not
        // touched.
        if (keepPlayingOnStop())
        {
            return;
        }
        // Playback is stopped only while the interactive layout holds at least one child view.
        if (interactiveLayout != null && interactiveLayout.getChildCount() > 0)
        {
            if (livePullView != null)
            {
                livePullView.stop();
                // The flag is set only when stop() was actually called. onStart's restart
                // therefore follows only a real stop.
                isFirstLoad = true;
            }
        }
    }

    @Override
    public void screenChanged(boolean isPortrait, boolean isReverse)
    {
        if (RedirectProxy.redirect("screenChanged(boolean,boolean)", new Object[]
        { new Boolean(isPortrait), new Boolean(isReverse) }, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }

        LogUtil.debug("pclive onScreenChange" + "==>isPortrait==>" + isPortrait + "==isReverse==>" + isReverse);
        // Once initialized, rotations are ignored and the screen lock is left as it is.
        if (initialized)
        {
            LogUtil.debug("onScreenChange finished || subscribe");
            return;
        }

        lockScreen(isPortrait, isReverse);
    }

    /**
     * 设置异性屏幕地边距
     *
     * @param cutoutLeft   左边
     * @param cutoutTop    上边
     * @param cutoutRight  右边
     * @param cutoutBottom 底部
     */
    @Override
    public void setCutoutPadding(final int cutoutLeft, final int cutoutTop, final int cutoutRight, final int cutoutBottom)
    {
        if (RedirectProxy.redirect("setCutoutPadding(int,int,int,int)", new Object[]
        { new Integer(cutoutLeft), new Integer(cutoutTop), new Integer(cutoutRight), new Integer(cutoutBottom) }, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport)
        {
            return;
        }
        // Cutout padding is applied only when isCutoutPaddingNeeded() says so. Otherwise the
        // values are dropped.
        if (isCutoutPaddingNeeded())
        {
            applyCutoutPadding(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom);
        }
    }

    /**
     * Without a redirect result this always returns an empty string.
     */
    private String getLiveId()
    {
        RedirectProxy.Result result = RedirectProxy.redirect("getLiveId()", new Object[0], this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect);
        if (result.isSupport)
        {
            return (String) result.result;
        }
        return "";
    }

    @Override
    public void networkChanged(int type)
    {
        if (RedirectProxy.redirect("networkChanged(int)", new Object[]
        { new Integer(type) }, this,
                RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$PatchRedirect).isSupport) { return; }
    }

    /**
     * These hotfixCallSuper__ methods forward straight to the superclass method. They bypass this
     * class's override and its redirect check.
     */
    @CallSuper
    public boolean hotfixCallSuper__backPressed()
    {
        return super.backPressed();
    }

    @CallSuper
    public int hotfixCallSuper__getContentView()
    {
        return super.getContentView();
    }

    @CallSuper
    public void hotfixCallSuper__init()
    {
        super.init();
    }

    @CallSuper
    public void hotfixCallSuper__networkChanged(int type)
    {
        super.networkChanged(type);
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @CallSuper
    public void hotfixCallSuper__onPause()
    {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume()
    {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStart()
    {
        super.onStart();
    }

    @CallSuper
    public void hotfixCallSuper__onStop()
    {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__permissionResult(boolean granted, boolean showTips)
    {
        super.permissionResult(granted, showTips);
    }

    @CallSuper
    public void hotfixCallSuper__readyToRelease()
    {
        super.readyToRelease();
    }

    @CallSuper
    public void hotfixCallSuper__release()
    {
        super.release();
    }

    @CallSuper
    public View hotfixCallSuper__removeViewAsFloatWindow()
    {
        return super.removeViewAsFloatWindow();
    }

    @CallSuper
    public void hotfixCallSuper__screenChanged(boolean isPortrait, boolean isReverse)
    {
        super.screenChanged(isPortrait, isReverse);
    }

    @CallSuper
    public void hotfixCallSuper__setCutoutPadding(int cutoutLeft, int cutoutTop, int cutoutRight, int cutoutBottom)
    {
        super.setCutoutPadding(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom);
    }

    /**
     * Callback from the pull view. Apart from toShowTips, every handler first returns early when
     * the fragment has no activity or the activity is finishing.
     */
    public class MyPullViewListener implements LivePullListener
    {

        /**
         * Private, so only the enclosing fragment creates it. As an inner class it always refers
         * to that fragment.
         */
        private MyPullViewListener()
        {
            if (RedirectProxy.redirect("PcLiveFragment$MyPullViewListener(com.huawei.works.videolive.view.pc.PcLiveFragment)", new Object[]
            { PcLiveFragment.this }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
        }

        @Override
        public void addInteractiveView(View view)
        {
            if (RedirectProxy.redirect("addInteractiveView(android.view.View)", new Object[]
            { view }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            // The view is handed on only while the activity is alive.
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            activityAddInteractiveView(view);
        }

        @Override
        public void liveStatusCheck()
        {
            if (RedirectProxy.redirect("liveStatusCheck()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.checkLiveStatus(PcLiveFragment.this);
        }

        @Override
        public void tipsCloseMrtc()
        {
            if (RedirectProxy.redirect("tipsCloseMrtc()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.closeMrtc(PcLiveFragment.this);
        }

        @Override
        public void showNetWorkErrorToast()
        {
            if (RedirectProxy.redirect("showNetWorkErrorToast()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            ToastUtil.show(getActivity(), ResourceUtils.getString(R.string.live_no_net_tip));
        }

        /**
         * Decision order: a non-empty liveUrl is always played as given. For an empty one outside
         * LiveConfig.isHwCloud(), tip type 3 is shown. Inside it, the default URL, the server tip,
         * or the detail's own pull URL is used, in that order of checks.
         */
        @Override
        public void liveUrlResult(String liveUrl, long code, String msg)
        {
            if (RedirectProxy.redirect("liveUrlResult(java.lang.String,long,java.lang.String)", new Object[]
            { liveUrl, new Long(code), msg }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            // Unlike the other callbacks, both early exits here still mark the live state as not
            // started.
            if (getActivity() == null || getActivity().isFinishing())
            {
                PcLiveFragment.updateLiveState(PcLiveFragment.this, false);
                return;
            }
            if (PcLiveFragment.getLivePullView(PcLiveFragment.this) == null)
            {
                PcLiveFragment.updateLiveState(PcLiveFragment.this, false);
                return;
            }
            LogUtil.info("liveUrlResult code:" + code + ",tips:" + msg);
            if (StringUtils.isEmpty(liveUrl))
            {
                LogUtil.error("liveUrlResult null");
                if (LiveConfig.isHwCloud())
                {
                    if (EventMessageUtils.shouldUseDefaultUrl(PcLiveFragment.getLiveDetail(PcLiveFragment.this)))
                    {
                        String defaultUrl = LiveConfig.getDefaultUrl();
                        TraceLogger.debug("HWCloud", "PcLiveFragment=liveUrlResult=defaultUrl=", defaultUrl);
                        // An empty default URL leaves everything as it is. No tip is shown and the
                        // live state is not updated.
                        if (!StringUtils.isEmpty(defaultUrl))
                        {
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).setPlayUrl(defaultUrl);
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).startPlay();
                            // The state is read from isPlaying() straight after startPlay(), so it
                            // shows whether playback began synchronously.
                            PcLiveFragment.updateLiveState(PcLiveFragment.this, PcLiveFragment.getLivePullView(PcLiveFragment.this).isPlaying() ? true : false);
                        }
                    } else
                    {
                        LogUtil.info("liveUrlResult resourceSwitch " + PcLiveFragment.getLiveDetail(PcLiveFragment.this).resourceSwitch());
                        if (PcLiveFragment.getLiveDetail(PcLiveFragment.this).resourceSwitch())
                        {
                            // With the resource switch on, the server message is preferred. Tip
                            // type 3 covers only an empty message.
                            if (StringUtils.isEmpty(msg))
                            {
                                PcLiveFragment.showTips(PcLiveFragment.this, 3);
                            } else
                            {
                                PcLiveFragment.showTipsMessage(PcLiveFragment.this, msg);
                            }
                        } else
                        {
                            LogUtil.info("liveUrlResult detail url");
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).setPlayUrl(PcLiveFragment.getLiveDetail(PcLiveFragment.this).getPullUrl());
                            PcLiveFragment.getLivePullView(PcLiveFragment.this).startPlay();
                        }
                    }
                } else
                {
                    PcLiveFragment.showTips(PcLiveFragment.this, 3);
                }
            } else
            {
                LogUtil.info("liveUrlResult mudu http live url");
                PcLiveFragment.getLivePullView(PcLiveFragment.this).setPlayUrl(liveUrl);
                PcLiveFragment.getLivePullView(PcLiveFragment.this).startPlay();
            }
        }

        @Override
        public void share()
        {
            if (RedirectProxy.redirect("share()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing() || PcLiveFragment.getLiveDetail(PcLiveFragment.this) == null)
            {
                return;
            }
            // Special lives take precedence. After that, status 0 selects the not-started share,
            // and any other status uses the normal share with the external flag.
            if (PcLiveFragment.isSpecialLive(PcLiveFragment.this))
            {
                LiveShareHelper.shareSpecialLive(getActivity(), PcLiveFragment.getLiveDetail(PcLiveFragment.this));
            } else if (PcLiveFragment.getLiveDetail(PcLiveFragment.this).getStatus() == 0)
            {
                LiveShareHelper.shareNotStartedLive(getActivity(), PcLiveFragment.getLiveDetail(PcLiveFragment.this));
            } else
            {
                LiveShareHelper.shareLive(getActivity(), PcLiveFragment.getLiveDetail(PcLiveFragment.this), PcLiveFragment.getLiveDetail(PcLiveFragment.this).isExternal());
            }
        }

        @Override
        public void doHttpSubscribe(boolean subscribe)
        {
            if (RedirectProxy.redirect("doHttpSubscribe(boolean)", new Object[]
            { new Boolean(subscribe) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.subscribe(PcLiveFragment.this, subscribe);
        }

        @Override
        public void onLivePrepared(boolean success)
        {
            if (RedirectProxy.redirect("onLivePrepared(boolean)", new Object[]
            { new Boolean(success) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            if (success)
            {
                PcLiveFragment.onLivePreparedStart(PcLiveFragment.this);
            }
            PcLiveFragment.onLivePreparedEnd(PcLiveFragment.this);
        }

        @Override
        public void updateWatchCount(int watchTimes)
        {
            if (RedirectProxy.redirect("updateWatchCount(int)", new Object[]
            { new Integer(watchTimes) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            // The intro view is always updated. The input dialog is updated only if it exists.
            PcLiveFragment.getIntroView(PcLiveFragment.this).setWatchCount(watchTimes);
            if (PcLiveFragment.getInputDialog(PcLiveFragment.this) != null)
            {
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setWatchCount(watchTimes);
            }
        }

        @Override
        public void onSubscribeTimeUp()
        {
            if (RedirectProxy.redirect("onSubscribeTimeUp()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.onSubscribeTimeUp(PcLiveFragment.this);
        }

        @Override
        public void showNotWifiNet(boolean show)
        {
            if (RedirectProxy.redirect("showNotWifiNet(boolean)", new Object[]
            { new Boolean(show) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            // Only the show case acts. It dismisses a visible input dialog and hides the comment
            // input, and a false value changes nothing.
            if (!show)
            {
                return;
            }
            if (PcLiveFragment.getInputDialog(PcLiveFragment.this) != null && PcLiveFragment.getInputDialog(PcLiveFragment.this).isShowing())
            {
                PcLiveFragment.getInputDialog(PcLiveFragment.this).dismiss();
            }
            if (PcLiveFragment.getCommentView(PcLiveFragment.this) != null)
            {
                PcLiveFragment.getCommentView(PcLiveFragment.this).hideInput();
            }
        }

        @Override
        public void showInteractiveIcon(boolean flags)
        {
            if (RedirectProxy.redirect("showInteractiveIcon(boolean)", new Object[]
            { new Boolean(flags) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            if (PcLiveFragment.getCommentView(PcLiveFragment.this) != null)
            {
                PcLiveFragment.getCommentView(PcLiveFragment.this).setMrtcIconVisibility(flags);
            }
        }

        @Override
        public boolean requestPermissions()
        {
            RedirectProxy.Result result = RedirectProxy.redirect("requestPermissions()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect);
            if (result.isSupport) { return (Boolean) result.result; }
            // Reports false without asking when the activity is gone or finishing.
            return getActivity() != null && !getActivity().isFinishing() ? PcLiveFragment.requestPermissions(PcLiveFragment.this) : false;
        }

        /**
         * The only callback without the activity-alive check. Tips are forwarded even while the
         * activity is finishing.
         */
        @Override
        public void toShowTips(int type)
        {
            if (RedirectProxy.redirect("toShowTips(int)", new Object[]
            { new Integer(type) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            PcLiveFragment.showTips(PcLiveFragment.this, type);
        }

        @Override
        public void openInteractive()
        {
            if (RedirectProxy.redirect("openInteractive()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            PcLiveFragment.getContainerLayout(PcLiveFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void showInputView(boolean showInput, CharSequence text, boolean linkStart, boolean liveInfoInputShow)
        {
            if (RedirectProxy.redirect("showInputView(boolean,java.lang.CharSequence,boolean,boolean)", new Object[]
            { new Boolean(showInput), text, new Boolean(linkStart), new Boolean(liveInfoInputShow) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            // The dialog is shown first and its text set afterwards. The hide branch only
            // dismisses a dialog that exists and is showing.
            if (showInput)
            {
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setLinkStart(liveInfoInputShow);
                PcLiveFragment.getInputDialog(PcLiveFragment.this).show(getActivity().getSupportFragmentManager(), "input2");
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setInputText(text);
                PcLiveFragment.getInputDialog(PcLiveFragment.this).setLiveInfoInputShow(linkStart);
            } else if (PcLiveFragment.getInputDialog(PcLiveFragment.this) != null)
            {
                if (PcLiveFragment.getInputDialog(PcLiveFragment.this).isShowing())
                {
                    PcLiveFragment.getInputDialog(PcLiveFragment.this).dismiss();
                }
            }
        }

        @Override
        public void pullCompleted()
        {
            if (RedirectProxy.redirect("pullCompleted()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            liveFinished();
        }

        /**
         * Marks the live as started, reports the start for the detail's id and clears loading, in
         * that order.
         */
        private void onLiveStateChangedDelayed()
        {
            if (RedirectProxy.redirect("lambda$onLiveStateChanged$0()", new Object[0], this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            PcLiveFragment.updateLiveState(PcLiveFragment.this, true);
            PcLiveFragment.reportLiveStart(PcLiveFragment.this, true, PcLiveFragment.getLiveDetail(PcLiveFragment.this).getId());
            PcLiveFragment.setLoading(PcLiveFragment.this, false);
        }

        private void onMoreSettingMenuItemClick(AdapterView<?> adapter, View view, int position, long id)
        {
            if (RedirectProxy.redirect("lambda$showMoreSetting$1(android.widget.AdapterView,android.view.View,int,long)", new Object[]
            { adapter, view, new Integer(position), new Long(id) }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            LogUtil.info("PcLiveFragment showMoreSetting setOnMenuItemClick position ==> " + position);
            // Only the first menu item sends a report. Every other position just closes the
            // dialog.
            if (position == 0)
            {
                if (PcLiveFragment.getLiveDetail(PcLiveFragment.this) == null)
                {
                    // Returning here skips the dismiss at the end of the method, so the dialog
                    // stays open when the detail is missing.
                    LogUtil.error("PcLiveFragment showMoreSetting setOnMenuItemClick detail is null ");
                    return;
                }

                JSONObject infoObject = new JSONObject();
                try
                {
                    // Report body built from the current live detail, with the violation time
                    // formatted from the current clock.
                    infoObject.put("liveBroadcastRoomId", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getId());
                    infoObject.put("anchorsId", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getCreator());
                    infoObject.put("liveBroadcastRoomName", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getSubject());
                    infoObject.put("anchorsName", PcLiveFragment.getLiveDetail(PcLiveFragment.this).getUserName());
                    infoObject.put("anchorsAvatar", "");
                    infoObject.put("violationTime", TimeUtil.format(System.currentTimeMillis()));
                } catch (JSONException e)
                {
                    LogUtil.error("PcLiveFragment JSONException ==> " + e);
                }
                LogUtil.info("PcLiveFragment showMoreSetting report");
                AppContextHolder.report("5", "16", infoObject.toString());
            }
            PcLiveFragment.getMoreSettingDialog(PcLiveFragment.this).dismiss();
        }

        private void onMoreSettingCancelClick(View v)
        {
            if (RedirectProxy.redirect("lambda$showMoreSetting$2(android.view.View)", new Object[]
            { v }, this,
                    RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) { return; }
            PcLiveFragment.getMoreSettingDialog(PcLiveFragment.this).dismiss();
        }

    }

}
