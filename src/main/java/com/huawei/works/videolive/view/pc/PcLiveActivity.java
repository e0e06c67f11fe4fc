/*
 * Hosts the PC live-stream page inside LiveContainerActivity. startLive or floatWindowBack put a
 * LiveDetail into the intent under "liveDetail". onCreate then injects the "welink.live" module,
 * sets a transparent window background and calls initData, which reads that extra back and opens
 * the "livePcLive" page. From there, playBack switches to the "livePcVod" page and showFinish to
 * the "liveDetail" page, each through showPage with a fresh Bundle. Every method first passes its
 * signature and arguments to RedirectProxy.redirect and returns early when isSupport is true,
 * returning the hook's result where the method has a value to return.
 */
package com.huawei.works.videolive.view.pc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.LiveSettings;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.utils.NavigationBarUtil;
import com.huawei.works.videolive.view.LiveContainerActivity;

/**
 * PC LiveActivity.
 *
 */
public class PcLiveActivity extends LiveContainerActivity {
    /**
     * Set only by initData from the launch intent; it is null when the activity was started
     * without a "liveDetail" extra.
     */
    private LiveDetail liveDetail;

    /**
     * Only consults the redirect hook; whatever it reports, the constructor does no other work.
     */
    public PcLiveActivity() {
        if (!RedirectProxy.redirect("PcLiveActivity()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Stores the detail under "liveDetail", the key initData reads back; unlike floatWindowBack,
     * it starts the activity at once and adds no intent flags.
     */
    public static void startLive(Context context, LiveDetail liveDetail) {
        if (RedirectProxy.redirect("startActivity(android.content.Context,com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{context, liveDetail}, null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent(context, PcLiveActivity.class);
        intent.putExtra("liveDetail", liveDetail);
        context.startActivity(intent);
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
            return;
        }
        // getSerializableExtra returns null when there is no "liveDetail" extra, but the whole
        // extras Bundle is still handed to initPage, so the page sees every key the caller set.
        liveDetail = (LiveDetail) getIntent().getSerializableExtra("liveDetail");
        initPage("livePcLive", getIntent().getExtras());
        // The live type is updated only when a detail arrived; otherwise LiveConfig keeps whatever
        // type was set before.
        if (liveDetail != null) {
            LiveConfig.setLiveType(liveDetail.getNewLiveType());
        }
    }

    /**
     * Builds the same intent as startLive, but inside a task posted with postDelayed and 400L.
     * This method therefore returns before the activity launches, and the lambda, which captures
     * context and liveDetail, runs its own redirect check when it fires.
     */
    public static void floatWindowBack(Context context, LiveDetail liveDetail) {
        if (RedirectProxy.redirect("floatWindowBack(android.content.Context,com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{context, liveDetail}, null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
            return;
        }
        WeExecutor.api().postDelayed(() -> {
            if (RedirectProxy.redirect("lambda$floatWindowBack$0(android.content.Context,com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{context, liveDetail}, null, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
                return;
            }
            Intent intent = new Intent(context, PcLiveActivity.class);
            intent.putExtra("liveDetail", liveDetail);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }, 400L);
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
            return;
        }
        // The parent's handling runs first, and the extra steps below apply only once a fragment
        // has been loaded. With a navigation bar, LiveSettings is disabled and full screen is
        // left; without one, a click is simulated on the fragment's coverImage. That branch
        // assumes the fragment is a PcLiveFragment; any other type makes the cast throw
        // ClassCastException.
        super.onBackPressed();
        if (fragment != null) {
            if (NavigationBarUtil.hasNavigationBar(this)) {
                LiveSettings.getInstance().setEnabled(false);
                setFullScreen(false);
            } else {
                ((PcLiveFragment) fragment).coverImage.performClick();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection happens before super.onCreate, so the parent's setup runs with "welink.live"
        // already injected. initData comes last, so initPage is called only after the parent has
        // finished creating the activity.
        ModuleInjector.getInstance().inject("welink.live");
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.live_drawable_transparent));
        initData();
    }

    @Override
    protected int getContentView() {
        // When the hook reports isSupport, its result is unboxed to int and returned in place of
        // the layout; getLoadFragmentID follows the same pattern for the container id.
        RedirectProxy.Result result = RedirectProxy.redirect("getContentView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        return R.layout.live_activity_fragment;
    }

    @Override
    protected int getLoadFragmentID() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoadFragmentID()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        return R.id.live_fragment_container;

    }

    @Override
    public void playBack(LiveDetail liveDetail) {
        if (RedirectProxy.redirect("playBack(com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{liveDetail}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.info("pc live playBack==>");
        // The parent's playBack runs before the page switch. liveId and startFrom are the same
        // keys that startVod in PcVodActivity puts in its intent, and "livePcVod" is the page
        // PcVodActivity opens, so this page receives the same inputs. The parameter shadows the
        // field, and a null detail throws NullPointerException at getId.
        super.playBack(liveDetail);
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveId", liveDetail.getId());
        bundle.putSerializable("startFrom", liveDetail.getStartFrom());
        showPage("livePcVod", bundle);
    }

    public void showFinish(LiveDetail liveDetail) {
        if (RedirectProxy.redirect("showFinish(com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{liveDetail}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.info("pc live showFinish==>");
        // Opens the "liveDetail" page with the given detail, audience set to true and request set
        // to false; the liveDetail field is left untouched.
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveDetail", liveDetail);
        bundle.putSerializable("audience", true);
        bundle.putSerializable("request", false);
        showPage("liveDetail", bundle);
    }

    /**
     * The hotfixCallSuper__ methods call the parent implementation directly, skipping both this
     * class's override and its redirect check.
     */
    @CallSuper
    public int hotfixCallSuper__getContentView() {
        return super.getContentView();
    }

    @CallSuper
    public int hotfixCallSuper__getLoadFragmentID() {
        return super.getLoadFragmentID();
    }

    @CallSuper
    @Override
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @CallSuper
    @Override
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__playBack(LiveDetail liveDetail) {
        super.playBack(liveDetail);
    }
}
