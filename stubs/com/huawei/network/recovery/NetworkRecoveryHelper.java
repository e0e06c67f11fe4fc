// Stand-in for the network-recovery SDK: it keeps no failed requests to send again, so a recovery has nothing to do.
package com.huawei.network.recovery;

public class NetworkRecoveryHelper {
    private static int recoveries;

    public static void networkRecoveryAndRequest() {
        recoveries++;
    }

    public static int getRecoveries() {
        return recoveries;
    }
}
