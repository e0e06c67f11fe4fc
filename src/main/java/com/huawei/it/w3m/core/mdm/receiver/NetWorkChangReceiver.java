/*
 * Listens for connectivity broadcasts and, once the active network reports connected, hands
 * LocalFileUtils.networkRecoveryAndRequest to the platform's execute. A missing or disconnected
 * network is only logged, so nothing is retried until a later broadcast finds a connected network.
 */
package com.huawei.it.w3m.core.mdm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.document.service.LocalFileUtils;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class NetWorkChangReceiver extends BroadcastReceiver {
    public NetWorkChangReceiver() {
        boolean isSupport = RedirectProxy.redirect("NetWorkChangReceiver()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_NetWorkChangReceiver$PatchRedirect).isSupport;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // No action check: every intent delivered here triggers the test, so the registration's
        // filter alone decides which broadcasts count. "connectivity" is the
        // Context.CONNECTIVITY_SERVICE name, which makes the ConnectivityManager cast hold.
        if (!RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_NetWorkChangReceiver$PatchRedirect).isSupport) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            // A null active network means there is no default network at all and is logged as "No
            // network"; a network that exists but is not connected is logged separately.
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    // The recovery call goes through execute instead of running inside onReceive,
                    // and the receiver returns right after handing it over.
                    CoreAdapter.wePlatformAPI().execute(new Runnable() {
                        {
                            boolean isSupport = RedirectProxy.redirect("NetWorkChangReceiver$1(com.huawei.it.w3m.core.mdm.receiver.NetWorkChangReceiver)", new Object[]{NetWorkChangReceiver.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_NetWorkChangReceiver$1$PatchRedirect).isSupport;
                        }

                        @Override
                        public void run() {
                            if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_NetWorkChangReceiver$1$PatchRedirect).isSupport) {
                                LocalFileUtils.networkRecoveryAndRequest();
                                LogMdmUtil.i("NetWorkChangReceiver", "networkRecoveryAndRequest after network connected");
                            }
                        }
                    });
                    return;
                }
                LogMdmUtil.e("NetWorkChangReceiver", "Network not connected");
            } else {
                LogMdmUtil.e("NetWorkChangReceiver", "No network");
            }
        }
    }

    @CallSuper
    public void hotfixCallSuper__onReceive(Context context, Intent intent) {
    }
}
