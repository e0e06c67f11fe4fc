// Stand-in for the EShare SDK's connect callback.
package com.eshare.api.callback;

import com.eshare.api.bean.Device;
import com.eshare.api.utils.EShareException;

public interface ConnectDeviceCallback {
    void onSuccess(Device device);

    void onError(EShareException exception);
}
