/*
 * Tracks network connectivity and passes changes to a shared list of NetworkChangeObserver
 * listeners. One instance, held by InstanceHolder, is reached only through static methods.
 * registerReceiver and unregisterReceiver attach that instance to the CONNECTIVITY_ACTION
 * broadcast, while registerNetworkCallback stores the context and registers one of two
 * ConnectivityManager callbacks. Broadcasts and callbacks lead into notifyObservers, which calls
 * onNetworkDisconnected or onNetworkConnected, and into checkProxyAndVPN, which reports proxy and
 * VPN flags only when they differ from the last ones reported. Most methods first ask
 * RedirectProxy and skip their own body when the result's isSupport is set.
 */
package com.huawei.hwmfoundation.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.concurrent.CopyOnWriteArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkChangeReceiver";
    /**
     * Static descriptions of the Context.registerReceiver and Context.unregisterReceiver calls,
     * built once by initJoinPoints and wrapped into a fresh join point on each register or
     * unregister before it is handed to UiHook.
     */
    private static JoinPoint.StaticPart registerJoinPoint;
    private static JoinPoint.StaticPart unregisterJoinPoint;

    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private ConnectivityManager.NetworkCallback mDefaultNetworkCallback;
    /**
     * Copy-on-write list, so dispatch iterates a snapshot and an observer may unregister itself or
     * others from inside a callback without disturbing the running loop. It stays null if the
     * constructor is redirected, which is why the static observer methods test it for null.
     */
    private CopyOnWriteArrayList<NetworkChangeObserver> mObservers;
    /**
     * Set only by registerNetworkCallback; until then checkProxyAndVPN and notifyNetworkType
     * return without doing anything.
     */
    private Context mContext;

    /**
     * Last proxy and VPN flags sent to the UT counter, each 1 or 0, with -1 meaning nothing has
     * been reported yet.
     */
    private int lastProxyStatus;
    private int lastVPNStatus;

    static {
        // The join point descriptors must exist before registerReceiver or unregisterReceiver
        // builds a join point from them, and they stay null if this initializer is redirected.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            initJoinPoints();
        }
    }

    public NetworkChangeReceiver() {
        if (RedirectProxy.redirect("NetworkChangeReceiver()", new Object[0], this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        mObservers = new CopyOnWriteArrayList<>();

        // Starting at -1, which neither 0 nor 1 can equal, forces the first checkProxyAndVPN to
        // report: with no proxy and no VPN, 0 differs from -1, so "0","0" is sent.
        lastProxyStatus = -1;
        lastVPNStatus = -1;

        // Request-based callback, used when registerNetworkCallback does not choose the
        // default-network one. Here onAvailable only checks proxy/VPN and records the status,
        // while onCapabilitiesChanged and onLost also re-read the network type for observers.
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            {
                RedirectProxy.redirect("NetworkChangeReceiver$1(com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver)", new Object[]{NetworkChangeReceiver.this}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$1$PatchRedirect);
            }

            @Override
            public void onAvailable(@NonNull Network network) {
                if (RedirectProxy.redirect("onAvailable(android.net.Network)", new Object[]{network}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$1$PatchRedirect).isSupport) {
                    return;
                }
                super.onAvailable(network);
                checkProxyAndVPN();

                Foundation.getUTHandle().addUTNetworkStatus("available", null);
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                if (RedirectProxy.redirect("onCapabilitiesChanged(android.net.Network,android.net.NetworkCapabilities)", new Object[]{network, networkCapabilities}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$1$PatchRedirect).isSupport) {
                    return;
                }
                // 收到系统讯号变化再通知监听者
                dispatchNetworkEvent();
                // dispatchNetworkEvent only posts the type lookup to the main thread, while this
                // proxy/VPN check and the status report run at once on the callback's own thread.
                checkProxyAndVPN();
                Foundation.getUTHandle().addUTNetworkStatus("statusChanged", networkCapabilities);
            }

            @Override
            public void onLost(@NonNull Network network) {
                if (RedirectProxy.redirect("onLost(android.net.Network)", new Object[]{network}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$1$PatchRedirect).isSupport) {
                    return;
                }
                dispatchNetworkEvent();
                checkProxyAndVPN();

                Foundation.getUTHandle().addUTNetworkStatus("lost", null);
            }

            // 供热修复调用父类实现
            @CallSuper
            public void hotfixCallSuper__onAvailable(Network network) {
                super.onAvailable(network);
            }

            @CallSuper
            public void hotfixCallSuper__onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
            }

            @CallSuper
            public void hotfixCallSuper__onLost(Network network) {
                super.onLost(network);
            }
        };

        // Default-network callback, chosen on API 24 (N) and later when
        // Foundation.isDefaultNetCallback() is true. Unlike the request callback, it notifies
        // observers on onAvailable and onLost but not on capability changes.
        mDefaultNetworkCallback = new ConnectivityManager.NetworkCallback() {
            {
                RedirectProxy.redirect("NetworkChangeReceiver$2(com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver)", new Object[]{NetworkChangeReceiver.this}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$2$PatchRedirect);
            }

            @Override
            public void onAvailable(@NonNull Network network) {
                if (RedirectProxy.redirect("onAvailable(android.net.Network)", new Object[]{network}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$2$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(NetworkChangeReceiver.TAG, " defaultNetworkCallback onAvailable ");
                dispatchNetworkEvent();
                checkProxyAndVPN();

                Foundation.getUTHandle().addUTNetworkStatus("available", null);
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                if (RedirectProxy.redirect("onCapabilitiesChanged(android.net.Network,android.net.NetworkCapabilities)", new Object[]{network, networkCapabilities}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$2$PatchRedirect).isSupport) {
                    return;
                }
                super.onCapabilitiesChanged(network, networkCapabilities);
                checkProxyAndVPN();

                Foundation.getUTHandle().addUTNetworkStatus("statusChanged", networkCapabilities);
            }

            @Override
            public void onLost(@NonNull Network network) {
                if (RedirectProxy.redirect("onLost(android.net.Network)", new Object[]{network}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$2$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(NetworkChangeReceiver.TAG, " defaultNetworkCallback onLost ");
                // Posted with a 200 ms delay, so observers get the network type as read at that
                // later moment. If another network is already up by then, they receive
                // onNetworkConnected rather than onNetworkDisconnected.
                dispatchNetworkEventDelayed();
                checkProxyAndVPN();
                Foundation.getUTHandle().addUTNetworkStatus("lost", null);
            }

            // 供热修复调用父类实现
            @CallSuper
            public void hotfixCallSuper__onAvailable(Network network) {
                super.onAvailable(network);
            }

            @CallSuper
            public void hotfixCallSuper__onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
            }

            @CallSuper
            public void hotfixCallSuper__onLost(Network network) {
                super.onLost(network);
            }
        };
    }

    /**
     * Holder idiom: INSTANCE is built the first time any static method touches InstanceHolder, and
     * JVM class initialization runs that only once, even when the first calls arrive at the same
     * time.
     */
    public static class InstanceHolder {
        private static NetworkChangeReceiver INSTANCE = null;

        static {
            if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$InstanceHolder$PatchRedirect).isSupport) {
                INSTANCE = new NetworkChangeReceiver();
            }
        }

        private InstanceHolder() {
            RedirectProxy.redirect("NetworkChangeReceiver$InstanceHolder()", new Object[0], this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$InstanceHolder$PatchRedirect);
        }
    }

    /**
     * 注册
     * @param context 上下文
     */
    public static void registerReceiver(Context context) {
        if (RedirectProxy.redirect("registerReceiver(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkChangeReceiver receiver = InstanceHolder.INSTANCE;
        // The join point records context as the call target and receiver and filter as the
        // arguments, matching the registerJoinPoint signature. UiHook sees it before the real
        // registration happens.
        JoinPoint point = Factory.makeJP(registerJoinPoint, null, context, receiver, filter);
        UiHook.aspectOf().beforeReceiverOnRegisterPointcut(point);
        context.registerReceiver(receiver, filter);
    }

    private static void initJoinPoints() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("NetworkChangeReceiver.java", NetworkChangeReceiver.class);
        // Describes Context.registerReceiver(BroadcastReceiver, IntentFilter) returning Intent,
        // with parameters named arg0 and arg1.
        registerJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "registerReceiver", "android.content.Context", "android.content.BroadcastReceiver:android.content.IntentFilter", "arg0:arg1", "", "android.content.Intent"), 126);
        // Describes Context.unregisterReceiver(BroadcastReceiver) returning void, with one
        // parameter named arg0.
        unregisterJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "unregisterReceiver", "android.content.Context", "android.content.BroadcastReceiver", "arg0", "", "void"), 136);
    }

    /**
     * 反注册
     * @param context 上下文
     */
    public static void unregisterReceiver(Context context) {
        if (RedirectProxy.redirect("unregisterReceiver(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        if (context == null) {
            return;
        }
        NetworkChangeReceiver receiver = InstanceHolder.INSTANCE;
        JoinPoint point = Factory.makeJP(unregisterJoinPoint, null, context, receiver);
        UiHook.aspectOf().beforeReceiverOnUnregisterPointcut(point);
        // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, so this must follow a matching registerReceiver.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        if (intent == null) {
            return;
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Uses the context delivered with the broadcast, so observers are notified here even
            // before registerNetworkCallback has stored mContext. The proxy/VPN check after it
            // still needs mContext.
            notifyObservers(NetworkUtils.getNetworkType(context));
            checkProxyAndVPN();
            Foundation.getUTHandle().addUTNetworkStatus("networkChanged", null);
        }
    }

    // 供热修复调用父类实现
    @CallSuper
    public void hotfixCallSuper__onReceive(Context context, Intent intent) {
        // BroadcastReceiver.onReceive is abstract: the parent has no implementation to call.
    }

    // 检查代理和VPN的状态，并消息上报
    private void checkProxyAndVPN() {
        if (RedirectProxy.redirect("checkProxyAndVPN()", new Object[0], this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        if (mContext == null) {
            return;
        }
        // 获得代理状态
        int hasProxy = NetworkUtils.checkProxy() ? 1 : 0;
        // 获得VPN状态
        int hasVpn = NetworkUtils.checkVPN((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)) ? 1 : 0;
        // Reports only when either flag changes. For example, if the last values were 1/0 and now
        // are 1/1, it sends "1","1" and stores both, while a second 1/1 sends nothing.
        if (hasProxy != lastProxyStatus || hasVpn != lastVPNStatus) {
            lastProxyStatus = hasProxy;
            lastVPNStatus = hasVpn;
            Foundation.getUTHandle().addUTActionCounter("ut_event_net_work_safe", "", String.valueOf(lastProxyStatus), String.valueOf(lastVPNStatus));
        }
    }

    /**
     * 添加网络状态监听器，使用后需及时移除
     * @param observer 监听器
     */
    public static void registerObserver(NetworkChangeObserver observer) {
        if (RedirectProxy.redirect("registerObserver(com.huawei.hwmfoundation.utils.network.NetworkChangeObserver)", new Object[]{observer}, null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Null observers and duplicates are ignored, so each registered observer is called once
        // per event.
        if (observer != null && InstanceHolder.INSTANCE.mObservers != null
                && !InstanceHolder.INSTANCE.mObservers.contains(observer)) {
            InstanceHolder.INSTANCE.mObservers.add(observer);
        }
    }

    /**
     * 移除网络状态监听器
     * @param observer 监听器
     */
    public static void unregisterObserver(NetworkChangeObserver observer) {
        if (RedirectProxy.redirect("unregisterObserver(com.huawei.hwmfoundation.utils.network.NetworkChangeObserver)", new Object[]{observer}, null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        if (observer != null && InstanceHolder.INSTANCE.mObservers != null) {
            // Removing an observer that was never added leaves the list unchanged.
            InstanceHolder.INSTANCE.mObservers.remove(observer);
        }
    }

    public static boolean isObserverRegistered(NetworkChangeObserver observer) {
        RedirectProxy.Result result = RedirectProxy.redirect("isObserverRegistered(com.huawei.hwmfoundation.utils.network.NetworkChangeObserver)", new Object[]{observer}, null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect);
        if (result.isSupport) {
            // A redirected call supplies the answer as a Boolean in result.result.
            return ((Boolean) result.result).booleanValue();
        }
        if (observer == null || InstanceHolder.INSTANCE.mObservers == null) {
            return false;
        }
        return InstanceHolder.INSTANCE.mObservers.contains(observer);
    }

    /**
     * 切到主线程判断网络状态，然后通知监听者
     */
    private void dispatchNetworkEvent() {
        if (RedirectProxy.redirect("dispatchNetworkEvent()", new Object[0], this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Posts the lookup instead of running it here, so NetworkUtils.getNetworkType and every
        // observer callback run on the main thread.
        HwmContext.getInstance().runOnMainThread(() -> notifyNetworkType());
    }

    private void dispatchNetworkEventDelayed() {
        if (RedirectProxy.redirect("dispatchNetworkEventDelayed()", new Object[0], this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        long datalay = 200L;
        HwmContext.getInstance().runOnMainThread(() -> notifyNetworkType(), datalay);
    }

    private void notifyNetworkType() {
        if (RedirectProxy.redirect("notifyNetworkType()", new Object[0], this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Without a stored context, events from the network callbacks are dropped without notice.
        if (mContext != null)
            notifyObservers(NetworkUtils.getNetworkType(mContext));
    }

    private void notifyObservers(NetworkType networkType) {
        if (RedirectProxy.redirect("notifyObservers(com.huawei.hwmfoundation.utils.network.NetworkType)", new Object[]{networkType}, this, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Any type other than NETWORK_NO counts as connected and is passed to onNetworkConnected
        // unchanged.
        if (networkType == NetworkType.NETWORK_NO) {
            for (NetworkChangeObserver observer : mObservers) {
                observer.onNetworkDisconnected();
            }
        } else {
            for (NetworkChangeObserver observer : mObservers) {
                observer.onNetworkConnected(networkType);
            }
        }
    }

    /**
     * 注册网络切换事件监听器。
     * @param context 上下文
     */
    public static void registerNetworkCallback(Context context) {
        if (RedirectProxy.redirect("registerNetworkCallback(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_hwmfoundation_utils_network_NetworkChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        if (context == null) {
            return;
        }
        // Stored before registering, so callbacks that fire right away can already read the
        // network type and the proxy/VPN state.
        InstanceHolder.INSTANCE.mContext = context;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The request matches a network with any one of the wifi, cellular or ethernet transports,
        // and it is used only in the else branch below.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        // registerDefaultNetworkCallback exists only from API 24. Below that, or when
        // Foundation.isDefaultNetCallback() is false, the request-based callback is registered
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Foundation.isDefaultNetCallback()) {
            connectivityManager.registerDefaultNetworkCallback(InstanceHolder.INSTANCE.mDefaultNetworkCallback);
        } else {
            connectivityManager.registerNetworkCallback(builder.build(), InstanceHolder.INSTANCE.mNetworkCallback);
        }
    }
}
