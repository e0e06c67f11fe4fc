/*
 * Plays one audio item in a full-screen page, while the actual playback lives in WeLiveService and
 * is driven through the WeLiveBinder that the service hands back on binding. onCreate builds the
 * views, reads the launch extras and starts and binds the service. When the binder arrives, the
 * connection either resumes what the service already holds or loads the launch URL, then starts a
 * once-a-second progress loop and the network receiver. Listener fields built in the constructor
 * route taps, seek gestures, speed picks, player callbacks and network changes into shared state
 * such as weLiveBinder, mIsDragging and the two handlers. Leaving goes through a dialog that
 * either stops the service or leaves it playing in the background, and release tears down the
 * callbacks, the binding and the receiver.
 */
package com.huawei.works.welive;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.welive.bean.SerializableMap;
import com.huawei.works.welive.common.GlideUtil;
import com.huawei.works.welive.common.LogUtil;
import com.huawei.works.welive.common.NetworkChangeReceiver;
import com.huawei.works.welive.common.WeLiveUtils;
import com.huawei.works.welive.widget.CircleImageView;
import com.huawei.works.welive.widget.VodSpeedView;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;
import java.util.Map;

public class WeLiveAudioActivity extends Activity {
    /**
     * Milliseconds the title and bottom bars stay up; showTitleBottomLayout posts its hide
     * runnable with the same 3000 ms written as a literal.
     */
    private static final int AUTO_HIDE_TIME = 3000;
    private static final float DEFAULT_SPEED = 1.0f;
    private static final float EPSILON = 1.0E-6f;
    private ImageView bgView;
    View bottomLayout;
    private ImageView btnPlay;
    private CircleImageView circleView;
    private RelativeLayout circleViewLayout;
    /**
     * Set only once registerReceiver has handed mRev to WeLiveUtils, so unregisterReceiver never
     * unregisters a receiver that was never registered, for example when the binding never
     * connected.
     */
    private boolean isReg;
    /**
     * Extras read from the "weliveExtras" key of the launch intent. When it is null the page was
     * opened without extras, isNotifyInPage becomes true, and the service's current item is shown
     * instead of loading a new one.
     */
    private Bundle mBundle;
    WeLoadingView loadingView;
    private String mAudioUrl;
    /**
     * Cookie map from the "cookie" extra. It is passed to the binder before a new URL is loaded,
     * and release clears it and drops the reference.
     */
    Map<String, String> mCookie;
    private String mCoverUrl;
    TextView mCurrentTime;
    private String mDesc;
    private Dialog mDialog;
    TextView mEndTime;
    /**
     * Reused buffer behind mFormatter; stringToTime empties it before each call so results don't
     * pile up.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * True while the user's finger is on the seek bar. It stops mProgressRunnable from moving the
     * thumb and lets onProgressChanged show the dragged time instead.
     */
    boolean mIsDragging;
    private NetworkChangeReceiver mRev;
    private ObjectAnimator mRotateAnimation;
    private Intent mServiceIntent;
    private String mTitle;
    /**
     * Copied from mAudioUrl in initData, so it stays null only when no extras were given.
     * onServiceConnected uses null to mean "show what the service already plays".
     */
    String mUrl;
    /**
     * Null until MyConn.onServiceConnected assigns it, which is why most callers check it before
     * use. release does not clear it.
     */
    WeLiveService.WeLiveBinder weLiveBinder;
    private MyConn myConn;
    private View noWifiTipLayout;
    /**
     * Whether the player was playing when the network listener saw state 0. The resume on state 1
     * only restarts playback when this was true.
     */
    boolean savePlaying;
    SeekBar seekBar;
    /**
     * Last speed picked in the speed view; it is pushed to the binder only when one is bound.
     */
    float speedInt;
    /**
     * Shown and hidden together with bottomLayout, so rootLayoutListener reads topLayout's
     * visibility as the state of both bars.
     */
    View topLayout;
    TextView tvSpeed;
    private TextView txtTitle;
    VodSpeedView vodSpeedView;
    /**
     * Runs the delayed auto-hide of the bars. It is separate from mHandler, which release empties
     * and sets to null.
     */
    Handler mainHandler;
    /**
     * Start position in milliseconds from the "current_time" extra, used when onServiceConnected
     * loads a new URL; 0 when absent.
     */
    private int mCurPlayTime;
    /**
     * Drives the progress loop. release removes every pending message and nulls it, and every post
     * site checks for null first so no tick is scheduled after release.
     */
    Handler mHandler;
    /**
     * True when the page opened without extras. In that case onServiceConnected keeps the
     * service's speed instead of resetting it to 1.0, and the picker preselects the binder's
     * speed.
     */
    private boolean isNotifyInPage;
    /**
     * Stays true until the user picks a speed. While true, opening the picker with a non-1.0 speed
     * still highlights 1.0 unless isNotifyInPage is set.
     */
    private boolean isFirstPlay;
    private View.OnClickListener backListener;
    private View.OnClickListener rootLayoutListener;
    private View.OnClickListener tvSpeedListener;
    VodSpeedView.OnSpeedListener speedListener;
    private Runnable topBottomRunnable;
    private SeekBar.OnSeekBarChangeListener seekListener;
    private View.OnClickListener playListener;
    private View.OnClickListener continueListener;
    private WeLive.OnPlayListener onPlayListener;
    private WeLive.OnInfoListener onInfoListener;
    DialogInterface.OnClickListener exitClick;
    Runnable mProgressRunnable;
    private NetworkChangeReceiver.NetworkChangeListener networkChangeListener;

    /**
     * Builds every listener and runnable here, so they exist before onCreate attaches them in
     * initView and initService.
     */
    public WeLiveAudioActivity() {
        // Like every method below, it asks RedirectProxy first and returns at once when isSupport
        // is true. Here that means no field below gets assigned.
        if (RedirectProxy.redirect("WeLiveAudioActivity()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mCurPlayTime = 0;
        this.mHandler = new Handler();
        this.isNotifyInPage = false;
        this.isFirstPlay = true;
        // Routes the on-screen back button through onBackPressed, so it gets the same exit or
        // background-play dialog as the system back key.
        this.backListener = new View.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.2

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$2(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$2$PatchRedirect).isSupport;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity.this.onBackPressed();
            }
        };
        this.rootLayoutListener = new View.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.3

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$3(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$3$PatchRedirect).isSupport;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity weLiveAudioActivity = WeLiveAudioActivity.this;
                // A tap toggles the title and bottom bars.
                weLiveAudioActivity.showTitleBottomLayout(weLiveAudioActivity.topLayout.getVisibility() == View.GONE);
            }
        };
        // Opens the speed picker, preselecting a speed that UpdateSpeedUi derives from the binder.
        this.tvSpeedListener = new View.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.4

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$4(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$4$PatchRedirect).isSupport;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity.this.UpdateSpeedUi();
            }
        };
        // Turns a picker index into a playback rate, updates the label and hides the picker again.
        this.speedListener = new VodSpeedView.OnSpeedListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.5

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$5(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$5$PatchRedirect).isSupport;
            }

            @Override // com.huawei.works.welive.widget.VodSpeedView.OnSpeedListener
            public void onSpeedclick(int speedIndex) {
                float speed;
                if (RedirectProxy.redirect("onSpeedclick(int)", new Object[]{new Integer(speedIndex)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Index 1 gives 1.0, 2 gives 1.25, 3 gives 1.5 and 4 gives 2.0. Any other index
                // falls back to 1.0 with the default label. For example, index 3 sets 1.5f and the
                // text "1.5X".
                if (speedIndex == 1) {
                    speed = 1.0f;
                    WeLiveAudioActivity.this.tvSpeed.setText(R.string.welive_speed);
                } else if (speedIndex == 2) {
                    speed = 1.25f;
                    WeLiveAudioActivity.this.tvSpeed.setText("1.25X");
                } else if (speedIndex == 3) {
                    speed = 1.5f;
                    WeLiveAudioActivity.this.tvSpeed.setText("1.5X");
                } else if (speedIndex != 4) {
                    speed = 1.0f;
                    WeLiveAudioActivity.this.tvSpeed.setText(R.string.welive_speed);
                } else {
                    speed = 2.0f;
                    WeLiveAudioActivity.this.tvSpeed.setText("2.0X");
                }
                WeLiveAudioActivity.this.speedInt = speed;
                // The speed view can be opened from the speed button, which is set up in initView,
                // before weLiveBinder is bound.
                if (WeLiveAudioActivity.this.weLiveBinder != null) {
                    WeLiveAudioActivity.this.weLiveBinder.setSpeed(WeLiveAudioActivity.this.speedInt);
                }
                // Passing false hides the picker and brings the bars back. Clearing isFirstPlay
                // makes later picker openings highlight the binder's speed instead of 1.0.
                WeLiveAudioActivity.this.showSpeedLayout(false, speed);
                WeLiveAudioActivity.this.isFirstPlay = false;
            }
        };
        // Posted by showTitleBottomLayout(true) on mainHandler; when it fires, both bars hide.
        this.topBottomRunnable = new Runnable() { // from class: com.huawei.works.welive.WeLiveAudioActivity.6

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$6(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$6$PatchRedirect).isSupport;
            }

            @Override // java.lang.Runnable
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity.this.showTitleBottomLayout(false);
            }
        };
        // Keeps the time labels in step with a drag and seeks only when the drag ends, so the
        // player isn't asked to seek on every thumb movement.
        this.seekListener = new SeekBar.OnSeekBarChangeListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.7

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$7(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$7$PatchRedirect).isSupport;
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (RedirectProxy.redirect("onProgressChanged(android.widget.SeekBar,int,boolean)", new Object[]{seekBar, new Integer(progress), new Boolean(fromUser)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // Runs only for a drag in progress with a bound player. Because duration is a
                // long, the product can't overflow int. For example, progress 250 of a 200000 ms
                // track gives 50000 ms, shown as "00:50".
                if (WeLiveAudioActivity.this.mIsDragging && WeLiveAudioActivity.this.weLiveBinder != null) {
                    // The seek bar runs from 0 to 1000 over the whole duration.
                    long duration = WeLiveAudioActivity.this.weLiveBinder.getDuration();
                    long position = (progress * duration) / 1000;
                    if (WeLiveAudioActivity.this.mCurrentTime != null) {
                        WeLiveAudioActivity.this.mCurrentTime.setText(WeLiveAudioActivity.this.stringToTime((int) position));
                    }
                    if (WeLiveAudioActivity.this.mEndTime != null) {
                        WeLiveAudioActivity.this.mEndTime.setText(WeLiveAudioActivity.this.stringToTime((int) duration));
                    }
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStartTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // From now on mProgressRunnable leaves the thumb and labels alone.
                WeLiveAudioActivity.this.mIsDragging = true;
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStopTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                if (WeLiveAudioActivity.this.weLiveBinder != null) {
                    // Widens to long before multiplying. Progress 500 on a 7200000 ms track is
                    // 3600000000 before the division, which would overflow an int, and gives a
                    // seek to 3600000 ms.
                    WeLiveAudioActivity.this.weLiveBinder.seekTo((int) (((long) WeLiveAudioActivity.this.weLiveBinder.getDuration() * seekBar.getProgress()) / 1000));
                }
                // Cleared after the seek is issued, so the next progress tick takes over the thumb
                // again.
                WeLiveAudioActivity.this.mIsDragging = false;
            }
        };
        // Toggles playback through doPauseResume, which does nothing until the binder is bound.
        this.playListener = new View.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.8

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$8(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$8$PatchRedirect).isSupport;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity.this.doPauseResume();
            }
        };
        // Runs when the user chooses to continue on mobile data from the no-Wi-Fi tip. It hides
        // the tip, allows mobile playback on the binder and reloads at the current position.
        this.continueListener = new View.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.9

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$9(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$9$PatchRedirect).isSupport;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity.this.hideNoWifiTip();
                if (WeLiveAudioActivity.this.weLiveBinder != null) {
                    WeLiveAudioActivity.this.weLiveBinder.setAllowMobilePlay(true);
                    WeLiveAudioActivity weLiveAudioActivity = WeLiveAudioActivity.this;
                    // Prefers the launch URL. When the page opened without extras (mUrl null), it
                    // reloads the binder's own URL. setPath also turns autoplay on, so playback
                    // resumes after the load.
                    weLiveAudioActivity.setPath(weLiveAudioActivity.mUrl != null ? weLiveAudioActivity.mUrl : WeLiveAudioActivity.this.weLiveBinder.getUrl(), WeLiveAudioActivity.this.weLiveBinder.getCurrentPosition());
                }
            }
        };
        this.onPlayListener = new WeLive.OnPlayListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.10

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$10(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$10$PatchRedirect).isSupport;
            }

            @Override // com.huawei.works.welive.WeLive.OnPlayListener
            public void onBuffer(boolean isBuffering) {
                if (RedirectProxy.redirect("onBuffer(boolean)", new Object[]{new Boolean(isBuffering)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$10$PatchRedirect).isSupport) {
                    return;
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the spinner shows only while
                // buffering.
                WeLiveAudioActivity.this.loadingView.setVisibility(isBuffering ? 0 : 8);
            }

            @Override // com.huawei.works.welive.WeLive.OnPlayListener
            public void onCurrentPosition(int position, int duration) {
                if (RedirectProxy.redirect("onCurrentPosition(int,int)", new Object[]{new Integer(position), new Integer(duration)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$10$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity.this.onCurrentPosition(position, duration);
            }

            @Override // com.huawei.works.welive.WeLive.OnPlayListener
            public void onError() {
                if (RedirectProxy.redirect("onError()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$10$PatchRedirect).isSupport) {
                    return;
                }
                // The error dialog can't be cancelled, so its OK button, which stops the service
                // and finishes, is the only way out.
                WeLiveAudioActivity.this.showErrorDialog();
            }

            @Override // com.huawei.works.welive.WeLive.OnPlayListener
            public void onPrepared() {
                if (RedirectProxy.redirect("onPrepared()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$10$PatchRedirect).isSupport) {
                }
            }
        };
        this.onInfoListener = new WeLive.OnInfoListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.11

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$11(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$11$PatchRedirect).isSupport;
            }

            // Moves the page to its end state when playback completes, then stops the progress
            // loop.
            @Override // com.huawei.works.welive.WeLive.OnInfoListener
            public void onCompletion() {
                if (RedirectProxy.redirect("onCompletion()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                // togglePausePlay reads isPlaying, so the icon and the spinning cover follow
                // whatever state the player reports at completion.
                WeLiveAudioActivity.this.togglePausePlay();
                int duration = WeLiveAudioActivity.this.weLiveBinder.getDuration();
                if (duration != 0) {
                    // duration*1000L is computed as a long and then divided by the same duration,
                    // so any nonzero duration gives 1000. A 180000 ms track therefore leaves the
                    // bar full.
                    long progress = (duration * 1000L) / duration;
                    WeLiveAudioActivity.this.onCurrentPosition(duration, duration);
                    WeLiveAudioActivity.this.seekBar.setProgress((int) progress);
                }
                // Removes the pending tick, so the loop stops redrawing the finished position
                // until onPrepared or a new binding posts it again.
                if (WeLiveAudioActivity.this.mHandler != null) {
                    WeLiveAudioActivity.this.mHandler.removeCallbacks(WeLiveAudioActivity.this.mProgressRunnable);
                }
            }

            @Override // com.huawei.works.welive.WeLive.OnInfoListener
            public void onError(int code) {
                if (RedirectProxy.redirect("onError(int)", new Object[]{new Integer(code)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.e("welive", "onError: " + code);
            }

            // Restarts the progress loop once a new item is prepared. Removing before posting
            // keeps only one chain of ticks alive.
            @Override // com.huawei.works.welive.WeLive.OnInfoListener
            public void onPrepared() {
                if (RedirectProxy.redirect("onPrepared()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                if (WeLiveAudioActivity.this.mHandler != null && WeLiveAudioActivity.this.mHandler != null) {
                    WeLiveAudioActivity.this.mHandler.removeCallbacks(WeLiveAudioActivity.this.mProgressRunnable);
                    WeLiveAudioActivity.this.mHandler.post(WeLiveAudioActivity.this.mProgressRunnable);
                }
            }

            @Override // com.huawei.works.welive.WeLive.OnInfoListener
            public void onInfo(int what) {
                if (RedirectProxy.redirect("onInfo(int)", new Object[]{new Integer(what)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$11$PatchRedirect).isSupport) {
                }
            }
        };
        // OK action of the error dialog: stops the service and closes the page without asking
        // anything.
        this.exitClick = new DialogInterface.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.14

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$14(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$14$PatchRedirect).isSupport;
            }

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$14$PatchRedirect).isSupport) {
                    return;
                }
                WeLiveAudioActivity weLiveAudioActivity = WeLiveAudioActivity.this;
                weLiveAudioActivity.stopService(weLiveAudioActivity.mServiceIntent);
                WeLiveAudioActivity.this.finish();
            }
        };
        // Self-rescheduling progress tick that copies the player position into the labels, the
        // seek bar and the buffered bar.
        this.mProgressRunnable = new Runnable() { // from class: com.huawei.works.welive.WeLiveAudioActivity.15

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$15(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$15$PatchRedirect).isSupport;
            }

            @Override // java.lang.Runnable
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$15$PatchRedirect).isSupport) {
                    return;
                }
                if (WeLiveAudioActivity.this.weLiveBinder != null) {
                    int currentPosition = WeLiveAudioActivity.this.weLiveBinder.getCurrentPosition();
                    int duration = WeLiveAudioActivity.this.weLiveBinder.getDuration();
                    // With a zero duration nothing is drawn and nothing is rescheduled. The loop
                    // then stays stopped until onPrepared or onServiceConnected posts it again,
                    // and it also stops when the binder is null.
                    if (duration != 0) {
                        // A position past the end is pulled back 100 ms before the end, or to 0
                        // for tracks of 100 ms or less. For example, 60500 on a 60000 ms track
                        // seeks to 59900. Labels aren't updated on that tick.
                        if (currentPosition > duration) {
                            WeLiveAudioActivity.this.weLiveBinder.seekTo(duration > 100 ? duration - 100 : 0);
                        } else {
                            if (!WeLiveAudioActivity.this.mIsDragging) {
                                WeLiveAudioActivity.this.onCurrentPosition(currentPosition, duration);
                                // Scales the position to the bar's 0 to 1000 range with integer
                                // division: 45000 of 180000 gives 250, and 179999 of 180000 gives
                                // 999.
                                long progress = (1000L * currentPosition) / duration;
                                // A completed track forces 1000, so integer flooring can't leave
                                // the thumb one step short of the end.
                                if (WeLiveAudioActivity.this.weLiveBinder.isCompleted()) {
                                    progress = 1000;
                                }
                                WeLiveAudioActivity.this.seekBar.setProgress((int) progress);
                            }
                            // Updated even during a drag. The cache position is multiplied by 10,
                            // so a value of 35 draws the buffered bar at 350.
                            WeLiveAudioActivity.this.seekBar.setSecondaryProgress(WeLiveAudioActivity.this.weLiveBinder.getCachePosition() * 10);
                        }
                        // Refresh the progress once a second.
                        if (WeLiveAudioActivity.this.mHandler != null) {
                            WeLiveAudioActivity.this.mHandler.removeCallbacks(WeLiveAudioActivity.this.mProgressRunnable);
                            WeLiveAudioActivity.this.mHandler.postDelayed(WeLiveAudioActivity.this.mProgressRunnable, 1000L);
                        }
                    }
                }
            }
        };
        // Reacts to network state changes reported through NetworkChangeReceiver, registered once
        // the binder is bound.
        this.networkChangeListener = new NetworkChangeReceiver.NetworkChangeListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.16

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$16(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$16$PatchRedirect).isSupport;
            }

            @Override // com.huawei.works.welive.common.NetworkChangeReceiver.NetworkChangeListener
            public void refreshNetState(int netState) {
                if (RedirectProxy.redirect("refreshNetState(int)", new Object[]{new Integer(netState)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$16$PatchRedirect).isSupport) {
                    return;
                }
                // Does nothing when unbound or when the player reports a local file, since those
                // don't depend on the network.
                if (WeLiveAudioActivity.this.weLiveBinder == null || WeLiveAudioActivity.this.weLiveBinder.isLocalFile()) {
                    return;
                }
                // On state 0 it remembers whether playback was running, then turns autoplay off
                // and pauses, so a later load doesn't start by itself.
                if (netState == 0) {
                    WeLiveAudioActivity weLiveAudioActivity = WeLiveAudioActivity.this;
                    weLiveAudioActivity.savePlaying = weLiveAudioActivity.weLiveBinder.isPlaying();
                    WeLiveAudioActivity.this.weLiveBinder.setAutoPlay(false);
                    WeLiveAudioActivity.this.weLiveBinder.pause();
                } else if (1 == netState && WeLiveAudioActivity.this.weLiveBinder != null) {
                    // On state 1 over mobile data without permission, it shows the tip and pauses,
                    // waiting for the continue button. Otherwise it hides the tip and resumes only
                    // if playback was running at the last state 0, is paused now and the player
                    // can play.
                    if (WeLiveUtils.isMobile() && !WeLiveAudioActivity.this.weLiveBinder.isAllowMobilePlay()) {
                        WeLiveAudioActivity.this.showNoWifiTip();
                        WeLiveAudioActivity.this.weLiveBinder.setAutoPlay(false);
                        WeLiveAudioActivity.this.weLiveBinder.pause();
                        return;
                    }
                    WeLiveAudioActivity.this.hideNoWifiTip();
                    if (!WeLiveAudioActivity.this.weLiveBinder.isPlaying() && WeLiveAudioActivity.this.weLiveBinder.canPlay() && WeLiveAudioActivity.this.savePlaying) {
                        WeLiveAudioActivity.this.weLiveBinder.setAutoPlay(true);
                        WeLiveAudioActivity.this.weLiveBinder.play();
                    }
                }
            }
        };
    }

    /**
     * Opens the picker. With no binder, or a binder speed at or below 1.0, it passes 1.0, and
     * showSpeedLayout then highlights 1.0. A higher speed, such as 1.5, is passed on so the
     * highlight can follow the binder.
     */
    private void UpdateSpeedUi() {
        if (RedirectProxy.redirect("UpdateSpeedUi()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        WeLiveService.WeLiveBinder weLiveBinder = this.weLiveBinder;
        if (weLiveBinder == null || weLiveBinder.getSpeed() <= 1.0f) {
            showSpeedLayout(true, 1.0f);
        } else {
            showSpeedLayout(true, this.weLiveBinder.getSpeed());
        }
    }

    /**
     * Registers only when mRev exists. onCreate creates mRev, and unregisterReceiver sets it to
     * null, so after that this call does nothing.
     */
    private void registerReceiver() {
        if (RedirectProxy.redirect("registerReceiver()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        NetworkChangeReceiver networkChangeReceiver = this.mRev;
        if (networkChangeReceiver != null) {
            this.isReg = true;
            WeLiveUtils.registerReceiver(this, networkChangeReceiver, this.networkChangeListener);
        }
    }

    /**
     * A speed other than 1.0 is pushed to the bound player and shown on the label; 1.0 only resets
     * the label and leaves the player as it is. For example, 1.5 calls setSpeed(1.5) and shows
     * "1.5X". Both paths close the picker through updateSpeedView.
     */
    private void resetPlaySpeed(float speed) {
        if (RedirectProxy.redirect("resetPlaySpeed(float)", new Object[]{new Float(speed)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d("#cloud=player=speed==" + speed);
        if (speed != 1.0f) {
            WeLiveService.WeLiveBinder weLiveBinder = this.weLiveBinder;
            if (weLiveBinder != null) {
                weLiveBinder.setSpeed(speed);
            }
            updateSpeedView(speed);
            return;
        }
        updateSpeedView(1.0f);
    }

    /**
     * Showing restarts the auto-hide timer, so the bars hide 3000 ms after the latest show instead
     * of the first. The timer is scheduled only while mHandler is non-null, so after release the
     * bars stay up. Hiding doesn't cancel a pending hide.
     */
    private void showTitleBottomLayout(boolean show) {
        if (RedirectProxy.redirect("showTitleBottomLayout(boolean)", new Object[]{new Boolean(show)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        if (show) {
            if (this.mHandler != null) {
                this.mainHandler.removeCallbacks(this.topBottomRunnable);
                this.mainHandler.postDelayed(this.topBottomRunnable, 3000L);
            }
            this.topLayout.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.topLayout.setVisibility(View.GONE);
        this.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Compares floats exactly. That works because 1.0, 1.25, 1.5 and 2.0 are exact in binary, and
     * any other value gets the default label. It also hides the picker, which brings the bars
     * back.
     */
    private void updateSpeedView(float speed) {
        if (RedirectProxy.redirect("updateSpeedView(float)", new Object[]{new Float(speed)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        if (speed == 1.0f) {
            this.tvSpeed.setText(R.string.welive_speed);
        } else if (speed == 1.25f) {
            this.tvSpeed.setText("1.25X");
        } else if (speed == 1.5f) {
            this.tvSpeed.setText("1.5X");
        } else if (speed == 2.0f) {
            this.tvSpeed.setText("2.0X");
        } else {
            this.tvSpeed.setText(R.string.welive_speed);
        }
        showSpeedLayout(false, speed);
    }

    /**
     * Does nothing until weLiveBinder is bound. The play button is usable before binding completes.
     */
    private void doPauseResume() {
        if (RedirectProxy.redirect("doPauseResume()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.weLiveBinder == null) {
            return;
        }
        if (this.weLiveBinder.isPlaying()) {
            this.weLiveBinder.pause();
        } else {
            this.weLiveBinder.play();
        }
        // Runs after pause or play so the icon and cover animation read the new isPlaying state.
        togglePausePlay();
    }

    /**
     * Calls release after super.finish. release nulls the handler, cookie map, connection,
     * receiver and dialog it frees, so a second call from onDestroy skips those steps.
     */
    @Override // android.app.Activity
    public void finish() {
        if (RedirectProxy.redirect("finish()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d("WeLiveAudioActivity finish");
        super.finish();
        release();
    }

    /**
     * Brings back the speed button that showNoWifiTip hid. It shows the bars with the normal
     * auto-hide restarted, undoing the pinned bars of the tip.
     */
    private void hideNoWifiTip() {
        if (RedirectProxy.redirect("hideNoWifiTip()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        this.noWifiTipLayout.setVisibility(View.GONE);
        this.tvSpeed.setVisibility(View.VISIBLE);
        showTitleBottomLayout(true);
    }

    /**
     * Reads the launch extras and applies title and cover. It must run after initView, because it
     * writes to txtTitle, and before initService, which copies these fields into the service
     * intent.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        this.mFormatBuilder = new StringBuilder();
        // Uses the default locale; stringToTime needs this to exist before the first progress
        // update.
        this.mFormatter = new Formatter(this.mFormatBuilder, Locale.getDefault());
        this.mBundle = getIntent().getBundleExtra("weliveExtras");
        Bundle bundle = this.mBundle;
        if (bundle != null) {
            this.isNotifyInPage = false;
            this.mTitle = bundle.getString("title", "");
            this.mAudioUrl = this.mBundle.getString("audio_url", "");
            this.mCoverUrl = this.mBundle.getString("cover_url", "");
            this.mDesc = this.mBundle.getString("sub_title", "");
            this.mCurPlayTime = this.mBundle.getInt("current_time", 0);
            // The cookie arrives wrapped in SerializableMap. When absent, mCookie stays null and
            // no cookie is set on the player.
            SerializableMap serializableMap = (SerializableMap) this.mBundle.getSerializable("cookie");
            if (serializableMap != null) {
                this.mCookie = serializableMap.getMap();
            }
            this.txtTitle.setText(this.mTitle);
            setBgView(this.mCoverUrl);
            setCircleView(this.mCoverUrl);
            this.mUrl = this.mAudioUrl;
            return;
        }
        // Without extras the title, URLs and mUrl stay null; onServiceConnected later fills title
        // and cover from the binder.
        this.isNotifyInPage = true;
    }

    /**
     * Both starts and binds the service. A started service keeps running after unbinding until
     * stopService, which is what lets background playback survive finish.
     */
    private void initService() {
        if (RedirectProxy.redirect("initService()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        this.myConn = new MyConn();
        this.mServiceIntent = new Intent(this, WeLiveService.class);
        Bundle bundle = this.mBundle;
        if (bundle != null) {
            // The whole extras bundle is forwarded along with the separate title, cover, URL and
            // description entries, which may be null when no extras were given.
            this.mServiceIntent.putExtra("weliveExtras", bundle);
        }
        this.mServiceIntent.putExtra("title", this.mTitle);
        this.mServiceIntent.putExtra("cover", this.mCoverUrl);
        this.mServiceIntent.putExtra("url", this.mAudioUrl);
        this.mServiceIntent.putExtra("desc", this.mDesc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(this.mServiceIntent);
        } else {
            startService(this.mServiceIntent);
        }
        // Binding is asynchronous, and weLiveBinder stays null
        // until onServiceConnected.
        bindService(this.mServiceIntent, this.myConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Looks up views and attaches the listeners created in the constructor. It runs first in
     * onCreate, because initData writes into txtTitle.
     */
    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        findViewById(R.id.audio_layout).setOnClickListener(this.rootLayoutListener);
        findViewById(R.id.backBtn).setOnClickListener(this.backListener);
        this.txtTitle = (TextView) findViewById(R.id.txtTitle);
        this.mCurrentTime = (TextView) findViewById(R.id.currentTime);
        this.mEndTime = (TextView) findViewById(R.id.totalTime);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        this.bgView = (ImageView) findViewById(R.id.bgView);
        this.circleView = (CircleImageView) findViewById(R.id.circleView);
        this.circleViewLayout = (RelativeLayout) findViewById(R.id.circleViewLayout);
        // The cover rotates once every 12 seconds at a constant rate.
        this.mRotateAnimation = ObjectAnimator.ofFloat(this.circleViewLayout, "rotation", 0.0f, 360.0f);
        this.mRotateAnimation.setDuration(12000L);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.mRotateAnimation.setInterpolator(linearInterpolator);
        this.mRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // RESTART with INFINITE repeats from 0 to 360 degrees, so the cover spins continuously.
        // togglePausePlay starts, pauses and resumes it.
        this.mRotateAnimation.setRepeatMode(ValueAnimator.RESTART);
        this.btnPlay = (ImageView) findViewById(R.id.btnPlay);
        this.btnPlay.setOnClickListener(this.playListener);
        this.loadingView = (WeLoadingView) findViewById(R.id.loadingView);
        // Color 0 is fully transparent, so the spinner draws over the blurred background without a
        // box.
        this.loadingView.getmRlLogoContainer().setBackgroundColor(0);
        this.loadingView.setTextViewVisible(8);
        this.noWifiTipLayout = findViewById(R.id.noWifiTipLayout);
        findViewById(R.id.continueToWatch).setOnClickListener(this.continueListener);
        this.tvSpeed = (TextView) findViewById(R.id.tvSpeed);
        this.tvSpeed.setOnClickListener(this.tvSpeedListener);
        this.vodSpeedView = (VodSpeedView) findViewById(R.id.vodSpeedView);
        this.vodSpeedView.setOnSpeedListener(this.speedListener);
        this.bottomLayout = findViewById(R.id.bottomLayout);
        this.topLayout = findViewById(R.id.topLayout);
    }

    /**
     * When bound and the no-Wi-Fi tip is hidden, it asks whether to exit or keep playing.
     * Otherwise it stops the service and closes at once.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.weLiveBinder != null && this.noWifiTipLayout.getVisibility() != View.VISIBLE) {
            this.mDialog = showBackDialog(new DialogInterface.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.12

                {
                    boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$12(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$12$PatchRedirect).isSupport;
                }

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$12$PatchRedirect).isSupport) {
                        return;
                    }
                    WeLiveAudioActivity weLiveAudioActivity = WeLiveAudioActivity.this;
                    weLiveAudioActivity.stopService(weLiveAudioActivity.mServiceIntent);
                    if (WeLiveAudioActivity.this.weLiveBinder != null) {
                        // Marks the player as not playing in the background, so onDestroy also
                        // releases and stops the service.
                        WeLiveAudioActivity.this.weLiveBinder.setBackPlaying(false);
                    }
                    WeLiveAudioActivity.this.finish();
                }
            }, new DialogInterface.OnClickListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.13

                {
                    boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$13(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$13$PatchRedirect).isSupport;
                }

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$13$PatchRedirect).isSupport) {
                        return;
                    }
                    if (WeLiveAudioActivity.this.weLiveBinder != null) {
                        // Marks background playback so onDestroy leaves the service running, and
                        // makes sure audio is playing before the page closes.
                        WeLiveAudioActivity.this.weLiveBinder.setBackPlaying(true);
                        if (!WeLiveAudioActivity.this.weLiveBinder.isPlaying()) {
                            WeLiveAudioActivity.this.weLiveBinder.play();
                        }
                    }
                    WeLiveAudioActivity.this.finish();
                }
            });
        } else {
            stopService(this.mServiceIntent);
            finish();
        }
    }

    /**
     * Order matters: views first, then extras, which fill the views, then the service, which needs
     * the extras. The receiver object is created last and registered only when the binder
     * connects.
     */
    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d("WeLiveAudioActivity onCreate");
        super.onCreate(bundle);
        setContentView(R.layout.welive_activity_we_live_audio);
        initView();
        initData();
        initService();
        this.mRev = new NetworkChangeReceiver();
    }

    /**
     * Ignores positions beyond the duration and leaves the labels as they were; the progress tick
     * handles that case by seeking back.
     */
    public void onCurrentPosition(int position, int duration) {
        if (RedirectProxy.redirect("onCurrentPosition(int,int)", new Object[]{new Integer(position), new Integer(duration)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport || position > duration) {
            return;
        }
        TextView currentTimeView = this.mCurrentTime;
        if (currentTimeView != null) {
            currentTimeView.setText(stringToTime(position));
        }
        TextView endTimeView = this.mEndTime;
        if (endTimeView != null) {
            endTimeView.setText(stringToTime(duration));
        }
    }

    /**
     * Only when bound and not playing in the background does it release and stop the service. In
     * background mode the service keeps playing after the page is gone.
     */
    @Override // android.app.Activity
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d("WeLiveAudioActivity onDestroy");
        super.onDestroy();
        WeLiveService.WeLiveBinder weLiveBinder = this.weLiveBinder;
        if (weLiveBinder != null && !weLiveBinder.isBackPlaying()) {
            release();
            stopService(this.mServiceIntent);
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d("WeLiveAudioActivity onResume");
        super.onResume();
        // Each return to the page shows the bars, which hide again after 3000 ms.
        showTitleBottomLayout(true);
    }

    @Override // android.app.Activity
    protected void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d("WeLiveAudioActivity onStart");
        // Sets the enter and exit animations before super.onStart runs.
        overridePendingTransition(R.anim.welive_page_in, R.anim.welive_page_out);
        super.onStart();
    }

    /**
     * Needs a bound weLiveBinder, which it uses without a check. It loads url at position with
     * autoplay and shows the spinner until onBuffer reports otherwise.
     */
    private void play(String url, int position, String name) {
        if (RedirectProxy.redirect("play(java.lang.String,int,java.lang.String)", new Object[]{url, new Integer(position), name}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        this.weLiveBinder.setAutoPlay(true);
        setPath(url, position);
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Detaches this page from the service and frees its resources. Listeners are cleared first so
     * player callbacks stop reaching a finishing page. Nulling each field after freeing it keeps a
     * repeated call from acting twice.
     */
    private void release() {
        if (RedirectProxy.redirect("release()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        WeLiveService.WeLiveBinder weLiveBinder = this.weLiveBinder;
        if (weLiveBinder != null) {
            weLiveBinder.setOnPlayListener(null);
            this.weLiveBinder.setOnInfoListener(null);
        }
        Handler handler = this.mHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, including the progress
            // loop.
            handler.removeCallbacksAndMessages(null);
            this.mHandler = null;
        }
        ObjectAnimator objectAnimator = this.mRotateAnimation;
        if (objectAnimator != null) {
            objectAnimator.end();
        }
        Map<String, String> map = this.mCookie;
        if (map != null) {
            map.clear();
            this.mCookie = null;
        }
        MyConn myConn = this.myConn;
        if (myConn != null) {
            // Unbinding doesn't stop a started service; only stopService does.
            unbindService(myConn);
            this.myConn = null;
        }
        unregisterReceiver();
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.mDialog = null;
        }
    }

    /**
     * Loads the cover as a 160x120 bitmap with submit, which needs no view target, and blurs it
     * into bgView in the listener.
     */
    public void setBgView(String url) {
        if (RedirectProxy.redirect("setBgView(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        GlideUtil.with(this).asBitmap().load(url).listener(new RequestListener() { // from class: com.huawei.works.welive.WeLiveAudioActivity.1

            {
                boolean isSupport = RedirectProxy.redirect("WeLiveAudioActivity$1(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$1$PatchRedirect).isSupport;
            }

            @Override // com.bumptech.glide.request.RequestListener
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onLoadFailed(com.bumptech.glide.load.engine.GlideException,java.lang.Object,com.bumptech.glide.request.target.Target,boolean)", new Object[]{e, model, target, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$1$PatchRedirect);
                // Returning false lets Glide handle the failure as usual, and bgView keeps
                // whatever it showed before.
                return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : false;
            }

            @Override // com.bumptech.glide.request.RequestListener
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onResourceReady(java.lang.Object,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)", new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$1$PatchRedirect);
                // The untyped callback casts to Bitmap and delegates to the typed overload below.
                return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : onResourceReady((Bitmap) resource, model, target, dataSource, isFirstResource);
            }

            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)", new Object[]{bitmap, model, target, dataSource, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$1$PatchRedirect);
                if (redirect.isSupport) {
                    return ((Boolean) redirect.result).booleanValue();
                }
                GlideUtil.blur(WeLiveAudioActivity.this, WeLiveAudioActivity.this.bgView, bitmap);
                // Returning false leaves normal completion to Glide after the blur has been
                // applied.
                return false;
            }
        }).submit(160, 120);
    }

    public void setCircleView(String url) {
        if (RedirectProxy.redirect("setCircleView(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        // Loads the unblurred cover straight into the round view.
        Glide.with(this).asBitmap().load(url).into(this.circleView);
    }

    /**
     * The dialog is cancelable and closes on outside touches. Dismissing it without a choice keeps
     * the page open and playback unchanged. The caller stores the returned dialog in mDialog so
     * release can dismiss it.
     */
    public Dialog showBackDialog(DialogInterface.OnClickListener exitListener, DialogInterface.OnClickListener backPlayListener) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("showBackDialog(android.content.DialogInterface$OnClickListener,android.content.DialogInterface$OnClickListener)", new Object[]{exitListener, backPlayListener}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Dialog) redirect.result;
        }
        W3Dialog w3Dialog = new W3Dialog(this);
        w3Dialog.setCanceledOnTouchOutside(true);
        w3Dialog.setCancelable(true);
        w3Dialog.setBodyText(getText(R.string.welive_back_play_tip));
        w3Dialog.setLeftButton(getText(R.string.welive_back_paly_exit), exitListener);
        w3Dialog.setRightButton(getText(R.string.welive_back_play_confirm), backPlayListener);
        w3Dialog.setLeftButtonColor(W3Dialog.LeftButtonColor.GUIDE);
        w3Dialog.setRightButtonColor(W3Dialog.RightButtonColor.BULE);
        w3Dialog.show();
        return w3Dialog;
    }

    /**
     * Neither back nor outside touches close it, so the user must press OK, which runs exitClick.
     */
    public Dialog showErrorDialog() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("showErrorDialog()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Dialog) redirect.result;
        }
        W3Dialog w3Dialog = new W3Dialog(this);
        w3Dialog.setCanceledOnTouchOutside(false);
        w3Dialog.setCancelable(false);
        w3Dialog.setBodyText(getText(R.string.welive_error_dialog_tip));
        w3Dialog.setMiddleButton(getString(android.R.string.ok), this.exitClick);
        w3Dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
        w3Dialog.show();
        return w3Dialog;
    }

    /**
     * Pins both bars visible by cancelling the pending auto-hide and hides the speed button while
     * the user decides about mobile data. While this tip shows, onBackPressed exits without the
     * dialog.
     */
    private void showNoWifiTip() {
        if (RedirectProxy.redirect("showNoWifiTip()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        this.noWifiTipLayout.setVisibility(View.VISIBLE);
        this.tvSpeed.setVisibility(View.GONE);
        if (this.mHandler != null) {
            this.mainHandler.removeCallbacks(this.topBottomRunnable);
        }
        this.topLayout.setVisibility(View.VISIBLE);
        this.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the picker and sets the opposite visibility on the bars. When showing with a
     * bound player, a 1.0 argument highlights 1.0. Otherwise isNotifyInPage highlights the binder
     * speed, and a first play highlights 1.0. When hiding, the picker's current speed is set to
     * the given speed. Showing without a binder leaves its current speed untouched.
     */
    private void showSpeedLayout(boolean show, float speed) {
        float curSpeed;
        if (RedirectProxy.redirect("showSpeedLayout(boolean,float)", new Object[]{new Boolean(show), new Float(speed)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        showTitleBottomLayout(!show);
        WeLiveService.WeLiveBinder weLiveBinder = this.weLiveBinder;
        if (weLiveBinder != null && show) {
            if (speed == 1.0f) {
                this.vodSpeedView.setCurSpeed(1.0f);
            } else if (this.isNotifyInPage) {
                this.vodSpeedView.setCurSpeed(weLiveBinder.getSpeed());
            } else {
                VodSpeedView vodSpeedView = this.vodSpeedView;
                if (this.isFirstPlay) {
                    curSpeed = 1.0f;
                } else {
                    curSpeed = weLiveBinder.getSpeed();
                }
                vodSpeedView.setCurSpeed(curSpeed);
            }
        } else if (!show) {
            if (speed == 1.0f) {
                this.vodSpeedView.setCurSpeed(1.0f);
            } else {
                this.vodSpeedView.setCurSpeed(speed);
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        int visibility = 0;
        if (!show) {
            visibility = 8;
        }
        this.vodSpeedView.setVisibility(visibility);
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour up. 65000 becomes "01:05", and
     * 3725000 is 3725 s, giving 1 h, 2 min and 5 s, so "1:02:05".
     */
    final String stringToTime(int timeMs) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("stringToTime(int)", new Object[]{new Integer(timeMs)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The formatter appends to the shared builder, so it is emptied first. toString copies the
        // text out, so later calls don't change earlier results.
        this.mFormatBuilder.setLength(0);
        if (hours > 0) {
            return this.mFormatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
        }
        return this.mFormatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
    }

    /**
     * Syncs the play icon and cover spin with isPlaying. It needs a bound weLiveBinder, which it
     * uses without a check. A paused animation resumes, one never started starts, and a running
     * one is left alone.
     */
    final void togglePausePlay() {
        if (RedirectProxy.redirect("togglePausePlay()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.weLiveBinder.isPlaying()) {
            this.btnPlay.setImageResource(R.drawable.welive_pause_combination);
            if (this.mRotateAnimation.isPaused()) {
                this.mRotateAnimation.resume();
            } else if (!this.mRotateAnimation.isStarted()) {
                this.mRotateAnimation.start();
            }
        } else {
            this.btnPlay.setImageResource(R.drawable.welive_play_combination);
            this.mRotateAnimation.pause();
        }
    }

    /**
     * Drops mRev even when it was never registered, so a later registerReceiver does nothing. It
     * is reached from release and from the connection's disconnect and binding-death callbacks.
     */
    private void unregisterReceiver() {
        if (RedirectProxy.redirect("unregisterReceiver()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        NetworkChangeReceiver networkChangeReceiver = this.mRev;
        if (networkChangeReceiver != null) {
            if (this.isReg) {
                this.isReg = false;
                WeLiveUtils.unregisterReceiver(this, networkChangeReceiver);
            }
            this.mRev = null;
        }
    }

    /**
     * Loads url from the start.
     */
    private void setPath(String url) {
        if (RedirectProxy.redirect("setPath(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        setPath(url, 0);
    }

    /**
     * Autoplay is turned on before the path is set, so the load starts playing by itself. Needs a
     * bound weLiveBinder.
     */
    private void setPath(String url, int position) {
        if (RedirectProxy.redirect("setPath(java.lang.String,int)", new Object[]{url, new Integer(position)}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$PatchRedirect).isSupport) {
            return;
        }
        this.weLiveBinder.setAutoPlay(true);
        this.weLiveBinder.setPath(url, position);
    }

    /**
     * Receives the binding result. All wiring between the page and the running service starts in
     * onServiceConnected.
     */
    public class MyConn implements ServiceConnection {

        public MyConn() {
            if (RedirectProxy.redirect("WeLiveAudioActivity$MyConn(com.huawei.works.welive.WeLiveAudioActivity)", new Object[]{WeLiveAudioActivity.this}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$MyConn$PatchRedirect).isSupport) {
            }
        }

        @Override // android.content.ServiceConnection
        public void onBindingDied(ComponentName componentName) {
            if (RedirectProxy.redirect("onBindingDied(android.content.ComponentName)", new Object[]{componentName}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$MyConn$PatchRedirect).isSupport) {
                return;
            }
            WeLiveAudioActivity.this.unregisterReceiver();
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (RedirectProxy.redirect("onServiceConnected(android.content.ComponentName,android.os.IBinder)", new Object[]{componentName, iBinder}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$MyConn$PatchRedirect).isSupport) {
                return;
            }
            WeLiveAudioActivity.this.weLiveBinder = (WeLiveService.WeLiveBinder) iBinder;
            // On a player error no listeners are attached, no loop starts and no receiver is
            // registered; the error dialog is the only path.
            if (WeLiveAudioActivity.this.weLiveBinder.isError()) {
                WeLiveAudioActivity.this.showErrorDialog();
                return;
            }
            WeLiveAudioActivity.this.weLiveBinder.setOnInfoListener(WeLiveAudioActivity.this.onInfoListener);
            WeLiveAudioActivity.this.weLiveBinder.setOnPlayListener(WeLiveAudioActivity.this.onPlayListener);
            // A launch with extras resets the service to 1.0. A launch without extras keeps the
            // speed the service already runs at.
            if (!WeLiveAudioActivity.this.isNotifyInPage) {
                WeLiveAudioActivity.this.weLiveBinder.setSpeed(1.0f);
            }
            WeLiveAudioActivity weLiveAudioActivity = WeLiveAudioActivity.this;
            weLiveAudioActivity.updateSpeedView(weLiveAudioActivity.weLiveBinder.getSpeed());
            if (WeLiveAudioActivity.this.mUrl != null) {
                String url = WeLiveAudioActivity.this.weLiveBinder.getUrl();
                // Same URL as already loaded: the player is not reloaded, its speed stays, and
                // playback resumes if paused.
                if (WeLiveAudioActivity.this.mUrl.equals(url)) {
                    LogUtil.d("#cloud=player=SameUrl==" + WeLiveAudioActivity.this.weLiveBinder.getSpeed());
                    WeLiveAudioActivity.this.resetPlaySpeed(WeLiveAudioActivity.this.weLiveBinder.getSpeed());
                    if (!WeLiveAudioActivity.this.weLiveBinder.isPlaying()) {
                        WeLiveAudioActivity.this.weLiveBinder.play();
                    }
                } else {
                    if (WeLiveAudioActivity.this.mCookie != null) {
                        // The cookie is set before setPath, so it is in place when the new URL
                        // loads.
                        WeLiveAudioActivity.this.weLiveBinder.setCookie(WeLiveAudioActivity.this.mCookie);
                    }
                    File file = null;
                    try {
                        // getLocalFile may throw IllegalArgumentException; that is logged and
                        // treated as no local file.
                        file = FileHelper.getLocalFile(WeLiveAudioActivity.this.mUrl);
                    } catch (IllegalArgumentException e) {
                        LogUtil.e(e.getMessage());
                    }
                    // A URL with no existing local file is a network load. Over mobile data
                    // without permission it shows the tip and loads nothing until the continue
                    // button is pressed. Otherwise, and always for an existing local file, speed
                    // goes back to 1.0 and loading starts at mCurPlayTime.
                    if (file == null || !file.exists()) {
                        if (WeLiveUtils.isMobile() && !WeLiveAudioActivity.this.weLiveBinder.isAllowMobilePlay()) {
                            WeLiveAudioActivity.this.showNoWifiTip();
                        } else {
                            LogUtil.d("#cloud=player=fileNo==1.0");
                            WeLiveAudioActivity.this.resetPlaySpeed(1.0f);
                            WeLiveAudioActivity.this.setPath(WeLiveAudioActivity.this.mUrl, WeLiveAudioActivity.this.mCurPlayTime);
                        }
                    } else {
                        LogUtil.d("#cloud=player=fileHas==1.0");
                        WeLiveAudioActivity.this.resetPlaySpeed(1.0f);
                        WeLiveAudioActivity.this.setPath(WeLiveAudioActivity.this.mUrl, WeLiveAudioActivity.this.mCurPlayTime);
                    }
                }
            } else {
                // Without a launch URL the title and cover come from what the service is already
                // playing, and its speed is kept.
                WeLiveAudioActivity.this.mTitle = WeLiveAudioActivity.this.weLiveBinder.getTitle();
                WeLiveAudioActivity.this.txtTitle.setText(WeLiveAudioActivity.this.mTitle);
                WeLiveAudioActivity.this.mCoverUrl = WeLiveAudioActivity.this.weLiveBinder.getCoverUrl();
                LogUtil.d("#cloud=player=mUrlNull==" + WeLiveAudioActivity.this.weLiveBinder.getSpeed());
                WeLiveAudioActivity.this.resetPlaySpeed(WeLiveAudioActivity.this.weLiveBinder.getSpeed());
                WeLiveAudioActivity.this.setBgView(WeLiveAudioActivity.this.mCoverUrl);
                WeLiveAudioActivity.this.setCircleView(WeLiveAudioActivity.this.mCoverUrl);
            }
            WeLiveAudioActivity.this.togglePausePlay();
            if (WeLiveAudioActivity.this.mHandler != null) {
                WeLiveAudioActivity.this.mHandler.removeCallbacks(WeLiveAudioActivity.this.mProgressRunnable);
                WeLiveAudioActivity.this.mHandler.post(WeLiveAudioActivity.this.mProgressRunnable);
            }
            WeLiveAudioActivity.this.registerReceiver();
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            if (RedirectProxy.redirect("onServiceDisconnected(android.content.ComponentName)", new Object[]{componentName}, this, RedirectController.com_huawei_works_welive_WeLiveAudioActivity$MyConn$PatchRedirect).isSupport) {
                return;
            }
            WeLiveAudioActivity.this.unregisterReceiver();
        }
    }

    /**
     * Calls Activity.finish directly, skipping this class's override with its redirect check and
     * the release call.
     */
    @CallSuper
    public void hotfixCallSuper__finish() {
        super.finish();
    }

    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs only Activity.onCreate; none of this class's view, data or service setup happens on
     * this path.
     */
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }
}
