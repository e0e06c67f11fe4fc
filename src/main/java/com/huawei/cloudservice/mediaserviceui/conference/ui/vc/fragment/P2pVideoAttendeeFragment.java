/*
 * Renders a one-to-one video call page: one attendee's video fills a full-size container and the
 * other's sits in a small floating window that the user can drag, which snaps to the nearer side
 * edge when released. showAttendeeView takes the page entity's one or two attendee views and moves
 * them into the two containers. For each view it shows video or a placeholder, based on camera and
 * video state read from ConferenceDataManager. The mode field decides whether the small window
 * appears, and it is mirrored to ConferenceDataManager's video count so it survives a later
 * showAttendeeView. The small window's size follows the conference video aspect ratio. One
 * remembered position per orientation is re-applied after rotation once layout has run.
 */
package com.huawei.cloudservice.mediaserviceui.conference.ui.vc.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.util.DeviceUtil;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceVideo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediasdk.util.ScreenUtils2;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.ui.vc.entity.ConfPageEntity;
import com.huawei.cloudservice.mediaserviceui.conference.view.attendee.page.AttendeeFragmentView;
import com.huawei.cloudservice.mediaserviceui.conference.view.attendee.page.ConfPageListener;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.core.ui.base.fragment.BaseConfFragment;
import com.huawei.cloudservice.mediaserviceui.meeting.video.UserSessionManager;
import com.huawei.cloudservice.mediaserviceui.utils.ConfVideoHelper;

public class P2pVideoAttendeeFragment extends BaseConfFragment implements AttendeeFragmentView {
    private static final String TAG = "P2pVideoAttendeeFragment";

    /**
     * Receives onAttendeeHidden from notifyListenerHidden; it may stay null, which that method
     * tolerates.
     */
    private ConfPageListener listener;
    /**
     * Values of mode. MODE_SINGLE shows the small window and MODE_DOUBLE keeps the minor view
     * hidden, as updateMinorView does. MODE_NONE marks that there is no minor view or that the
     * self user is audience, and getMode also reports it while the page is not visible.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_SINGLE = 1;
    private static final int MODE_DOUBLE = 2;

    private FrameLayout bigContainer;
    private FrameLayout smallContainer;
    private FrameLayout p2pSmallDefault;
    private ImageView p2pBigDefault;


    /**
     * Combined ids of the attendees in the big and small containers; both are null when the page
     * entity holds neither one nor two attendees, and they are passed as they are to
     * ConferenceDataManager.getUserInfo.
     */
    private String majorCombinedId;
    private String minorCombinedId;
    /**
     * The attendee views come from the page entity and are moved between parents here. The minor
     * one is a SurfaceView so its z-order can be raised above the big video.
     */
    private View majorView;
    private SurfaceView minorView;

    /**
     * Starts at MODE_DOUBLE, but showAttendeeView overwrites it from
     * ConferenceDataManager.getVideoCount before any refresh.
     */
    private int mode = MODE_DOUBLE;

    /**
     * Pixel sizes read in initView: marginSmall and marginLarge are the side gaps after a snap in
     * portrait and landscape respectively, and marginEdge is the bottom gap used for the default
     * position.
     */
    private int marginSmall;
    private int marginLarge;
    private int marginEdge;

    /**
     * Raw screen coordinates of the previous touch event, so each ACTION_MOVE yields only the
     * delta since the last event.
     */
    private int lastTouchX;
    private int lastTouchY;
    /**
     * Video height divided by width; one side of the small window is smallSizeDp and the other is
     * that size multiplied by this ratio.
     */
    private float aspectRatio;
    private int smallSizeDp;
    /**
     * Remembered top-left of the small window. landscapeX and landscapeY are written and read
     * while the screen is portrait, portraitX and portraitY while it is landscape; a pair where
     * neither value is positive counts as unset.
     */
    private float landscapeX;
    private float landscapeY;
    private float portraitX;
    private float portraitY;


    /**
     * The entity is stored before attachment because showAttendeeView returns early while
     * confPageEntity is null.
     */
    public static P2pVideoAttendeeFragment newInstance(ConfPageEntity entity) {
        P2pVideoAttendeeFragment fragment = new P2pVideoAttendeeFragment();
        fragment.setConfPageEntity(entity);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p2p_video_attendee_fragment;
    }


    public void setListener(ConfPageListener listener) {
        this.listener = listener;
    }

    /**
     * The chosen mode is written to ConferenceDataManager as the video count, which
     * showAttendeeView reads back into mode. An immediate redraw happens only once views are
     * inflated and the page is visible, and it passes the self user's info to the minor check
     * instead of the minor attendee's.
     */
    public void setMinorMode(boolean isMinor) {
        if (isMinor) {
            this.mode = MODE_SINGLE;
        } else {
            this.mode = MODE_DOUBLE;
        }
        ConferenceDataManager.getInstance().setVideoCount(mode);
        if (visibleToUser && smallContainer != null) {
            updateMinorView(ConferenceDataManager.getInstance().getSelfUserInfo());
        }
    }

    /**
     * Margins are read before initSizes because the default positions are computed from them.
     * initSizes must precede updateLayoutSize, which depends on smallSizeDp and aspectRatio.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        bigContainer = view.findViewById(R.id.fl_self_big_container);
        smallContainer = view.findViewById(R.id.fl_small_container);
        p2pSmallDefault = view.findViewById(R.id.fl_p2p_small_default);
        p2pBigDefault = view.findViewById(R.id.iv_p2p_big_default);

        marginSmall = getResources().getDimensionPixelSize(R.dimen.conference_dp_8);
        marginLarge = getResources().getDimensionPixelSize(R.dimen.conference_dp_40);
        marginEdge = getResources().getDimensionPixelSize(R.dimen.conference_dp_100);

        initSizes();
        updateLayoutSize(getResources().getConfiguration().orientation);

        // The small container consumes every touch for dragging, while touches elsewhere on the
        // root go to the gesture detector.
        setupTouchListener();
        setupGestureDetector(view);
    }

    /**
     * Reports MODE_NONE whenever the page is not visible to the user, regardless of the stored
     * mode.
     */
    public int getMode() {
        return visibleToUser ? mode : MODE_NONE;
    }

    /**
     * Rebuilds the page from confPageEntity and runs on every resume. Nothing changes while the
     * app is in the background, when the context or entity is missing,
     * or when the page is not visible.
     */
    @Override
    public void showAttendeeView() {
        Logger.i(TAG, "show attendee view");

        if (ChatConfigManager.getInstance().isBackground()) {
            Logger.i(TAG, "showAttendeeView isInBackground");
            return;
        }

        if (mContext == null || confPageEntity == null) {
            Logger.e(TAG, "showAttendeeView mContext is null? %s,confPageEntity:%s", mContext, confPageEntity);
            return;
        }

        if (!visibleToUser) {
            Logger.i(TAG, "showAttendeeView isVisibleToUser==false");
            return;
        }

        final ConferenceDataManager dataMgr = ConferenceDataManager.getInstance();
        // The entity's combined ids are handed to ConferenceDataManager, together with the fixed
        // value 6, before any view is bound.
        dataMgr.setRemoteVideoStreams(confPageEntity.getCombinedIds(), 6);
        // With one attendee, index 0 goes to the big container only. With two, index 0 is the
        // small window and index 1 the big one. Any other count clears all four fields, so the
        // refresh empties both containers.
        if (confPageEntity.getSize() == 1) {
            minorCombinedId = null;
            minorView = null;
            majorCombinedId = confPageEntity.getAttendeeCombinedId(0);
            majorView = confPageEntity.getAttendeeView(0);
        } else if (confPageEntity.getSize() == 2) {
            minorCombinedId = confPageEntity.getAttendeeCombinedId(0);
            minorView = confPageEntity.getAttendeeView(0);
            majorCombinedId = confPageEntity.getAttendeeCombinedId(1);
            majorView = confPageEntity.getAttendeeView(1);
        } else {
            minorCombinedId = null;
            minorView = null;
            majorCombinedId = null;
            majorView = null;
        }

        // The big attendee becomes the current user in UserSessionManager, or null when there is
        // none.
        UserSessionManager.getInstance().setSpeakingUserId(majorCombinedId);

        // Mode is taken from the stored video count here, so a value set earlier through
        // setMinorMode is kept.
        mode = dataMgr.getVideoCount();
        refreshViews();
    }

    /**
     * Sizes the small window and its placeholder to the same box. Example with smallSizeDp 288 and
     * aspectRatio 0.5625: portrait gives 288 wide by 162 high, and landscape gives 162 wide by 288
     * high. Needs initView to have run, since both views are dereferenced after only the context
     * check.
     */
    public void updateLayoutSize(int orientation) {
        if (mContext == null) {
            Logger.e(TAG, "mContext is null");
            return;
        }

        FrameLayout.LayoutParams bbLayoutParams = (FrameLayout.LayoutParams) smallContainer.getLayoutParams();
        FrameLayout.LayoutParams defaultParams = (FrameLayout.LayoutParams) p2pSmallDefault.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            defaultParams.width = smallSizeDp;
            defaultParams.height = (int) (defaultParams.width * aspectRatio);
        } else {
            defaultParams.height = smallSizeDp;
            defaultParams.width = (int) (defaultParams.height * aspectRatio);
        }
        // The container copies the placeholder's size and top margin, so the two stay stacked on
        // the same rectangle.
        bbLayoutParams.width = defaultParams.width;
        bbLayoutParams.height = defaultParams.height;
        bbLayoutParams.topMargin = defaultParams.topMargin;
        p2pSmallDefault.setLayoutParams(defaultParams);
        smallContainer.setLayoutParams(bbLayoutParams);
        // The remembered position for the current orientation is re-applied at once as margins,
        // without waiting for layout or clamping.
        restoreMinorContainerPosition();
    }

    public void hideAttendeeView() {
        Logger.i(TAG, "hide attendee view");

    }

    /**
     * Rotation first resizes the small window. Then, only if the window is showing, it is
     * re-placed after the next layout pass, so clamping uses the new size and screen bounds.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutSize(newConfig.orientation);
        if (smallContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean isPortrait = ScreenUtils2.isPortrait(getHostContext());
        restorePositionOnLayout(isPortrait);
    }

    @Override
    protected void onDetachPage() {

    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * hideAttendeeView only logs, so pausing leaves the views attached; onResume rebuilds them
     * through showAttendeeView.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideAttendeeView();
    }

    @Override
    public void onResume() {
        super.onResume();
        showAttendeeView();
    }

    /**
     * Looks up both users by id, either of which may be null, and refreshes the big window before
     * the small one.
     */
    private void refreshViews() {
        ConfUserInfo majorUser = ConferenceDataManager.getInstance().getUserInfo(majorCombinedId);
        ConfUserInfo minorUser = ConferenceDataManager.getInstance().getUserInfo(minorCombinedId);

        updateMajorView(majorUser);
        updateMinorView(minorUser);
    }

    /**
     * Shows the major view when shouldShowMajor allows it and otherwise hides it behind the
     * p2pBigDefault image. With no major view at all, the placeholder is hidden and the container
     * emptied.
     */
    private void updateMajorView(ConfUserInfo majorUser) {
        if (mContext == null) {
            Logger.e(TAG, "updateMajorView mContext is null");
            return;
        }
        if (majorView != null) {
            if (shouldShowMajor(majorUser)) {
                ViewParent vp = majorView.getParent();
                // While the page is not visible, a major view held by another parent is left
                // there, and only this page's big container and placeholder are hidden.
                if (!visibleToUser && vp != null) {
                    if (vp != bigContainer) {
                        bigContainer.setVisibility(View.GONE);
                        p2pBigDefault.setVisibility(View.GONE);
                        return;
                    }
                }
                if (vp != bigContainer) {
                    // A View can have only one parent, so it is detached from its old one before
                    // addView, which would otherwise throw. Any leftover child is cleared so the
                    // container holds just this view.
                    if (vp != null) {
                        ((ViewGroup) vp).removeView(majorView);
                    }
                    if (bigContainer.getChildCount() != 0) {
                        bigContainer.removeAllViews();
                    }
                    bigContainer.addView(majorView);
                }
                p2pBigDefault.setVisibility(View.GONE);
                majorView.setVisibility(View.VISIBLE);
                bigContainer.setVisibility(View.VISIBLE);
                // The big surface is kept out of the media-overlay layer, so the small window's
                // surface, which updateMinorView marks as overlay, draws above it.
                if (majorView instanceof SurfaceView) {
                    ((SurfaceView)majorView).setZOrderMediaOverlay(false);
                }
            } else {
                majorView.setVisibility(View.GONE);
                bigContainer.setVisibility(View.GONE);
                p2pBigDefault.setVisibility(View.VISIBLE);
            }
        } else {
            Logger.e(TAG, "mMajorAttendeeView is null");
            p2pBigDefault.setVisibility(View.GONE);
            bigContainer.removeAllViews();
        }
    }

    /**
     * Drives the small window. It is emptied and mode becomes MODE_NONE when there is no minor
     * view or the self user is audience. In MODE_DOUBLE it is hidden but the minor view stays in
     * place. Otherwise it shows live video or the placeholder at the remembered position, and mode
     * becomes MODE_SINGLE.
     */
    private void updateMinorView(ConfUserInfo minorUser) {
        if (mContext == null) {
            Logger.e(TAG, "updateMinorView mContext is null");
            return;
        }
        if (minorView == null || ConferenceDataManager.getInstance().isSelfAudience()) {
            Logger.e(TAG, "mMinorAttendeeView is null");
            smallContainer.removeAllViews();
            p2pSmallDefault.setVisibility(View.GONE);
            smallContainer.setVisibility(View.GONE);
            mode = MODE_NONE;
        } else if (mode == MODE_DOUBLE) {
            minorView.setVisibility(View.GONE);
            p2pSmallDefault.setVisibility(View.GONE);
            smallContainer.setVisibility(View.GONE);
        } else {
            if (shouldShowMinor(minorUser)) {
                ViewParent vp = minorView.getParent();
                // Same rule as the big view: while the page is not visible, a minor view held by
                // another parent is not taken, yet the placeholder is still hidden and the
                // container still shown.
                if (visibleToUser || vp == null || vp == smallContainer) {
                    if (vp != smallContainer) {
                        if (vp != null) {
                            ((ViewGroup) vp).removeView(minorView);
                        }
                        if (smallContainer.getChildCount() != 0) {
                            smallContainer.removeAllViews();
                        }
                        smallContainer.addView(minorView);
                    }
                    minorView.setVisibility(View.VISIBLE);
                    // Overlay z-order lets this surface draw on top of the big container's
                    // surface.
                    minorView.setZOrderMediaOverlay(true);
                }
                p2pSmallDefault.setVisibility(View.GONE);
            } else {
                minorView.setVisibility(View.GONE);
                p2pSmallDefault.setVisibility(View.VISIBLE);
            }
            smallContainer.setVisibility(View.VISIBLE);
            restoreMinorContainerPosition();
            mode = MODE_SINGLE;
        }
    }

    // Re-applies the saved small-window position once the new layout pass has finished
    private void restorePositionOnLayout(boolean isPortrait) {
        // Picks the remembered position of the orientation being entered. A pair with no positive
        // value becomes 0,0, which the listener treats as unset and replaces with the container's
        // current x and y.
        float savedX;
        float savedY;
        if (isPortrait) {
            savedX = landscapeX > 0 || landscapeY > 0 ? landscapeX : 0;
            savedY = landscapeX > 0 || landscapeY > 0 ? landscapeY : 0;
        } else {
            savedX = portraitX > 0 || portraitY > 0 ? portraitX : 0;
            savedY = portraitX > 0 || portraitY > 0 ? portraitY : 0;
        }
        // The container's width and height, which clamping uses, are only valid after layout, so
        // placement waits for the next global layout. The listener removes itself first so it
        // fires once per call.
        smallContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                smallContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (savedX > 0 || savedY > 0) {
                    placeMinorContainer(isPortrait, savedX, savedY);
                } else {
                    float x = smallContainer.getX();
                    float y = smallContainer.getY();
                    placeMinorContainer(isPortrait, x, y);
                }
            }
        });
    }

    /**
     * Applies the remembered position for the current orientation as margins, without clamping. It
     * is skipped while the fragment is not added, and nothing changes while the pair is unset.
     */
    private void restoreMinorContainerPosition() {
        if (!isAdded()) {
            Logger.i(TAG, "restoreMinorContainerPosition not add");
            return;
        }
        boolean isProt = ScreenUtils2.isPortrait(mContext);
        if (isProt) {
            if (landscapeX > 0 || landscapeY > 0) {
                setSmallContainerMargins((int) landscapeX, (int) landscapeY);
                setDefaultViewMargins((int) landscapeX, (int) landscapeY);
            }
        } else {
            if (portraitX > 0 || portraitY > 0) {
                setSmallContainerMargins((int) portraitX, (int) portraitY);
                setDefaultViewMargins((int) portraitX, (int) portraitY);
            }
        }
    }

    /**
     * Clamps a position into the screen and applies it to both the container and the placeholder.
     * The right bound is the full width in portrait and the width minus the status bar height in
     * landscape; the bottom bound always subtracts the status bar height.
     */
    private void placeMinorContainer(boolean isPortrait, float savedX, float savedY) {
        DisplayMetrics metrics = ScreenUtils2.getDisplayMetrics2(mContext);
        int statusBarHeight = DeviceUtil.getStatusBarHeight(mContext);
        int maxRight = isPortrait ? metrics.widthPixels : metrics.widthPixels - statusBarHeight;
        int maxBottom = metrics.heightPixels - statusBarHeight;
        float targetX = clampX((int) savedX, maxRight);
        float targetY = clampY((int) savedY, maxBottom);
        setSmallContainerMargins((int) targetX, (int) targetY);
        setDefaultViewMargins((int) targetX, (int) targetY);
        // Both are raised above the big container, the placeholder last so it stays over the
        // container when both are visible.
        smallContainer.bringToFront();
        p2pSmallDefault.bringToFront();
    }

    // After a drag, snaps the small window to the nearer left or right edge and remembers the position
    private void snapMinorContainer(int dx, int dy) {
        DisplayMetrics metrics = ScreenUtils2.getDisplayMetrics2(mContext);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        boolean isPortrait = ScreenUtils2.isPortrait(getHostContext());
        // dx and dy are any delta not yet applied, added to the container's current position.
        int nowX = (int) (dx + smallContainer.getX());
        int nowY = (int) (dy + smallContainer.getY());
        // margin becomes the horizontal centre of the clamped window, which decides the side.
        // Example in portrait with width 1080, container width 288 and marginSmall 24: x 700 gives
        // centre 844, which is at least 540, so marginX becomes 1080 - 24 - 288 = 768; x 100 gives
        // centre 244, and marginX stays 24.
        int margin = clampX(nowX, widthPixels);
        margin += smallContainer.getWidth() / 2;
        int marginX = isPortrait ? marginSmall : marginLarge;
        int marginY = clampY(nowY, heightPixels);
        if (margin >= widthPixels / 2) {
            marginX = widthPixels - marginX - smallContainer.getWidth();
        }
        setSmallContainerMargins(marginX, marginY);
        setDefaultViewMargins(marginX, marginY);
        // The snapped result becomes the remembered position for the current orientation, which
        // restoreMinorContainerPosition and restorePositionOnLayout read back.
        if (isPortrait) {
            landscapeX = marginX;
            landscapeY = marginY;
        } else {
            portraitX = marginX;
            portraitY = marginY;
        }
        Logger.i(TAG, "widthPixels: %s, heightPixels: %s, nowX: %s, nowY: %s", widthPixels, heightPixels,
                marginX, marginY);
    }

    /**
     * TOP|LEFT gravity makes the margins act as absolute offsets from the parent's top-left
     * corner, which is how positions are stored throughout.
     */
    private void setSmallContainerMargins(int x, int y) {
        FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) smallContainer.getLayoutParams());
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = x;
        lp.topMargin = y;
        smallContainer.setLayoutParams(lp);
    }

    /**
     * Mirrors setSmallContainerMargins; every caller moves both views together so the placeholder
     * covers the container exactly.
     */
    private void setDefaultViewMargins(int x, int y) {
        FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) p2pSmallDefault.getLayoutParams());
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = x;
        lp.topMargin = y;
        p2pSmallDefault.setLayoutParams(lp);
    }

    /**
     * Keeps the window between 0 and maxRight using its current width. Example: maxRight 1080,
     * width 288, nowX 900 gives 792, and nowX -30 gives 0. The right-edge rule is checked first.
     */
    private int clampX(int nowX, int maxRight) {
        if (nowX + smallContainer.getWidth() >= maxRight) {
            nowX = maxRight - smallContainer.getWidth();
        } else if (nowX < 0) {
            nowX = 0;
        }
        return nowX;
    }

    /**
     * Same rule as clampX on the vertical axis, using the container's current height.
     */
    private int clampY(int nowY, int maxBottom) {
        if (nowY + smallContainer.getHeight() >= maxBottom) {
            nowY = maxBottom - smallContainer.getHeight();
        } else if (nowY < 0) {
            nowY = 0;
        }
        return nowY;
    }

    /**
     * Computes the video aspect ratio, the small window's fixed side, and default positions near
     * the bottom-right for both orientations; the other orientation's defaults swap width and
     * height. Example in portrait, 1080 by 2340, with smallSizeDp 288, aspectRatio 0.5625,
     * marginSmall 24 and marginEdge 300: landscapeX is 768 and landscapeY is 1878.
     */
    private void initSizes() {
        DisplayMetrics metrics = ScreenUtils2.getDisplayMetrics2(mContext);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        ConferenceVideo videoInfo = ConfVideoHelper.getConferenceVideo();
        // 1.0f forces float division, so the ratio is not truncated to an integer.
        aspectRatio = 1.0f * videoInfo.getHeight() / videoInfo.getWidth();
        smallSizeDp = (int) (mContext.getApplicationContext().getResources()
                .getDimension(R.dimen.conference_dp_96));

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏坐标
            landscapeX = width - marginSmall - smallSizeDp;
            landscapeY = height - marginEdge - smallSizeDp * aspectRatio;


            portraitX = (height - marginLarge - smallSizeDp * aspectRatio);
            portraitY = width - marginEdge - smallSizeDp;
        } else {
            portraitX = (width - marginLarge - smallSizeDp * aspectRatio);
            portraitY = (height - marginEdge - smallSizeDp);

            landscapeX = height - marginSmall - smallSizeDp;
            landscapeY = width - marginEdge - smallSizeDp * aspectRatio;
        }
    }

    /**
     * Installs the drag handler on the small container, and installs nothing if the fragment's
     * root view is not yet available. The one-element arrays hold the delta of each move, which
     * moveMinorBy applies at once.
     */
    private void setupTouchListener() {
        final View view = getView();
        if (view == null) {
            return;
        }
        final int[] dx = new int[1];
        final int[] dy = new int[1];
        smallContainer.setOnTouchListener((v, event) -> onTouchMinor(view, dx, dy, v, event));
    }

    private boolean onTouchMinor(View view, int[] dx, int[] dy, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the container moves under the finger,
                // which would skew coordinates taken relative to the view.
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Ancestors of the root view are told not to intercept, so none of them takes over
                // the gesture mid-drag; ACTION_CANCEL lifts this again.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                dx[0] = rawX - lastTouchX;
                dy[0] = rawY - lastTouchY;
                lastTouchX = rawX;
                lastTouchY = rawY;
                // The window follows the finger without clamping and is only brought back on
                // screen when snapMinorContainer runs on ACTION_UP.
                moveMinorBy(dx[0], dy[0]);
                break;
            case MotionEvent.ACTION_UP:
                snapMinorContainer(0, 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Every event is consumed, so touches on the small window never reach the root's gesture
        // detector.
        return true;
    }

    private void moveMinorBy(int dx, int dy) {
        int newX = (int) (smallContainer.getX() + dx);
        int newY = (int) (smallContainer.getY() + dy);
        setSmallContainerMargins(newX, newY);
        setDefaultViewMargins(newX, newY);
    }


    @Override
    public void notifyListenerHidden() {
        if (listener != null) {
            listener.onAttendeeHidden();
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Needs active video for the user plus either the user's camera enabled or ChatConfigManager
     * enabled; a null user can pass only through the ChatConfigManager check.
     */
    private boolean shouldShowMinor(ConfUserInfo userInfo) {
        boolean userCameraEnable = ((userInfo != null && userInfo.isEnableCamera())
                || ChatConfigManager.getInstance().isEnabled());
        return userCameraEnable && ConferenceDataManager.getInstance().isVideoActive(userInfo);
    }

    /**
     * Three ways to show: the user's camera is on with active video; ChatConfigManager is enabled,
     * the user is self and video is active; or, whatever majorUser is, the self user's share state
     * equals 1.
     */
    private boolean shouldShowMajor(ConfUserInfo majorUser) {
        if (majorUser != null && majorUser.isEnableCamera()
                && ConferenceDataManager.getInstance().isVideoActive(majorUser)) {
            return true;
        }
        if (majorUser != null && ChatConfigManager.getInstance().isEnabled()
                && ConferenceDataManager.getInstance().isSelf(majorUser.getCombinedId())
                && ConferenceDataManager.getInstance().isVideoActive(majorUser)) {
            return true;
        }
        ConfUserInfo ownerInfo = ConferenceDataManager.getInstance().getSelfUserInfo();
        return ownerInfo != null && ownerInfo.getShareState() == 1;
    }

    /**
     * onDown returns true so the detector keeps receiving the rest of the sequence, which it needs
     * to report single and double taps. A confirmed single tap posts MediaEvent 43, and a double
     * tap is only logged.
     */
    private void setupGestureDetector(View view) {
        GestureDetector mGestureDetector = new GestureDetector(getHostContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Logger.i(TAG, "onDoubleTap " + e.getAction());
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Logger.d(TAG, "onSingleTapConfirmed " + e.getAction());
                MediaEvent.post(43);
                return super.onSingleTapConfirmed(e);
            }
        });

        // The listener returns the detector's result, so touches the detector does not consume are
        // passed on.
        view.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    @Override
    public void onPageChanged(int position) {
    }
}
