/*
 * Implements the androidx.startup Initializer contract for the intranet core. create runs three
 * static init calls in a fixed order and returns a placeholder object, and dependencies declares
 * no prerequisite initializers. The constructor and both methods first offer the call to
 * RedirectProxy, and when it reports isSupport they return its result instead of running their own
 * body.
 */
package com.huawei.it.w3m.core.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.huawei.it.w3m.core.h5.api.H5ExtraInitializer;
import com.huawei.it.w3m.core.log.LogUtil;
import com.huawei.it.w3m.core.login.ThirdLoginApiInitializer;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

public class IntranetInitializer implements Initializer {

    public IntranetInitializer() {
        RedirectProxy.redirect("IntranetInitializer()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_initializer_IntranetInitializer$PatchRedirect);
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("create(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_initializer_IntranetInitializer$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Logging is set up before the H5 and third-party login init calls run, and the returned
        // Object carries no data.
        LogUtil.init();
        H5ExtraInitializer.init();
        ThirdLoginApiInitializer.init();
        return new Object();
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        RedirectProxy.Result result = RedirectProxy.redirect("dependencies()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_initializer_IntranetInitializer$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // An empty list means androidx.startup forces no other initializer to run before this one.
        return new ArrayList<>();
    }
}
