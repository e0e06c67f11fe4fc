package huawei.w3.helper;

import android.text.TextUtils;

import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.it.w3m.core.system.SystemInfo;
import com.huawei.it.w3m.core.utility.PreferenceUtils;

/**
 * The region route: which server domain serves the current tenant. Checked at each start once the
 * privacy statement is signed; a tenant without one gets the deployment's region route domain.
 */
public class RouteInfoHandler {
    private static final String PREFS = "route_info";

    public static void check() {
        String tenantId = SystemInfo.getTenantId();
        if (TextUtils.isEmpty(PreferenceUtils.getString(PREFS, tenantId, ""))) {
            PreferenceUtils.putString(PREFS, tenantId, SystemConfig.getRegionRouteDomainUrl());
        }
    }

    /**
     * The route domain of the current tenant, empty before the first check.
     */
    public static String getRouteDomain() {
        return PreferenceUtils.getString(PREFS, SystemInfo.getTenantId(), "");
    }
}
