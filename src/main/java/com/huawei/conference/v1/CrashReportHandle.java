/*
 * Supplies a crash-report handler whose three operations only write a fixed "CrashHandle" info log
 * line naming the operation; nothing is initialized, stored or sent. Each call first goes through
 * RedirectProxy.redirect and returns early when the result reports isSupport.
 */
package com.huawei.conference.v1;

import android.content.Context;

import com.huawei.conference.LogUI;
import com.huawei.hwmfoundation.depency.ICrashReportHandle;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class CrashReportHandle implements ICrashReportHandle {
    public CrashReportHandle() {
        RedirectProxy.redirect("CrashHandle()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_CrashHandle$PatchRedirect);
    }

    @Override
    public void initCrashReport() {
        if (RedirectProxy.redirect("initCrashReport()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_CrashHandle$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info("CrashHandle", "initCrashReport");
    }

    @Override
    public void putHeaderData(Context context, String str, String str2) {
        if (RedirectProxy.redirect("putHeaderData(android.content.Context,java.lang.String,java.lang.String)",
                new Object[]{context, str, str2}, this,
                RedirectController.com_huawei_conference_applicationdi_CrashHandle$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info("CrashHandle", "putHeaderData");
    }

    @Override
    public void setUserId(String str) {
        if (RedirectProxy.redirect("setUserId(java.lang.String)", new Object[]{str}, this,
                RedirectController.com_huawei_conference_applicationdi_CrashHandle$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info("CrashHandle", "setUserId");
    }
}
