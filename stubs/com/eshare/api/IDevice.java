// Stand-in for the EShare SDK's hub connection interface.
package com.eshare.api;

import com.eshare.api.callback.ConnectDeviceCallback;

public interface IDevice {
    void connectDevice(String ip, String guestId, ConnectDeviceCallback callback);

    void disconnectDevice(String guestId);

    void sayHello(String guestId);

    boolean isConnected();

    boolean tvMirrorSupported();

    void release();
}
