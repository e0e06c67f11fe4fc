// Stand-in for the IdeaShare SDK client (IdeaShare hubs found by LAN discovery): this machine has no such hub,
// so discovery finds none and nothing connects.
package com.huawei.idea.ideasharesdk.object;

import android.content.Intent;

public class IdeaShareClient {
    private ConnectResult connection;

    public DiscoverResult discover(String pin) {
        return null;
    }

    public ConnectResult connect(DiscoverResult result) {
        return null;
    }

    public RemoteServiceStatus getRemoteServiceStatus() {
        return connection == null ? null : new RemoteServiceStatus();
    }

    public boolean startShare(Intent projectionData) {
        return connection != null && projectionData != null;
    }

    public void stopShare() {
    }

    public void disconnect() {
        connection = null;
    }
}
