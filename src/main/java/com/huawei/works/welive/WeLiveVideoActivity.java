/*
 * Plays a video or live stream described by the "weliveExtras" bundle of the launching Intent,
 * with a portrait or full-screen layout, a loading indicator and a tip that asks before using
 * mobile data. onCreate finds the views and wires the player listeners, then doWeLiveLogic reads
 * the options and either plays a local file, shows the mobile-data tip or sets the remote path.
 * Resuming playback depends on shared booleans: networkSavePlaying, backgroundSavePlaying,
 * clickSavePlaying and isAudioFocused. The lifecycle methods, the network listener, play clicks
 * and the audio focus listener each update some of them. When an audio_url extra is given, onPause
 * can switch a playing video to that audio at the same position, and onResume switches back to
 * url. Each method first calls RedirectProxy.redirect and returns early, with the redirect result
 * where it has one, when that result reports isSupport.
 */
package com.huawei.works.welive;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.it.w3m.core.utility.NetworkUtil;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.welive.bean.SerializableMap;
import com.huawei.works.welive.common.LogUtil;
import com.huawei.works.welive.common.NetworkChangeReceiver;
import com.huawei.works.welive.common.NotchUtils;
import com.huawei.works.welive.common.ScreenRoateHelper;
import com.huawei.works.welive.common.ScreenUtils;
import com.huawei.works.welive.common.WeLiveUtils;

import java.io.File;
import java.util.Map;

/**
 * 描述:视频直播和普通视频播放页面
 *
 */
public class WeLiveVideoActivity extends Activity implements WeLive.OnControlListener, View.OnClickListener,
        ScreenRoateHelper.Callback, WeLive.OnPlayListener {

    /**
     * The constant TAG.
     */
    private static final String TAG = "WeLiveVideoActivity";
    /**
     * The Load layout.
     */
    private WeLoadingView loadLayout;
    /**
     * The No wifi tip layout.
     */
    RelativeLayout noWifiTipLayout;
    /**
     * The We video.
     */
    WeLiveView weVideo;
    /**
     * The Speed.
     */
    private float currentSpeed = 0;
    /**
     * The Info listener.
     */
    private WeLive.OnInfoListener infoListener = new WeLive.OnInfoListener() {
        {
            // Instance initializer of the anonymous listener; it only forwards the enclosing
            // activity to RedirectProxy.redirect.
            RedirectProxy.redirect("WeLiveVideoActivity$1(com.huawei.works.welive.WeLiveVideoActivity)",
                    new Object[]{WeLiveVideoActivity.this}, this,
                    RedirectController.com_huawei_works_welive_WeLiveVideoActivity$1$PatchRedirect);
        }

        @Override
        public void onPrepared() {
            if (RedirectProxy.redirect("onPrepared()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$1$PatchRedirect).isSupport) {
                return;
            }
            // Zero means no speed has been picked through onSpeedSelect, so the player keeps its
            // own rate. Otherwise the stored rate is applied again each time the player reports
            // prepared, for example after playByPosition calls setPath with a different source.
            if (currentSpeed != 0) {
                if (weVideo != null) {
                    weVideo.setSpeed(currentSpeed);
                }
            }
        }

        @Override
        public void onError(int error) {
            // onError, onInfo and onCompletion do nothing past the redirect check; player errors
            // are logged in onPlayerError instead.
            if (RedirectProxy.redirect("onError(int)", new Object[]{new Integer(error)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$1$PatchRedirect).isSupport) {
                return;
            }
        }

        @Override
        public void onInfo(int info) {
            if (RedirectProxy.redirect("onInfo(int)", new Object[]{new Integer(info)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$1$PatchRedirect).isSupport) {
                return;
            }
        }

        @Override
        public void onCompletion() {
            if (RedirectProxy.redirect("onCompletion()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$1$PatchRedirect).isSupport) {
                return;
            }
        }
    };

    /**
     * The Is auto play.
     */
    private boolean isAutoPlay;
    /**
     * The Screen roate helper.
     */
    private ScreenRoateHelper screenRoateHelper;
    /**
     * The Network save playing.
     */
    private boolean networkSavePlaying;
    /**
     * The Mobile play.
     */
    private boolean allowMobilePlay;
    /**
     * The Stream url.
     */
    private String streamUrl;
    /**
     * The Url.
     */
    private String url;
    /**
     * 音频管理
     */
    private AudioManager mAm;
    /**
     * 是否获取到焦点
     */
    boolean isAudioFocused;
    /**
     * 失去焦点时是否正在播放，决定重新获取焦点后是否继续播放
     */
    boolean hasAudio;
    /**
     * 是否处于播放状态（由播放按钮控制）
     */
    private boolean isPlayUrl = true;

    /**
     * Set true by playAudioInBackGround once it has switched the player to the audio source.
     * onResume checks it to switch back to the video url and then clears it, so the switch back
     * happens once per switch out.
     */
    private boolean isPlayAudioInBackGround = false;

    /**
     * Taken from the "audio_url" extra, so it may be null. Null selects the plain pause and resume
     * path in onPause and onResume. A non-null but empty value takes the audio branch, where
     * playAudioInBackGround logs and returns without pausing.
     */
    private String audioBackGroundUrl;

    /**
     * The Backgound save playing.
     */
    private boolean backgroundSavePlaying;
    /**
     * The Click save playing.
     */
    private boolean clickSavePlaying;
    /**
     * Created and registered only after doWeLiveLogic succeeds. finish unregisters it and sets it
     * to null, so a finish after a failed setup, or a second finish, skips unregistering.
     */
    private NetworkChangeReceiver mRev;

    /**
     * State 0 is handled as network lost and 1 as network available, matching the inline notes.
     * Other values change nothing.
     */
    private NetworkChangeReceiver.NetworkChangeListener networkChangeListener = new NetworkChangeReceiver.NetworkChangeListener() {
        {
            RedirectProxy.redirect("WeLiveVideoActivity$2(com.huawei.works.welive.WeLiveVideoActivity)",
                    new Object[]{WeLiveVideoActivity.this}, this,
                    RedirectController.com_huawei_works_welive_WeLiveVideoActivity$2$PatchRedirect);
        }

        @Override
        public void refreshNetState(int state) {
            if (RedirectProxy.redirect("refreshNetState(int)", new Object[]{new Integer(state)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$2$PatchRedirect).isSupport) {
                return;
            }
            if (weVideo == null) {
                return;
            }
            // Local files do not need the network, so connectivity changes are ignored for them.
            if (weVideo.isLocalFile()) {
                return;
            }
            if (0 == state) {//断网状态
                // While the app is in the background, the value saved by onPause is used rather
                // than isPlaying, because onPause may already have paused the view.
                networkSavePlaying = WeLiveUtils.isAppIsInBackground() ? backgroundSavePlaying : weVideo.isPlaying();
                weVideo.setAutoPlay(false);
                weVideo.pause();
            } else if (1 == state) {//有网络
                // On mobile data without the user's consent, the url is kept in streamUrl for the
                // continueToWatch button, the tip is shown and playback stops.
                if (WeLiveUtils.isMobile() && !allowMobilePlay) {
                    streamUrl = url;
                    noWifiTipLayout.setVisibility(View.VISIBLE);
                    weVideo.setAutoPlay(false);
                    weVideo.pause();
                } else {
                    // Playback resumes only if all four conditions hold: the video was playing
                    // when the network dropped, the user has not paused it, it was playing before
                    // any backgrounding, and audio focus is held.
                    if (networkSavePlaying && clickSavePlaying && backgroundSavePlaying && isAudioFocused) {
                        noWifiTipLayout.setVisibility(View.GONE);
                        // In the background the tip is hidden but nothing plays; onResume decides
                        // later.
                        if (!WeLiveUtils.isAppIsInBackground()) {
                            weVideo.setAutoPlay(isAutoPlay);
                            weVideo.play();
                        }
                    }
                }

            }
        }
    };

    /**
     * The constructor does nothing beyond the redirect check.
     */
    public WeLiveVideoActivity() {
        if (RedirectProxy.redirect("WeLiveVideoActivity()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Order matters here: weVideo and noWifiTipLayout must be found before doWeLiveLogic, which
     * uses both. If validation fails, the method toasts, finishes and returns before the receiver
     * and mAm are created. In that case finish still releases the rotation helper created above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welive_activity_we_live_video);
        MDM.api().applyPolicy(this, "welink.video", false);
        ScreenUtils.setStatusViewLight(this, false);
        screenRoateHelper = new ScreenRoateHelper(this);
        screenRoateHelper.regScreenRoate(this);
        weVideo = (WeLiveView) findViewById(R.id.weVideo);
        // Sets the control mode and listeners before doWeLiveLogic calls setPath, so early player
        // callbacks reach this activity.
        weVideo.setVideoControl(WeLive.VIDEO_CONTROL.WELIVE);
        weVideo.clearFullEvent();
        weVideo.setOnControlListener(this);
        weVideo.setOnPlayListener(this);
        weVideo.setOnInfoListener(infoListener);
        noWifiTipLayout = (RelativeLayout) findViewById(R.id.noWifiTipLayout);
        findViewById(R.id.btnTitleBack).setOnClickListener(this);
        findViewById(R.id.continueToWatch).setOnClickListener(this);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        loadLayout = (WeLoadingView) findViewById(R.id.loadLayout);
        // Makes the loading view's logo container transparent and hides its text, so only the
        // indicator shows over the video.
        loadLayout.getmRlLogoContainer().setBackgroundColor(Color.TRANSPARENT);
        loadLayout.setTextViewVisible(View.GONE);
        boolean isValid = doWeLiveLogic();
        if (!isValid) {
            ToastUtil.make(WeLiveVideoActivity.this, getResources().getString(R.string.welive_url_unsupport), Prompt.WARNING).show();
            finish();
            return;
        }
        mRev = new NetworkChangeReceiver();
        WeLiveUtils.registerReceiver(this, mRev, networkChangeListener);
        // mAm is assigned only after the path has been set. requestAudioFocus treats a null mAm as
        // not focused, which keeps isAudioFocused false.
        mAm = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // On API 28 and later, the layout extends into the display cutout, and the player view
        // receives the window insets of the root layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NotchUtils.supportCutout(this);
            rootLayout.setOnApplyWindowInsetsListener(weVideo);
        }

        // Applies full-screen or normal window flags to match the orientation at creation.
        initScreen();

    }

    /**
     * Position updates are ignored here.
     */
    @Override
    public void onCurrentTime(int seconds, int length) {
        if (RedirectProxy.redirect("onCurrentTime(int,int)", new Object[]{seconds, length}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }

    }

    /**
     * super.finish runs first, and then the receiver and rotation helper are released. Nulling
     * screenRoateHelper makes the identical block in onDestroy skip, so weVideo.onDestroy runs
     * only once.
     */
    @Override
    public void finish() {
        if (RedirectProxy.redirect("finish()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        super.finish();
        if (mRev != null) {
            WeLiveUtils.unregisterReceiver(this, mRev);
            mRev = null;
        }
        if (screenRoateHelper != null) {
            screenRoateHelper.unRegScreenRoate(this);
            screenRoateHelper.release();
            screenRoateHelper = null;
            weVideo.onDestroy();
        }
    }

    /**
     * Covers the case where the system destroys the activity without finish being called; the null
     * check keeps the release to a single run. Audio focus is abandoned here in every case.
     */
    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }

        super.onDestroy();
        if (screenRoateHelper != null) {
            screenRoateHelper.unRegScreenRoate(this);
            screenRoateHelper.release();
            screenRoateHelper = null;
            weVideo.onDestroy();
        }
        cancelAudioFocus();
    }

    @Override
    protected void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }

        // The custom transition is set before super.onStart on every start.
        overridePendingTransition(R.anim.welive_page_in, R.anim.welive_page_out);
        super.onStart();
    }

    /**
     * onRatioChanged, onRenderChanged, onDecodeChanged and onSeekTo need no action in this
     * activity.
     */
    @Override
    public void onRatioChanged(WeLive.RATIO ratio) {
        // PASS
        if (RedirectProxy.redirect("onRatioChanged(com.huawei.works.welive.WeLive$RATIO)", new Object[]{ratio}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }

    }

    @Override
    public void onRenderChanged(WeLive.RENDER render) {
        // PASS
        if (RedirectProxy.redirect("onRenderChanged(com.huawei.works.welive.WeLive$RENDER)", new Object[]{render}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }

    }

    @Override
    public void onDecodeChanged(WeLive.DECODE decode) {
        // PASS
        if (RedirectProxy.redirect("onDecodeChanged(com.huawei.works.welive.WeLive$DECODE)", new Object[]{decode}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }

    }

    @Override
    public void onSeekTo(int msec) {
        // PASS
        if (RedirectProxy.redirect("onSeekTo(int)", new Object[]{msec}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }

    }

    /**
     * Returns 0 unless redirected; it does not return currentSpeed.
     */
    @Override
    public float getSpeed() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSpeed()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect);
        if (redirect.isSupport) {
            return ((Float) redirect.result).floatValue();
        }
        // PASS
        return 0;
    }

    /**
     * In landscape, and when not in IoT mode, back leaves full screen through the rotation helper
     * instead of closing the page.
     */
    @Override
    public void onBackClick() {
        if (RedirectProxy.redirect("onBackClick()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        // 横屏且非iot模式时先退出全屏，否则直接返回
        boolean isIot = WelinkCoreApi.getInstance().isIot();
        if (ScreenUtils.isLand(this) && !isIot) {
            screenRoateHelper.toggleScreen(false);
        } else {
            this.onBackPressed();
        }
    }

    /**
     * Both fields record the last play or pause intent. isPlayUrl decides whether
     * playAudioInBackGround switches to audio, and clickSavePlaying is one of the conditions
     * checked by the network listener and onResume.
     */
    @Override
    public void onPlayClick(boolean playFlag) {
        if (RedirectProxy.redirect("onPlayClick(boolean)", new Object[]{new Boolean(playFlag)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        this.isPlayUrl = playFlag;
        this.clickSavePlaying = playFlag;
    }

    /**
     * btnTitleBack closes the page. continueToWatch is the mobile-data consent button.
     */
    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btnTitleBack) {
            finish();
        } else if (i == R.id.continueToWatch) {
            weVideo.setAutoPlay(isAutoPlay);
            onPlayClick(isAutoPlay);
            // A position of 0 means nothing has been loaded yet, so the saved streamUrl is loaded;
            // otherwise the loaded stream is resumed.
            if (weVideo.getCurrentPosition() == 0) {
                weVideo.setPath(streamUrl);
            } else {
                weVideo.play();
            }
            noWifiTipLayout.setVisibility(View.GONE);
            // Consent lasts for the rest of this activity, so later mobile-network events do not
            // show the tip again.
            allowMobilePlay = true;

        }
    }

    /**
     * Returns false only when FileHelper.getFile rejects the url; onCreate then shows the
     * unsupported-url toast and finishes.
     */
    private boolean doWeLiveLogic() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("doWeLiveLogic()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        // The Intent must carry the weliveExtras bundle, because every read below goes through it
        // without a null check.
        Bundle extras = getExtras();
        String title = extras.getString("title", "");
        url = extras.getString("url", "");

        audioBackGroundUrl = extras.getString("audio_url");

        isAutoPlay = extras.getBoolean("auto_play", true);
        int codecInt = extras.getInt("media_codec", 1);
        final boolean cycle = extras.getBoolean("cycle_play", false);
        final boolean isBgPlay = extras.getBoolean("background_play", false);

        // An int type of 1 forces LIVE whatever videoType says. For example, type -1 with no
        // videoType extra gives VOD, and type 1 with videoType VOD gives LIVE.
        int typeInt = extras.getInt("type", -1);
        WeLive.VIDEO_TYPE videoType = (WeLive.VIDEO_TYPE) extras.getSerializable("videoType");
        if (typeInt == 1) {
            videoType = WeLive.VIDEO_TYPE.LIVE;
        } else if (videoType == null) {
            videoType = WeLive.VIDEO_TYPE.VOD;
        }
        String WatemarkStr = extras.getString("watermark_str");
        if (!TextUtils.isEmpty(WatemarkStr)) {
            weVideo.setWaterMark(WatemarkStr);
        }
        weVideo.setTitle(title);
        weVideo.setAutoPlay(isAutoPlay);
        // Syncs isPlayUrl and clickSavePlaying with the auto-play setting, so a page that does not
        // auto-play counts as paused by the user.
        onPlayClick(isAutoPlay);
        // media_codec is used as an ordinal into DECODE.values(), defaulting to 1. A value outside
        // the enum's range throws ArrayIndexOutOfBoundsException.
        weVideo.setCodec(WeLive.DECODE.values()[codecInt]);
        weVideo.setCyclePlay(cycle);
        weVideo.setBackgroundPlay(isBgPlay);
        weVideo.setVideoType(videoType);
        File fl = null;
        try {
            fl = FileHelper.getFile(url);
        } catch (IllegalArgumentException e) {
            LogUtil.e("getFile(url) exception==>" + e.getMessage());
            return false;
        }
        // An existing local file plays at once, even on mobile data, and gets no cookies. Remote
        // urls get the optional cookie map, and on mobile data they wait behind the tip instead of
        // loading.
        if (fl != null && fl.exists()) {
            weVideo.setPath(url);
        } else {
            SerializableMap cookie = (SerializableMap) extras.getSerializable("cookie");
            Map<String, String> value = cookie != null ? cookie.getMap() : null;
            if (value != null) {
                weVideo.setCookie(value);
            }
            if (isMobile()) {
                streamUrl = url;
                noWifiTipLayout.setVisibility(View.VISIBLE);
            } else {
                weVideo.setPath(url);
            }
        }
        return true;
    }

    private Bundle getExtras() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getExtras()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Bundle) redirect.result;
        }
        return getIntent().getBundleExtra("weliveExtras");
    }

    /**
     * True when NetworkUtil reports network type 2, which this class treats as mobile data.
     */
    private boolean isMobile() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isMobile()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        return NetworkUtil.getNetworkType() == 2;
    }

    /**
     * True when NetworkUtil reports network type 0.
     */
    private boolean isNoNet() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isNoNet()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        return NetworkUtil.getNetworkType() == 0;
    }

    private void initScreen() {

        if (RedirectProxy.redirect("initScreen()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        if (ScreenUtils.isLand(this)) {
            ScreenUtils.fullScreen(this);
        } else {
            ScreenUtils.norScreen(this);
        }
    }

    /**
     * Tells the player view the new orientation first, then requests one of four fixed
     * orientations. For example, isPortrait false with isReverse true requests REVERSE_LANDSCAPE.
     */
    @Override
    public void onScreenChange(boolean isPortrait, boolean isReverse) {
        if (RedirectProxy.redirect("onScreenChange(boolean,boolean)", new Object[]{new Boolean(isPortrait), new Boolean(isReverse)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        weVideo.setIsPortrait(isPortrait);
        if (isPortrait) {
            setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Passes the inverse of isFull, so isFull true calls toggleScreen(false), the same call
     * onBackClick uses to leave landscape.
     */
    @Override
    public void onFullClick(boolean isFull) {
        if (RedirectProxy.redirect("onFullClick(boolean)", new Object[]{new Boolean(isFull)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != screenRoateHelper) {
            screenRoateHelper.toggleScreen(!isFull);
        }
    }

    @Override
    public void onSpeedSelect(float speed) {
        if (RedirectProxy.redirect("onSpeedSelect(float)", new Object[]{new Float(speed)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        // The speed is only stored here; infoListener applies it again on the next prepared event.
        this.currentSpeed = speed;
    }

    /**
     * Without an audio url, the playing state is saved for onResume and the network listener, and
     * the view is paused. With one, a video that is playing and not completed switches to audio. A
     * paused or finished video is left as it is.
     */
    @Override
    protected void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
        //1、播放音频
        //2、当前视频没有播放完
        if (null == audioBackGroundUrl) {
            backgroundSavePlaying = weVideo.isPlaying();
            weVideo.onPause();
        } else if (weVideo.isPlaying() && !weVideo.isCompleted()) {
            playAudioInBackGround();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Video mode resumes only when it was playing before backgrounding, the user has not
        // paused it, and it was playing when the network was last lost.
        if (null == audioBackGroundUrl) {
            if (backgroundSavePlaying && clickSavePlaying && networkSavePlaying) {
                weVideo.onResume();
            }
        } else if (isPlayAudioInBackGround) {
            // Switches back to the video url at the position reached by the audio, or at 0 if the
            // audio completed; passing false turns off audio-only mode.
            playByPosition(weVideo.isCompleted() ? 0 : weVideo.getCurrentPosition(), url, false);
            isPlayAudioInBackGround = false;
        }
    }

    /**
     * 后台播放音频
     */
    private void playAudioInBackGround() {
        if (RedirectProxy.redirect("playAudioInBackGround()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        // Both addresses must be non-empty. If either is empty, the method logs and leaves the
        // player unchanged, and no switch is recorded.
        if (TextUtils.isEmpty(audioBackGroundUrl)) {
            LogUtil.e(TAG + "------>音频播放地址为空");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogUtil.e(TAG + "------>视频播放地址为空");
            return;
        }
        // Switches only if the user has not paused. The flag is set only when the switch actually
        // happens, so onResume does not switch back otherwise.
        if (isPlayUrl) {
            playByPosition(weVideo.getCurrentPosition(), audioBackGroundUrl, true);
            isPlayAudioInBackGround = true;
        }
    }

    /**
     * 根据位置开始播放
     *
     * @param port               seek到的消息位置
     * @param path               播放地址
     * @param onlyAudioPlayStyle 是否只有音频
     */
    private void playByPosition(int port, String path, boolean onlyAudioPlayStyle) {
        if (RedirectProxy.redirect("playByPosition(int,java.lang.String,boolean)",
                new Object[]{port, path, new Boolean(onlyAudioPlayStyle)}, this,
                RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        int seekPort = port;
        // A position at or past the end seeks slightly before it instead. For example, duration
        // 60000 and position 60000 give 59900, while a duration of 0 leaves the position unchanged.
        if (weVideo.getDuration() > 100 && port >= weVideo.getDuration()) {
            seekPort = weVideo.getDuration() - 100;
        }
        // Marks playback as wanted, through the player and through isPlayUrl and clickSavePlaying,
        // so the new source starts and later resume checks pass.
        weVideo.setAutoPlay(true);
        onPlayClick(true);
        // The audio-only mode must be set before setPath, which loads the source at seekPort.
        weVideo.setOnlyAudio(onlyAudioPlayStyle);
        weVideo.setPath(path, seekPort);
    }

    @Override
    public void onPlayerError(WeLive.Error error, int what, Object extras) {
        if (RedirectProxy.redirect("onPlayerError(com.huawei.works.welive.WeLive$Error,int,java.lang.Object)",
                new Object[]{error, new Integer(what), extras}, this,
                RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        // Errors are only logged; the loading indicator and the flags stay as they are.
        LogUtil.e("welive", "onError: " + error);
    }

    @Override
    public void onPlayerInfo(WeLive.Info info, int what, Object extras) {
        if (RedirectProxy.redirect("onPlayerInfo(com.huawei.works.welive.WeLive$Info,int,java.lang.Object)",
                new Object[]{info, new Integer(what), extras}, this,
                RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.e("cloud=player==videoInfo=" + info.name());
        // BUFFERING_START shows the loading indicator; BUFFERING_END and RENDERING_START hide it.
        switch (info) {
            case BUFFERING_END:
            case RENDERING_START:
                stopLoading();
                break;
            case BUFFERING_START:
                startLoading();
                break;
            default:
                // PASS
        }
    }

    private void startLoading() {
        if (RedirectProxy.redirect("startLoading()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        // Shows the indicator only while the player view is on screen and the indicator is hidden,
        // so repeated buffering events have no further effect.
        if (weVideo.isShown() && loadLayout.getVisibility() == View.GONE) {
            loadLayout.setVisibility(View.VISIBLE);
        }

    }

    private void stopLoading() {
        if (RedirectProxy.redirect("stopLoading()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        if (loadLayout.getVisibility() == View.VISIBLE) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(WeLive.State state, int what, Object extras) {
        if (RedirectProxy.redirect("onPlayerStateChanged(com.huawei.works.welive.WeLive$State,int,java.lang.Object)",
                new Object[]{state, new Integer(what), extras}, this,
                RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        // PREPAREING shows loading. PREPARED hides it only when playback will not start by itself,
        // because auto-play is off or mobile consent is missing; otherwise it stays until
        // RENDERING_START.
        switch (state) {
            case PREPAREING:
                startLoading();
                break;
            case PREPARED:
                if (!isAutoPlay || (isMobile() && !allowMobilePlay)) {
                    stopLoading();
                }
                break;
            case PLAYING:
                // Each transition to PLAYING asks for audio focus again and sets both saved states
                // to true, so resume checks made after this point pass.
                isAudioFocused = requestAudioFocus();
                backgroundSavePlaying = true;
                networkSavePlaying = true;
                break;
        }
    }

    private boolean requestAudioFocus() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("requestAudioFocus()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // True only when the focus request is granted for the music stream with AUDIOFOCUS_GAIN;
        // it is false when mAm is null.
        return mAm != null && mAm.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * 焦点变化监听器
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        {
            // Instance initializer of the anonymous listener; it only forwards the enclosing
            // activity to RedirectProxy.redirect.
            RedirectProxy.redirect("WeLiveVideoActivity$3(com.huawei.works.welive.WeLiveVideoActivity)",
                    new Object[]{WeLiveVideoActivity.this}, this,
                    RedirectController.com_huawei_works_welive_WeLiveVideoActivity$3$PatchRedirect);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            if (RedirectProxy.redirect("onAudioFocusChange(int)", new Object[]{new Integer(focusChange)}, this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$3$PatchRedirect).isSupport) {
                return;
            }
            // On any kind of loss, the code notes whether the video was playing, so a later gain
            // knows whether to restart it.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                //暂时失去音频焦点
                isAudioFocused = false;
                hasAudio = weVideo.isPlaying();
                // Pauses for transient and permanent loss. The ducking case below only records the
                // state and keeps playing at the same volume.
                weVideo.pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                //获取到焦点
                isAudioFocused = true;
                //只有当前有音频，才去开始
                if (hasAudio) {
                    // Keeps a reference to this listener so the Runnable's initializer can pass it
                    // to RedirectProxy.redirect.
                    final AudioManager.OnAudioFocusChangeListener focusListener = this;
                    // Restarts playback 200 ms after regaining focus, on a Handler bound to the
                    // thread that received the callback.
                    new Handler().postDelayed(new Runnable() {
                        {
                            RedirectProxy.redirect("WeLiveVideoActivity$3$1(com.huawei.works.welive.WeLiveVideoActivity$3)",
                                    new Object[]{focusListener}, this,
                                    RedirectController.com_huawei_works_welive_WeLiveVideoActivity$3$1$PatchRedirect);
                        }

                        @Override
                        public void run() {
                            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$3$1$PatchRedirect).isSupport) {
                                return;
                            }
                            weVideo.play();
                        }
                    }, 200);
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //长时间失去音频焦点
                isAudioFocused = false;
                hasAudio = weVideo.isPlaying();
                weVideo.pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                //暂时失去音频焦点，但是可以降低声音播放
                isAudioFocused = false;
                hasAudio = weVideo.isPlaying();
            }
        }
    };

    /**
     * 取消焦点
     */
    private void cancelAudioFocus() {
        // Gives up focus held through afChangeListener; it does nothing when mAm was never
        // created.
        if (RedirectProxy.redirect("cancelAudioFocus()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveVideoActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAm != null) {
            mAm.abandonAudioFocus(afChangeListener);
        }
    }

    /**
     * This method and the ones below call the Activity superclass implementation directly,
     * bypassing this class's override and its redirect check.
     */
    @CallSuper
    public void hotfixCallSuper__finish() {
        super.finish();
    }

    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    /**
     * Calls Activity.onStart directly, without the transition override done in onStart.
     */
    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

}
