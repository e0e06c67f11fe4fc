/*
 * Renders a two-window conference page: a full-size major container and a draggable minor window,
 * each holding a SurfaceView taken from the conference data manager's canvases. showAttendeeView
 * is the central refresh: it reads the share canvases, picks the attendee id, assigns surfaces in
 * refreshVideoViews, and then updateNameDisplay moves those surfaces into their containers and
 * sets labels and avatars. The minor window's position is kept in two coordinate pairs, one per
 * orientation; initMinorSize seeds them, layout and rotation restore them, and the end of a drag
 * rewrites them. Dragging past the bottom edge closes the minor window through setSmallScreenMode,
 * and tapping it swaps which surface fills the major container.
 */
package com.huawei.cloudservice.mediaserviceui.conference.ui.vc.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.util.DeviceUtil;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceVideo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediasdk.util.ScreenUtils2;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.ui.vc.entity.ConfPageEntity;
import com.huawei.cloudservice.mediaserviceui.conference.view.video.AttendeeView;
import com.huawei.cloudservice.mediaserviceui.conference.view.video.page.ConferencePageCallback;
import com.huawei.cloudservice.mediaserviceui.conference.view.video.page.ConferencePageView;
import com.huawei.cloudservice.mediaserviceui.core.gesture.DragTouchListener;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.MediaPopupManager;
import com.huawei.cloudservice.mediaserviceui.core.ui.base.fragment.BaseConfFragment;
import com.huawei.cloudservice.mediaserviceui.handle.WatermarkManager;
import com.huawei.cloudservice.mediaserviceui.meeting.video.UserSessionManager;
import com.huawei.cloudservice.mediaserviceui.utils.CollectionUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ConfVideoHelper;
import com.huawei.cloudservice.mediaserviceui.utils.DensityUtils;
import com.huawei.cloudservice.mediaserviceui.utils.DisplayUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 简讯观众布局
 */
public class SimpleAudienceFragment extends BaseConfFragment implements ConferencePageView {
    /**
     * Tag
     */
    private static final String TAG = "SimpleAudienceFragment";

    /**
     * Receives the back request from onPageBack; it may stay null, in which case going back does
     * nothing.
     */
    private ConferencePageCallback callback;

    // 1: minor view shown, 2: minor view closed
    private int viewState = 1;

    private SurfaceView majorSurfaceView;

    private SurfaceView minorSurfaceView;

    private FrameLayout majorContainer;

    private FrameLayout minorContainer;

    private FrameLayout minorDefaultContainer;

    private AttendeeView attendeeView;

    private ImageView bigDefaultAvatar;

    private ImageView smallDefaultAvatar;

    private TextView attendeeNameView;

    private TextView shareAttendeeNameView;

    private ImageView hostFlagView;

    private RelativeLayout attendeeNameLayout;

    private RelativeLayout sharingNameLayout;

    private ImageView watermarkView;

    private TextView closeSmallScreenView;

    /**
     * When true and a share canvas exists, the share surface fills the major container and the
     * attendee surface goes to the minor window; when false the two swap. Tapping the minor window
     * flips it, and it is forced back to true whenever there is no share canvas or the minor
     * window is closed.
     */
    private boolean majorShowsAttendee = true;

    private ConferenceDataManager meetingManager;

    /**
     * Combined id of the attendee whose video is shown, as chosen by selectVideoCombinedId; it can
     * be the literal "participant_zero" or null.
     */
    private String videoCombinedId;

    /**
     * Share canvases keyed by combined id; only the first entry in iteration order is ever used,
     * for both the share surface and the big-screen name.
     */
    private LinkedHashMap<String, HwVideoCanvas> canvases;

    /**
     * Pixel height of the minor window; its width is this height times videoAspectRatio.
     */
    private int minorViewHeight;

    private int smallMarginPx;

    private int largeMarginPx;

    private int bottomMarginPx;

    /**
     * Video height divided by video width. For example, a 1280x720 video gives 0.5625, so a 288 px
     * tall minor window is 162 px wide.
     */
    private float videoAspectRatio;

    /**
     * Left margin of the minor window that is applied while the device is in portrait (see
     * restoreMinorContainerPosition); snapMinorContainer overwrites it after a portrait drag.
     */
    private float landscapeMinorX;

    private float landscapeMinorY;

    /**
     * Left margin of the minor window that is applied while the device is in landscape;
     * snapMinorContainer overwrites it after a landscape drag.
     */
    private float portraitMinorX;

    private float portraitMinorY;

    /**
     * The entity must be set before the fragment is shown, because showAttendeeView returns early
     * while confPageEntity is null.
     */
    public static SimpleAudienceFragment newInstance(ConfPageEntity confPageEntity) {
        SimpleAudienceFragment fragment = new SimpleAudienceFragment();
        fragment.setConfPageEntity(confPageEntity);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uconf_fragment_simple_audience;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        majorContainer = view.findViewById(R.id.fl_self_big_container);
        minorContainer = view.findViewById(R.id.fl_small_container);
        minorDefaultContainer = view.findViewById(R.id.fl_conf_small_default);
        bigDefaultAvatar = view.findViewById(R.id.iv_conf_big_default);
        smallDefaultAvatar = view.findViewById(R.id.iv_conf_small_default);
        attendeeNameView = view.findViewById(R.id.tv_attendee_name);
        shareAttendeeNameView = view.findViewById(R.id.tv_share_attendee_name);
        hostFlagView = view.findViewById(R.id.iv_host_flag);
        attendeeNameLayout = view.findViewById(R.id.rl_attendee_name);
        sharingNameLayout = view.findViewById(R.id.rl_sharing_name);
        watermarkView = view.findViewById(R.id.wise_water_mark);
        WatermarkManager.getInstance().setWatermark(mContext, watermarkView);
        closeSmallScreenView = view.findViewById(R.id.tv_close_small_screen);
        // 取单例实例
        meetingManager = ConferenceDataManager.getInstance();
        // These margins must be read before initMinorSize, which uses all three to compute the
        // starting anchors.
        smallMarginPx = getResources().getDimensionPixelSize(R.dimen.conference_dp_8);
        largeMarginPx = getResources().getDimensionPixelSize(R.dimen.conference_dp_40);
        bottomMarginPx = getResources().getDimensionPixelSize(R.dimen.conference_dp_100);

        // Computes minorViewHeight and videoAspectRatio before updateMinorLayout, which sizes both
        // minor containers from them.
        initMinorSize();
        updateMinorLayout(getResources().getConfiguration().orientation);
        refreshMeetingLayout();

        bindMinorTouch();
        // Starts in grid layout, which matches the initial majorShowsAttendee value of true.
        meetingManager.setGridLayoutEnabled(true);

        bindMinorClick();

        setupGestureDetector(view);
    }

    private void setupGestureDetector(View view) {
        // Taps on the page background are turned into MediaEvent 43. The minor window has its own
        // touch listener, so taps on it take the click path in bindMinorClick instead.
        GestureDetector gestureDetector = new GestureDetector(getHostContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                Logger.d(TAG, "onSingleTapConfirmed " + event.getAction());
                MediaEvent.post(43);

                return super.onSingleTapConfirmed(event);
            }

            @Override
            public boolean onDown(MotionEvent event) {
                // Claiming the down event makes the detector receive the rest of the gesture;
                // without it, single taps would never be confirmed.
                return true;
            }
        });
        view.setOnTouchListener(((v, event) -> gestureDetector.onTouchEvent(event)));
    }

    private void initMinorSize() {
        // Seeds both anchors at once: the pair for the current orientation uses the current screen
        // size, and the other pair swaps width and height. Portrait keeps an 8dp side margin and
        // landscape a 40dp one. Example in portrait at 1080x2340 px with a 24 px small margin, a
        // 300 px bottom margin and a 288x162 px window: landscapeMinorX = 1080-24-162 = 894 and
        // landscapeMinorY = 2340-300-288 = 1752, which puts the window at the bottom right.
        DisplayMetrics displayMetrics = ScreenUtils2.getDisplayMetrics2(mContext);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        ConferenceVideo currentVideo = ConfVideoHelper.getConferenceVideo();
        videoAspectRatio = currentVideo.getHeight() * 1.0f / currentVideo.getWidth();

        minorViewHeight = (int) mContext.getApplicationContext().getResources().getDimension(R.dimen.conference_dp_96);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscapeMinorX = screenWidth - smallMarginPx - minorViewHeight * videoAspectRatio;
            landscapeMinorY = screenHeight - bottomMarginPx - minorViewHeight;
            portraitMinorX = screenHeight - largeMarginPx - minorViewHeight * videoAspectRatio;
            portraitMinorY = screenWidth - bottomMarginPx - minorViewHeight;
        } else {
            portraitMinorX = screenWidth - largeMarginPx - minorViewHeight * videoAspectRatio;
            portraitMinorY = screenHeight - bottomMarginPx - minorViewHeight;
            landscapeMinorX = screenHeight - smallMarginPx - minorViewHeight * videoAspectRatio;
            landscapeMinorY = screenWidth - bottomMarginPx - minorViewHeight;
        }
    }

    public void updateMinorLayout(int orientation) {
        if (mContext == null) {
            Logger.e(TAG, "mContext is null");
            return;
        }

        FrameLayout.LayoutParams minorParams = (FrameLayout.LayoutParams) minorContainer.getLayoutParams();
        FrameLayout.LayoutParams minorDefaultParams = (FrameLayout.LayoutParams) minorDefaultContainer.getLayoutParams();

        // Both containers get the same width so the placeholder covers exactly the area of the
        // video surface.
        minorDefaultParams.height = minorViewHeight;
        minorParams.width = minorDefaultParams.width = (int) (minorViewHeight * videoAspectRatio);
        minorParams.height = minorViewHeight;

        // Keeps the surface container level with the placeholder; restoreMinorContainerPosition
        // below then overrides both margins when an anchor is set.
        minorParams.topMargin = minorDefaultParams.topMargin;

        minorDefaultContainer.setLayoutParams(minorDefaultParams);
        minorContainer.setLayoutParams(minorParams);

        restoreMinorContainerPosition();
    }

    private void restoreMinorContainerPosition() {
        // Without attachment, getHostContext cannot be relied on for the orientation check, so the
        // position is left as it is.
        if (!isAdded()) {
            Logger.i(TAG, "restoreMinorContainerPosition not add");
            return;
        }
        if (ScreenUtils2.isPortrait(getHostContext())) {
            // An anchor is applied only if either coordinate is positive; a pair of zeros leaves
            // the existing margins in place.
            if (landscapeMinorX > 0 || landscapeMinorY > 0) {
                setMinorMargins((int) landscapeMinorX, (int) landscapeMinorY);
                setMinorDefaultMargins((int) landscapeMinorX, (int) landscapeMinorY);
            }
        } else {
            if (portraitMinorX > 0 || portraitMinorY > 0) {
                setMinorMargins((int) portraitMinorX, (int) portraitMinorY);
                setMinorDefaultMargins((int) portraitMinorX, (int) portraitMinorY);
            }
        }
    }

    public int getViewState() {
        // Returns 0 while the page is hidden; otherwise it returns the 1 or 2 state described on
        // viewState.
        if (!visibleToUser) {
            return 0;
        }

        return viewState;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes the minor window, resets the attendee view and moves the name labels for the new
        // orientation. It repositions the minor window only when it is visible, and hides the
        // close hint because a drag cannot carry over the rotation.
        updateMinorLayout(newConfig.orientation);
        resetAttendeeView();
        final boolean isPortrait = ScreenUtils2.isPortrait(getHostContext());
        updateNamePosition(isPortrait);
        if (minorContainer.getVisibility() != View.VISIBLE) {
            return;
        }

        animateMinorLayout(isPortrait);

        closeSmallScreenView.setVisibility(View.GONE);
    }

    private void animateMinorLayout(final boolean isPortrait) {
        float x = 0;
        float y = 0;
        // Picks the stored anchor for the new orientation. If that pair is all zero, x and y stay
        // 0 and the current position is clamped instead.
        if (isPortrait && (landscapeMinorX > 0 || landscapeMinorY > 0)) {
            x = landscapeMinorX;
            y = landscapeMinorY;
        } else if (!isPortrait && (portraitMinorX > 0 || portraitMinorY > 0)) {
            x = portraitMinorX;
            y = portraitMinorY;
        }

        final float anchorX = x;
        final float anchorY = y;
        // Positioning waits for the next layout pass so that minorContainer's width and height,
        // which clamping relies on, reflect the new orientation.
        minorContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it fire exactly once per rotation.
                minorContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (anchorX > 0 || anchorY > 0) {
                    applyMinorPosition(isPortrait, anchorX, anchorY);
                } else {
                    float currentX = minorContainer.getX();
                    float currentY = minorContainer.getY();
                    applyMinorPosition(isPortrait, currentX, currentY);
                }
            }
        });
    }

    private void applyMinorPosition(boolean isPortrait, float x, float y) {
        DisplayMetrics displayMetrics = ScreenUtils2.getDisplayMetrics2(mContext);
        int statusBarHeight = DeviceUtil.getStatusBarHeight(mContext);
        // Subtracts the status bar from the height, and in landscape also from the width, so the
        // window cannot be clamped under it. Example: landscape 2340x1080 with an 80 px status bar
        // gives a 2260x1000 area.
        int widthPixels = isPortrait ? displayMetrics.widthPixels : displayMetrics.widthPixels - statusBarHeight;
        int heightPixels = displayMetrics.heightPixels - statusBarHeight;
        x = clampX((int) x, widthPixels);
        y = clampY((int) y, heightPixels);

        setMinorMargins((int) x, (int) y);
        setMinorDefaultMargins((int) x, (int) y);
        // Bringing both containers to the front keeps the minor window above the major surface and
        // the name labels after the re-layout.
        minorContainer.bringToFront();
        minorDefaultContainer.bringToFront();
    }

    private void updateNamePosition(boolean isPortrait) {
        // Portrait uses a 12dp left inset for both name labels, and landscape uses 40dp.
        int margin8Hor = getResources().getDimensionPixelSize(R.dimen.conference_dp_12);
        int margin40Hor = getResources().getDimensionPixelSize(R.dimen.conference_dp_40);

        if (attendeeNameLayout != null && getHostActivity() != null) {
            FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) attendeeNameLayout.getLayoutParams();
            layoutParams.leftMargin = isPortrait ? margin8Hor : margin40Hor;
            attendeeNameLayout.setLayoutParams(layoutParams);
        }
        if (sharingNameLayout != null && getHostActivity() != null) {
            FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) sharingNameLayout.getLayoutParams();
            layoutParams.leftMargin = isPortrait ? margin8Hor : margin40Hor;
            sharingNameLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Keeps the window horizontally inside the area: a right edge at or past widthPixels is pulled
     * back to touch it, and a negative x becomes 0. Example: width 1080 and container width 162,
     * so x=1000 gives 918 and x=-30 gives 0.
     */
    private int clampX(int x, int widthPixels) {
        if (minorContainer.getWidth() + x >= widthPixels) {
            x = widthPixels - minorContainer.getWidth();
        } else if (x < 0) {
            x = 0;
        }
        return x;
    }

    /**
     * Same rule as clampX on the vertical axis, using the container height.
     */
    private int clampY(int y, int heightPixels) {
        if (minorContainer.getHeight() + y >= heightPixels) {
            y = heightPixels - minorContainer.getHeight();
        } else if (y < 0) {
            y = 0;
        }
        return y;
    }

    private void setMinorMargins(int x, int y) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) minorContainer.getLayoutParams();
        // TOP|LEFT gravity makes the margins act as absolute offsets from the parent's top-left
        // corner, which is what the drag and anchor coordinates are.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        minorContainer.setLayoutParams(layoutParams);
    }

    /**
     * The placeholder always gets the same margins as the surface container, so whichever of the
     * two is visible appears in the same place.
     */
    private void setMinorDefaultMargins(int x, int y) {
        FrameLayout.LayoutParams minorDefaultParams = (FrameLayout.LayoutParams) minorDefaultContainer.getLayoutParams();
        minorDefaultParams.gravity = Gravity.TOP | Gravity.LEFT;
        minorDefaultParams.leftMargin = x;
        minorDefaultParams.topMargin = y;
        minorDefaultContainer.setLayoutParams(minorDefaultParams);
    }

    @Override
    protected void onDetachPage() {

    }

    @Override
    protected void onLazyLoad() {

    }

    private void bindMinorClick() {
        // Routes taps on the minor window to onMinorContainerClick; dragging is handled separately
        // by the touch listener bound in bindMinorTouch.
        minorContainer.setOnClickListener(v -> onMinorContainerClick(v));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindMinorTouch() {
        // The close hint is shown only while a drag is in progress. It is brought to the front so
        // the user sees the target before releasing in the bottom zone.
        minorContainer.setOnTouchListener(new DragTouchListener() {
            @Override
            protected void onDragStart(View v, MotionEvent event) {
                closeSmallScreenView.setVisibility(View.VISIBLE);
                closeSmallScreenView.bringToFront();
            }

            @Override
            protected void onDragMove(View v, MotionEvent event, int dx, int dy) {
                // The dx and dy values are added to the container's current position; the result
                // is not clamped until the drag ends.
                moveMinorContainer(dx, dy);
            }

            @Override
            protected void onDragEnd(View v, MotionEvent event, int dx, int dy) {
                snapMinorContainer(dx, dy);
                closeSmallScreenView.setVisibility(View.GONE);
            }
        });
    }

    private void onMinorContainerClick(View v) {
        // A swap needs a share surface, so taps are ignored while there are no share canvases.
        if (CollectionUtils.isEmpty(canvases)) {
            return;
        }
        majorShowsAttendee = !majorShowsAttendee;
        meetingManager.setGridLayoutEnabled(majorShowsAttendee);
        // After flipping the flag and the grid layout, the render modes are adjusted and
        // showAttendeeView reassigns both surfaces.
        meetingManager.adjustRenderModes();
        showAttendeeView();
    }

    private void moveMinorContainer(int dx, int dy) {
        // Follows the finger with no bounds check, so the window can move partly off screen until
        // snapMinorContainer clamps it.
        int nowMinX = (int) (minorContainer.getX() + dx);
        int nowMinY = (int) (minorContainer.getY() + dy);
        setMinorMargins(nowMinX, nowMinY);
        setMinorDefaultMargins(nowMinX, nowMinY);
    }

    private void snapMinorContainer(int dx, int dy) {
        // Uses the full display size without subtracting the status bar, unlike
        // applyMinorPosition.
        DisplayMetrics displayMetrics = ScreenUtils2.getDisplayMetrics2(mContext);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        boolean isPort = ScreenUtils2.isPortrait(getHostContext());
        int nowX = (int) (minorContainer.getX() + dx);
        int nowY = (int) (minorContainer.getY() + dy);
        nowX = clampX(nowX, widthPixels);
        // From here nowX is the window's center; it is used only to decide which side is nearer.
        nowX = nowX + minorContainer.getWidth() / 2;
        int edgeSpace = isPort ? smallMarginPx : largeMarginPx;
        // The window snaps only if less than half of it lies below the bottom edge. Example:
        // height 2340 and window height 288 give a threshold of 2196. A top at 2000 snaps, while a
        // top at 2200 closes the window.
        if (nowY < heightPixels - minorContainer.getHeight() / 2) {
            nowY = clampY(nowY, heightPixels);
            // Snaps to the nearer side by its center. Example: width 1080, window 162 and a 24 px
            // edge: center 381 snaps left to 24, and center 781 snaps right to 1080-24-162 = 894.
            if (nowX < widthPixels / 2) {
                nowX = edgeSpace;
            } else {
                nowX = widthPixels - edgeSpace - minorContainer.getWidth();
            }
        } else {
            // Parks the closed window at the bottom-right anchor so that reopening it shows it in
            // the default corner. setSmallScreenMode(false) also resets the layout and refreshes
            // the page.
            nowY = heightPixels - minorContainer.getHeight() - bottomMarginPx;
            nowX = widthPixels - edgeSpace - minorContainer.getWidth();
            setSmallScreenMode(false);
            MediaPopupManager.getInstance().hide();
            ToastUtil.showToast(getHostContext(), R.string.small_screen_has_closed);
        }
        setMinorMargins(nowX, nowY);
        setMinorDefaultMargins(nowX, nowY);
        // Stores the snapped position in the pair for the current orientation, so later restores
        // and rotations return the window here.
        if (isPort) {
            landscapeMinorX = nowX;
            landscapeMinorY = nowY;
        } else {
            portraitMinorX = nowX;
            portraitMinorY = nowY;
        }

        Logger.i(TAG, "widthPixels: %s, heightPixels: %s, nowX: %s, nowY: %s", widthPixels, heightPixels, nowX, nowY);
    }

    private void updateNameDisplay() {
        // Surfaces are placed into the containers first; the labels and avatars below depend on
        // the same canvases and flags.
        updateMajorView();
        updateMinorView();
        // 获取小屏用户名称
        ConfUserInfo userInfo = null;
        // The "participant_zero" id is resolved through the access code, because it has no user
        // entry of its own.
        if (TextUtils.equals(videoCombinedId, "participant_zero")) {
            userInfo = meetingManager.getUserInfo(meetingManager.getAccessCode());
        } else {
            userInfo = meetingManager.getUserInfo(videoCombinedId);
        }
        String smallUserName = null;
        if (userInfo != null) {
            smallUserName = userInfo.getDisplayName();
        }

        // 大屏
        String bigUserName = null;
        // The big-screen name comes from the first share canvas's key; without share canvases it
        // stays null.
        if (!CollectionUtils.isEmpty(canvases)) {
            Map.Entry<String, HwVideoCanvas> entry = canvases.entrySet().iterator().next();
            ConfUserInfo bigUserInfo = meetingManager.getUserInfo(entry.getKey());
            if (bigUserInfo != null) {
                bigUserName = bigUserInfo.getDisplayName();
            }
        }

        updateDefaultAvatar(smallUserName);

        if (null == attendeeNameView) {
            return;
        }

        // With no small-screen name, every name label and the host flag are hidden. With a share
        // on the major container, only the sharer's name is shown. Otherwise the attendee's name
        // is shown, with the host flag when the attendee is host or presenter.
        if (TextUtils.isEmpty(smallUserName)) {
            attendeeNameView.setVisibility(View.GONE);
            hostFlagView.setVisibility(View.GONE);
            attendeeNameLayout.setVisibility(View.GONE);
            sharingNameLayout.setVisibility(View.GONE);
        } else if (majorShowsAttendee && bigUserName != null) {
            shareAttendeeNameView.setText(bigUserName);
            sharingNameLayout.setVisibility(View.VISIBLE);
            attendeeNameView.setVisibility(View.GONE);
            attendeeNameLayout.setVisibility(View.GONE);
        } else {
            attendeeNameView.setText(smallUserName);
            attendeeNameView.setVisibility(View.VISIBLE);
            sharingNameLayout.setVisibility(View.GONE);
            if (userInfo != null && meetingManager.isHostOrPresenter(userInfo.getCombinedId())) {
                hostFlagView.setVisibility(View.VISIBLE);
            } else {
                hostFlagView.setVisibility(View.GONE);
            }
            attendeeNameLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateDefaultAvatar(String smallUserName) {
        // An empty or null name restores the generic avatar and clears the tint left by an earlier
        // letter avatar.
        if (TextUtils.isEmpty(smallUserName)) {
            bigDefaultAvatar.setColorFilter(null);
            bigDefaultAvatar.setImageResource(R.drawable.wise_name_default);
            smallDefaultAvatar.setColorFilter(null);
            smallDefaultAvatar.setImageResource(R.drawable.wise_name_default);
        } else {
            // The first character, lowercased with the English locale, selects the letter image,
            // and the last character selects the color. Example: "Alice" gives "a" and "e". A
            // one-character name uses that character for both.
            String firstName = smallUserName.substring(0, 1).toLowerCase(Locale.ENGLISH);
            String lastName = smallUserName.substring(smallUserName.length() - 1);
            meetingManager.setLetterAvatar(bigDefaultAvatar, firstName);
            meetingManager.setAvatarColor(bigDefaultAvatar, lastName);
            // 设置小窗默认背景头像
            meetingManager.setLetterAvatar(smallDefaultAvatar, firstName);
            meetingManager.setAvatarColor(smallDefaultAvatar, lastName);
        }
    }

    private void refreshMeetingLayout() {
        final boolean isPort = ScreenUtils2.isPortrait(getHostContext());
        updateNamePosition(isPort);
        int mode = 0;
        // Mode 1 is chosen while the media popup is showing, and mode 0 otherwise;
        // updateLayoutMargins maps each mode to a bottom margin for the name labels.
        if (MediaPopupManager.getInstance().isShowing()) {
            mode = 1;
        }
        updateLayoutMargins(mode);
    }

    @Override
    public void updateLayoutMargins(int mode) {
        // Mode 0 sets the labels to a 12dp bottom margin and mode 1 raises them to 68dp. Any other
        // mode leaves the margins unchanged.
        if (mode == 0) {
            if (null != attendeeNameLayout && null != getHostActivity()) {
                FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) attendeeNameLayout.getLayoutParams();
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.conference_dp_12);
                attendeeNameLayout.setLayoutParams(layoutParams);
            }
            if (null != sharingNameLayout && null != getHostActivity()) {
                FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) sharingNameLayout.getLayoutParams();
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.conference_dp_12);
                sharingNameLayout.setLayoutParams(layoutParams);
            }
        } else if (mode == 1) {
            if (null != attendeeNameLayout && null != getHostActivity()) {
                FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) attendeeNameLayout.getLayoutParams();
                layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 68.0F);
                attendeeNameLayout.setLayoutParams(layoutParams);
            }
            if (null != sharingNameLayout && null != getHostActivity()) {
                FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) sharingNameLayout.getLayoutParams();
                layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 68.0F);
                sharingNameLayout.setLayoutParams(layoutParams);
            }
        }
    }

    private void updateMajorView() {
        if (null == mContext) {
            Logger.e(TAG, "updateMajorView mContext is null");
            return;
        }
        if (null != majorSurfaceView) {
            ViewParent majorParent = majorSurfaceView.getParent();
            // While the page is hidden, a surface that already sits in another parent is left
            // where it is, and the avatar is shown here instead.
            if (!visibleToUser && null != majorParent && majorParent != majorContainer) {
                majorContainer.setVisibility(View.GONE);
                bigDefaultAvatar.setVisibility(View.VISIBLE);
                return;
            }
            // A View can have only one parent, so the surface is detached from its old parent
            // before addView, which would otherwise throw.
            if (majorParent != majorContainer) {
                if (null != majorParent) {
                    ((ViewGroup) majorParent).removeView(majorSurfaceView);
                }
                if (majorContainer.getChildCount() != 0) {
                    majorContainer.removeAllViews();
                }
                majorContainer.addView(majorSurfaceView);
                // A new AttendeeView wraps the surface each time it is reattached. Audio and video
                // are enabled only when a share exists and majorShowsAttendee is true, that is,
                // when the share surface is the one placed here.
                attendeeView = AttendeeView.create(mContext, majorContainer, majorSurfaceView);
                if (!CollectionUtils.isEmpty(canvases) && majorShowsAttendee) {
                    attendeeView.setAudioEnabled(true);
                    attendeeView.setVideoEnabled(true);
                } else {
                    attendeeView.setAudioEnabled(false);
                    attendeeView.setVideoEnabled(false);
                }
                attendeeView.setListener(this);
            }

            bigDefaultAvatar.setVisibility(View.GONE);
            majorSurfaceView.setVisibility(View.VISIBLE);
            majorContainer.setVisibility(View.VISIBLE);
            // Keeps the major surface in the normal layer, so the minor surface, which is set as a
            // media overlay, draws above it.
            majorSurfaceView.setZOrderMediaOverlay(false);
        } else {
            Logger.e(TAG, "mMajorAttendeeView is null");
            bigDefaultAvatar.setVisibility(View.VISIBLE);
            majorContainer.removeAllViews();
            majorContainer.setVisibility(View.GONE);
        }
    }

    private boolean hasVideoStream(String videoCombinedId) {
        ConfUserInfo userInfo = meetingManager.getUserInfo(videoCombinedId);
        // The participant-zero id always counts as having video. Any other id needs a known user
        // with the camera enabled and active video.
        if (meetingManager.isParticipantZero(videoCombinedId)) {
            return true;
        }

        if (userInfo != null && userInfo.isEnableCamera() && meetingManager.isVideoActive(userInfo)) {
            return true;
        }

        return false;
    }

    private void updateMinorView() {
        if (null == mContext) {
            Logger.e(TAG, "updateMinorView mContext is null");
            return;
        }
        // The minor window is emptied and hidden when it has been closed (state 2), when there are
        // no share canvases, or when audience mode is on.
        if (viewState == 2 || CollectionUtils.isEmpty(canvases) || isSharing()) {
            minorContainer.removeAllViews();
            minorDefaultContainer.setVisibility(View.GONE);
            minorContainer.setVisibility(View.GONE);
            return;
        }

        if (null != minorSurfaceView) {
            ViewParent smallParent = minorSurfaceView.getParent();
            // As in updateMajorView, a hidden page does not take a surface out of another parent.
            // Even then the container below is still made visible and repositioned.
            if (visibleToUser || null == smallParent || smallParent == minorContainer) {
                if (smallParent != minorContainer) {
                    if (null != smallParent) {
                        ((ViewGroup) smallParent).removeView(minorSurfaceView);
                    }
                    if (minorContainer.getChildCount() != 0) {
                        minorContainer.removeAllViews();
                    }
                    // Resets any leftover scale on the surface before it is shown in the small
                    // window, and logs its on-screen bounds first.
                    if (minorSurfaceView.getScaleX() != 1.0f) {
                        Rect rect = new Rect();
                        minorSurfaceView.getGlobalVisibleRect(rect);
                        Logger.w(TAG, "getScaleX:" + minorSurfaceView.getScaleX() + " rect:" + rect);
                        minorSurfaceView.setScaleX(1.0f);
                        minorSurfaceView.setScaleY(1.0f);
                    }
                    minorContainer.addView(minorSurfaceView);
                }
                minorSurfaceView.setVisibility(View.VISIBLE);
                // The media overlay layer makes this surface draw above the major SurfaceView.
                minorSurfaceView.setZOrderMediaOverlay(true);
            }
            minorDefaultContainer.setVisibility(View.GONE);
            minorContainer.setVisibility(View.VISIBLE);
            minorContainer.bringToFront();
            restoreMinorContainerPosition();
            viewState = 1;
        } else {
            // With no minor surface, the placeholder avatar is shown at the same position as the
            // surface container.
            minorDefaultContainer.bringToFront();
            minorDefaultContainer.setVisibility(View.VISIBLE);
            minorContainer.setVisibility(View.VISIBLE);
        }
    }

    public void resetAttendeeView() {
        if (null != attendeeView) {
            Logger.i(TAG, "reset view in share view");
            attendeeView.reset();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the attendee view and releases keep-screen-on while the page is paused; onResume
        // re-enables it and rebuilds the views.
        resetAttendeeView();
        hideAttendeeView();
        DisplayUtil.setKeepScreenOn(getHostActivity(), false);
    }

    public void hideAttendeeView() {
        Logger.i(TAG, "hide attendee view");
    }

    @Override
    public void onResume() {
        super.onResume();
        showAttendeeView();
        MediaPopupManager.getInstance().setCurrentPage(4);
        DisplayUtil.setKeepScreenOn(getHostActivity(), true);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    public void clearMinorView() {
        if (null != minorContainer) {
            minorContainer.removeAllViews();
            minorContainer.setVisibility(View.GONE);
        }
        if (null != bigDefaultAvatar) {
            minorDefaultContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Central refresh. It stops early in the background, without context or page entity, or when
     * hidden. It then reloads the share canvases, picks the attendee, requests that attendee's
     * stream, reassigns the surfaces and rebuilds the labels.
     */
    @Override
    public void showAttendeeView() {
        Logger.i(TAG, "show attendee view");
        // Nothing is rendered while the app is in the background.
        if (ChatConfigManager.getInstance().isBackground()) {
            Logger.i(TAG, "showAttendeeView isInBackground");
            return;
        }
        if (null == mContext || null == confPageEntity) {
            Logger.e(TAG, "showAttendeeView mContext is null? %s,confPageEntity:%s", mContext, confPageEntity);
            return;
        }
        if (!visibleToUser) {
            Logger.i(TAG, "showAttendeeView isVisibleToUser==false");
            return;
        }
        canvases = meetingManager.getShareCanvases();
        final boolean isShareNull = CollectionUtils.isEmpty(canvases);
        videoCombinedId = selectVideoCombinedId();
        Logger.i(TAG, "current videoCombinedId is:" + videoCombinedId);
        // Stream level 3 is requested when the attendee goes to the minor window (a share on the
        // major container) and 6 otherwise.
        if (!isShareNull && majorShowsAttendee) {
            meetingManager.setRemoteVideoStream(videoCombinedId, 3);
        } else {
            meetingManager.setRemoteVideoStream(videoCombinedId, 6);
        }
        // Without a share there is nothing to swap with, so the flag and grid layout go back to
        // their defaults.
        if (isShareNull) {
            majorShowsAttendee = true;
            meetingManager.setGridLayoutEnabled(true);
        }
        refreshVideoViews();
        // Reads back the count that setSmallScreenMode stored, which carries the minor window's
        // shown or closed state across refreshes.
        viewState = meetingManager.getVideoCount();
        updateNameDisplay();
    }

    private void refreshVideoViews() {
        HwVideoCanvas attendeeCanvas = meetingManager.getRemoteCanvas(videoCombinedId);
        SurfaceView
            attendeeSurface = attendeeCanvas != null ? attendeeCanvas.getView() : null;
        SurfaceView
            shareSurface = !CollectionUtils.isEmpty(canvases) ? canvases.entrySet().iterator().next().getValue().getView() : null;
        // Both surfaces are cleared first, so any surface not assigned below ends up null and its
        // container falls back to an avatar or placeholder.
        majorSurfaceView = null;
        minorSurfaceView = null;
        // The share surface goes to the major container only when it exists and majorShowsAttendee
        // is true. The attendee surface is used only when hasVideoStream approves. The watermark
        // is shown only while the share is on the major container.
        if (majorShowsAttendee && shareSurface != null) {
            majorSurfaceView = shareSurface;
            if (hasVideoStream(videoCombinedId)) {
                minorSurfaceView = attendeeSurface;
            }
            watermarkView.setVisibility(View.VISIBLE);
        } else {
            if (hasVideoStream(videoCombinedId)) {
                majorSurfaceView = attendeeSurface;
            }
            minorSurfaceView = shareSurface;
            watermarkView.setVisibility(View.GONE);
        }
        UserSessionManager.getInstance().setSpeakingUserId(videoCombinedId);
    }

    private String selectVideoCombinedId() {
        // When media is not paused, the page's first attendee is used. When paused, an online
        // locked user takes priority, then "participant_zero" if the page has any ids; with
        // neither, the result is null.
        if (!meetingManager.isMediaPaused()) {
            return confPageEntity.getAttendeeCombinedId(0);
        } else {
            String lockedUserId = meetingManager.getLockedUserCombinedId();
            if (!TextUtils.isEmpty(lockedUserId) && meetingManager.isUserOnline(lockedUserId)) {
                return lockedUserId;
            } else if (!confPageEntity.getCombinedIds().isEmpty()) {
                return "participant_zero";
            } else {
                return null;
            }
        }
    }

    public void setCallback(ConferencePageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageBack() {
        if (this.callback != null) {
            this.callback.onRequestBack();
        }
    }

    /**
     * Showing sets state 1. Closing puts the share back on the major container and sets state 2.
     * The state is stored as the video count, which showAttendeeView reads back during the refresh
     * that follows.
     */
    public void setSmallScreenMode(boolean isShowing) {
        if (isShowing) {
            viewState = 1;
        } else {
            majorShowsAttendee = true;
            meetingManager.setGridLayoutEnabled(true);
            meetingManager.adjustRenderModes();
            viewState = 2;
        }
        meetingManager.setVideoCount(viewState);
        showAttendeeView();
    }

    /**
     * updateMinorView uses this to hide the minor window while audience mode is on.
     */
    private boolean isSharing() {
        return meetingManager.isAudienceMode();
    }
}
