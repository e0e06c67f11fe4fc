/*
 * Hosts a swappable video player view and an optional control overlay inside one FrameLayout. The
 * constructor asks WeLiveAdapter for a player view by SDK key, adds it as the bottom child and
 * sets its watermark from a cloud setting. setVideoControl later inflates a WeLiveControl overlay
 * on top and links it both ways. Overlay taps then arrive here as OnControlListener callbacks, go
 * first to the caller's listener and are then applied to the player, the host Activity or the
 * overlay. Most public calls simply forward to mVideoView. Every method first passes its own
 * signature to RedirectProxy and, when the result has isSupport set, skips its body and returns
 * the redirected result where it has one.
 */
package com.huawei.works.welive;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.welive.adapter.WeLiveAdapter;
import com.huawei.works.welive.common.LogUtil;
import com.huawei.works.welive.common.NotchUtils;
import com.huawei.works.welive.common.ScreenUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves three roles: the LiveView contract for callers, the callback interface the overlay calls
 * into, and the window-insets listener that pads the overlay around a display cutout.
 */
public class WeLiveView extends FrameLayout
        implements WeLive.LiveView, WeLiveControl.OnControlListener, View.OnApplyWindowInsetsListener {
    private static final String DEFAULT_SDK = "mdplayer";
    private static final String TAG = "WeLiveView";
    /**
     * Bound to the main looper; the shown code only uses it in onDestroy, to drop any pending
     * callbacks and messages.
     */
    Handler mHandler;
    /**
     * Set in init and never null after construction, because init throws otherwise, so most
     * methods call it without a check.
     */
    WeLive.AdapterView mVideoView;
    /**
     * Null until setVideoControl(WELIVE) runs and again after setVideoControl(NONE); every use
     * checks for null first.
     */
    private WeLiveControl controlView;
    /**
     * Once clearBackEvent sets this, onBackClick no longer calls onBackPressed; nothing shown
     * resets it.
     */
    private boolean isBackCleared;
    /**
     * Once clearFullEvent sets this, onFullClick no longer changes orientation or the overlay's
     * fullscreen state; nothing shown resets it.
     */
    private boolean isFullCleared;
    /**
     * The caller's listener, told about each overlay action before this view acts on it; may be
     * null.
     */
    private WeLive.OnControlListener mOnControlListener;
    /**
     * Key passed to WeLiveAdapter to pick the player; the constructor must assign it before init
     * reads it.
     */
    private String sdk;
    /**
     * Collects entries from setCookie and is emptied in onDestroy.
     */
    Map<String, String> userCookie;
    /**
     * Starts true; while it is true, setCutoutPadding leaves the overlay padding unchanged.
     */
    private boolean isPortraitScreen;

    /**
     * Delegates to the three-argument constructor, which does all the setup; the redirect check
     * here only runs after that setup has finished.
     */
    public WeLiveView(Context context) {
        this(context, null);
        if (RedirectProxy.redirect(
                "WeLiveView(android.content.Context)",
                new Object[] {context},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {}
    }

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0.
     */
    public WeLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (RedirectProxy.redirect(
                "WeLiveView(android.content.Context,android.util.AttributeSet)",
                new Object[] {context, attrs},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {}
    }

    /**
     * The order matters: sdk must be set before init, which reads it to pick the player, and init
     * must finish before initVideo and setLogPath, which need mVideoView.
     */
    public WeLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect(
                "WeLiveView(android.content.Context,android.util.AttributeSet,int)",
                new Object[] {context, attrs, new Integer(defStyleAttr)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mHandler = new Handler(Looper.getMainLooper());
        this.sdk = "mdplayer";
        this.isPortraitScreen = true;
        userCookie = new HashMap<>();
        init(context);
        mVideoView.initVideo(null);
        // Player logs go to a welive subfolder of the app log directory, for example
        // <logDir>/welive; a later setLogPath call replaces this.
        mVideoView.setLogPath(
                WelinkLogger.instance().getLogDir() + File.separator + "welive");
    }

    private void init(Context context) {
        if (RedirectProxy.redirect(
                "init(android.content.Context)",
                new Object[] {context},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView = WeLiveAdapter.instance(context).getVideoView(this.sdk);
        LogUtil.e("welive cloud debug 20240109_102308");
        // A null result means no player is registered for the key, and the throw then aborts
        // construction of the whole view.
        if (null == mVideoView) {
            throw new IllegalArgumentException("check video type is correct");
        }
        // The player fills the whole view and is added first, so the overlay added later by
        // setVideoControl draws above it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ((View) mVideoView).setLayoutParams(layoutParams);
        addView((View) mVideoView);
        final String watermarkFlag = AppSettingsCloudProvider.getInstance().getSetting("video_watermark.enabled");
        LogUtil.i("watermarkFlag: " + watermarkFlag);
        // Only the exact string "1" turns the watermark on; a null setting or any other value
        // turns it off, and "1".equals avoids a null dereference.
        waterMark("1".equals(watermarkFlag));
    }

    /**
     * Pads only the overlay, so the video still spans the cutout area. Does nothing in portrait
     * mode or when there is no overlay. The cast requires the WeLiveControl instance to be a
     * FrameLayout at runtime.
     */
    private void setCutoutPadding(int left, int top, int right, int bottom) {
        if (RedirectProxy.redirect("setCutoutPadding(int,int,int,int)", new Object[] {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (!this.isPortraitScreen && this.controlView != null) {
            ((FrameLayout) this.controlView).setPadding(left, top, right, bottom);
        }
    }

    /**
     * This method, the other three addViewOn methods and both replaceViewOn methods pass the view
     * to the overlay and drop it silently when no overlay exists, so call setVideoControl(WELIVE)
     * first.
     */
    @Override
    public void addViewOnBottom(View adapterView) {
        if (RedirectProxy.redirect(
                "addViewOnBottom(android.view.View)",
                new Object[] {adapterView},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.addViewOnBottom(adapterView);
        }
    }

    /**
     * Dropped without an overlay, like addViewOnBottom.
     */
    @Override
    public void addViewOnLeft(View adapterView) {
        if (RedirectProxy.redirect(
                "addViewOnLeft(android.view.View)",
                new Object[] {adapterView},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.addViewOnLeft(adapterView);
        }
    }

    @Override
    public void addViewOnRight(View adapterView) {
        if (RedirectProxy.redirect(
                "addViewOnRight(android.view.View)",
                new Object[] {adapterView},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.addViewOnRight(adapterView);
        }
    }

    @Override
    public void addViewOnTop(View adapterView) {
        if (RedirectProxy.redirect(
                "addViewOnTop(android.view.View)",
                new Object[] {adapterView},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.addViewOnTop(adapterView);
        }
    }

    /**
     * After this call, back taps only notify mOnControlListener.
     */
    @Override
    public void clearBackEvent() {
        if (RedirectProxy.redirect("clearBackEvent()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        isBackCleared = true;
    }

    /**
     * After this call, fullscreen taps only notify mOnControlListener and leave the orientation
     * and overlay state alone.
     */
    @Override
    public void clearFullEvent() {
        if (RedirectProxy.redirect("clearFullEvent()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        isFullCleared = true;
    }

    /**
     * Only the player is told; no state in this view changes.
     */
    @Override
    public void enterBackground() {
        if (RedirectProxy.redirect("enterBackground()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.enterBackground();
    }

    /**
     * A redirected result is cast to Long and unboxed, so it must be a non-null Long; the other
     * getters follow the same pattern with their own boxed types.
     */
    @Override
    public long getBitRate() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBitRate()", new Object[0], this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        return mVideoView.getBitRate();
    }

    @Override
    public int getCachePosition() {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "getCachePosition()",
                new Object[0],
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return mVideoView.getCachePosition();
    }

    /**
     * Nothing is cached in this view, so each call asks the player again.
     */
    @Override
    public int getCurrentPosition() {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "getCurrentPosition()",
                new Object[0],
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return mVideoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "getDuration()",
                new Object[0],
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return mVideoView.getDuration();
    }

    @Override
    public float getFPS() {
        RedirectProxy.Result result = RedirectProxy.redirect("getFPS()", new Object[0], this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Float) result.result).floatValue();
        }
        return mVideoView.getFPS();
    }

    @Override
    public float getSpeed() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSpeed()", new Object[0], this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Float) result.result).floatValue();
        }
        return mVideoView.getSpeed();
    }

    @Override
    public long getTcpSpeed() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTcpSpeed()", new Object[0], this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        return mVideoView.getTcpSpeed();
    }

    @Override
    public String getUrl() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUrl()", new Object[0], this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return mVideoView.getUrl();
    }

    @Override
    public boolean isCompleted() {
        RedirectProxy.Result result = RedirectProxy.redirect("isCompleted()", new Object[0], this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return mVideoView.isCompleted();
    }

    @Override
    public boolean isLocalFile() {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "isLocalFile()",
                new Object[0],
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return mVideoView.isLocalFile();
    }

    @Override
    public boolean isPlaying() {
        RedirectProxy.Result result = RedirectProxy.redirect("isPlaying()", new Object[0], this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return mVideoView.isPlaying();
    }

    /**
     * Adjusts the overlay padding whenever window insets are applied, based on the cutout and the
     * current orientation.
     */
    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "onApplyWindowInsets(android.view.View,android.view.WindowInsets)",
                new Object[] {v, insets},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect);
        if (result.isSupport) {
            return (WindowInsets) result.result;
        }
        // Cutout data exists only from API 28 (P); on older versions this method never changes the
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            // When there is no cutout or NotchUtils.isNotchSwitchClose returns false, the current
            // overlay padding is kept as it was.
            if (displayCutout != null && NotchUtils.isNotchSwitchClose(getContext())) {
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                if (boundingRects != null && boundingRects.size() != 0) {
                    // Landscape with cutout rectangles: the overlay takes the safe insets, so a
                    // left safe inset of 80 px with the others at 0 gives padding (80, 0, 0, 0),
                    // and only if isPortraitScreen is false.
                    if (ScreenUtils.isLand(getContext())) {
                        setCutoutPadding(
                                displayCutout.getSafeInsetLeft(),
                                displayCutout.getSafeInsetTop(),
                                displayCutout.getSafeInsetRight(),
                                displayCutout.getSafeInsetBottom());
                    } else {
                        // Portrait: padding is zeroed so that insets from an earlier landscape
                        // layout do not linger.
                        setCutoutPadding(0, 0, 0, 0);
                    }
                } else {
                    // An empty rectangle list is treated as no cutout and also zeroes the padding.
                    setCutoutPadding(0, 0, 0, 0);
                }
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override // com.huawei.works.welive.WeLiveControl.OnControlListener
    public void onBackClick() {
        if (RedirectProxy.redirect("onBackClick()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        // The listener hears every back tap, even when the default action is later skipped.
        if (null != mOnControlListener) {
            mOnControlListener.onBackClick();
        }
        // Inside WeLiveVideoActivity, this method does nothing beyond notifying the listener.
        if (getContext() instanceof WeLiveVideoActivity) {
            return;
        }
        // Falls back to the Activity's own back handling unless clearBackEvent was called; a
        // context that only wraps an Activity fails the instanceof check, so then nothing happens.
        if (!isBackCleared && (getContext() instanceof Activity)) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        // Tear-down order: pending main-thread work is dropped first, then the cookies are
        // cleared, then the player is destroyed; the overlay stays attached.
        mHandler.removeCallbacksAndMessages(null);
        userCookie.clear();
        mVideoView.onDestroy();
    }

    /**
     * isFull is the state before the tap. true means the view is fullscreen now, so portrait is
     * requested and the overlay gets setIsFull(false); false requests landscape and
     * setIsFull(true).
     */
    @Override // com.huawei.works.welive.WeLiveControl.OnControlListener
    public void onFullClick(boolean isFull) {
        if (RedirectProxy.redirect("onFullClick(boolean)", new Object[] {new Boolean(isFull)}, this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) this.getContext();
        }
        // In multi-window mode (API 24+) the tap only shows a warning toast and returns before the
        // listener is told.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && activity != null
                && activity.isInMultiWindowMode()) {
            ToastUtil.makeToast(
                            activity,
                            this.getResources().getString(R.string.welive_multiwindow_full),
                            Prompt.WARNING)
                    .show();
            return;
        }
        if (null != mOnControlListener) {
            mOnControlListener.onFullClick(isFull);
        }
        // Without an Activity context, or after clearFullEvent, only the listener reacts to the
        // tap.
        if (!isFullCleared && activity != null) {
            ((Activity) this.getContext())
                    .setRequestedOrientation(
                            isFull ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (null != controlView) {
                controlView.setIsFull(!isFull);
            }
        }
    }

    /**
     * Host lifecycle calls go straight to the player; the overlay is not involved.
     */
    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.onPause();
    }

    @Override // com.huawei.works.welive.WeLiveControl.OnControlListener
    public void onPlayClick(boolean isPlay) {
        if (RedirectProxy.redirect("onPlayClick(boolean)", new Object[] {new Boolean(isPlay)}, this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != mOnControlListener) {
            mOnControlListener.onPlayClick(isPlay);
        }
        if (isPlay) {
            mVideoView.play();
        } else {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.onResume();
    }

    @Override // com.huawei.works.welive.WeLiveControl.OnControlListener
    public void onSeekTo(int position) {
        if (RedirectProxy.redirect(
                "onSeekTo(int)",
                new Object[] {new Integer(position)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != mOnControlListener) {
            mOnControlListener.onSeekTo(position);
        }
        mVideoView.seekTo(position);
    }

    @Override // com.huawei.works.welive.WeLiveControl.OnControlListener
    public void onSpeedSelect(float speed) {
        if (RedirectProxy.redirect(
                "onSpeedSelect(float)",
                new Object[] {new Float(speed)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != mOnControlListener) {
            mOnControlListener.onSpeedSelect(speed);
        }
        mVideoView.setSpeed(speed);
    }

    /**
     * Programmatic pause and play go straight to the player and, unlike onPlayClick, do not notify
     * mOnControlListener.
     */
    @Override
    public void pause() {
        if (RedirectProxy.redirect("pause()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.pause();
    }

    @Override
    public void play() {
        if (RedirectProxy.redirect("play()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.play();
    }

    @Override
    public void replaceViewOnBottom(View adapterView) {
        if (RedirectProxy.redirect(
                "replaceViewOnBottom(android.view.View)",
                new Object[] {adapterView},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.replaceViewOnBottom(adapterView);
        }
    }

    @Override
    public void replaceViewOnTop(View adapterView) {
        if (RedirectProxy.redirect(
                "replaceViewOnTop(android.view.View)",
                new Object[] {adapterView},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.replaceViewOnTop(adapterView);
        }
    }

    /**
     * Only the player is reset; cookies, the overlay and the cleared flags keep their state.
     */
    @Override
    public void reset() {
        if (RedirectProxy.redirect("reset()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.reset();
    }

    /**
     * Unlike onSeekTo, the listener is not notified.
     */
    @Override
    public void seekTo(int msec) {
        if (RedirectProxy.redirect(
                "seekTo(int)",
                new Object[] {new Integer(msec)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.seekTo(msec);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (RedirectProxy.redirect(
                "setAutoPlay(boolean)",
                new Object[] {new Boolean(autoPlay)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setAutoPlay(autoPlay);
    }

    @Override
    public void setBackgroundPlay(boolean open) {
        if (RedirectProxy.redirect(
                "setBackgroundPlay(boolean)",
                new Object[] {new Boolean(open)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setBackgroundPlay(open);
    }

    @Override
    public void setCodec(WeLive.DECODE decode) {
        if (RedirectProxy.redirect(
                "setCodec(com.huawei.works.welive.WeLive$DECODE)",
                new Object[] {decode},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setCodec(decode);
    }

    /**
     * Merges into userCookie: keys already present are overwritten and the rest are kept, so {a=1}
     * followed by {a=2, b=3} leaves {a=2, b=3}. A null map is ignored, and entries are removed
     * only in onDestroy.
     */
    @Override
    public void setCookie(Map<String, String> cookie) {
        if (RedirectProxy.redirect(
                "setCookie(java.util.Map)",
                new Object[] {cookie},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != cookie) {
            userCookie.putAll(cookie);
            mVideoView.setCookie(userCookie);
        }
    }

    @Override
    public void setCyclePlay(boolean cyclePlay) {
        if (RedirectProxy.redirect(
                "setCyclePlay(boolean)",
                new Object[] {new Boolean(cyclePlay)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setCyclePlay(cyclePlay);
    }

    /**
     * Updates only the overlay's fullscreen state; unlike onFullClick, the orientation is not
     * changed.
     */
    @Override
    public void setIsFull(boolean isFull) {
        if (RedirectProxy.redirect(
                "setIsFull(boolean)",
                new Object[] {new Boolean(isFull)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.setIsFull(isFull);
        }
    }

    /**
     * Switching to portrait zeroes the overlay padding at once; switching to landscape changes
     * nothing until the next onApplyWindowInsets call.
     */
    public void setIsPortrait(boolean isPortrait) {
        if (RedirectProxy.redirect("setIsPortrait(boolean)", new Object[] {new Boolean(isPortrait)}, this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        this.isPortraitScreen = isPortrait;
        if (this.isPortraitScreen && this.controlView != null) {
            ((FrameLayout) this.controlView).setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void setLogPath(String path) {
        if (RedirectProxy.redirect(
                "setLogPath(java.lang.String)",
                new Object[] {path},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setLogPath(path);
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    @Override
    public void setOnControlListener(WeLive.OnControlListener onControlListener) {
        if (RedirectProxy.redirect(
                "setOnControlListener(com.huawei.works.welive.WeLive$OnControlListener)",
                new Object[] {onControlListener},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        this.mOnControlListener = onControlListener;
    }

    /**
     * The listener is handed to the player and not stored in this view.
     */
    @Override
    public void setOnInfoListener(WeLive.OnInfoListener onInfoListener) {
        if (RedirectProxy.redirect(
                "setOnInfoListener(com.huawei.works.welive.WeLive$OnInfoListener)",
                new Object[] {onInfoListener},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setOnInfoListener(onInfoListener);
    }

    @Override
    public void setOnPlayListener(WeLive.OnPlayListener onPlayListener) {
        if (RedirectProxy.redirect(
                "setOnPlayListener(com.huawei.works.welive.WeLive$OnPlayListener)",
                new Object[] {onPlayListener},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setOnPlayListener(onPlayListener);
    }

    @Override
    public void setOnlyAudio(boolean only) {
        if (RedirectProxy.redirect(
                "setOnlyAudio(boolean)",
                new Object[] {new Boolean(only)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setOnlyAudio(only);
    }

    @Override
    public void setPTSInterval(int second) {
        if (RedirectProxy.redirect(
                "setPTSInterval(int)",
                new Object[] {new Integer(second)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != mVideoView) {
            mVideoView.setPTSInterval(second);
        }
    }

    /**
     * Shorthand for setPath(path, 0).
     */
    @Override
    public void setPath(String path) {
        if (RedirectProxy.redirect("setPath(java.lang.String)", new Object[] {path}, this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        setPath(path, 0);
    }

    @Override
    public void setPlayMode(WeLive.MODE playMode) {
        if (RedirectProxy.redirect(
                "setPlayMode(com.huawei.works.welive.WeLive$MODE)",
                new Object[] {playMode},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setPlayMode(playMode);
    }

    @Override
    public void setRatio(WeLive.RATIO ratio) {
        if (RedirectProxy.redirect(
                "setRatio(com.huawei.works.welive.WeLive$RATIO)",
                new Object[] {ratio},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setRatio(ratio);
    }

    @Override
    public void setSpeed(float speed) {
        if (RedirectProxy.redirect(
                "setSpeed(float)",
                new Object[] {new Float(speed)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setSpeed(speed);
    }

    /**
     * Ignored when there is no overlay.
     */
    public void setTitle(String title) {
        if (RedirectProxy.redirect("setTitle(java.lang.String)", new Object[] {title}, this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        if (null != controlView) {
            controlView.setTitle(title);
        }
    }

    @Override
    public void setVideoControl(WeLive.VIDEO_CONTROL videoControl) {
        if (RedirectProxy.redirect(
                "setVideoControl(com.huawei.works.welive.WeLive$VIDEO_CONTROL)",
                new Object[] {videoControl},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        // NONE unlinks the overlay from this view and from the player before removing it, and does
        // nothing when no overlay exists.
        if (videoControl == WeLive.VIDEO_CONTROL.NONE) {
            if (null != controlView) {
                controlView.setOnControlListener(null);
                mVideoView.setControlView(null);
                removeView((View) controlView);
                controlView = null;
            }
            return;
        }
        // WELIVE creates the overlay only once, so repeated calls do not stack copies; any other
        // value leaves things as they are.
        if (videoControl == WeLive.VIDEO_CONTROL.WELIVE) {
            if (null == controlView) {
                // Inflated with no parent, so layout attributes on the layout's root element are
                // not applied; addView then gives it FrameLayout's default params and places it
                // above the player.
                controlView =
                        (WeLiveControl)
                                LayoutInflater.from(getContext())
                                        .inflate(R.layout.welive_view_control_layout, null);
                controlView.setOnControlListener(this);
                mVideoView.setControlView(controlView);
                addView((View) controlView);
            }
        }
    }

    @Override
    public void setVideoType(WeLive.VIDEO_TYPE videoType) {
        if (RedirectProxy.redirect(
                "setVideoType(com.huawei.works.welive.WeLive$VIDEO_TYPE)",
                new Object[] {videoType},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setVideoType(videoType);
    }

    /**
     * Passes the watermark text to the player; waterMark(boolean) switches it on or off
     * separately.
     */
    @Override
    public void setWaterMark(String mask) {
        if (RedirectProxy.redirect(
                "setWaterMark(java.lang.String)",
                new Object[] {mask},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setWaterMark(mask);
    }

    @Override
    public void toggleRender() {
        if (RedirectProxy.redirect("toggleRender()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.toggleRender();
    }

    /**
     * init also calls this with the cloud flag, so a later call overrides that starting value.
     */
    @Override
    public void waterMark(boolean enable) {
        if (RedirectProxy.redirect(
                "waterMark(boolean)",
                new Object[] {new Boolean(enable)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.waterMark(enable);
    }

    /**
     * half is passed through unchanged; setPath(String) uses 0.
     */
    @Override // com.huawei.works.welive.WeLive.LiveView
    public void setPath(String path, int half) {
        if (RedirectProxy.redirect(
                "setPath(java.lang.String,int)",
                new Object[] {path, new Integer(half)},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        // The path is handed to the player on a background executor.
        WeExecutor.getInstance()
                .execute(
                        new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                // path and half are captured from the parameters. This method
                                // returns without waiting for this call, so the player may not
                                // have the path yet when the caller moves on.
                                mVideoView.setPath(path, half);
                            }
                        });
    }

    /**
     * The string must exactly match a VIDEO_TYPE constant name, case included; Enum.valueOf throws
     * IllegalArgumentException for any other name and NullPointerException for null.
     */
    @Override // com.huawei.works.welive.WeLive.LiveView
    public void setVideoType(String renderType) {
        if (RedirectProxy.redirect(
                "setVideoType(java.lang.String)",
                new Object[] {renderType},
                this,
                RedirectController.com_huawei_works_welive_WeLiveView$PatchRedirect).isSupport) {
            return;
        }
        mVideoView.setVideoType(WeLive.VIDEO_TYPE.valueOf(renderType));
    }
}
