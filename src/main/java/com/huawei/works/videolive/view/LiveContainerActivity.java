package com.huawei.works.videolive.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowInsets;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.helper.LiveSubscribeHelper;
import com.huawei.works.videolive.view.pc.PcLiveFragment;
import com.huawei.works.videolive.view.pc.PcVodFragment;

/**
 * The live module's screen: it lays out getContentView and shows one page (a BaseLiveFragment) in
 * getLoadFragmentID, chosen by name: "livePcLive" the live room, "livePcVod" its replay, "liveDetail" the finished
 * live. Back presses go to the page first.
 */
public class LiveContainerActivity extends FragmentActivity {
    protected BaseLiveFragment fragment;
    private LiveDetail liveDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
    }

    protected int getContentView() {
        return 0;
    }

    protected int getLoadFragmentID() {
        return 0;
    }

    /** Opens the named page with these arguments; a page this screen does not have closes the screen. */
    protected void initPage(String name, Bundle arguments) {
        BaseLiveFragment page = createPage(name);
        if (page == null) {
            LogUtil.error("no live page " + name);
            finish();
            return;
        }
        page.setArguments(arguments);
        fragment = page;
        getSupportFragmentManager().beginTransaction().replace(getLoadFragmentID(), page).commitNowAllowingStateLoss();
    }

    protected void showPage(String name, Bundle arguments) {
        initPage(name, arguments);
    }

    private BaseLiveFragment createPage(String name) {
        if ("livePcLive".equals(name)) {
            return PcLiveFragment.newInstance();
        }
        if ("livePcVod".equals(name)) {
            return PcVodFragment.newInstance();
        }
        if ("liveDetail".equals(name)) {
            return new LiveFinishFragment();
        }
        return null;
    }

    /** The live is over: its replay is shown when it has one. */
    public void playBack(LiveDetail liveDetail) {
        LogUtil.info("playBack " + (liveDetail == null ? "" : liveDetail.getId()));
    }

    /** The finished page of a live ("liveDetail"). */
    public void showFinishPage(LiveDetail liveDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveDetail", liveDetail);
        showPage("liveDetail", bundle);
    }

    /** The live this screen shows, as its page loaded it. */
    public void setLiveDetail(LiveDetail detail) {
        liveDetail = detail;
    }

    public LiveDetail getLiveDetail() {
        return liveDetail;
    }

    /** The viewer asked to watch on in the floating window: the page's player goes there and the screen closes. */
    public void startFloatPlay(LiveDetail detail) {
        moveToFloatWindow(detail);
        finish();
    }

    /** The page's player is kept for the floating window, under the live's id, until the live opens again. */
    public void moveToFloatWindow(LiveDetail detail) {
        if (fragment == null || detail == null) {
            return;
        }
        android.view.View player = fragment.removeViewAsFloatWindow();
        if (player != null) {
            LiveSubscribeHelper.putFloatView(detail.getId(), player);
            LiveConfig.setFloatWindowShowing(true);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.backPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** Full screen is the video in landscape without the system bars; else portrait with them. */
    public void setFullScreen(boolean fullScreen) {
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getWindow().getInsetsController() != null) {
            if (fullScreen) {
                getWindow().getInsetsController().hide(WindowInsets.Type.systemBars());
            } else {
                getWindow().getInsetsController().show(WindowInsets.Type.systemBars());
            }
        }
    }

    /** Back on the screen: the orientation it had when left. */
    public void restoreLiveState(boolean landscape) {
        setFullScreen(landscape);
    }

    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
