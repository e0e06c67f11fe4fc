/*
 * Enforces a copy and drag policy in the app's main process. init installs the AnyOffice SDK
 * clipboard hook and one activity lifecycle callback, each guarded by an atomic flag so it happens
 * once. While disableDrag is true, which is its starting value, each resumed activity not on the
 * exemption list gets a decor-view drag listener. That listener cancels drag starts unless
 * allowDrag has already marked the drag as starting inside a view's bounds, and pausing removes
 * it. dragStatus is the flag that allowDrag and the decor listener share; it is cleared when a
 * drag ends, and each method first lets the hotfix RedirectProxy take over the call.
 */
package com.huawei.it.w3m.core.mdm.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;

import com.huawei.anyoffice.sdk.SDKContext;
import com.huawei.anyoffice.sdk.SDKContextOption;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.screenshot.ActivityScreenShotController;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SystemCopyManager {
    static String TAG;
    /**
     * Set by allowDrag when a drag starts inside a view and read by the decor listener to let that
     * drag through; reset to false on each drag end.
     */
    static AtomicBoolean dragStatus;
    /**
     * Starts true, so drag blocking is active until disableCopy(false); it is read on every resume
     * and pause.
     */
    static AtomicBoolean disableDrag;
    /**
     * Guards hookClipbord so the SDK hook is set up once per process; this class sets it but never
     * clears it.
     */
    private static AtomicBoolean hookclipboard;
    /**
     * Guards initDragService so the lifecycle callback is registered once per process.
     */
    private static AtomicBoolean hookDrag;
    /**
     * Holds Activity.toString() text, so an entry exempts only an activity whose toString gives
     * that same text; entries are added but never removed in this class.
     */
    private static List<String> noDragActivityList;

    // Static fields are set only when no hotfix patch takes over the static initialisation.
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SystemCopyManager() {
        boolean isSupport = RedirectProxy.redirect("SystemCopyManager()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport;
    }

    /**
     * A true argument blocks copying: it turns the SDK clipboard hook on and sets disableDrag,
     * while false clears both. The drag part takes effect at the next onActivityResumed, and
     * activities already resumed are not touched here.
     */
    public static void disableCopy(boolean enable) {
        if (RedirectProxy.redirect("disableCopy(boolean)", new Object[]{new Boolean(enable)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.i(TAG, "disableCopy enable: " + enable);
        SDKContext.getInstance().setNeedHookClipboard(enable);
        disableDrag.set(enable);
    }

    /**
     * Exempts the activity from the decor drag listener from its next resume onward; null is
     * ignored, and adding the same activity twice stores a duplicate that contains treats the same
     * way.
     */
    public static void disallowDrag(Activity activity) {
        if (RedirectProxy.redirect("disallowDrag(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport) {
            return;
        }
        if (activity != null) {
            noDragActivityList.add(activity.toString());
        }
    }

    /**
     * dragEvent must be non-null, because the action check sits outside the try; a null view, by
     * contrast, throws inside the try and is only logged.
     */
    public static void allowDrag(View view, DragEvent dragEvent) {
        if (RedirectProxy.redirect("allowDrag(android.view.View,android.view.DragEvent)", new Object[]{view, dragEvent}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport) {
            return;
        }
        if (1 == dragEvent.getAction()) {
            try {
                int width = view.getWidth();
                int height = view.getHeight();
                // Accepts only ACTION_DRAG_STARTED (1) events inside the closed box
                // [0,width]x[0,height]; for a 200x100 view, a point at (50,120) fails because 120
                // > 100, so dragStatus is left unchanged.
                if (dragEvent.getX() >= 0.0f && dragEvent.getX() <= ((float) width) && dragEvent.getY() >= 0.0f && dragEvent.getY() <= ((float) height)) {
                    LogMdmUtil.i(TAG, "view allow drag");
                    dragStatus.set(true);
                }
                LogMdmUtil.i(TAG, "dragEvent action: " + dragEvent.getAction() + ",width: " + width + ",height: " + height + ",getX: " + dragEvent.getX() + ",getY: " + dragEvent.getY());
            } catch (Exception e) {
                LogMdmUtil.i(TAG, "allowDrag Exception: " + e);
            }
        }
    }

    public static void hookClipbord(Context context) {
        if (RedirectProxy.redirect("hookClipbord(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport) {
            return;
        }
        // Runs only in the main process and only once. The option takes the platform's application
        // context rather than the argument, and hookclipboard is set after setHookClipbord, so a
        // call that throws leaves the flag false and a later call tries again.
        if (MDMUtils.isMainProcess(context) && !hookclipboard.get()) {
            com.huawei.anyoffice.sdk.log.Log.d("hookClipbord", !CoreAdapter.wePlatformAPI().isEnabled() + "," + hookclipboard.get() + "," + MDMUtils.isMainThread());
            SDKContextOption contoption = new SDKContextOption();
            contoption.setContext(CoreAdapter.wePlatformAPI().getApplicationContext());
            contoption.setHookClipbord();
            hookclipboard.set(true);
        }
    }

    /**
     * The clipboard hook comes first, then the drag service; both are guarded on their own, so
     * repeat calls in the main process do nothing more.
     */
    public static void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport) {
            return;
        }
        hookClipbord(context);
        initDragService(context);
    }

    private static void initDragService(Context context) {
        if (RedirectProxy.redirect("initDragService(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect).isSupport) {
            return;
        }
        // Registration happens once per process through hookDrag; context.getApplicationContext()
        // must be an Application, or the cast throws ClassCastException.
        if (MDMUtils.isMainProcess(context) && !hookDrag.get()) {
            LogMdmUtil.i(TAG, "initDragService");
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                {
                    boolean isSupport = RedirectProxy.redirect("SystemCopyManager$1()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport;
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    if (!RedirectProxy.redirect("onActivityCreated(android.app.Activity,android.os.Bundle)", new Object[]{activity, bundle}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport) {
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStarted(Activity activity) {
                    if (!RedirectProxy.redirect("onActivityStarted(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport) {
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityResumed(Activity activity) {
                    if (!RedirectProxy.redirect("onActivityResumed(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport) {
                        LogMdmUtil.i(SystemCopyManager.TAG, "initDragService disableDrag: " + SystemCopyManager.disableDrag.get());
                        // Blocking applies only while disableDrag is true, and exempted activities
                        // return early here, which also skips the MainActivity screenshot step
                        // below.
                        if (SystemCopyManager.disableDrag.get()) {
                            if (SystemCopyManager.isDisallowActivity(activity)) {
                                LogMdmUtil.i(SystemCopyManager.TAG, "isDisallowActivity: " + activity.toString());
                                return;
                            } else {
                                // Captured only so it can be passed to the listener's patch
                                // constructor hook.
                                final Application.ActivityLifecycleCallbacks lifecycleCallbacks = this;
                                activity.getWindow().getDecorView().setOnDragListener(new View.OnDragListener() {
                                    {
                                        boolean isSupport = RedirectProxy.redirect("SystemCopyManager$1$1(com.huawei.it.w3m.core.mdm.utils.SystemCopyManager$1)", new Object[]{lifecycleCallbacks}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$1$PatchRedirect).isSupport;
                                    }

                                    public boolean onDrag(View v, DragEvent event) {
                                        RedirectProxy.Result result = RedirectProxy.redirect("onDrag(android.view.View,android.view.DragEvent)", new Object[]{v, event}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$1$PatchRedirect);
                                        if (result.isSupport) {
                                            return ((Boolean) result.result).booleanValue();
                                        }
                                        LogMdmUtil.i(SystemCopyManager.TAG, "DecorView,DragEvent action:" + String.valueOf(event.getAction()) + ",dragStatus: " + String.valueOf(SystemCopyManager.dragStatus));
                                        // A drag start (action 1) reaching the decor view is
                                        // cancelled unless dragStatus is set; cancelDragAndDrop
                                        // exists only from API 24, so older devices do not cancel.
                                        // Returning true keeps the decor view receiving the later
                                        // events of that drag, including its end.
                                        if (!SystemCopyManager.dragStatus.get() && Build.VERSION.SDK_INT >= 24 && 1 == event.getAction()) {
                                            v.cancelDragAndDrop();
                                        }
                                        // ACTION_DRAG_ENDED (4) clears dragStatus, so the next
                                        // drag has to be approved by allowDrag again.
                                        if (4 == event.getAction()) {
                                            SystemCopyManager.dragStatus.set(false);
                                        }
                                        return true;
                                    }
                                });
                            }
                        }
                        // For the activity class named huawei.w3.MainActivity, screenshots are
                        // allowed again when the screenshot feature is unavailable, the cloud
                        // screenshot strategy is off, or system screenshots are permitted; this
                        // runs whether or not disableDrag is set.
                        if ("huawei.w3.MainActivity".equalsIgnoreCase(activity.getClass().getName()) && (!CoreAdapter.wePlatformAPI().isFeatureAvailable("welink.screenshot") || !CloudSettingManager.getInstance().isStrategyScreenShotEnable() || MDMUtils.isCanSystemScreenShot())) {
                            ActivityScreenShotController.getInstance().setScreenShotForbidden(activity, false);
                        }
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityPaused(Activity activity) {
                    if (!RedirectProxy.redirect("onActivityPaused(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport) {
                        // Removes the decor listener while disableDrag is true, even on exempted
                        // activities that never got one here.
                        if (SystemCopyManager.disableDrag.get()) {
                            activity.getWindow().getDecorView().setOnDragListener(null);
                        }
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity activity) {
                    if (!RedirectProxy.redirect("onActivityStopped(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport) {
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    if (!RedirectProxy.redirect("onActivitySaveInstanceState(android.app.Activity,android.os.Bundle)", new Object[]{activity, bundle}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport) {
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityDestroyed(Activity activity) {
                    if (!RedirectProxy.redirect("onActivityDestroyed(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$1$PatchRedirect).isSupport) {
                    }
                }
            });
            // Set after registration, so later init calls skip registering again.
            hookDrag.set(true);
        }
    }

    /**
     * Matches by toString text, and returns false for a null activity.
     */
    static boolean isDisallowActivity(Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isDisallowActivity(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_SystemCopyManager$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        } else if (activity != null) {
            return noDragActivityList.contains(activity.toString());
        } else {
            return false;
        }
    }

    /**
     * Starting policy: nothing hooked yet, drag blocking on, no drag approved, and an empty
     * exemption list.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SystemCopyManager.class.getSimpleName();
        hookclipboard = new AtomicBoolean(false);
        hookDrag = new AtomicBoolean(false);
        disableDrag = new AtomicBoolean(true);
        dragStatus = new AtomicBoolean(false);
        noDragActivityList = new ArrayList<>();
    }
}
