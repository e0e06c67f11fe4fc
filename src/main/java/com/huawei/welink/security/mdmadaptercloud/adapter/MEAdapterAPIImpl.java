/*
 * Implements MEAdapterAPI with only a constructor of its own and inherits the cached intranet
 * check from BaseAPIService; CoreAdapterInitializer registers an instance through
 * CoreAdapter.initMeAPI.
 */
package com.huawei.welink.security.mdmadaptercloud.adapter;

import com.huawei.coreadapter.api.MEAdapterAPI;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Me Adapter API的实现类
 */
public class MEAdapterAPIImpl extends BaseAPIService implements MEAdapterAPI {


    public MEAdapterAPIImpl() {
        super();
        RedirectProxy.redirect("MEAdapterAPIImpl()", new Object[0], this,
                RedirectController.com_huawei_welink_security_mdmadaptercloud_impl_MEAdapterAPIImpl$PatchRedirect);
    }


}
