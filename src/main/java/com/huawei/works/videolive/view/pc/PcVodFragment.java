/*
 * Plays a live session's on-demand videos. It takes a detail either from its arguments or from a
 * getVods request, puts an intro page and a video-list page into a tabbed pager, and drives a
 * VodPullView player that it takes from LiveSubscribeHelper's cache or creates. init must run
 * first: it reads the arguments, then calls initView, initData and setListener in that order,
 * because the later two use the views and player that initView sets up. Player events come back
 * through one VideoCtrViewListener and list taps through itemClickListener; both move
 * currentIndex, refresh playUrl and channelUrls from the chosen UrlsBean, and reload the player.
 * The fields finishing, paused and orientation are shared between these callbacks and the
 * lifecycle overrides, and LiveViewRegistry keeps a copy of orientation that onResume reads. Each
 * method first asks RedirectProxy and returns at once, with its result where it has one, when
 * isSupport is true.
 */
package com.huawei.works.videolive.view.pc;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.core.api.PrivilegeStrings;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.entity.ListMap;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.entity.UrlsBean;
import com.huawei.works.videolive.common.data.EventMessageUtils;
import com.huawei.works.videolive.common.api.LiveApi;
import com.huawei.works.videolive.common.api.LiveHttpCallback;
import com.huawei.works.videolive.common.utils.ActivityUtils;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.DialogUtils;
import com.huawei.works.videolive.common.utils.LiveSettings;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.utils.NavigationBarUtil;
import com.huawei.works.videolive.common.utils.NetworkUtil;
import com.huawei.works.videolive.common.utils.ObjectUtils;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.StringUtils;
import com.huawei.works.videolive.common.utils.TimeUtil;
import com.huawei.works.videolive.common.utils.ToastUtil;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.common.widget.tablayout.SlidingTabLayout;
import com.huawei.works.videolive.helper.LiveSubscribeHelper;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.LiveContainerActivity;
import com.huawei.works.videolive.view.LiveDetailActivity;
import com.huawei.works.videolive.view.ShareHelper;
import com.huawei.works.videolive.view.StartActivity;
import com.huawei.works.videolive.view.pc.vod.LiveViewRegistry;
import com.huawei.works.videolive.widget.LiveIntroView;
import com.huawei.works.videolive.widget.LiveVideoListView;
import com.huawei.works.videolive.widget.VideoListAdapter;
import com.huawei.works.videolive.widget.pull.VideoCtrViewListener;
import com.huawei.works.videolive.widget.pull.VodPullView;
import com.huawei.works.welive.WeLive;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 直播为回放的视图页面
 */
public class PcVodFragment extends BaseLiveFragment {
    /**
     * Read from the arguments and stored on a detail loaded by getVods. A detail passed in the
     * arguments keeps whatever startFrom it already carries.
     */
    private String startFrom;

    private View tabGroup;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Built from pageViews once the data is ready, so every page must be added before it is
     * created. Each build makes a new adapter rather than updating the old one.
     */
    private LiveRoomController pagerAdapter;
    private LiveIntroView introView;
    private LiveVideoListView videoListView;
    /**
     * Either the serialized detail from the arguments or the one parsed from the getVods body.
     * startPull, the auto-advance and the report menu read it directly, so it must be set before
     * playback starts.
     */
    private LiveDetail liveDetail;
    private View videoLayout;
    private VodPullView vodPullView;
    private FrameLayout videoContainer;
    private VolumeBrightView volumeBrightView;
    private ImageView backButton;
    private String liveId;
    // 是否从详情进入
    private boolean fromDetail;
    /**
     * Index into videoList of the video now playing. It is kept in step with
     * liveDetail.setCurrentVideoIndex, so a detail handed on, for example to float play, carries
     * the position with it. It only advances while below size - 1.
     */
    private int currentIndex;
    private List<UrlsBean> videoList;
    /**
     * Player position captured before a channel switch, so the new URL resumes there. initPlayView
     * resets it to 0 when a new video loads.
     */
    private int playPosition;
    /**
     * LiveInfo from LiveConfig. parseDetailSetUser writes the detail's activity id, id and subject
     * into it, and its channelId and token go to the player with each setPlayParams.
     */
    private LiveInfo liveParams;
    /**
     * URL the player is on. getPlayUrl sets it to the first entry of a video's urls, and onChannel
     * sets it on a switch. initPlayView reads it and does nothing while it is null or empty, and
     * the report payload sends it.
     */
    private String playUrl;
    /**
     * Used only by showTips, so a second tip is not stacked on one already showing; showErrorTips
     * does not set it.
     */
    private Dialog tipDialog;
    /**
     * Pager pages in insertion order: the intro first, then the video list when there are videos.
     * The tab strip is shown only when more than one page exists.
     */
    private List<BaseView> pageViews;
    /**
     * URLs of the qualities the current video offers, in the same order as the labels
     * getChannelList returns, so a channel index from the player maps straight to a URL here.
     */
    private List<String> channelUrls;
    // 反馈框
    private WeActionDialog actionMenu;
    /**
     * True between onPause and onResume. While it is set, screenChanged records the orientation
     * but skips the cutout and lock work.
     */
    private boolean paused;

    /**
     * 1 for portrait and 2 for landscape or full screen, mirrored into LiveViewRegistry. onResume
     * reads the registry copy, not this field.
     */
    private int orientation;
    /**
     * Set before the screen leaves through the back button, onBack, loginConflict, dialogueStart,
     * a language change, float play or an unconsumed back press. readyToRelease moves an active
     * player into a float window only while this is still false.
     */
    private boolean finishing;

    /**
     * Switches playback to the tapped video. initVideoList hands this one instance to the list
     * view.
     */
    private VideoListAdapter.OnItemClickListener itemClickListener;

    public PcVodFragment() {
        // The redirect check comes first; when it reports isSupport, none of the field
        // initialisers below run.
        if (RedirectProxy.redirect("PcVodFragment()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        pageViews = new ArrayList<>();
        channelUrls = new ArrayList<>();
        // Starts in portrait, using the same 1 that onFullSwitch and screenChanged use for
        // portrait.
        orientation = 1;
        itemClickListener = new VideoListAdapter.OnItemClickListener() {
            {
                RedirectProxy.redirect("PcVodFragment$5(com.huawei.works.videolive.view.pc.PcVodFragment)", new Object[]{PcVodFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$5$PatchRedirect);
            }

            @Override
            public void onItemClick(View view, int position, UrlsBean vod) {
                if (RedirectProxy.redirect("onItemClick(android.view.View,int,com.huawei.works.videolive.common.entity.UrlsBean)", new Object[]{view, new Integer(position), vod}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                // A tap while the player reports busy is dropped, so no new URL or params are set
                // on it meanwhile.
                if (vodPullView.isBusy()) {
                    return;
                }
                // Clears the playing marker before the switch. The player's showPlayingFlag
                // callback sets it again only when it reports true.
                videoListView.showPlayingFlag(false);
                // Tapping the video already playing keeps currentIndex, but the steps below still
                // reload it from position 0.
                if (currentIndex != position) {
                    currentIndex = position;
                    liveDetail.setCurrentVideoIndex(currentIndex);
                }
                // The return value is ignored. The call is made for its side effect of updating
                // playUrl, which initPlayView reads below.
                getPlayUrl(vod);
                LogUtil.info("Token==PcVod=onItemClick=\n=token=>" + liveParams.token + "==channelId==" + liveParams.channelId);

                // The ids, channel and token go to the player before the channel list and the path
                // are refreshed below.
                vodPullView.setPlayParams(liveDetail.getActivityId(), liveDetail.getId(), vod.getId(),
                        liveParams.channelId, liveParams.token);
                // Rebuilds channelUrls and the quality labels for the new video, passes the labels
                // to the player, calls setPosition(0), then syncs selection and orientation.
                initVodCtrViewWithBean(vod);

                // Starts the new video at position 0, since initPlayView resets playPosition
                // before setting the path.
                initPlayView();

            }
        };
    }

    /**
     * Returns an empty fragment. Arguments holding liveDetail, or liveId and startFrom, must be
     * set before it is attached, because init reads them.
     */
    public static PcVodFragment newInstance() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("newInstance()", new Object[0], null, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (PcVodFragment) redirect.result;
        }
        PcVodFragment fragment = new PcVodFragment();
        return fragment;
    }

    @Override
    protected int getContentView() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContentView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        return R.layout.live_fragment_pc_vod;
    }

    @Override
    protected void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Lets the user's rotation setting drive orientation while this screen shows. It is
        // skipped when there is no host activity or the host is finishing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        configureWindow(false);
        Bundle arguments = getArguments();
        // Without arguments init stops here. initView, initData and setListener then never run,
        // and the view fields stay null.
        if (arguments == null) {
            LogUtil.error("PcVodFragment bundle null");
            return;
        }
        // The detail, id and startFrom come from fixed argument keys. The detail may be absent,
        // and then liveId must be present for initData to load anything.
        liveDetail = (LiveDetail) arguments.getSerializable("liveDetail");
        liveId = arguments.getString("liveId");
        startFrom = arguments.getString("startFrom");
        liveParams = LiveConfig.getLiveInfo();
        // Runs after liveParams is read so the detail's ids and subject land in it. It does
        // nothing when no detail was passed.
        parseDetailSetUser();
        // A passed detail selects the detail path: initView tries the cached player, and initData
        // uses the detail without making a request.
        if (liveDetail != null) {
            fromDetail = true;
            setDataDetail(liveDetail);
        }
        // Order matters: initView creates vodPullView and finds the views that initData and
        // setListener use.
        initView();
        initData();
        setListener();
    }

    /**
     * The live's id (from its detail once loaded) unless redirected. The intro and video list
     * views receive that value.
     */
    public String getLiveId() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLiveId()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return liveDetail == null ? liveId : liveDetail.getId();
    }

    private boolean isLand() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isLand()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Asks NavigationBarUtil about the host activity's current layout. The orientation field
        // is not consulted.
        return NavigationBarUtil.isLandscape(getActivity());
    }

    private void setListener() {
        if (RedirectProxy.redirect("setListener()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Leaves the screen directly. finishing is set before finish, so readyToRelease does not
        // move the player into a float window.
        backButton.setOnClickListener(v -> {
            if (RedirectProxy.redirect("lambda$setListener$0(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
                return;
            }
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                LiveConfig.setLiveActive(false);
                finishing = true;
                activity.finish();
            }
        });
        // One listener carries all player callbacks: navigation, full screen, gestures, channel
        // choice, completion, the more menu and restart.
        vodPullView.setVideoCtrViewListener(new VideoCtrViewListener() {
            {
                RedirectProxy.redirect("PcVodFragment$2(com.huawei.works.videolive.view.pc.PcVodFragment)", new Object[]{PcVodFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect);
            }

            @Override
            public void onBack() {
                if (RedirectProxy.redirect("onBack()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    LiveConfig.setLiveActive(false);
                    finishing = true;
                    activity.finish();
                }
            }

            @Override
            public void onFullSwitch(boolean isFull) {
                if (RedirectProxy.redirect("onFullSwitch(boolean)", new Object[]{new Boolean(isFull)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.log("playViewMethod", "===onFullSwitch（（））full==>" + isFull);
                // With no usable host, the orientation falls back to portrait in both the field
                // and the registry, so a later onResume will not restore full screen.
                if (getActivity() == null || getActivity().isFinishing()) {
                    orientation = 1;
                    LiveViewRegistry.setOrientation(1);
                    return;
                }
                Activity activity = getActivity();
                // Only a LiveContainerActivity can toggle full screen; for other hosts neither the
                // field nor the registry changes. Example: isFull true stores 2, which onResume
                // later reads back as landscape.
                if (activity instanceof LiveContainerActivity) {
                    orientation = isFull ? 2 : 1;
                    LiveViewRegistry.setOrientation(orientation);
                    ((LiveContainerActivity) activity).setFullScreen(isFull);
                }
            }

            @Override
            public void showPlayingFlag(boolean show) {
                if (RedirectProxy.redirect("showPlayingFlag(boolean)", new Object[]{new Boolean(show)}, this,
                                RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect)
                        .isSupport) {
                    return;
                }
                LogUtil.log("playViewMethod", "===showPlayingFlag（（））show==>" + show);
                // Only a true value is forwarded. Hiding the marker happens in itemClickListener
                // before a switch.
                if (show && videoListView != null) {
                    videoListView.showPlayingFlag(show);
                }
            }

            @Override
            public void onLeftScroll(boolean isUp) {
                if (RedirectProxy.redirect("onLeftScroll(boolean)", new Object[]{new Boolean(isUp)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Each left-side scroll step changes brightness by direction and shows the
                // overlay; showVolumeBrightView hides it again.
                volumeBrightView.changeBrightness(isUp);
                volumeBrightView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRightScroll(boolean isUp) {
                if (RedirectProxy.redirect("onRightScroll(boolean)", new Object[]{new Boolean(isUp)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Right-side scrolls change volume the same way and share the same overlay.
                volumeBrightView.changeVolume(isUp);
                volumeBrightView.setVisibility(View.VISIBLE);
            }

            @Override
            public void showVolumeBrightView(boolean show) {
                if (RedirectProxy.redirect("showVolumeBrightView(boolean)", new Object[]{new Boolean(show)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.log("playViewMethod", "===showVolumeBrightView（（））==>");
                // The show argument is not read: a visible overlay is hidden whatever value
                // arrives.
                if (volumeBrightView.isShown()) {
                    volumeBrightView.setVisibility(View.GONE);
                }
            }

            @Override
            public void floatPlay() {
                if (RedirectProxy.redirect("floatPlay()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                Activity activity = getActivity();
                // Passes liveDetail to whichever of the three host types is present. finishing is
                // set only in those branches, so with any other host nothing happens.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (activity instanceof LiveDetailActivity) {
                    finishing = true;
                    ((LiveDetailActivity) activity).startFloatPlay(liveDetail);
                } else if (activity instanceof PcVodActivity) {
                    finishing = true;
                    ((PcVodActivity) activity).startFloatPlay(liveDetail);
                } else if (activity instanceof PcLiveActivity) {

                    finishing = true;
                    ((PcLiveActivity) activity).startFloatPlay(liveDetail);
                }
            }

            @Override
            public void playCompleteStatus(WeLive.State status) {
                if (RedirectProxy.redirect("playCompleteStatus(com.huawei.works.welive.WeLive$State)", new Object[]{status}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Auto-advance when a video completes and a later one exists. Example: with three
                // videos and currentIndex 1, it moves to 2, selects that row and plays it; at
                // index 2, which is size - 1, nothing follows.
                if (status == WeLive.State.COMPLETED) {
                    // get next vod live
                    if (hasVodList() && currentIndex < videoList.size() - 1) {
                        currentIndex++;
                        getPlayUrl(videoList.get(currentIndex));
                        setVideoSelectItem(currentIndex);
                        liveDetail.setCurrentVideoIndex(currentIndex);
                        // Here initPlayView runs before initVodCtrViewWithBean, the reverse of the
                        // tap path.
                        initPlayView();
                        initVodCtrViewWithBean(videoList.get(currentIndex));
                    }
                }
            }

            @Override
            public void onChannel(int channelIndex) {
                if (RedirectProxy.redirect("onChannel(int)", new Object[]{new Integer(channelIndex)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Indexes outside channelUrls are ignored. channelUrls is rebuilt for each video
                // by getChannelList, so the index refers to the current video's qualities.
                if (ObjectUtils.isNotEmpty(channelUrls) && channelIndex >= 0 && channelIndex < channelUrls.size()) {
                    String url = channelUrls.get(channelIndex);
                    // Choosing the channel that is already playing does nothing.
                    if (playUrl != null && playUrl.equals(url)) {
                        return;
                    }
                    playUrl = url;
                    LogUtil.log("playViewMethod", "===onChannel=url==>\n" + url);
                    // The current position is captured so the new URL starts where the old one
                    // was. A playing player switches and keeps playing; a stopped one only
                    // switches. Example: at position 42000 on the 480P entry, picking 720P calls
                    // switchUrlAndPlay with the 720P URL and 42000.
                    playPosition = vodPullView.getCurrentPosition();
                    if (vodPullView.isPlaying()) {
                        vodPullView.switchUrlAndPlay(playUrl, playPosition);
                    } else {
                        vodPullView.switchUrl(playUrl, playPosition);
                    }
                }
            }

            @Override
            public void showMoreSetting() {
                if (RedirectProxy.redirect("showMoreSetting()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // The menu is built on first use and reused afterwards. It holds a single report
                // item, so position 0 is the only item that sends a report.
                if (actionMenu == null) {
                    actionMenu = new WeActionDialog(requireActivity());
                    List<PopupMenuItem> items = new ArrayList<>();
                    items.add(new PopupMenuItem(ResourceUtils.getString(R.string.live_feedback_button_report),
                            WeActionDialog.DEFAULT_ITEM_STYLE));
                    PopupMenuAdapter adapter = new PopupMenuAdapter(requireActivity(), items);
                    actionMenu.setAdapter(adapter);
                    actionMenu.setOnMenuItemClick((parent, view, position, id) -> {
                        if (RedirectProxy.redirect("lambda$showMoreSetting$0(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                            return;
                        }
                        LogUtil.info("PcVodFragment showMoreSetting setOnMenuItemClick position ==> " + position);
                        if (position == 0) {
                            if (liveDetail == null) {
                                LogUtil.error("PcVodFragment showMoreSetting setOnMenuItemClick detail is null ");
                                return;
                            }
                            // The payload holds the title, the id, a fixed content type and the
                            // current playUrl. A JSONException only logs, and the object is still
                            // sent with the keys put before the failure.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("contentTitle", liveDetail.getSubject());
                                jsonObject.put("contentId", liveDetail.getId());
                                jsonObject.put("contentType", "视频");
                                jsonObject.put("contentCDN", playUrl);
                            } catch (JSONException e) {
                                LogUtil.error("PcVodFragment JSONException ==> " + e);
                            }
                            LogUtil.info("PcVodFragment showMoreSetting report");
                            // The menu is dismissed after the report. When liveDetail is null, the
                            // early return above leaves it open.
                            AppContextHolder.report("2", "4", jsonObject.toString());
                        }
                        actionMenu.dismiss();

                    });

                    // Cancel only dismisses, and the built menu is kept for the next
                    // showMoreSetting.
                    actionMenu.setOnCancelListener((View.OnClickListener) v -> {
                        if (RedirectProxy.redirect("lambda$showMoreSetting$1(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                            return;
                        }
                        actionMenu.dismiss();
                    });

                }
                actionMenu.show();

            }

            @Override
            public void loginConflict() {
                if (RedirectProxy.redirect("loginConflict()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // With no usable host it only logs; otherwise the live is marked inactive and
                // finishing is set before the activity finishes.
                if (getActivity() == null || getActivity().isFinishing()) {
                    LogUtil.info("loginConflict PcLiveFragment Activity isFinishing || null");
                } else {
                    LogUtil.info("loginConflict PcVodF finish");
                    LiveConfig.setLiveActive(false);
                    finishing = true;
                    getActivity().finish();
                }
            }

            @Override
            public void changeLanguage(String language) {
                if (RedirectProxy.redirect("changeLanguage(java.lang.String)", new Object[]{language}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // finishing is set before switchLanguage is called, so readyToRelease skips the
                // float-window move. Nothing happens when the host is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LiveConfig.setLiveActive(false);
                    finishing = true;
                    StartActivity.switchLanguage(language, true);
                }
            }

            @Override
            public void dialogueStart() {
                if (RedirectProxy.redirect("dialogueStart()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.log("playViewMethod", "===dialogueStart（（））==>");
                // Ends the screen the same way as onBack, after logging.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LiveConfig.setLiveActive(false);
                    finishing = true;
                    getActivity().finish();
                }
            }

            @Override
            public void startPull() {
                if (RedirectProxy.redirect("startPull()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.log("playViewMethod", "===startPull==>");
                // Nothing starts without a usable host.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // With no network a toast is shown and nothing starts; the tip visibility is left
                // as it is.
                if (NetworkUtil.isNetworkUnavailable()) {
                    ToastUtil.show(getActivity(), ResourceUtils.getString(R.string.live_no_net_tip));
                    return;
                }

                // start pull
                if (vodPullView != null) {
                    // A player that can resume continues. Otherwise, when videoList exists, the
                    // video at currentIndex is loaded from scratch with the same steps as the
                    // non-mobile branch of getHttpVodData.
                    if (vodPullView.canResume()) {
                        vodPullView.resumePlay();
                    } else if (videoList != null) {
                        UrlsBean vod = videoList.get(currentIndex);
                        getPlayUrl(vod);
                        LogUtil.info("Token==PcVod=StartPull initPlayView==token=>");
                        vodPullView.setPlayParams(liveDetail.getActivityId(), liveDetail.getId(), vod.getId(),
                                liveParams.channelId, liveParams.token);
                        initPlayView();
                        initVodCtrViewWithBean(vod);
                        vodPullView.setLanguageInfo(liveDetail.getId(), liveDetail.getLanguage());
                    }
                    // The tip is hidden in every case that reaches here, including when videoList
                    // is null and nothing was loaded.
                    vodPullView.setTipVisible(false);
                }
            }

            @Override
            public void onShare() {
                if (RedirectProxy.redirect("onShare()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Sharing needs a usable host and a loaded detail; otherwise the tap is ignored.
                if (getActivity() != null && !getActivity().isFinishing() && liveDetail != null) {
                    ShareHelper.share(getActivity(), liveDetail);
                }
            }
        });
    }

    /**
     * 判断是否有vod
     *
     * @return
     */
    private boolean hasVodList() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("hasVodList()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // False for a null list and for an empty one.
        return ObjectUtils.isNotNull(videoList) && !videoList.isEmpty();
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.debug("PcVodFragment initData");
        // Tabs start hidden and are shown only once the page count is known.
        tabGroup.setVisibility(View.GONE);
        if (fromDetail) {
            // The passed detail carries the list and the selected index, so no request is made. An
            // empty or null list shows the generic error, whose dialog finishes the activity on
            // confirm.
            videoList = liveDetail.getVideoList();
            if (videoList == null || videoList.isEmpty()) {
                showErrorTips(0);
                return;
            }

            // The index from the detail is used directly in videoList.get, so it must lie within
            // the list.
            currentIndex = liveDetail.getCurrentVideoIndex();
            // Only channelUrls is used here; the returned labels are not passed to the player on
            // this path.
            getChannelList(videoList.get(currentIndex));
            // playUrl is read back from the player instead of from the video's urls, and
            // initPlayView is not called on this path, so no new path is set.
            playUrl = vodPullView == null ? "" : vodPullView.getCurrUrl();
            initVodCtrView();
            initIntroData(liveDetail);
            initVideoList();
            // The adapter is built only after the intro and list pages have been added.
            pagerAdapter = new LiveRoomController(pageViews);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // Example: a non-empty list adds both pages, so size 2 shows the tab strip; with only
            // the intro it stays hidden.
            if (pageViews.size() > 1) {
                tabGroup.setVisibility(View.VISIBLE);
            } else {
                tabGroup.setVisibility(View.GONE);
            }
        } else {
            // With no id there is nothing to request, so the generic error is shown.
            if (StringUtils.isEmpty(liveId)) {
                showErrorTips(0);
                return;
            }
            if (vodPullView != null) {
                // Loading shows while the request runs; showErrorTips turns it off on the error
                // paths that use it.
                vodPullView.showLoading(true);
            }
            getHttpVodData();
        }
    }

    private void getHttpVodData() {
        if (RedirectProxy.redirect("getHttpVodData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        LiveApi.getInstance().getVods(liveId, new LiveHttpCallback() {
            {
                RedirectProxy.redirect("PcVodFragment$1(com.huawei.works.videolive.view.pc.PcVodFragment)", new Object[]{PcVodFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$1$PatchRedirect);
            }

            @Override
            public void onFailure(BaseException exception) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{exception}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // A failure arriving after the host is gone or finishing is dropped silently.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LogUtil.error("getVods onFailure==>");
                showErrorTips(0);
            }


            public void onSuccess(RetrofitResponse<String> response, LiveDetail repData) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{response, repData}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.info("getVods onSuccess==>");
                // Results arriving after the host is gone or finishing are dropped before any
                // state changes.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Guards run in order: missing data, the two response codes, the barred check,
                // then an empty list. Each one stops before liveDetail or videoList is touched.
                if (repData == null || response.getBody() == null) {
                    showErrorTips(0);
                    return;
                }
                // 7711509 and 7711508 go to showErrorTips, which maps each to its own tip string.
                // 7711508 carrying one of the two messages checked below instead shows the
                // no-exist-vod tip through showTips.
                if (repData.getResponseCode() == 7711509) {
                    showErrorTips(repData.getResponseCode());
                    return;
                } else if (repData.getResponseCode() == 7711508) {
                    if (TextUtils.equals("no vod", repData.getResponseMsg())
                            || TextUtils.equals("直播间不存在", repData.getResponseMsg())) {
                        showTips(ResourceUtils.getString(R.string.live_tip_no_exist_vod));
                    } else {
                        showErrorTips(7711508);
                    }
                    return;
                } else if (!LiveConfig.isWeLink()) {
                    if (repData.isBarredWx() && LiveConfig.isCooperativeStaff()) {
                        // 禁止wx
                        showErrorTips(12000);
                        LogUtil.info("isBarredWx && isCooperativeStaff");
                        return;
                    }
                }

                // The video list comes from repData, but the detail kept below is a fresh parse of
                // the raw response body.
                List<UrlsBean> vodList = repData.getVideoList();
                if (vodList == null || vodList.isEmpty()) {
                    showErrorTips(0);
                    return;

                }
                // 直播详情
                LiveDetail detail = EventMessageUtils.parseLiveDetail(response.getBody());
                // A null, blank or whitespace-only domain leaves the configured domain unchanged.
                String domain = detail.getDomain();
                if (domain != null && !StringUtils.isEmpty(domain.trim())) {
                    LiveConfig.setDomain(domain);
                }
                // The parsed detail replaces any earlier one, is copied into liveParams and handed
                // to the host, and gets startFrom from the arguments.
                liveDetail = detail;
                parseDetailSetUser();
                liveDetail.setStartFrom(startFrom);
                setDataDetail(liveDetail);
                videoList = vodList;
                // A fresh load starts at the first video and records that on the detail.
                currentIndex = 0;
                liveDetail.setCurrentVideoIndex(currentIndex);
                // Watermarking is decided before any path is set on the player.
                vodPullView.setWatermarkEnabled(waterEnable());


                // On a mobile network nothing is loaded: loading stops and the cover image shows.
                // Playback can begin later through startPull, which loads the current video when
                // the player cannot resume. On other networks the first video loads at once.
                if (NetworkUtil.isMobileNetwork()) {
                    vodPullView.showLoading(false);
                    vodPullView.showCover(repData.getPageImgUrl());
                    initScreen(isLand());
                } else {
                    UrlsBean vod = videoList.get(currentIndex);
                    getPlayUrl(vod);
                    vodPullView.setPlayParams(liveDetail.getActivityId(), liveDetail.getId(), vod.getId(),
                            liveParams.channelId, liveParams.token);
                    LogUtil.info("Token==PcVod=getHttpVodData initPlayView===>");

                    initPlayView();
                    initVodCtrViewWithBean(vod);
                    vodPullView.setLanguageInfo(liveDetail.getId(), liveDetail.getLanguage());
                }
                // 初始化介绍界面
                initIntroData(repData);
                initVideoList();
                // Same pager setup as the detail path in initData, run after both pages are added.
                pagerAdapter = new LiveRoomController(pageViews);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);
                if (pageViews.size() > 1) {
                    tabGroup.setVisibility(View.VISIBLE);
                } else {
                    tabGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(RetrofitResponse response, Object data) {
                // Forwards the untyped result to the typed overload above by casting it to
                // LiveDetail.
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,java.lang.Object)", new Object[]{response, data}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                onSuccess(response, (LiveDetail) data);
            }

        });

    }

    private void initIntroData(LiveDetail detail) {
        if (RedirectProxy.redirect("initIntroData(com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{detail}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // A new intro page is created on each call and appended to pageViews.
        introView = new LiveIntroView(getActivity(), getLiveId());

        // True when the introduction is empty. The description block is hidden only when
        // introduction, schedule and speaker info are all empty. Example: an empty introduction
        // with a schedule set keeps the block visible.
        boolean hasScheduler = StringUtils.isEmpty(detail.getIntroduction());
        introView.setDesc(detail.getIntroduction());
        introView.setSchedule(detail.getScheduler());
        introView.setSpeaker(detail.getSpeakerInfo());
        if (hasScheduler && StringUtils.isEmpty(detail.getScheduler()) && StringUtils.isEmpty(
                detail.getSpeakerInfo())) {
            introView.setDescParentVisible(false);
        } else {
            introView.setDescParentVisible(true);
        }

        introView.setTitle(detail.getSubject());
        introView.setCaster(detail.getUserName(), detail.getCreator());
        // The player's title is set here as well, from the same subject.
        vodPullView.setTitle(detail.getSubject());

        // A zero start time falls back to the real start time, and when both are 0 the time row is
        // hidden. Example: startTime 0 and reallyStartTime 5 show TimeUtil.formatTime(5).
        long startTime =
                detail.getStartTime() == 0 ? detail.getReallyStartTime() : detail.getStartTime();
        if (startTime != 0) {
            introView.setTime(TimeUtil.formatTime(startTime));
            introView.getTimeView().setVisibility(View.VISIBLE);
        } else {
            introView.getTimeView().setVisibility(View.GONE);
        }

        // The watch count is always shown, filled from the review count.
        introView.getTvWatchCount().setVisibility(View.VISIBLE);
        introView.setPlayCount(detail.getReviewTimes());
        pageViews.add(introView);
    }

    private void initVideoList() {
        if (RedirectProxy.redirect("initVideoList()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // The list page is added only when there are videos; otherwise videoListView stays null,
        // and setVideoSelectItem and showPlayingFlag check for that.
        if (hasVodList()) {
            videoListView = new LiveVideoListView(getActivity(), getLiveId());
            videoListView.setData(videoList);
            videoListView.setOnItemClickListener(itemClickListener);
            // The list opens with the current video selected.
            videoListView.setSelection(currentIndex);
            pageViews.add(videoListView);
        }
    }

    // get vod play url
    private String getPlayUrl(UrlsBean vod) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getPlayUrl(com.huawei.works.videolive.common.entity.UrlsBean)", new Object[]{vod}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Null input, or a video with no urls, returns an empty string and leaves playUrl
        // unchanged, so the previous URL stays in effect.
        if (vod == null) {
            return "";
        }
        ListMap<String, String> urls = vod.getUrls();
        if (urls == null || urls.isEmpty()) {
            return "";
        } else {
            // Always takes the first entry of the ordered map, whatever its quality. A later
            // channel switch picks other entries through channelUrls.
            String path = urls.valueAt(0);
            LogUtil.info("PcVodFragment play url==>" + path);
            // playUrl is updated only with a non-empty path, though the path is returned either
            // way.
            if (!StringUtils.isEmpty(path)) {
                playUrl = path;
            }
            return path;
        }
    }

    private List<String> getChannelList(UrlsBean vod) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getChannelList(com.huawei.works.videolive.common.entity.UrlsBean)", new Object[]{vod}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        // Builds two parallel lists from the video's keys in their stored order: display labels,
        // which are returned, and URLs, which go into channelUrls. Only Origin, 360P, 480P, 720P
        // and 1080P are recognised; other or empty keys are skipped in both lists, so indexes stay
        // aligned. Example: keys 720P, Origin, 4K give labels for 720P and Origin and two matching
        // URLs.
        List<String> list = new ArrayList<>();
        // Cleared first, so each call replaces the previous video's channels rather than adding to
        // them.
        channelUrls.clear();
        ListMap<String, String> urls = vod.getUrls();
        List<String> createOrder = urls.getKeyList();
        if (createOrder != null && createOrder.size() != 0) {
            for (int i = 0; i < createOrder.size(); i++) {
                String key = createOrder.get(i);
                if (StringUtils.isEmpty(key)) {
                    continue;
                } else if ("Origin".equals(key)) {
                    list.add(ResourceUtils.getString(R.string.live_org_def));
                    channelUrls.add(urls.get("Origin"));
                } else if ("360P".equals(key)) {
                    list.add(ResourceUtils.getString(R.string.live_stand_def));
                    channelUrls.add(urls.get("360P"));
                } else if ("480P".equals(key)) {
                    list.add(ResourceUtils.getString(R.string.live_high_def));
                    channelUrls.add(urls.get("480P"));
                } else if ("720P".equals(key)) {
                    list.add(ResourceUtils.getString(R.string.live_high_1));
                    channelUrls.add(urls.get("720P"));
                } else if ("1080P".equals(key)) {
                    list.add(ResourceUtils.getString(R.string.live_high_2));
                    channelUrls.add(urls.get("1080P"));
                }
            }
        }
        return list;
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        videoContainer = (FrameLayout) findViewById(R.id.video_container);
        // On the detail path the player view is reused from LiveSubscribeHelper's cache for this
        // detail id, so an existing player is attached rather than rebuilt. Without a detail, or
        // with none cached, a new VodPullView is created on the application context.
        if (fromDetail) {
            View view = LiveSubscribeHelper.getCachedView(AppContextHolder.getContext(), liveDetail.getId());
            if (view != null && view instanceof VodPullView) {
                vodPullView = (VodPullView) view;
            }
            if (!ObjectUtils.isNull(vodPullView)) {
                if (!vodPullView.isPrepared()) {
                    // release state
                    vodPullView.setPlayState(false);
                }
                vodPullView.setAttached(true);
            } else {
                // No player is cached for this detail id: a new one is built, as without a detail.
                vodPullView = new VodPullView(AppContextHolder.getContext(), 2);
            }
        } else {
            vodPullView = new VodPullView(AppContextHolder.getContext(), 2);
        }
        // The flag is whether a detail came in the arguments, and it is applied to both a reused
        // and a new player.
        vodPullView.setSmallBackBoardPercent(fromDetail);
        // Adds the player full size to the container. A child count above 0 later tells onPause
        // and release that the player is still attached here.
        if (!ObjectUtils.isNull(vodPullView)) {
            videoContainer.addView(vodPullView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (!ObjectUtils.isNull(vodPullView)) {
            // The player's bottom, right, title and play-button areas start hidden.
            vodPullView.setBottomLayoutVisibility(false);
            vodPullView.setRightLayoutVisibility(false);
            vodPullView.setTitleLayoutVisibility(false);
            vodPullView.setPlayBtnVisibility(false);
        }

        videoLayout = findViewById(R.id.videoLayout);
        // Fits the video layout to the current orientation; onConfigurationChanged repeats this on
        // every change.
        NavigationBarUtil.fitLayout(videoLayout, isLand());
        volumeBrightView = (VolumeBrightView) findViewById(R.id.volumeBrightView);
        backButton = (ImageView) findViewById(R.id.ivBack);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        tabGroup = findViewById(R.id.tabGroup);
        // Applies the navigation-bar handling for the current orientation right away.
        initScreen(isLand());
        // Window insets for the root layout are delivered to this fragment as the listener.
        findViewById(R.id.root_layout).setOnApplyWindowInsetsListener(this);
    }

    private void initVodCtrView() {
        if (RedirectProxy.redirect("initVodCtrView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Syncs list selection, the back button and the player's portrait flag with the current
        // orientation; landscape hides the back button and passes false to setPortrait.
        setVideoSelectItem(currentIndex);
        boolean isLand = isLand();
        backButton.setVisibility(isLand ? View.GONE : View.VISIBLE);
        vodPullView.setPortrait(!isLand);
        initScreen(isLand);
    }

    private void initVodCtrViewWithBean(UrlsBean vod) {
        if (RedirectProxy.redirect("initVodCtrView(com.huawei.works.videolive.common.entity.UrlsBean)", new Object[]{vod}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // currentIndex must already point at this video, since initVodCtrView selects that row.
        List<String> links = getChannelList(vod);
        // The cover is hidden before the new channel labels are set.
        vodPullView.setCoverViewVisibility(false);
        vodPullView.setChannelList(links);
        vodPullView.setPosition(0);
        initVodCtrView();
    }

    private void setVideoSelectItem(int selectItem) {
        if (RedirectProxy.redirect("setVideoSelectItem(int)", new Object[]{new Integer(selectItem)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        if (videoListView != null) {
            videoListView.setSelection(selectItem);
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayView() {
        if (RedirectProxy.redirect("initPlayView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Loads playUrl with no video control, background play off and loading shown. With an
        // empty playUrl nothing is sent to the player.
        if (!StringUtils.isEmpty(playUrl)) {
            vodPullView.setVideoControl(WeLive.VIDEO_CONTROL.NONE);
            vodPullView.setBackgroundPlay(false);
            vodPullView.showLoading(true);
            // Reset before setPath, so a later channel switch captures its position from the new
            // video.
            playPosition = 0;
            vodPullView.setPath(playUrl);
        }
    }

    private void initScreen(boolean isLand) {
        if (RedirectProxy.redirect("initScreen(boolean)", new Object[]{new Boolean(isLand)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Landscape hides the navigation bar; portrait paints it black.
        if (isLand) {
            // 全屏
            NavigationBarUtil.hideNavigationBar(getActivity()); // 隐藏虚拟按键
        } else {
            // 非全屏
            NavigationBarUtil.setNavigationBarColor(getActivity(), Color.BLACK);
        }
    }

    private void parseDetailSetUser() {
        if (RedirectProxy.redirect("parseDetailSetUser()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Copies the detail's activity id, id and subject into liveParams; nothing happens when
        // there is no detail.
        if (liveDetail != null) {
            liveParams.setActivityId(liveDetail.getActivityId());
            liveParams.id = liveDetail.getId();
            liveParams.setSubject(liveDetail.getSubject());
        }
    }

    private void setDataDetail(LiveDetail liveDetail) {
        if (RedirectProxy.redirect("setDataDetail(com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{liveDetail}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Hands the detail to the two host types that accept it. Any other host, PcLiveActivity
        // included, stores nothing.
        Activity activity = getActivity();
        if (activity instanceof LiveDetailActivity) {
            ((LiveDetailActivity) activity).setLiveDetail(liveDetail);
        } else if (activity instanceof PcVodActivity) {
            ((PcVodActivity) activity).setLiveDetail(liveDetail);
        }
    }

    private void showErrorTips(int code) {
        if (RedirectProxy.redirect("showTips(int)", new Object[]{new Integer(code)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stops loading, then maps the code to a tip: 7711509, 7711508 and 12000 each select their
        // own string, and any other code, 0 included, gets the generic get-video error.
        vodPullView.showLoading(false);
        String tips;
        if (code == 7711509) {
            tips = ResourceUtils.getString(R.string.live_tip_vod_watch_permission);
        } else if (code == 7711508) {
            tips = ResourceUtils.getString(R.string.live_error_vod_deleted);
        } else if (code == 12000) {
            tips = ResourceUtils.getString(R.string.live_dialog_room_deny2);
        } else {
            tips = ResourceUtils.getString(R.string.live_error_get_video);
        }
        // The dialog is shown only while the fragment is attached; confirming it marks the live
        // inactive and finishes the host. finishing is not set on this path.
        if (isAdded() && getActivity() != null) {
            DialogUtils.showTipDialog(getActivity(), tips, new DialogUtils.DialogCallback() {
                {
                    RedirectProxy.redirect("PcVodFragment$4(com.huawei.works.videolive.view.pc.PcVodFragment)", new Object[]{PcVodFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$4$PatchRedirect);
                }

                @Override
                public void onConfirm(DialogInterface dialog) {
                    if (RedirectProxy.redirect("onConfirm(android.content.DialogInterface)", new Object[]{dialog}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$4$PatchRedirect).isSupport) {
                        return;
                    }
                    // The superclass confirm runs first, then the live is marked inactive before
                    // the host finishes.
                    super.onConfirm(dialog);
                    LiveConfig.setLiveActive(false);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }

                @CallSuper
                public void hotfixCallSuper__onConfirm(DialogInterface dialog) {
                    super.onConfirm(dialog);
                }
            });
        }
    }

    private void showTips(String tips) {
        if (RedirectProxy.redirect("showTips(java.lang.String)", new Object[]{tips}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // One tip at a time: a call while tipDialog is showing is logged and dropped.
        if (tipDialog != null && tipDialog.isShowing()) {
            LogUtil.debug("showTips isShowing");
            return;
        }
        if (isAdded() && getActivity() != null) {
            // The returned dialog is kept so the check above can see whether it is still showing.
            tipDialog = DialogUtils.showTipDialog(getActivity(), tips, new DialogUtils.DialogCallback() {
                {
                    RedirectProxy.redirect("PcVodFragment$3(com.huawei.works.videolive.view.pc.PcVodFragment)", new Object[]{PcVodFragment.this}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$3$PatchRedirect);
                }

                @Override
                public void onConfirm(DialogInterface dialog) {
                    if (RedirectProxy.redirect("onConfirm(android.content.DialogInterface)", new Object[]{dialog}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$3$PatchRedirect).isSupport) {
                        return;
                    }
                    super.onConfirm(dialog);
                    LiveConfig.setLiveActive(false);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }

                @CallSuper
                public void hotfixCallSuper__onConfirm(DialogInterface dialog) {
                    super.onConfirm(dialog);
                }
            });
        }
    }

    private void lockScreen(boolean isPortrait, boolean isReverse) {
        if (RedirectProxy.redirect("lockScreen(boolean,boolean)", new Object[]{new Boolean(isPortrait), new Boolean(isReverse)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Requests a fixed orientation and updates the navigation bar, the player's portrait flag
        // and the back button to match. Example: isPortrait false and isReverse true request
        // SCREEN_ORIENTATION_REVERSE_LANDSCAPE, hide the navigation bar and the back button.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isPortrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
            NavigationBarUtil.setNavigationBarColor(activity, Color.BLACK);
            vodPullView.setPortrait(isPortrait);
            backButton.setVisibility(View.VISIBLE);
        } else {
            // 横屏
            if (isReverse) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE); // 横屏（反向横屏）
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            NavigationBarUtil.hideNavigationBar(activity);// 隐藏虚拟按键
            vodPullView.setPortrait(isPortrait);
            backButton.setVisibility(View.GONE);
        }
    }


    /**
     * back页面退出全屏，而不是直接返回
     *
     * @return
     */
    @Override
    public boolean backPressed() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("backPressed()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Returns true, consuming back, only in landscape under a LiveContainerActivity: the
        // screen lock and full screen are cleared and playback stays. Every other case resets
        // orientation to portrait, marks the live inactive and sets finishing before returning
        // false.
        if (isLand()) {
            /**
             * 还原方向，横屏会导致锁在横屏上
             */
            orientation = 1;
            if (getActivity() != null && !getActivity().isFinishing()) {
                Activity activity = getActivity();
                if (activity instanceof LiveContainerActivity) {
                    LiveSettings.getInstance().setScreenLocked(false);
                    ((LiveContainerActivity) activity).setFullScreen(false);
                    // The lock button is unchecked to match the setting cleared above.
                    vodPullView.setLockBtnChecked(false);
                    return true;
                }
            }
        } else {
            orientation = 1;
        }
        // The registry is reset to portrait on the finishing path, so a later onResume does not
        // restore full screen.
        LiveViewRegistry.setOrientation(1);
        LiveConfig.setLiveActive(false);
        finishing = true;
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // The video layout is refit after every configuration change so it matches the new
        // orientation.
        super.onConfigurationChanged(newConfig);
        if (videoLayout != null) {
            NavigationBarUtil.fitLayout(videoLayout, isLand());
        }
    }

    @Override
    protected void screenChanged(boolean isPortrait, boolean isReverse) {
        if (RedirectProxy.redirect("screenChanged(boolean,boolean)", new Object[]{new Boolean(isPortrait), new Boolean(isReverse)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.log("liveScreen", "onScreenChange==>isPortrait==>" + isPortrait + "==isReverse==>" + isReverse);
        // Example: isPortrait false records 2 in both the field and the registry; isPortrait true
        // records 1.
        orientation = 2;
        if (isPortrait) {
            orientation = 1;
        }

        LiveViewRegistry.setOrientation(orientation);
        // While paused only the orientation is recorded; no cutout or lock change is applied.
        if (paused) {
            return;
        }
        if (isPortrait) {
            // Portrait drops the cutout padding before locking; setCutoutPadding would pass zeros
            // outside landscape anyway.
            setCutoutPadding(0, 0, 0, 0);
        }
        lockScreen(isPortrait, isReverse);
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
        // The player is paused only outside float-window mode and only while it is still attached
        // to this container.
        if (!isFloatWindowMode()) {
            // 当前显示非悬浮窗界面
            if (videoContainer != null && videoContainer.getChildCount() > 0) {
                vodPullView.pause();
            }
        }
        // Set after the pause, so screenChanged skips its cutout and lock work until onResume.
        paused = true;
    }

    @Override
    protected void setCutoutPadding(int left, int top, int right, int bottom) {
        if (RedirectProxy.redirect("setCutoutPadding(int,int,int,int)", new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only landscape keeps the given insets; every other layout passes zeros to the player.
        if (isLand()) {
            videoPlaySetCut(left, top, right, bottom);
        } else {
            videoPlaySetCut(0, 0, 0, 0);
        }
    }

    private void videoPlaySetCut(int left, int top, int right, int bottom) {
        if (RedirectProxy.redirect("videoPlaySetCut(int,int,int,int)", new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        if (vodPullView != null) {
            vodPullView.setCutout(left, top, right, bottom);
        }
    }

    @Override
    protected void readyToRelease() {
        if (RedirectProxy.redirect("readyToRelease()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        super.readyToRelease();
        // 直播销毁
        if (!finishing && vodPullView != null && vodPullView.isActive()) {
            Activity activity = getActivity();
            if (ActivityUtils.isActivityValid(activity)) {
                if (activity instanceof LiveDetailActivity) {
                    ((LiveDetailActivity) activity).moveToFloatWindow(liveDetail);
                } else if (activity instanceof PcVodActivity) {
                    ((PcVodActivity) activity).moveToFloatWindow(liveDetail);
                } else if (activity instanceof PcLiveActivity) {
                    ((PcLiveActivity) activity).moveToFloatWindow(liveDetail);
                } else {
                    LogUtil.info("readyToRelease finish live vod");
                }
            } else {
                LogUtil.info("readyToRelease finish live vod");
            }
        }
    }

    @Override
    protected void release() {
        if (RedirectProxy.redirect("release()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        super.release();
        // The player is released only while it is still in the container. After
        // removeViewAsFloatWindow the container is empty, so a player moved to a float window is
        // not released here.
        if (videoContainer != null && videoContainer.getChildCount() > 0) {
            if (vodPullView != null) {
                vodPullView.release();
            }
            // The live is marked inactive only when a player was attached here.
            LiveConfig.setLiveActive(false);
        }
    }


    @Override
    public void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onStart();
        LogUtil.info("fragment onStart==>");
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Marks the live active and clears paused, then restores full screen from the registry's
        // orientation, where 2 means landscape, before resuming the player.
        LiveConfig.setLiveActive(true);
        LogUtil.info("fragment onResume==>");
        paused = false;
        boolean isLand = LiveViewRegistry.getOrientation() == 2;
        switchBackGround(isLand);
        vodPullView.resume();
    }

    private void switchBackGround(boolean isLand) {
        if (RedirectProxy.redirect("switchBackGround(boolean)", new Object[]{new Boolean(isLand)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getActivity();
        // Only a LiveContainerActivity toggles full screen; the navigation bar is set for any
        // host.
        if (activity instanceof LiveContainerActivity) {
            ((LiveContainerActivity) activity).setFullScreen(isLand);
        }
        initScreen(isLand);
    }

    /**
     * 放入悬浮窗的功能
     */
    @Override
    public View removeViewAsFloatWindow() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("removeViewAsFloatWindow()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        // Detaches the player and returns it for the float window. The container is empty
        // afterwards, which onPause and release check.
        vodPullView.setAttached(false);
        videoContainer.removeView(vodPullView);
        return vodPullView;
    }

    private boolean waterEnable() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("waterEnable()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // In the LiveConfig mode branch the watermark is on only when the privilege config value
        // equals "1", so null or any other value means off. Otherwise the detail's own flag
        // decides, so liveDetail must be set.
        if (LiveConfig.isWeLink()) {
            String watermarkFlag = PrivilegeStrings.getInstance().getConfigValue("liveTV_watermark.enabled");
            com.huawei.works.welive.common.LogUtil.i("watermarkFlag: " + watermarkFlag);
            return "1".equals(watermarkFlag);
        }
        return liveDetail.isEnableWatermark();
    }

    /**
     * This and each hotfixCallSuper__ method below call the matching superclass method directly,
     * bypassing this class's override.
     */
    @CallSuper
    public boolean hotfixCallSuper__backPressed() {
        return super.backPressed();
    }

    @CallSuper
    public int hotfixCallSuper__getContentView() {
        return super.getContentView();
    }

    @CallSuper
    public void hotfixCallSuper__init() {
        super.init();
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @CallSuper
    public void hotfixCallSuper__readyToRelease() {
        super.readyToRelease();
    }

    @CallSuper
    public void hotfixCallSuper__release() {
        super.release();
    }

    @CallSuper
    public View hotfixCallSuper__removeViewAsFloatWindow() {
        return super.removeViewAsFloatWindow();
    }

    @CallSuper
    public void hotfixCallSuper__screenChanged(boolean isPortrait, boolean isReverse) {
        super.screenChanged(isPortrait, isReverse);
    }

    @CallSuper
    public void hotfixCallSuper__setCutoutPadding(int left, int top, int right, int bottom) {
        super.setCutoutPadding(left, top, right, bottom);
    }
}
