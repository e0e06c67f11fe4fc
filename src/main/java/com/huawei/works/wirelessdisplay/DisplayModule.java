package com.huawei.works.wirelessdisplay;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.works.wirelessdisplay.activity.ClassroomManagerActivity;
import com.huawei.works.wirelessdisplay.activity.DetailsActivity;
import com.huawei.works.wirelessdisplay.activity.HelpsActivity;
import com.huawei.works.wirelessdisplay.activity.MainActivity;
import com.huawei.works.wirelessdisplay.activity.MainProcessActivity;
import com.huawei.works.wirelessdisplay.activity.TvMirrorActivity;
import com.huawei.works.wirelessdisplay.util.Logger;

/**
 * Module "welink.wirelessdisplay": exports the projection pages to the router
 * (ui://welink.wirelessdisplay/...; the default page is the guide, HelpsActivity).
 */
public class DisplayModule extends BaseModule {
    /**
     * The cloud (public) edition connects by PIN decoding on the phone; the company edition asks
     * the hub auth server. The app's edition, taken as the module loads.
     */
    public static boolean isCloudVersion;
    private static boolean processInitialized;

    @Override
    public void onLoad() {
        isCloudVersion = CoreAdapter.getInstance().isCloudVersion();
        exportDefaultActivity(HelpsActivity.class);
        exportActivity("HelpsActivity", HelpsActivity.class);
        exportActivity("MainProcessActivity", MainProcessActivity.class);
        exportActivity("MainActivity", MainActivity.class);
        exportActivity("ClassroomManagerActivity", ClassroomManagerActivity.class);
        exportActivity("TvMirrorActivity", TvMirrorActivity.class);
        exportActivity("DetailsActivity", DetailsActivity.class);
    }

    @Override
    public void onStart() {
        Logger.info("DisplayModule", "onStart");
    }

    @Override
    public void onStop() {
        Logger.info("DisplayModule", "onStop");
    }

    /**
     * Once per process, before the first projection page: loads the module into this process.
     */
    public static synchronized void wirelessDisplayProcessInit() {
        if (processInitialized) {
            return;
        }
        processInitialized = true;
        Logger.info("DisplayModule", "process init, cloud version " + isCloudVersion);
    }
}
