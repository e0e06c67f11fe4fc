/*
 * Shows a one-on-one conference page: a large video for the chosen attendee and a draggable small
 * window, usually the local user's own video. showAttendeeView picks the stream ids, subscribes
 * to the major stream and fetches canvases from the shared ConferenceDataManager, then
 * refreshAttendeeName hands the views to updateMajorView and updateMinorView. The small window and
 * its avatar placeholder always move together through the same margins. Drag end snaps them to a
 * side edge or closes the window. One stored position per orientation lets rotation restore where
 * the user left it. The minor window state is mirrored into ConferenceDataManager's video count so
 * it outlives this fragment.
 */
package com.huawei.cloudservice.mediaserviceui.conference.ui.vc.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.huawei.cloudservice.mediaserviceui.conference.view.InMeetingView;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.MediaPopupManager;
import com.huawei.cloudservice.mediaserviceui.core.ui.base.fragment.BaseConfFragment;
import com.huawei.cloudservice.mediaserviceui.meeting.ui.model.operate.ConferenceOperator;
import com.huawei.cloudservice.mediaserviceui.meeting.video.UserSessionManager;
import com.huawei.cloudservice.mediaserviceui.utils.ConfVideoHelper;
import com.huawei.cloudservice.mediaserviceui.utils.DensityUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;

import java.util.Collections;
import java.util.Locale;

/**
 * Small screen UI
 */
public class SimpleAttendeeFragment extends BaseConfFragment {
    private static final String TAG = "SimpleAttendeeFragment";

    /**
     * Hosts the major video view, or the inflated sharing view while the screen is being shared.
     */
    private FrameLayout bigContainer;

    /**
     * Holds the minor SurfaceView. Its margins are copied to smallDefaultContainer on every move
     * so the avatar placeholder sits exactly over it.
     */
    private FrameLayout smallContainer;

    /**
     * Avatar placeholder shown in the small window's place when the minor user's video should not
     * be shown; sized and positioned in lockstep with smallContainer.
     */
    private FrameLayout smallDefaultContainer;

    private ImageView bigDefaultAvatar;

    private ImageView smallDefaultAvatar;

    private TextView attendeeNameView;

    private RelativeLayout attendeeNameLayout;

    private ImageView hostFlagView;

    private ConferenceDataManager confManager;

    private SurfaceView minorVideoView;

    private View majorVideoView;

    /**
     * Inflated once in initView with no parent. showAttendeeView swaps it in as the major view
     * during screen sharing; updateMajorView expects it to be a FrameLayout whose first child is a
     * TextView.
     */
    private View sharingView;

    /**
     * Hint shown only while a drag is in progress (from ACTION_DOWN until ACTION_UP) and hidden
     * again on rotation.
     */
    private TextView closeSmallScreenView;

    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE moves the window by the
     * difference from them.
     */
    private int lastTouchX;

    private int lastTouchY;

    /**
     * Saved small-window positions. The landscapeX/landscapeY pair is read and written while the
     * device is portrait, and portraitX/portraitY while it is not. A pair with both coordinates at
     * zero or below counts as "nothing saved".
     */
    private float portraitX;

    private float portraitY;

    private float landscapeX;

    private float landscapeY;

    /**
     * Video height divided by width from ConfVideoHelper; multiplied with smallViewSizePx to get
     * the small window's other side.
     */
    private float aspectRatio;

    private int edgeMargin;

    private int bottomMargin;

    private int sideMargin;

    /**
     * Length in pixels of the small window's fixed side: its width in portrait and its height in
     * landscape.
     */
    private int smallViewSizePx;

    /**
     * 0: no minor view 1: the small window is shown 2: small window is closed
     */
    private int minorViewState = 2;

    /**
     * Combined id of the minor (small window) user; the local user's id when the page has two
     * attendees, otherwise null.
     */
    private String secondCombinedId;

    /**
     * Combined id of the major stream; may be the literal "participant_zero", which
     * refreshAttendeeName resolves through the access code.
     */
    private String streamCombinedId;

    /**
     * return a Page Fragment instance
     * @param entity page Attendee request
     * @return the Fragment
     */
    public static SimpleAttendeeFragment newInstance(ConfPageEntity entity) {
        // Only the page entity is set here; views and confManager are bound later in initView.
        SimpleAttendeeFragment fragment = new SimpleAttendeeFragment();
        fragment.setConfPageEntity(entity);
        return fragment;
    }

    @Override
    public void showAttendeeView() {
        Logger.i(TAG, "show attendee view");
        // Returns early while the app is in the background, before any stream is subscribed or view
        // touched.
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

        // While the screen is shared the remote subscription list is emptied instead of
        // subscribing to the chosen stream, and the major view is later replaced by sharingView.
        boolean isShow = ChatConfigManager.getInstance().isScreenSharing();
        streamCombinedId = pickDefaultCombinedId();
        if (isShow) {
            confManager.setRemoteVideoStreams(Collections.emptyList(), 6);
        } else {
            confManager.setRemoteVideoStream(streamCombinedId, 6);
            Logger.i(TAG, "current stream combinedId is " + streamCombinedId);
        }
        // The canvas is looked up even in the sharing case, so majorVideoView is non-null only
        // when a canvas exists for the picked id; the sharing swap below depends on that.
        HwVideoCanvas majorCanvas = confManager.getRemoteCanvas(streamCombinedId);
        majorVideoView = (majorCanvas == null) ? null : majorCanvas.getView();
        // The page size decides the layout. With one attendee only the major view is used. With
        // two, the local user goes in the small window. Any other size clears both views, and
        // updateMajorView and updateMinorView then show neither video.
        if (confPageEntity.getSize() == 1) {
            secondCombinedId = null;
            minorVideoView = null;
        } else if (confPageEntity.getSize() == 2) {
            secondCombinedId = confManager.getSelfCombinedId();
            HwVideoCanvas minorCanvas = confManager.getRemoteCanvas(secondCombinedId);
            minorVideoView = (minorCanvas == null) ? null : minorCanvas.getView();
        } else {
            majorVideoView = null;
            streamCombinedId = null;
            secondCombinedId = null;
            minorVideoView = null;
        }
        // During sharing the minor window is dropped and sharingView takes the major slot, but
        // only if a major canvas was found.
        if (majorVideoView != null && isShow) {
            minorVideoView = null;
            majorVideoView = sharingView;
        }

        // Publishes the major stream id (null for unsupported page sizes) to the session so other
        // parts of the UI know which stream this page shows.
        UserSessionManager.getInstance().setSpeakingUserId(streamCombinedId);

        // Restores the minor window state from the shared video count; updateMinorView may then
        // overwrite it with 0 or 1.
        minorViewState = confManager.getVideoCount();
        refreshAttendeeName();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View view) {
        bigContainer = view.findViewById(R.id.fl_self_big_container);
        smallContainer = view.findViewById(R.id.fl_small_container);
        smallDefaultContainer = view.findViewById(R.id.fl_conf_small_default);
        bigDefaultAvatar = view.findViewById(R.id.iv_conf_big_default);
        smallDefaultAvatar = view.findViewById(R.id.iv_conf_small_default);
        attendeeNameView = view.findViewById(R.id.tv_attendee_name);
        hostFlagView = view.findViewById(R.id.iv_host_flag);
        attendeeNameLayout = view.findViewById(R.id.rl_attendee_name);
        sharingView = LayoutInflater.from(getHostContext())
            .inflate(R.layout.uconf_fragment_simple_attendee_sharing, null);
        closeSmallScreenView = view.findViewById(R.id.tv_close_small_screen);
        confManager = ConferenceDataManager.getInstance();

        // The margins must be read before computeMinorSize, which uses them to compute the default
        // saved positions.
        edgeMargin = getResources().getDimensionPixelSize(R.dimen.conference_dp_8);
        sideMargin = getResources().getDimensionPixelSize(R.dimen.conference_dp_40);
        bottomMargin = getResources().getDimensionPixelSize(R.dimen.conference_dp_100);

        // computeMinorSize sets aspectRatio and smallViewSizePx, which applyOrientation needs to
        // size the containers; this order cannot be swapped.
        computeMinorSize();
        applyOrientation(getResources().getConfiguration().orientation);
        refreshNameLayout();
        bindDragListener();
        bindGestureDetector(view);

        refreshSelfAvatar();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onDetachPage() {

    }

    @Override
    public int getPageType() {
        // Fixed page-type code this fragment reports to BaseConfFragment callers.
        return 2;
    }

    @Override
    public void updateLayoutMargins(int isShowMediaLayoutView) {

        if (isShowMediaLayoutView == 0) {
            if (attendeeNameLayout == null) {
                return;
            }
            if (getHostActivity() == null) {
                return;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attendeeNameLayout.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.conference_dp_12);
            attendeeNameLayout.setLayoutParams(params);
        } else if (isShowMediaLayoutView == 1) {
            if (attendeeNameLayout == null) {
                return;
            }
            if (getHostActivity() == null) {
                return;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attendeeNameLayout.getLayoutParams();
            params.bottomMargin = DensityUtils.dipToPx(mContext, 68.0F);
            attendeeNameLayout.setLayoutParams(params);
        }
    }

    /**
     * update layout params when the cell phone orientation changed.
     *
     * @param currentOrientation Configuration.ORIENTATION_LANDSCAPE or ORIENTATION_PORTRAIT
     */
    public void applyOrientation(int currentOrientation) {
        if (mContext == null) {
            Logger.e(TAG, "mContext is null");
            return;
        }

        // Both containers are resized to the same size. The fixed side follows orientation. For
        // example, with smallViewSizePx 288 and aspectRatio 0.5625, portrait gives 288 by 162 and
        // landscape gives 162 by 288.
        FrameLayout.LayoutParams minorParams = (FrameLayout.LayoutParams) smallContainer.getLayoutParams();
        FrameLayout.LayoutParams minorTapParams = (FrameLayout.LayoutParams) smallDefaultContainer.getLayoutParams();
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            minorTapParams.width = smallViewSizePx;
            minorTapParams.height = (int) (minorTapParams.width * aspectRatio);
        } else {
            minorTapParams.height = smallViewSizePx;
            minorTapParams.width = (int) (minorTapParams.height * aspectRatio);
        }
        minorParams.width = minorTapParams.width;
        minorParams.height = minorTapParams.height;
        // Copying the placeholder's top margin keeps the two containers vertically aligned before
        // restoreMinorPosition moves them both.
        minorParams.topMargin = minorTapParams.topMargin;
        smallDefaultContainer.setLayoutParams(minorTapParams);
        smallContainer.setLayoutParams(minorParams);
        // After resizing, the saved position for the new orientation is re-applied and clamped to
        // the screen.
        restoreMinorPosition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uconf_fragment_simple_attendee;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes the small window first so that the later clamping in placeMinorView uses the
        // rotated size.
        applyOrientation(newConfig.orientation);

        boolean isPortrait = ScreenUtils2.isPortrait(getHostContext());
        updateNamePosition(isPortrait);

        // A hidden small window keeps its saved position untouched; it is only re-placed when
        // visible.
        if (smallContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        restoreMinorAfterLayout(isPortrait);
        // Hides the drag hint in case the rotation happened while it was shown.
        closeSmallScreenView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideAttendeeView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-resolves streams and views every time the page comes back to the foreground, then
        // reports page 4 to MediaPopupManager.
        showAttendeeView();
        MediaPopupManager.getInstance().setCurrentPage(4);
    }

    /**
     * Only logs; onPause does not release or detach any video view.
     */
    public void hideAttendeeView() {
        Logger.i(TAG, "hide attendee view");
    }

    /**
     * Records 1 (shown) or 2 (closed) both locally and in the shared video count, then re-applies
     * it to the views only if the page is visible and its views exist.
     */
    public void setMinorVisible(boolean stateShow) {
        if (stateShow) {
            minorViewState = 1;
        } else {
            minorViewState = 2;
        }
        Logger.i(TAG, "showMinorView:%b isVisibleToUser:%b %s", stateShow, visibleToUser, smallContainer);
        confManager.setVideoCount(minorViewState);
        if (!visibleToUser || smallContainer == null) {
            return;
        }
        ConfUserInfo selfUserInfo = confManager.getSelfUserInfo();
        updateMinorView(selfUserInfo);
    }

    public int getMinorViewState() {
        return minorViewState;
    }

    /**
     * x and y are one-element arrays shared across all events of the drag listener. They keep the
     * last move delta so ACTION_UP can settle with it. Returning true for every action keeps the
     * whole gesture on the small window.
     */
    private boolean handleDragTouch(View view, int[] x, int[] y, View v, MotionEvent event) {
        int view_x = (int) event.getRawX();
        int view_y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = view_x;
                lastTouchY = view_y;
                x[0] = 0;
                y[0] = 0;
                closeSmallScreenView.setVisibility(View.VISIBLE);
                closeSmallScreenView.bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops parents from intercepting while dragging so the window follows the finger;
                // ACTION_CANCEL gives interception back.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Delta from the previous event, not from the gesture start. lastTouchX and
                // lastTouchY are updated right after, so moves accumulate step by step.
                x[0] = view_x - lastTouchX;
                y[0] = view_y - lastTouchY;
                lastTouchX = view_x;
                lastTouchY = view_y;
                moveMinorView(x[0], y[0]);
                break;
            case MotionEvent.ACTION_UP:
                settleMinorPosition(x[0], y[0]);
                closeSmallScreenView.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Adds the delta to the current on-screen position and writes it as top-left margins. No
     * clamping happens while moving; settleMinorPosition clamps on release.
     */
    private void moveMinorView(int x, int y) {
        int left = (int) (smallContainer.getX() + x);
        int top = (int) (smallContainer.getY() + y);
        applyMinorMargins(left, top);
        applyMinorTapMargins(left, top);
    }

    /**
     * Skipped when the fragment is not attached, because resources and the context would not be
     * usable.
     */
    private void restoreMinorPosition() {
        if (!isAdded()) {
            Logger.i(TAG, "restoreMinorContainerPosition not add");
            return;
        }
        DisplayMetrics dm = ScreenUtils2.getDisplayMetrics2(mContext);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        if (ScreenUtils2.isPortrait(getHostContext())) {
            // Only a saved pair with a positive coordinate is applied. It is clamped to the full
            // display size, so a position saved on a wider screen axis is pulled back inside.
            if (landscapeX > 0 || landscapeY > 0) {
                int finalX = clampX((int) landscapeX, screenWidth);
                int finalY = clampY((int) landscapeY, screenHeight);
                applyMinorMargins(finalX, finalY);
                applyMinorTapMargins(finalX, finalY);
            }
        } else {
            if (portraitX > 0 || portraitY > 0) {
                int finalX = clampX((int) portraitX, screenWidth);
                int finalY = clampY((int) portraitY, screenHeight);
                applyMinorMargins(finalX, finalY);
                applyMinorTapMargins(finalX, finalY);
            }
        }
    }

    /**
     * Snaps the released window. If its top is above screenHeight minus half its height, it is
     * clamped vertically and pushed to the nearer side edge. Otherwise it is closed. For example,
     * with a height of 2340 and a window 162 tall, the limit is 2259. A top of 2280 closes the
     * window, while a top of 1500 stays open.
     */
    private void settleMinorPosition(int x, int y) {
        DisplayMetrics dm = ScreenUtils2.getDisplayMetrics2(mContext);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        boolean isPortrait = ScreenUtils2.isPortrait(getHostContext());

        int finalLeft = (int) (smallContainer.getX() + x);
        int finalTop = (int) (smallContainer.getY() + y);

        // The side is chosen by the clamped centre. With a screen width of 1080, a window 288 wide
        // and an edge margin of 24, a centre at 540 or more snaps to left 768; otherwise it snaps
        // to left 24.
        int centerX = clampX(finalLeft, screenWidth) + smallContainer.getWidth() / 2;
        int marginX = isPortrait ? edgeMargin : sideMargin;
        int marginY;
        if (finalTop < (screenHeight - smallContainer.getHeight() / 2)) {
            marginY = clampY(finalTop, screenHeight);
            if (centerX >= screenWidth / 2) {
                marginX = screenWidth - marginX - smallContainer.getWidth();
            }
        } else {
            // dragged to the bottom edge: close the small window
            marginY = screenHeight - smallContainer.getHeight() - bottomMargin;
            marginX = screenWidth - marginX - smallContainer.getWidth();
            minorViewState = 2;
            confManager.setVideoCount(minorViewState);
            smallContainer.setVisibility(View.GONE);
            smallDefaultContainer.setVisibility(View.GONE);
            ToastUtil.showToast(getHostContext(), R.string.small_screen_has_closed);
        }

        applyMinorMargins(marginX, marginY);
        applyMinorTapMargins(marginX, marginY);

        // The settled position is saved into the pair for the current orientation (see the field
        // note on which pair belongs to which orientation).
        if (isPortrait) {
            landscapeX = marginX;
            landscapeY = marginY;
        } else {
            portraitX = marginX;
            portraitY = marginY;
        }
        Logger.i(TAG, "widthPixels: %s, heightPixels: %s, nowX: %s, nowY: %s",
            screenWidth, screenHeight, marginX, marginY);
    }

    /**
     * Keeps the window fully on screen horizontally. For example, with a left of 900, a window 288
     * wide and a maximum of 1080, it returns 792, and a negative left becomes 0. smallContainer's
     * width is used for both containers because they share one size.
     */
    private int clampX(int leftMargin, int maxWidth) {
        if (leftMargin + smallContainer.getWidth() >= maxWidth) {
            leftMargin = maxWidth - smallContainer.getWidth();
        } else if (leftMargin < 0) {
            leftMargin = 0;
        }
        return leftMargin;
    }

    /**
     * Same rule as clampX for the vertical axis, based on smallContainer's current height.
     */
    private int clampY(int topMargin, int maxHeight) {
        if (topMargin + smallContainer.getHeight() >= maxHeight) {
            topMargin = maxHeight - smallContainer.getHeight();
        } else if (topMargin < 0) {
            topMargin = 0;
        }
        return topMargin;
    }

    private void applyMinorMargins(int leftMargin, int topMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) smallContainer.getLayoutParams();
        // Gravity is forced to top-left so the margins are measured from the parent's top-left
        // corner, whatever gravity the layout declared.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        smallContainer.setLayoutParams(params);
    }

    private void applyMinorTapMargins(int leftMargin, int topMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) smallDefaultContainer.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        smallDefaultContainer.setLayoutParams(params);
    }

    /**
     * Computes aspectRatio, smallViewSizePx and default bottom-right positions for both
     * orientations. The pair for the current orientation uses the current width and height. The
     * other pair swaps them to predict the rotated screen. A pair computed this way is only
     * ignored later if neither coordinate is positive.
     */
    private void computeMinorSize() {
        DisplayMetrics dm = ScreenUtils2.getDisplayMetrics2(mContext);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        ConferenceVideo conferenceVideo = ConfVideoHelper.getConferenceVideo();
        aspectRatio = conferenceVideo.getHeight() * 1f / conferenceVideo.getWidth();
        smallViewSizePx = (int) mContext.getApplicationContext().getResources()
            .getDimension(R.dimen.conference_dp_96);
        if (ScreenUtils2.isPortrait(getHostContext())) {
            landscapeX = screenWidth - edgeMargin - smallViewSizePx;
            landscapeY = screenHeight - bottomMargin - smallViewSizePx * aspectRatio;
            portraitX = screenHeight - sideMargin - smallViewSizePx * aspectRatio;
            portraitY = screenWidth - bottomMargin - smallViewSizePx;
        } else {
            portraitX = screenWidth - sideMargin - smallViewSizePx * aspectRatio;
            portraitY = screenHeight - bottomMargin - smallViewSizePx;
            landscapeX = screenHeight - edgeMargin - smallViewSizePx;
            landscapeY = screenWidth - bottomMargin - smallViewSizePx * aspectRatio;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindDragListener() {
        // The drag listener is only bound when the fragment already has a root view; otherwise the
        // small window cannot be dragged.
        View view = getView();
        if (view == null) {
            return;
        }
        // One pair of arrays per binding, captured by the lambda so handleDragTouch can carry the
        // last move delta from ACTION_MOVE to ACTION_UP.
        final int[] x = new int[1];
        final int[] y = new int[1];
        smallContainer.setOnTouchListener((v, event) ->
            handleDragTouch(view, x, y, v, event));
    }

    private void bindGestureDetector(View view) {
        GestureDetector gestureDetector = new GestureDetector(getHostContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                Logger.d(TAG, "onSingleTapConfirmed " + event.getAction());
                // A confirmed single tap on the page is broadcast as media event 43 for other
                // components to handle.
                MediaEvent.post(43);
                return super.onSingleTapConfirmed(event);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector keep receiving the gesture; without it
                // single and double taps would never be reported.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {

                Logger.i(TAG, "onDoubleTap " + event.getAction());
                // A double tap on a locked major user does nothing. Otherwise it clears the host
                // code if one is set, shows a toast and notifies the operator of InMeetingView
                // when that is the hosting context.
                ConfUserInfo userInfo = confManager.getUserInfo(streamCombinedId);
                if (userInfo != null && userInfo.isLocked()) {
                    return super.onDoubleTap(event);
                }
                if (confManager.hasHostCode()) {
                    confManager.setHostCode(null);
                    ToastUtil.showToast(getHostContext(), R.string.conf_deselected);

                    Context context = getHostContext();
                    if (context instanceof InMeetingView) {
                        ConferenceOperator operator = ((InMeetingView) context).getConferenceOperator();
                        if (operator != null) {
                            operator.onHostDeselected();
                        }
                    }
                }
                return super.onDoubleTap(event);
            }

        });

        // The root view's touches go only to the detector; touches consumed by the small window's
        // drag listener do not reach it.
        view.setOnTouchListener((v, event) -> {
            return gestureDetector.onTouchEvent(event);
        });
    }

    private void updateNamePosition(boolean isPortrait) {
        // Left margin of the name bar: the conference_dp_12 dimension in portrait and
        // conference_dp_40 in landscape. Nothing changes if the layout or activity is gone.
        int ACTION_DENIED_BACK_PORTRAIT_MARGIN = getResources().getDimensionPixelSize(R.dimen.conference_dp_12);
        int ACTION_DENIED_BACK_LANDSCAPE_MARGIN = getResources().getDimensionPixelSize(R.dimen.conference_dp_40);
        if (attendeeNameLayout == null) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attendeeNameLayout.getLayoutParams();
        if (isPortrait) {
            params.leftMargin = ACTION_DENIED_BACK_PORTRAIT_MARGIN;
        } else {
            params.leftMargin = ACTION_DENIED_BACK_LANDSCAPE_MARGIN;
        }
        attendeeNameLayout.setLayoutParams(params);
    }

    private void refreshNameLayout() {
        boolean isPortrait = ScreenUtils2.isPortrait(getHostContext());
        updateNamePosition(isPortrait);

        // The name bar's bottom margin follows whether the media popup is currently showing.
        if (MediaPopupManager.getInstance().isShowing()) {
            // 1 means media view showing
            updateLayoutMargins(1);
        } else {
            // 0 means media view hidden
            updateLayoutMargins(0);
        }
    }

    /**
     * The local user's avatar in the small placeholder: the first character, lower-cased, is the
     * letter, and the last character is passed as the colour key. An empty name falls back to the
     * default drawable with no tint.
     */
    private void refreshSelfAvatar() {
        String displayName = confManager.getSelfDisplayName();
        if (TextUtils.isEmpty(displayName)) {
            smallDefaultAvatar.setColorFilter(null);
            smallDefaultAvatar.setImageResource(R.drawable.wise_name_default);
        } else {
            // The name is known to be non-empty here, so both one-character substrings are in
            // range.
            String firstName = displayName.substring(0, 1);
            String color = displayName.substring(displayName.length() - 1);
            firstName = firstName.toLowerCase(Locale.ENGLISH);
            confManager.setLetterAvatar(smallDefaultAvatar, firstName);
            confManager.setAvatarColor(smallDefaultAvatar, color);
        }
    }

    /**
     * While media is paused, the host is preferred if their code is set and they are online. Next
     * comes the locked user, if online and not the local user. Otherwise the literal
     * "participant_zero" is used. When not paused, a one-attendee page shows index 0. Any larger
     * page shows index 1, leaving the local user for the small window.
     */
    private String pickDefaultCombinedId() {
        String defaultStreamId;
        if (confManager.isMediaPaused()) {
            String hostCode = confManager.getHostCode();
            if (!TextUtils.isEmpty(hostCode) && confManager.isUserOnline(hostCode)) {
                defaultStreamId = hostCode;
            } else {
                String lockedUserCombinedId = confManager.getLockedUserCombinedId();
                String selfCombinedId = confManager.getSelfCombinedId();
                if (!TextUtils.isEmpty(lockedUserCombinedId)
                    && confManager.isUserOnline(lockedUserCombinedId)
                    && !TextUtils.equals(selfCombinedId, lockedUserCombinedId)) {
                    defaultStreamId = lockedUserCombinedId;
                } else {
                    defaultStreamId = "participant_zero";
                }
            }
        } else {
            if (confPageEntity.getSize() == 1) {
                defaultStreamId = confPageEntity.getAttendeeCombinedId(0);
            } else {
                defaultStreamId = confPageEntity.getAttendeeCombinedId(1);
            }
        }
        return defaultStreamId;
    }

    /**
     * Chooses the saved pair for the new orientation, or zeros when none is saved. Placement waits
     * for the next layout pass so that getX, getY and the window size reflect the rotated layout.
     */
    private void restoreMinorAfterLayout(boolean isPortrait) {
        float x = 0;
        float y = 0;
        if (isPortrait) {
            if (landscapeX > 0 || landscapeY > 0) {
                x = landscapeX;
                y = landscapeY;
            }
        } else {
            if (portraitX > 0 || portraitY > 0) {
                x = portraitX;
                y = portraitY;
            }
        }
        float finalX = x;
        float finalY = y;

        smallContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the placement runs only once, not on every later layout.
                smallContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (finalX > 0 || finalY > 0) {
                    placeMinorView(isPortrait, finalX, finalY);
                } else {
                    float nowX = smallContainer.getX();
                    float nowY = smallContainer.getY();
                    placeMinorView(isPortrait, nowX, nowY);
                }
            }
        });
    }

    private void placeMinorView(boolean isPortrait, float x, float y) {
        DisplayMetrics dm = ScreenUtils2.getDisplayMetrics2(mContext);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The status bar height is always taken off the height and, in landscape only, off the
        // width before clamping. This is stricter than restoreMinorPosition, which clamps against
        // the full display.
        int statusHeight = DeviceUtil.getStatusBarHeight(mContext);

        screenWidth = isPortrait ? screenWidth : (screenWidth - statusHeight);
        screenHeight = screenHeight - statusHeight;

        int xMax = screenWidth;
        int yMax = screenHeight;

        x = clampX((int) x, xMax);
        y = clampY((int) y, yMax);

        applyMinorMargins((int) x, (int) y);
        applyMinorTapMargins((int) x, (int) y);

        // Raised above the big container after placement; the placeholder is raised last so it
        // sits on top.
        smallContainer.bringToFront();
        smallDefaultContainer.bringToFront();
    }

    private void refreshAttendeeName() {
        // The minor info comes from secondCombinedId and may be null. The main info resolves
        // "participant_zero" through the access code, since that literal is not a user id.
        ConfUserInfo selfInfo = confManager.getUserInfo(secondCombinedId);
        ConfUserInfo mainInfo;
        if (TextUtils.equals(streamCombinedId, "participant_zero")) {
            mainInfo = confManager.getUserInfo(confManager.getAccessCode());
        } else {
            mainInfo = confManager.getUserInfo(streamCombinedId);
        }
        updateMajorView(mainInfo);
        updateMinorView(selfInfo);
        String userName = null;
        // A missing user or empty name hides the name label and shows the default avatar;
        // otherwise the label and letter avatar show that user.
        if (mainInfo != null) {
            userName = mainInfo.getDisplayName();
        }
        if (attendeeNameView != null) {
            if (TextUtils.isEmpty(userName)) {
                attendeeNameView.setVisibility(View.GONE);
                bigDefaultAvatar.setColorFilter(null);
                bigDefaultAvatar.setImageResource(R.drawable.wise_name_default);
            } else {
                attendeeNameView.setText(userName);
                attendeeNameView.setVisibility(View.VISIBLE);
                setAvatarInitial(userName, mainInfo);
            }
        }
        // The host badge shows for a chairman or for a user whose role is 4.
        if (mainInfo != null && (mainInfo.isChairman() || mainInfo.getRole() == 4)) {
            hostFlagView.setVisibility(View.VISIBLE);
        } else {
            hostFlagView.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the big avatar by the user's combined id, unlike refreshSelfAvatar, which uses the
     * name's last character. userName must be non-empty.
     */
    private void setAvatarInitial(String userName, ConfUserInfo info) {
        String firstName = userName.substring(0, 1);
        firstName = firstName.toLowerCase(Locale.ENGLISH);
        confManager.setLetterAvatar(bigDefaultAvatar, firstName);
        confManager.setAvatarColor(bigDefaultAvatar, info.getCombinedId());
    }

    private void updateMajorView(ConfUserInfo userInfo) {
        if (mContext == null) {
            Logger.e(TAG, "updateMajorView mContext is null");
            return;
        }
        // Video is hidden in favour of the avatar when shouldShowMajorVideo is false, except for
        // the participant-zero stream, which always keeps its view.
        if (majorVideoView != null) {
            if (!shouldShowMajorVideo(userInfo)
                && !confManager.isParticipantZero(streamCombinedId)) {
                majorVideoView.setVisibility(View.GONE);
                bigContainer.setVisibility(View.GONE);
                bigDefaultAvatar.setVisibility(View.VISIBLE);
            } else {
                ViewParent parent = majorVideoView.getParent();
                // While the page is not visible, a view already held by another container is left
                // there and this page shows neither video nor avatar.
                boolean switchContainer = !visibleToUser
                    && parent != null && parent != bigContainer;
                if (switchContainer) {
                    bigContainer.setVisibility(View.GONE);
                    bigDefaultAvatar.setVisibility(View.GONE);
                    return;
                }
                // A view can have only one parent, so it is removed from its old parent, and the
                // container is emptied, before being added here.
                if (parent != bigContainer) {
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(majorVideoView);
                    }
                    if (bigContainer.getChildCount() != 0) {
                        bigContainer.removeAllViews();
                    }
                    bigContainer.addView(majorVideoView);
                }
                bigDefaultAvatar.setVisibility(View.GONE);
                majorVideoView.setVisibility(View.VISIBLE);
                bigContainer.setVisibility(View.VISIBLE);
                // The major SurfaceView is kept below media overlays so the minor surface can draw
                // over it. Any other view is the sharing layout, whose first child gets the local
                // user's name in the sharing text.
                if (majorVideoView instanceof SurfaceView) {
                    ((SurfaceView) majorVideoView).setZOrderMediaOverlay(false);
                } else {
                    FrameLayout large = (FrameLayout) majorVideoView;
                    TextView largeName = (TextView) large.getChildAt(0);
                    ConfUserInfo selfUserInfo = ConferenceDataManager.getInstance().getSelfUserInfo();
                    largeName.setText(getString(R.string.user_share_screen, selfUserInfo != null ? selfUserInfo.getDisplayName() : ""));
                }
            }
        } else {
            Logger.e(TAG, "mMajorAttendeeView is null");
            // With no major view, the container is emptied and the big avatar is also hidden.
            bigDefaultAvatar.setVisibility(View.GONE);
            bigContainer.removeAllViews();
        }
    }

    private void updateMinorView(ConfUserInfo userInfo) {
        if (mContext == null) {
            Logger.e(TAG, "updateMinorView mContext is null");
            return;
        }
        // No minor view, or an audience-only local user, means no small window at all; state 0
        // records that.
        if (minorVideoView == null || confManager.isSelfAudience()) {
            Logger.e(TAG, "mMinorAttendeeView is null");
            smallContainer.removeAllViews();
            smallDefaultContainer.setVisibility(View.GONE);
            smallContainer.setVisibility(View.GONE);
            minorViewState = 0;
            return;
        }

        // State 2 means the user closed the small window, so everything stays hidden without
        // touching the view's parent.
        if (minorViewState == 2) {
            minorVideoView.setVisibility(View.GONE);
            smallDefaultContainer.setVisibility(View.GONE);
            smallContainer.setVisibility(View.GONE);
            return;
        }
        if (shouldShowMinorVideo(userInfo)) {
            ViewParent parent = minorVideoView.getParent();

            // Same rule as for the major view: an invisible page does not take the surface from
            // another container, but the placeholder is still hidden.
            boolean switchContainer = !visibleToUser
                && parent != null && parent != smallContainer;
            if (!switchContainer) {

                if (parent != smallContainer) {
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(minorVideoView);
                    }
                    if (smallContainer.getChildCount() != 0) {
                        smallContainer.removeAllViews();
                    }
                    smallContainer.addView(minorVideoView);
                }
                minorVideoView.setVisibility(View.VISIBLE);
                // Placed above the major surface so the small video is drawn on top of the big
                // one.
                minorVideoView.setZOrderMediaOverlay(true);
            }
            smallDefaultContainer.setVisibility(View.GONE);
        } else {
            minorVideoView.setVisibility(View.GONE);
            smallDefaultContainer.setVisibility(View.VISIBLE);
        }
        // Reaching here the window is shown, with video or placeholder, at its restored position,
        // so the state becomes 1 whatever the shared count said.
        smallContainer.setVisibility(View.VISIBLE);
        restoreMinorPosition();
        minorViewState = 1;
    }

    /**
     * Video is shown when the user's camera or the local camera is on, and in both cases the
     * manager must report the user's video as active.
     */
    private boolean shouldShowMinorVideo(ConfUserInfo info) {
        return ((info != null && info.isEnableCamera())
            || ChatConfigManager.getInstance().isCameraOn())
            && confManager.isVideoActive(info);
    }

    /**
     * True when the user's camera is on and video is active, or when the user is the local one
     * with the local camera on and video active. Failing both, it is still true whenever the local
     * user's share state is 1, whoever is shown.
     */
    private boolean shouldShowMajorVideo(ConfUserInfo info) {
        if (info != null && info.isEnableCamera()
            && confManager.isVideoActive(info)) {
            return true;
        }
        if (info != null && ChatConfigManager.getInstance().isCameraOn()
            && confManager.isSelf(info.getCombinedId())
            && confManager.isVideoActive(info)) {
            return true;
        }
        ConfUserInfo selfUserInfo = confManager.getSelfUserInfo();
        return selfUserInfo != null && selfUserInfo.getShareState() == 1;
    }
}
