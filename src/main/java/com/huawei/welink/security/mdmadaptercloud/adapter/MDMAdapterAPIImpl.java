/*
 * Implements MDMAdapterAPI with only a constructor of its own and inherits the cached intranet
 * check from BaseAPIService; CoreAdapterInitializer registers an instance through
 * CoreAdapter.initMdmAPI.
 */
package com.huawei.welink.security.mdmadaptercloud.adapter;

import com.huawei.coreadapter.api.MDMAdapterAPI;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * mdm api的实现类
 */
public class MDMAdapterAPIImpl extends BaseAPIService implements MDMAdapterAPI {


    public MDMAdapterAPIImpl() {
        super();
        RedirectProxy.redirect("MDMAdapterAPIImpl()", new Object[0], this,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_MDMAdapterAPIImpl$PatchRedirect);
    }


}
