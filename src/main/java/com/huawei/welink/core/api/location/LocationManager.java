/*
 * Location request contract that combines an AMap client location mode, a one-shot flag and a
 * LocationListener with start and stop controls.
 */
package com.huawei.welink.core.api.location;

import com.amap.api.location.AMapLocationClientOption;
import com.huawei.it.w3m.core.location.LocationListener;

public interface LocationManager {

    void setLocationMode(AMapLocationClientOption.AMapLocationMode mode);

    void setOnceLocation(boolean onceLocation);

    void setLocationListener(LocationListener listener);

    void startLocation();

    void stopLocation();

}
