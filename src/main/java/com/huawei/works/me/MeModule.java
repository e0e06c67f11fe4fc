package com.huawei.works.me;

import com.huawei.welink.module.api.BaseModule;
import com.huawei.works.me.ui.SettingActivity;

/**
 * The "me" module: exports the settings screen (ui://welink.me/setting, also its default page).
 */
public class MeModule extends BaseModule {
    @Override
    public void onLoad() {
        exportDefaultActivity(SettingActivity.class);
        exportActivity("setting", SettingActivity.class);
    }
}
