/*
 * Listens for system locale-change broadcasts through one shared receiver instance and forwards
 * the new locale to registered observers. On every broadcast it also pushes a ring language,
 * derived from the context's locale, to the native conference API. The static methods all work on
 * the single instance held by InstanceHolder, so observers added through setObserver share one
 * list and are only notified once registerReceiver has hooked that instance to a context. Each
 * method first asks RedirectProxy whether to redirect and returns at once when the result's
 * isSupport is true. Before registering or unregistering, the code builds an AspectJ join point
 * from static parts prepared in ajc$preClinit and hands it to UiHook.
 */
package com.huawei.hwmbiz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocaleChangeReceiver extends BroadcastReceiver {

    /**
     * Assigned in the static initializer from the class's simple name and used as the log tag.
     */
    private static String TAG;

    /**
     * A copy-on-write list lets notifyObservers iterate over a snapshot while other threads add or
     * remove observers, without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<LocaleChangeObserver> mObservers;

    public LocaleChangeReceiver() {
        if (RedirectProxy.redirect("LocaleChangeReceiver()", new Object[0], this, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        mObservers = new CopyOnWriteArrayList<>();
    }

    /**
     * INSTANCE is created when InstanceHolder is first touched, and JVM class initialization runs
     * that only once, so every static method below reaches the same receiver.
     */
    public static class InstanceHolder {
        private static LocaleChangeReceiver INSTANCE = null;

        static {
            if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$InstanceHolder$PatchRedirect).isSupport) {
                staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
            }
        }

        private InstanceHolder() {
            RedirectProxy.redirect("LocaleChangeReceiver$InstanceHolder()", new Object[0], this, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$InstanceHolder$PatchRedirect);
        }

        private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
            INSTANCE = new LocaleChangeReceiver();
        }

    }

    /**
     * Descriptors for the Context.registerReceiver and Context.unregisterReceiver calls, filled in
     * by ajc$preClinit and reused for every join point built later.
     */
    private static JoinPoint.StaticPart registerReceiverPoint;
    private static JoinPoint.StaticPart unregisterReceiverPoint;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * ajc$preClinit runs first so the join point parts exist before any static method can build a
     * join point from them.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
        TAG = LocaleChangeReceiver.class.getSimpleName();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "receive locale change event!");
        // Runs for every delivered intent, before the action check, so the native language is
        // refreshed even when observers are not notified.
        NativeSDK.getConfMgrApi().setIvrLanguage(LanguageUtil.getRingLanguage(LanguageUtil.getLocale(context)));
        // Only ACTION_LOCALE_CHANGED notifies observers, which is also the only action the filter
        // in registerReceiver admits.
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            notifyObservers(LanguageUtil.getLocale(context));
        }
    }

    private void notifyObservers(Locale locale) {
        if (RedirectProxy.redirect("notifyObservers(java.util.Locale)", new Object[]{locale}, this, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Null entries are skipped here, although setObserver never adds null.
        for (LocaleChangeObserver observer : mObservers) {
            if (observer != null) {
                observer.localeChanged(locale);
            }
        }
    }

    public static void registerReceiver(Context context) {
        if (RedirectProxy.redirect("registerReceiver(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // A null context is ignored without logging, and nothing is registered.
        if (context == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        BroadcastReceiver receiver = InstanceHolder.INSTANCE;
        // The join point carries the context as target and the receiver and filter as arguments,
        // so the UiHook aspect sees the same call that follows.
        JoinPoint joinPoint = Factory.makeJP(registerReceiverPoint, null, context, receiver, intentFilter);
        UiHook.aspectOf().beforeReceiverOnRegisterPointcut(joinPoint);
        context.registerReceiver(receiver, intentFilter);
    }

    public static void unregisterReceiver(Context context) {
        if (RedirectProxy.redirect("unregisterReceiver(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        if (context == null) {
            return;
        }
        // Unregistering uses the same singleton that registerReceiver registered, so the context
        // can match the pair.
        BroadcastReceiver receiver = InstanceHolder.INSTANCE;
        JoinPoint joinPoint = Factory.makeJP(unregisterReceiverPoint, null, context, receiver);
        UiHook.aspectOf().beforeReceiverOnUnregisterPointcut(joinPoint);
        context.unregisterReceiver(receiver);
    }

    public static void setObserver(LocaleChangeObserver observer) {
        if (RedirectProxy.redirect("setObserver(com.huawei.hwmbiz.receiver.LocaleChangeObserver)", new Object[]{observer}, null, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Null and duplicate observers are both rejected, and both log the same message; for
        // example, adding an observer twice keeps one entry.
        if (observer != null && !InstanceHolder.INSTANCE.mObservers.contains(observer)) {
            InstanceHolder.INSTANCE.mObservers.add(observer);
        } else {
            HCLog.info(TAG, "register Locale Change Observer failed!");
        }
    }

    public static void removeObserver(LocaleChangeObserver observer) {
        if (RedirectProxy.redirect("removeObserver(com.huawei.hwmbiz.receiver.LocaleChangeObserver)", new Object[]{observer}, null, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            return;
        }
        // A null observer is logged and ignored; removing an observer that is not in the list
        // leaves it unchanged.
        if (observer == null) {
            HCLog.info(TAG, "remove Locale Change Observer failed!");
            return;
        }
        InstanceHolder.INSTANCE.mObservers.remove(observer);
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmbiz_receiver_LocaleChangeReceiver$PatchRedirect).isSupport) {
            // The factory is keyed by the source file name and this class, and its makeSJP calls
            // produce the two static parts used by the register and unregister methods.
            Factory factory = new Factory("LocaleChangeReceiver.java", LocaleChangeReceiver.class);
            registerReceiverPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "registerReceiver", "android.content.Context", "android.content.BroadcastReceiver:android.content.IntentFilter", "arg0:arg1", "", "android.content.Intent"), 40);
            unregisterReceiverPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "unregisterReceiver", "android.content.Context", "android.content.BroadcastReceiver", "arg0", "", "void"), 50);
        }
    }
}
