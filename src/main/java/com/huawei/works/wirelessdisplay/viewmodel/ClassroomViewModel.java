/*
 * Connects the ClassroomManagerActivity lifecycle to ManagerService binding, bus registration and
 * the network receiver, and turns UIUpdateEvent types into CastStateListener callbacks. The
 * expected order is: construct it with the activity, call onActivityCreated to store the listener
 * and register, call onActivityOnResume to bind and refresh the screen, then call
 * onActivityDestroyed to undo all of it. Network refreshes and UI updates arrive either from the
 * bus or from direct calls in onActivityOnResume. Both paths end in uiUpdate, which needs model to
 * be non-null.
 */
package com.huawei.works.wirelessdisplay.viewmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.wirelessdisplay.activity.ClassroomManagerActivity;
import com.huawei.works.wirelessdisplay.event.ExitEvent;
import com.huawei.works.wirelessdisplay.event.NetworkEvent;
import com.huawei.works.wirelessdisplay.event.UIUpdateEvent;
import com.huawei.works.wirelessdisplay.listener.CastStateListener;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassroomViewModel extends BaseViewModel2 {

    /**
     * Set only when the constructor receives a ClassroomManagerActivity; doGetInfo dereferences
     * it, so doGetInfo must not run before construction with that type or after
     * onActivityDestroyed clears it.
     */
    private ClassroomManagerActivity activity;
    private CastStateListener model;

    public ClassroomViewModel(Context context) {
        if (RedirectProxy.redirect("ClassroomViewModel(android.content.Context)", new Object[]{context},
                this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$PatchRedirect).isSupport) {
            return;
        }
        // One connection per instance. It is bound through appContext in handleService and
        // unbound through appContext on destroy, so both calls use the same context.
        serviceConnection = new ServiceConnection() {
            {
                // The initializer ignores the redirect result, so the connection object keeps both
                // callbacks in every case.
                RedirectProxy.redirect("ClassroomViewModel$1(com.huawei.works.wirelessdisplay.viewmodel.ClassroomViewModel)",
                        new Object[]{ClassroomViewModel.this}, this,
                        RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$1$PatchRedirect);
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (RedirectProxy.redirect("onServiceConnected(android.content.ComponentName,android.os.IBinder)",
                        new Object[]{name, service}, this,
                        RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                Logger.e("ClassroomViewModel", "onServiceConnected");
                // Setting bound here, not at bindService time, lets onActivityDestroyed and
                // handleService tell whether a live binding exists.
                bound = true;
                ManagerService.setIsManagerServiceRun(true);
                // model is null before onActivityCreated and after onActivityDestroyed, so the
                // listener callback is skipped in those windows.
                if (model != null) {
                    model.checkPin();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (RedirectProxy.redirect("onServiceDisconnected(android.content.ComponentName)", new Object[]{name},
                        this,
                        RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                Logger.e("ClassroomViewModel", "onServiceDisconnected");
                // Clearing bound lets the next onActivityOnResume bind again through
                // handleService's not-bound branch when the service is still running.
                bound = false;
            }
        };
        // For any other context type, activity and appContext stay null, so callers must pass the
        // classroom activity itself.
        if (context instanceof ClassroomManagerActivity) {
            activity = (ClassroomManagerActivity) context;
            this.appContext = context.getApplicationContext();
        }
    }

    public void doGetInfo(String s) {
        if (RedirectProxy.redirect("doGetInfo(java.lang.String)", new Object[]{s},
                this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The loading dialog is shown even when sendCheckMac then drops the request because a cast
        // is active.
        activity.showLoadingDialog();
        sendCheckMac(s);
    }


    public void onActivityCreated(CastStateListener model) {
        if (RedirectProxy.redirect("onActivityCreated(com.huawei.works.wirelessdisplay.model.ClassroomModel)",
                new Object[]{model}, this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.model = model;

        // EventBus throws when the same object registers twice, so this method must not run again
        // without onActivityDestroyed in between.
        EventBus.getDefault().register(this);
        initNetworkListener();
        // Passes the activity to ManagerService through a static setter; onActivityOnResume
        // repeats this on every resume.
        ManagerService.setActivity(activity);
    }

    public void onActivityDestroyed() {
        if (RedirectProxy.redirect("onActivityDestoryed()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$PatchRedirect).isSupport) {
            return;
        }
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // call is guarded. The flag is cleared right away because onServiceDisconnected is not
        // called after an explicit unbind.
        if (bound) {
            appContext.unbindService(serviceConnection);
            bound = false;
        }

        // ExitEvent(1) is posted only when no cast is active; while casting, destroying the screen
        // posts nothing.
        if (!ManagerService.isCasting()) {
            EventBus.getDefault().post(new ExitEvent(1));
        }
        activity = null;
        model = null;

        // Unregistering stops bus delivery to refreshNetwork and uiUpdate, which both reach model,
        // now null.
        EventBus.getDefault().unregister(this);

        releaseNetworkListener();
    }

    public void onActivityOnResume() {
        if (RedirectProxy.redirect("onActivityOnResume()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$PatchRedirect).isSupport) {
            return;
        }

        {
            // Runs on every resume. The bound check inside handleService prevents a duplicate
            // binding when the service is already running.
            handleService(appContext, serviceConnection);
            ManagerService.setActivity(activity);
        }
        {
            Logger.e("ClassroomViewModel", "MainViewModel onActivityOnResume isCasting =" + ManagerService.isCasting());
            // Example: while casting, type 7 goes through uiUpdate to model.onDeviceCasting.
            // Otherwise refreshNetwork runs, and with neither Wi-Fi nor Ethernet up it issues type
            // 0, which reaches onNetworkFailed. These direct calls run on the caller's thread.
            if (ManagerService.isCasting()) {
                Logger.e("ClassroomViewModel", "MainViewModel detect that casting now, gonna change view to cast control....");
                uiUpdate(new UIUpdateEvent(7));
            } else {
                refreshNetwork(new NetworkEvent(0));
            }
        }
    }

    /**
     * Package-private and assigned in the constructor; handleService and unbindService receive
     * this same object, and Android matches an unbind to its binding by that object.
     */
    ServiceConnection serviceConnection;

    @Subscribe
    public void refreshNetwork(NetworkEvent event) {
        if (RedirectProxy.redirect("refreshNetwork(com.huawei.works.wirelessdisplay.event.NetworkEvent)",
                new Object[]{event}, this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The event's contents are never read; only current connectivity matters. With Wi-Fi or
        // Ethernet up nothing happens, so this path never resets a network-failed view.
        if (!(CommonUtils.isWifiConnected(appContext) || CommonUtils.isEthernetConnected())) {
            uiUpdate(new UIUpdateEvent(0));
        }
    }


    /**
     * The MAIN thread mode applies only to bus deliveries, not to the direct calls from
     * onActivityOnResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uiUpdate(UIUpdateEvent event) {
        if (RedirectProxy.redirect("uiUpdate(com.huawei.works.wirelessdisplay.event.UIUpdateEvent)",
                new Object[]{event}, this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_ClassroomViewModel$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomViewModel", "receive uiupdate event=" + event.getType());
        // Types not listed, such as 1, 13 and 14 that MainViewModel handles, fall to default and
        // are ignored here.
        switch (event.getType()) {
            case 0:
                model.onNetworkFailed();
                break;
            case 3:
                model.onPinFailed();
                break;
            case 7:
                model.onDeviceCasting();
                break;

            case 4:
                model.onServerFailed();
                break;

            case 12:
                model.onCastDeny();
                break;

            case 6:
                model.onDeviceConnected();
                break;
            case 5:
                model.onHubNotSupport();
                break;
            default:
                break;
        }
    }
}
