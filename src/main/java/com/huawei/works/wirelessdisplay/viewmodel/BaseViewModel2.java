/*
 * Shared base for the screen view models. It forwards MAC, PIN and hub-address checks onto the
 * default EventBus, starts and binds ManagerService, and owns a NetworkReceiver. Each of the three
 * send methods posts its event only while ManagerService.isCasting() is false, so no new check or
 * connection request goes out during a cast. Subclasses assign appContext and set bound from their
 * ServiceConnection callbacks, and handleService reads bound to avoid a second binding. Each
 * initNetworkListener call should be paired with a releaseNetworkListener call. Every method first
 * calls RedirectProxy.redirect and returns at once when the result's isSupport is true.
 */
package com.huawei.works.wirelessdisplay.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.wirelessdisplay.event.MacEvent;
import com.huawei.works.wirelessdisplay.event.PinEvent;
import com.huawei.works.wirelessdisplay.event.ConnectDeviceEvent;
import com.huawei.works.wirelessdisplay.receiver.NetworkReceiver;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class BaseViewModel2 {
    /**
     * True from a delivered onServiceConnected until onServiceDisconnected or an explicit unbind
     * in a subclass; subclasses write it, and handleService only reads it.
     */
    public boolean bound;
    private NetworkReceiver receiver;
    /**
     * Assigned by subclass constructors only when they receive the expected activity type;
     * otherwise it stays null and is passed as null to NetworkReceiver and handleService.
     */
    public Context appContext;

    public BaseViewModel2() {
        // When the redirect result reports isSupport, the body is skipped and bound keeps the Java
        // default of false.
        if (RedirectProxy.redirect("BaseViewModel()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }
        bound = false;
    }

    /**
     * Unlike checkPin and connectDevice, this method has no empty check, so any non-null MAC is
     * posted as it is.
     */
    public void sendCheckMac(@NonNull String mac) {
        if (RedirectProxy.redirect("checkMac(java.lang.String)", new Object[]{mac}, this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }

        if (!ManagerService.isCasting()) {
            Logger.e("BaseViewModel", "checkMac, is not casting,send check mac event");
            // Delivery goes to whatever is registered for MacEvent on the default bus; these view
            // models subscribe only to network, UI and cast-button events.
            EventBus.getDefault().post(new MacEvent(mac));
        } else {
            Logger.e("BaseViewModel", "checkMac, is casting");
        }
    }

    public void checkPin(String pin) {
        if (RedirectProxy.redirect("checkPin(java.lang.String)", new Object[]{pin}, this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either input is dropped without
        // logging or posting.
        if (TextUtils.isEmpty(pin)) {
            return;
        }

        if (!ManagerService.isCasting()) {
            Logger.e("BaseViewModel", "checkPin, is not casting,send check pin event");
            EventBus.getDefault().post(new PinEvent(pin));
        }
    }

    public void connectDevice(String hubIp) {
        if (RedirectProxy.redirect("connectDevice(java.lang.String)", new Object[]{hubIp}, this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty hub address is logged and dropped before the casting check runs.
        if (TextUtils.isEmpty(hubIp)) {
            Logger.e("BaseViewModel", "MainViewModel connectDevice hubIp isEmpty");
            return;
        }

        // While a cast is active the request is dropped silently; only the not-casting path logs
        // and posts.
        if (!ManagerService.isCasting()) {
            Logger.e("BaseViewModel", "connectDevice, is not casting,send connectDevice event");
            EventBus.getDefault().post(new ConnectDeviceEvent(hubIp));
        }
    }

    public void handleService(Context context, ServiceConnection connection) {
        if (RedirectProxy.redirect("handleService(android.content.Context,android.content.ServiceConnection)",
                new Object[]{context, connection}, this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The service is started only when ManagerService is not already running. It is bound in
        // both cases; while this view model is bound, it is not bound again.
        if (!CommonUtils.isServiceRunning(context, ManagerService.class.getName())) {
            Logger.e("BaseViewModel", "ManagerService is no running.....");
            Intent intent = new Intent(context, ManagerService.class);
            // From API 26, startForegroundService is needed to start a service while the app may
            // be in the background, and it obliges ManagerService to call startForeground shortly
            // afterwards.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            // Flags 0 means no BIND_AUTO_CREATE, so the binding does not create the service
            // itself; it attaches to the instance started just above, which is why the start comes
            // first.
            context.bindService(intent, connection, 0);
        } else if (!bound) {
            context.bindService(new Intent(context, ManagerService.class), connection, 0);
        }
    }

    public void initNetworkListener() {
        if (RedirectProxy.redirect("initNetworkListener()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }

        Logger.e("BaseViewModel", "MainViewModel initNetworkListener");
        // Each call builds and registers a new receiver from appContext and keeps only the newest
        // reference for releaseNetworkListener.
        receiver = new NetworkReceiver(appContext);
        receiver.register();
    }

    public void onActivityStopped() {
        if (RedirectProxy.redirect("onActivitystoped()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Only logs; stopping changes no binding, receiver or bus state.
        Logger.e("BaseViewModel", "onActivitystoped");
    }


    public void releaseNetworkListener() {
        if (RedirectProxy.redirect("relNetworkListener()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_BaseViewModel$PatchRedirect).isSupport) {
            return;
        }
        if (receiver != null) {
            Logger.e("BaseViewModel", "MainViewModel relNetworkListener");
            receiver.unregister();
            // Clearing the reference makes a second release a no-op.
            receiver = null;
        }
    }
}
