package com.huawei.works.me;

import com.huawei.welink.module.api.BaseModule;
import com.huawei.works.me.scan.QRCodeParser;
import com.huawei.works.me.ui.SettingActivity;

/**
 * The "me" module: exports the settings screen (ui://welink.me/setting, also its default page) and reading
 * QR codes from pictures (method://welink.me/parseQRCode, parseQRCodeBitmap).
 */
public class MeModule extends BaseModule {
    @Override
    public void onLoad() {
        exportDefaultActivity(SettingActivity.class);
        exportActivity("setting", SettingActivity.class);
        exportMethod("parseQRCode", QRCodeParser.class, "parseQRCode", new Class<?>[]{String.class}, new String[]{"path"});
        exportMethod("parseQRCodeBitmap", QRCodeParser.class, "parseQRCodeBitmap", new Class<?>[]{String.class}, new String[]{"bitmap"});
    }
}
