package com.huawei.works.wirelessdisplay.ideashare;

import android.app.Activity;
import android.content.Intent;

import com.huawei.idea.ideasharesdk.object.ConnectResult;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.idea.ideasharesdk.object.IdeaShareClient;

/**
 * Connects to IdeaShare hubs (the second protocol ManagerService tries beside EShare) and shares
 * the screen to them, reporting every step to its listener.
 */
public class IdeaShareManager {
    private static final IdeaShareManager INSTANCE = new IdeaShareManager();
    private IdeaShareListener listener;
    private IdeaShareClient client;
    private Intent projectionData;

    public interface IdeaShareListener {
        void onDiscoverSuccess(DiscoverResult discoverResult);

        void onDiscoverFailed(int retCode, String desc);

        void onConnectSuccess(ConnectResult connectResult);

        void onConnectFailed(int retCode, String desc);

        void onDisConnectSuccess();

        void onDisConnectFailed(int retCode, String desc);

        void onStartShareSuccess();

        void onStartShareFailed(int retCode, String desc);

        void onStopShareSuccess();

        void onStopShareFailed(int retCode, String desc);

        void onGetRemoteServiceStatusSuccess(RemoteServiceStatus status);

        void onGetRemoteServiceStatusFailed(int retCode, String desc);

        void onRemoteServiceStatusChanged(RemoteServiceStatus status);
    }

    public static IdeaShareManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        client = new IdeaShareClient();
    }

    public void setListener(IdeaShareListener listener) {
        this.listener = listener;
    }

    /** Looks for the hub the PIN names; the result goes to onDiscoverSuccess/Failed. */
    public void connect(String pin, String address, int port) {
        DiscoverResult result = client == null ? null : client.discover(pin);
        if (result == null) {
            listener.onDiscoverFailed(-1, "no IdeaShare hub for this PIN");
        } else {
            listener.onDiscoverSuccess(result);
        }
    }

    public void connectDiscovered(DiscoverResult result) {
        ConnectResult connectResult = client.connect(result);
        if (connectResult == null) {
            listener.onConnectFailed(-1, "hub refused the connection");
        } else {
            listener.onConnectSuccess(connectResult);
        }
    }

    public void queryRemoteServiceStatus() {
        RemoteServiceStatus status = client.getRemoteServiceStatus();
        if (status == null) {
            listener.onGetRemoteServiceStatusFailed(-1, "not connected");
        } else {
            listener.onGetRemoteServiceStatusSuccess(status);
        }
    }

    /** Asks the user to allow the screen capture; the answer comes back through handleResult. */
    public void startShare(Activity activity) {
        Object manager = activity.getSystemService(Activity.MEDIA_PROJECTION_SERVICE);
        if (manager instanceof android.media.projection.MediaProjectionManager) {
            activity.startActivityForResult(((android.media.projection.MediaProjectionManager) manager).createScreenCaptureIntent(), 100);
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        projectionData = data;
    }

    public void startCast(Activity activity) {
        if (client.startShare(projectionData)) {
            listener.onStartShareSuccess();
        } else {
            listener.onStartShareFailed(-1, "share refused");
        }
    }

    public void stopShare() {
        client.stopShare();
        listener.onStopShareSuccess();
    }

    public void disconnect() {
        client.disconnect();
        listener.onDisConnectSuccess();
    }

    public void reset() {
        projectionData = null;
    }

    public void onLocationGranted() {
        // discovery needs the location permission on Wi-Fi; it is asked again on the next connect
    }
}
