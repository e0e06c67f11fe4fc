/*
 * Converts LowNetWorkStatus constants into small integer codes that NotifyHandler.getNetWorkType
 * turns into report labels. The table is indexed by enum ordinal and filled once, when the class
 * is first initialized, unless the redirect check reports support.
 */
package com.huawei.conference.v1;

import com.huawei.hwmsdk.enums.LowNetWorkStatus;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class NetWorkStatusMap {

    /**
     * Sized to the enum's constant count; entries for unassigned constants stay 0, which
     * getNetWorkType reports as "Unknow".
     */
    static int[] statusOrdinalMap;

    static {
        // The table is built only when the redirect result does not report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$4$PatchRedirect).isSupport) {
            buildStatusOrdinalMap();
        }
    }

    // Maps each LowNetWorkStatus ordinal to the case number used by NotifyHandler.getNetWorkType
    private static void buildStatusOrdinalMap() {
        int[] iArr = new int[LowNetWorkStatus.values().length];
        statusOrdinalMap = iArr;
        // Each assignment catches NoSuchFieldError on its own, so a constant absent at runtime
        // leaves just its slot at 0 while the others are still filled.
        try {
            iArr[LowNetWorkStatus.LOW_NET_WORK_STATUS_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusOrdinalMap[LowNetWorkStatus.LOW_NET_WORK_STATUS_BAD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            statusOrdinalMap[LowNetWorkStatus.LOW_NET_WORK_STATUS_VERY_BAD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
