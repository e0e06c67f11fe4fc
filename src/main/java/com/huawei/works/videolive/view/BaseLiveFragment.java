package com.huawei.works.videolive.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.helper.LiveSubscribeHelper;
import com.huawei.works.videolive.meet.LiveSessionHolder;

/**
 * A page of the live container (LiveContainerActivity): it lays out getContentView, builds itself in init once
 * its views exist, and releases itself when they go. The container hands it back presses, rotations and the
 * display cutout.
 */
public abstract class BaseLiveFragment extends Fragment implements View.OnApplyWindowInsetsListener {
    private boolean floatable;
    private boolean navigationBarIgnored;
    private boolean groupPush;
    private String groupPushLiveId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        readyToRelease();
        release();
        super.onDestroyView();
    }

    protected int getContentView() {
        return 0;
    }

    protected void init() {
    }

    /** True when the page took the back press itself. */
    public boolean backPressed() {
        return false;
    }

    /** The page is about to go (before release): a page still playing may move to the floating window. */
    protected void readyToRelease() {
    }

    protected void release() {
    }

    /** The player view handed to the floating window. */
    public View removeViewAsFloatWindow() {
        return null;
    }

    protected void permissionResult(boolean granted, boolean showTips) {
    }

    protected void screenChanged(boolean isPortrait, boolean isReverse) {
    }

    protected void setCutoutPadding(int left, int top, int right, int bottom) {
    }

    public void networkChanged(int type) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        android.graphics.Insets cutout = insets.getInsets(WindowInsets.Type.displayCutout());
        setCutoutPadding(cutout.left, cutout.top, cutout.right, cutout.bottom);
        return insets;
    }

    protected FragmentActivity getHostActivity() {
        return getActivity();
    }

    protected View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    /** Whether the page may go on playing in the floating window when left. */
    protected void configureWindow(boolean floatable) {
        this.floatable = floatable;
    }

    protected boolean isFloatWindowMode() {
        return floatable;
    }

    protected boolean keepPlayingOnStop() {
        return floatable;
    }

    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected boolean isNavigationBarIgnored() {
        return navigationBarIgnored;
    }

    /** The comment hint sits above the input in portrait, at the bottom edge in full screen. */
    protected void setMarginHintBottom(boolean isFullscreen) {
        View root = getView();
        if (root != null) {
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(),
                    isFullscreen ? 0 : getResources().getDimensionPixelSize(R.dimen.live_hint_margin_bottom));
        }
    }

    /** The live ended: the container shows its finished page. */
    protected void finishView(LiveDetail detail) {
        Activity activity = getActivity();
        if (activity instanceof LiveContainerActivity && !activity.isFinishing()) {
            ((LiveContainerActivity) activity).showFinishPage(detail);
        }
    }

    /** The live ended while it played in the small window: the window closes with its page. */
    protected void smallWindowFinishView() {
        LiveSubscribeHelper.closeSmallWindow();
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Leaves the meeting a meeting live runs in. */
    protected void leaveMeet() {
        LiveSessionHolder.setMeetId(null);
    }

    /** Whether the live's group gets the live's start pushed (set once the live is on). */
    protected void setIsGroupPush(boolean isLiveStart, String liveId) {
        groupPush = isLiveStart;
        groupPushLiveId = liveId;
    }
}
