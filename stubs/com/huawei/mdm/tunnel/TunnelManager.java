// Stand-in for the MDM SDK's VPN tunnel: this machine has no gateway, so the tunnel stays down (status 0).
package com.huawei.mdm.tunnel;

import android.content.Context;

/**
 * The secure tunnel of the device: its status (1: up) and the user it logs in as by default.
 */
public class TunnelManager {
    private static TunnelManager instance;
    private String defaultUserName;

    public static synchronized TunnelManager getInstance(Context context) {
        if (instance == null) {
            instance = new TunnelManager();
        }
        return instance;
    }

    public int getVpnStatus() {
        return 0;
    }

    public void setDefaultUserName(String userName) {
        defaultUserName = userName;
    }

    public String getDefaultUserName() {
        return defaultUserName;
    }
}
