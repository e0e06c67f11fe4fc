/*
 * Registers the security module's pages with the module framework when it loads, and logs each
 * lifecycle callback. onLoad exports the activities under string keys first, then calls the
 * method-export step, which has no body. onStart and onStop only write a log line.
 */
package com.huawei.security;

import com.huawei.it.w3m.core.mdm.MdmTestActivity;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.security.complaint.DispatchActivity;
import com.huawei.security.lock.ui.SecurityLockSettingActivity;
import com.huawei.security.screenshot.ui.SecurityScreenShotActivity;
import com.huawei.security.ui.activity.MainActivity;
import com.huawei.security.ui.activity.SecurityAuditTermsActivity;
import com.huawei.welink.module.api.BaseModule;

/**
 * 安全模块代理类
 */
public class SecurityModule extends BaseModule {
    private static final String TAG = "SecurityModule";

    @Override
    public void onLoad() {
        LogMdmUtil.i(TAG, "onLoad()");
        // MainActivity is exported twice below: once as the default page and once under the key
        // "main".
        exportSecurityActivity(); // 对外导出页面
        exportSecurityMethod(); // 对外导出接口
    }

    @Override
    public void onStart() {
        LogMdmUtil.i(TAG, "onStart()");

    }

    @Override
    public void onStop() {
        LogMdmUtil.i(TAG, "SecurityModule -> onTerminate end");
    }

    /**
     * 提供导出活动方法
     */
    private void exportSecurityActivity() {
        // 对外导出默认主页
        exportDefaultActivity(MainActivity.class);
        // 对外导出主页
        exportActivity("main", MainActivity.class);
        // 对外导出举报页面
        exportActivity("complaint", DispatchActivity.class);
        // 对外安全审计条款页面
        exportActivity("securityAuditTerms", SecurityAuditTermsActivity.class);
        // 对外导出锁屏页面
        exportActivity("securityLock", SecurityLockSettingActivity.class);
        // 对外导出截屏审计页面
        exportActivity("securityScreenShot", SecurityScreenShotActivity.class);
        // 对外导出设备合规测试页面
        exportActivity("mdmTest", MdmTestActivity.class);
    }

    /**
     * 外暴露方法
     */
    private void exportSecurityMethod() {

    }
}
