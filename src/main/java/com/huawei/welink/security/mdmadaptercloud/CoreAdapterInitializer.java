/*
 * Registers the platform, MDM and ME adapter implementations with CoreAdapter. init() is
 * synchronized and guarded by a static flag, so the registration runs once per successful call,
 * and a redirect hook that reports support replaces the whole body.
 */
package com.huawei.welink.security.mdmadaptercloud;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.security.mdmadaptercloud.adapter.MDMAdapterAPIImpl;
import com.huawei.welink.security.mdmadaptercloud.adapter.MEAdapterAPIImpl;
import com.huawei.welink.security.mdmadaptercloud.adapter.PlatformAdapterAPIImpl;

/**
 * Core Adapter 外接第三方设置类
 */
public class CoreAdapterInitializer {

    private static boolean initialized = false;

    public static synchronized void init() {
        if (RedirectProxy.redirect("init()", new Object[0], null,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_CoreAdapterInitializer$PatchRedirect).isSupport) {
            return;
        }
        if (initialized) return;

        /* 关键API实现类注册到Core Adapter*/
        CoreAdapter.initPlatformAPI(new PlatformAdapterAPIImpl());
        CoreAdapter.initMdmAPI(new MDMAdapterAPIImpl());
        CoreAdapter.initMeAPI(new MEAdapterAPIImpl());

        // The flag is set only after all three registrations, so if one throws it stays false and
        // the next init() repeats them all.
        initialized = true;
    }

}
