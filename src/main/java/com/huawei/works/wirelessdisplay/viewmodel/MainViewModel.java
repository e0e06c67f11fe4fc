/*
 * Connects the MainActivity lifecycle to ManagerService and AidlService, tracks reachability in
 * networkState, and turns UIUpdateEvent types into MainCastStateListener callbacks. The expected
 * order is constructor, onActivityCreated, onActivityResumed (possibly many times) and
 * onActivityDestroyed. onActivityDestroyed unbinds, stops AidlService, unregisters from the bus
 * and releases the receiver. refreshNetwork and updateUIForCloudVersion read connectivity, the
 * current Wi-Fi name and the casting state, update networkState and forward a UI type to uiUpdate,
 * which needs model to be set. Cast-button events from the bus update the listener and can close
 * the activity.
 */
package com.huawei.works.wirelessdisplay.viewmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.wirelessdisplay.DisplayModule;
import com.huawei.works.wirelessdisplay.activity.MainActivity;
import com.huawei.works.wirelessdisplay.aidl.client.AidlServiceHelper;
import com.huawei.works.wirelessdisplay.aidl.server.AidlService;
import com.huawei.works.wirelessdisplay.event.CastBtnEvent;
import com.huawei.works.wirelessdisplay.event.ChromeErrorEvent;
import com.huawei.works.wirelessdisplay.event.ExitEvent;
import com.huawei.works.wirelessdisplay.event.NetworkEvent;
import com.huawei.works.wirelessdisplay.event.UIUpdateEvent;
import com.huawei.works.wirelessdisplay.listener.MainCastStateListener;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainViewModel extends BaseViewModel2 {

    private MainActivity activity;
    private MainCastStateListener model;

    public MainViewModel(Context context) {
        if (RedirectProxy.redirect("MainViewModel(android.content.Context)", new Object[]{context},
                this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Same binding pattern as the classroom screen: bound follows the connect and disconnect
        // callbacks, and model.checkPin runs only while a listener is attached.
        serviceConnection = new ServiceConnection() {
            {
                RedirectProxy.redirect("MainViewModel$1(com.huawei.works.wirelessdisplay.viewmodel.MainViewModel)",
                        new Object[]{MainViewModel.this}, this,
                        RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$1$PatchRedirect);
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (RedirectProxy.redirect("onServiceConnected(android.content.ComponentName,android.os.IBinder)",
                        new Object[]{name, service}, this,
                        RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                Logger.e("MainViewModel", "onServiceConnected");
                bound = true;
                ManagerService.setIsManagerServiceRun(true);
                if (model != null) {
                    model.checkPin();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (RedirectProxy.redirect("onServiceDisconnected(android.content.ComponentName)", new Object[]{name},
                        this,
                        RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                Logger.e("MainViewModel", "onServiceDisconnected");
                bound = false;
            }
        };
        // Starts at -1. refreshNetwork only moves the state to 1 from 0, so onPinUI is reached
        // there only after a loss of connectivity has been recorded.
        networkState = -1;
        // For any other context type, activity and appContext stay null, so callers must pass
        // MainActivity itself.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
            this.appContext = context.getApplicationContext();
        }
    }

    private void updateUIForCloudVersion() {
        if (RedirectProxy.redirect("updateUIForCloudVersion()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Acts only when DisplayModule.isCloudVersion is set, Wi-Fi or Ethernet is up and no cast
        // is active. Example: a casting SSID "Lab" and current Wi-Fi "Guest" differ, so type 1
        // reaches onPinUI and networkState becomes 1. An empty casting SSID or a matching name
        // leaves everything unchanged.
        if (DisplayModule.isCloudVersion) {
            if (CommonUtils.isWifiConnected(appContext) || CommonUtils.isEthernetConnected()) {
                if (ManagerService.isCasting()) {
                    return;
                }
                String currentWifi = CommonUtils.getCurrentWifi(appContext.getApplicationContext());
                if (!TextUtils.isEmpty(ManagerService.getCastingSSID()) && !TextUtils.equals(ManagerService.getCastingSSID(), currentWifi)) {
                    uiUpdate(new UIUpdateEvent(1));
                    networkState = 1;
                }
            }
        }
    }

    @Subscribe
    public void castBtnStatus(CastBtnEvent event) {
        if (RedirectProxy.redirect("castBtnStatus(com.huawei.works.wirelessdisplay.event.CastBtnEvent)",
                new Object[]{event}, this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Status 1 maps to true; every other value, including 0, maps to false.
        boolean castBtnStatus = event.getStatus() == 1 ? true : false;
        // model must be attached, because it is called before the status is checked.
        model.changeTvCastState(castBtnStatus);
        // Only a true status closes the screen, through onFinishBtnClicked and
        // model.finishMainActivity.
        if (castBtnStatus) {
            onFinishBtnClicked();
        }
    }

    // -1: not checked yet, 0: no network, 1: network available
    private int networkState;

    public void doGetInfo(String s) {
        if (RedirectProxy.redirect("doGetInfo(java.lang.String)", new Object[]{s},
                this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        // activity must be set, and the dialog is shown even when sendCheckMac then drops the
        // request during a cast.
        activity.showLoadingDialog();
        sendCheckMac(s);
    }


    public void onActivityCreated(MainCastStateListener model) {
        if (RedirectProxy.redirect("onActivityCreated(com.huawei.works.wirelessdisplay.model.MainModel)",
                new Object[]{model}, this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.model = model;

        // EventBus throws on a second registration of the same object, so this method must be
        // paired with onActivityDestroyed.
        EventBus.getDefault().register(this);
        initNetworkListener();
        ManagerService.setActivity(activity);
    }

    public void onActivityDestroyed() {
        if (RedirectProxy.redirect("onActivityDestroyed()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Guarded because unbindService throws for an unbound connection; the flag is cleared here
        // because an explicit unbind does not trigger onServiceDisconnected.
        if (bound) {
            appContext.unbindService(serviceConnection);
            bound = false;
        }
        // Stops AidlService along with the screen, pairing the start in onActivityResumed.
        AidlServiceHelper.getInstance().stop(appContext);
        if (!ManagerService.isCasting()) {
            EventBus.getDefault().post(new ExitEvent(1));
        }
        activity = null;
        model = null;

        // After this, bus deliveries no longer reach uiUpdate or castBtnStatus, which would
        // dereference the now-null model.
        EventBus.getDefault().unregister(this);

        releaseNetworkListener();
    }

    public void onActivityResumed() {
        if (RedirectProxy.redirect("onActivityOnResume()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }

        {
            handleService(appContext, serviceConnection);
            // Checks by class name, so the helper starts AidlService only when it is not already
            // running.
            if (!CommonUtils.isServiceRunning(appContext, AidlService.class.getName())) {
                Logger.e("MainViewModel", "AidlService is no running.....");
                AidlServiceHelper.getInstance().start(appContext);
            }
            ManagerService.setActivity(activity);
        }
        {
            Logger.e("MainViewModel", "MainViewModel onActivityOnResume isCasting =" + ManagerService.isCasting());
            // Example: while casting, type 7 reaches onDeviceCasting and then
            // updateUIForCloudVersion runs. When not casting, refreshNetwork runs with an event
            // whose contents it ignores.
            if (ManagerService.isCasting()) {
                Logger.e("MainViewModel", "MainViewModel detect that casting now, gonna change view to cast control....");
                uiUpdate(new UIUpdateEvent(7));
                updateUIForCloudVersion();
            } else {
                refreshNetwork(new NetworkEvent(0));
            }
        }
    }

    public void onFinishBtnClicked() {
        if (RedirectProxy.redirect("onFinishBtnclicked()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainViewModel", "user click back button");
        // model must still be set; after onActivityDestroyed it is null.
        model.finishMainActivity();
    }

    @Subscribe
    public void refreshNetwork(NetworkEvent event) {
        if (RedirectProxy.redirect("refreshNetwork(com.huawei.works.wirelessdisplay.event.NetworkEvent)",
                new Object[]{event}, this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        // With no Wi-Fi and no Ethernet, networkState becomes 0, type 0 reaches onNetworkFailed,
        // and ChromeErrorEvent(0) is posted. This happens on every such call, not only when the
        // state changes.
        if (!(CommonUtils.isWifiConnected(appContext) || CommonUtils.isEthernetConnected())) {
            Logger.e("MainViewModel", "refreshNetwork NO_NETWORK");
            networkState = 0;
            uiUpdate(new UIUpdateEvent(0));
            EventBus.getDefault().post(new ChromeErrorEvent(0));
        } else {
            // TextUtils.equals accepts a null SSID and returns false unless both sides are null.
            String currentWifi = CommonUtils.getCurrentWifi(appContext.getApplicationContext());
            Logger.e("MainViewModel", "CurrentWifi = " + currentWifi);
            // Taken for one fixed SSID or when the cloud flag is set. It differs from the else
            // branch only in that a cast running while networkState is 0 moves the state to 1 with
            // no UI change, so the cast view stays.
            if (TextUtils.equals(currentWifi, "Corp-Staff-WiFi") || DisplayModule.isCloudVersion) {
                if (ManagerService.isCasting() && (networkState == 0)) {
                    networkState = 1;
                    return;
                }

                // Example: state 0, not casting, network back: the state becomes 1 and type 1
                // reaches onPinUI. A second refresh finds state 1 and does nothing. From -1,
                // neither branch changes the state.
                if (networkState == 0 && !ManagerService.isCasting()) {
                    networkState = 1;
                    uiUpdate(new UIUpdateEvent(1));
                }
            } else {
                // Here a cast running while the state is 0 leaves it at 0, so the first refresh
                // after the cast ends still sets 1 and calls onPinUI.
                if (networkState == 0 && !ManagerService.isCasting()) {
                    networkState = 1;
                    uiUpdate(new UIUpdateEvent(1));
                }
            }
        }
    }


    /**
     * MAIN applies to bus deliveries only; the direct calls from onActivityResumed, refreshNetwork
     * and updateUIForCloudVersion run on the caller's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uiUpdate(UIUpdateEvent event) {
        if (RedirectProxy.redirect("uiUpdate(com.huawei.works.wirelessdisplay.event.UIUpdateEvent)",
                new Object[]{event}, this, RedirectController.com_huawei_works_wirelessdisplay_viewmodel_MainViewModel$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainViewModel", "receive uiupdate event=" + event.getType());
        // Covers the classroom types plus 13, 1 and 14. Type 1 is the one produced by
        // refreshNetwork and updateUIForCloudVersion, and any unlisted type is ignored.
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
            case 13:
                model.onHubRequestDisconnect();
                break;
            case 1:
                model.onPinUI();
                break;
            case 14:
                model.onMaxConnection();
                break;
            default:
                break;
        }
    }

    /**
     * Package-private and assigned in the constructor; the same object goes to handleService and
     * to unbindService so the unbind matches the binding.
     */
    ServiceConnection serviceConnection;
}
