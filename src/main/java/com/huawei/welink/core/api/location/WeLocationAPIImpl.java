/*
 * Default WeLocationAPI that builds location managers from the core location implementations. Each
 * factory method asks RedirectProxy first and returns the patch's object when isSupport is set.
 * Otherwise it constructs a fresh object, so callers never share a manager through this class. It
 * keeps no fields and no references to what it creates.
 */
package com.huawei.welink.core.api.location;

import com.amap.api.location.AMapLocationClientOption;
import com.huawei.it.w3m.core.location.ContinuousLocationManagerImpl;
import com.huawei.it.w3m.core.location.LocationManagerImpl;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class WeLocationAPIImpl implements WeLocationAPI {

    public WeLocationAPIImpl() {
        // The redirect result is discarded, so construction always runs to completion.
        RedirectProxy.redirect("WeLocationAPIImpl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_location_WeLocationAPIImpl$PatchRedirect);
    }

    @Override
    public ContinuousLocationManager newContinuousLocationManager() {
        RedirectProxy.Result result = RedirectProxy.redirect("newContinuousLocationManager()", new Object[0], this, RedirectController.com_huawei_welink_core_api_location_WeLocationAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (ContinuousLocationManager) result.result;
        }
        // Each call creates a new instance, which the caller owns, along with any release it
        // needs.
        return new ContinuousLocationManagerImpl();
    }

    @Override
    public LocationManager newLocationManager() {
        RedirectProxy.Result result = RedirectProxy.redirect("newLocationManager()", new Object[0], this, RedirectController.com_huawei_welink_core_api_location_WeLocationAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (LocationManager) result.result;
        }
        // This uses the no-argument constructor, so the mode is whatever LocationManagerImpl sets
        // by default.
        return new LocationManagerImpl();
    }

    @Override
    public LocationManager newDeviceSensorLocationManager() {
        RedirectProxy.Result result = RedirectProxy.redirect("newDeviceSensorLocationManager()", new Object[0], this, RedirectController.com_huawei_welink_core_api_location_WeLocationAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (LocationManager) result.result;
        }
        // This passes the Device_Sensors mode to the constructor, which is the only difference
        // from newLocationManager.
        return new LocationManagerImpl(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
    }
}
