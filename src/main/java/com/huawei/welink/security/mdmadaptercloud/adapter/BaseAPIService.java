/*
 * Base class for the adapter API implementations that supplies a lazily computed intranet check.
 * The first call asks WelinkCoreApi, stores the answer in intranet and marks intranetChecked.
 * Later calls on the same instance return the stored value without asking again.
 */
package com.huawei.welink.security.mdmadaptercloud.adapter;

import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class BaseAPIService {

    private boolean intranet = false;
    private boolean intranetChecked = false;

    public BaseAPIService() {
        RedirectProxy.redirect("BaseAPIService()", new Object[0], this,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_BaseAPIService$PatchRedirect);
    }

    protected boolean isIntranet() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("isIntranet()", new Object[0], this,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_BaseAPIService$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }

        // 只检查一次，之后返回缓存的结果
        if (intranetChecked) {
            return intranet;
        }

        // Any Throwable, errors included, is treated as not intranet. intranetChecked is still set
        // afterward, so that false is cached for this instance and never retried.
        try {
            intranet = WelinkCoreApi.getInstance().isIntranet();
            WelinkLogger.getInstance().i("BaseAPIService", "isIntranet: " + intranet);
        } catch (Throwable e) {
            intranet = false;
            WelinkLogger.getInstance().i("BaseAPIService", "isIntranet: " + e);
        }

        intranetChecked = true;
        return intranet;
    }

}
