/*
 * Hosts the PC video-on-demand page inside LiveContainerActivity and opens the "livePcVod" page
 * from whatever extras launched it. startVod passes a liveId and a startFrom value, while
 * floatWindowBack passes a LiveDetail under "liveDetail" after a delay; initData forwards the
 * whole extras Bundle in either case. Before the page loads, onCreate injects the "welink.live"
 * module, sets a transparent background, initialises MDM and hides the navigation bar. As in
 * PcLiveActivity, each method yields to RedirectProxy.redirect when isSupport is true.
 */
package com.huawei.works.videolive.view.pc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.NavigationBarUtil;
import com.huawei.works.videolive.view.LiveContainerActivity;

/**
 * PcVodActivity
 *
 */
public class PcVodActivity extends LiveContainerActivity {

    /**
     * The constructor does nothing beyond consulting the redirect hook.
     */
    public PcVodActivity() {
        if (!RedirectProxy.redirect("PcVodActivity()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect).isSupport) {
        }
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect).isSupport) {
            return;
        }
        // No key is read here, so which of liveId, startFrom or liveDetail the page receives
        // depends only on which launcher built the intent. If the intent carries no extras,
        // getExtras returns null and null is what initPage gets.
        initPage("livePcVod", getIntent().getExtras());
    }

    public static void floatWindowBack(Context context, LiveDetail detail) {

        if (RedirectProxy.redirect("floatWindowBack(android.content.Context,com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{context, detail}, null, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect).isSupport) {
            return;
        }
        // The launch runs later through postDelayed with 400L. The lambda captures context and
        // detail and repeats the redirect check when it fires, so this method returns before
        // anything starts.
        WeExecutor.api().postDelayed(() -> {
            if (RedirectProxy.redirect("lambda$floatWindowBack$0(android.content.Context,com.huawei.works.videolive.common.entity.LiveDetail)", new Object[]{context, detail}, null, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect).isSupport) {
                return;
            }
            Intent intent = new Intent(context, PcVodActivity.class);
            intent.putExtra("liveDetail", detail);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }, 400L);
    }

    public static void startVod(Context context, String itemId, String startFrom) {
        if (RedirectProxy.redirect("startActivity(android.content.Context,java.lang.String,java.lang.String)", new Object[]{context, itemId, startFrom}, null, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect).isSupport) {
            return;
        }
        // Starts the activity at once with no flags; liveId and startFrom are the same keys that
        // playBack in PcLiveActivity puts in its Bundle for this page.
        Intent intent = new Intent(context, PcVodActivity.class);
        intent.putExtra("liveId", itemId);
        intent.putExtra("startFrom", startFrom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.live");
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.live_drawable_transparent));

        // MDM is initialised with this activity and "welink.video" after super.onCreate. The
        // navigation bar is hidden before initData, so the page opens with the bar already hidden.
        MDM.api().init(this, "welink.video", false);

        NavigationBarUtil.setNavigationBarVisible(this, false);

        initData();
    }

    @Override
    protected int getContentView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getContentView()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        // This is the same layout and container as PcLiveActivity uses, so both activities load
        // their pages into the same view id.
        return R.layout.live_activity_fragment;
    }

    @Override
    protected int getLoadFragmentID() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoadFragmentID()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcVodActivity$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        return R.id.live_fragment_container;
    }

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
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
