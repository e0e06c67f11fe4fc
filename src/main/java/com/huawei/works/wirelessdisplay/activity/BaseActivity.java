/*
 * Gives the wireless-display screens a common lifecycle. onCreate sets the layout from getContent,
 * then calls findView, initData and initView in that order. It then tints the status bar according
 * to DisplayModule.isCloudVersion and installs a StrictMode policy that only logs. One
 * LoadingDialog field is shared by both show methods, cancelLoadingDialog and onDestroy. Each
 * method first passes its name and arguments to RedirectProxy. When isSupport is set, the method
 * returns at once, with the redirect's result where a value is needed; otherwise the body below
 * runs.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.core.utility.OrientationUtils;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.wirelessdisplay.DisplayModule;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.callback.DeviceOfflineHandler;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.WindowUtils;

public abstract class BaseActivity extends com.huawei.it.w3m.core.base.BaseActivity implements DeviceOfflineHandler {
    /**
     * Shared by every show and cancel call. It stays null until getLoadingDialog or the end of
     * onCreate assigns it, which is why cancelLoadingDialog checks for null first.
     */
    private LoadingDialog loadingDialog;

    /**
     * Does no setup beyond the redirect check; all activity state is built in onCreate.
     */
    public BaseActivity() {
        if (RedirectProxy.redirect("BaseActivity()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Runs after setContentView, so view lookups resolve against the inflated layout.
     */
    protected abstract void findView();

    /**
     * Returns the layout resource id that onCreate passes to setContentView before any other hook
     * runs.
     */
    protected abstract int getContent();

    /**
     * Runs after findView and before initView.
     */
    protected abstract void initData();

    /**
     * Runs last of the hooks, before the status bar is tinted and the dialog field is assigned.
     */
    protected abstract void initView();

    public void cancelLoadingDialog() {
        if (RedirectProxy.redirect("cancelLoadingDialog()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // Does nothing when no dialog exists yet or it is already hidden, so repeated calls have
        // no further effect.
        if (this.loadingDialog == null) {
            return;
        }
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
    }

    /**
     * Builds the dialog lazily on first use. Its cancel listener finishes the activity, so
     * cancelling the spinner also closes the screen. Once the field is set, the existing instance
     * is returned, whichever path created it.
     */
    public LoadingDialog getLoadingDialog() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoadingDialog()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect);
        if (result.isSupport) {
            return (LoadingDialog) result.result;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this, false, new DialogInterface.OnCancelListener() {
                {
                    // The instance initializer only reports construction to RedirectProxy and
                    // ignores the result.
                    if (RedirectProxy.redirect("BaseActivity$1(com.huawei.works.wirelessdisplay.activity.BaseActivity)", new Object[]{BaseActivity.this}, this,
                            RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$1$PatchRedirect).isSupport) {
                    }
                }

                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (RedirectProxy.redirect("onCancel(android.content.DialogInterface)", new Object[]{dialogInterface}, this,
                            RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$1$PatchRedirect).isSupport) {
                        return;
                    }
                    BaseActivity.this.finish();
                }
            });
        }
        return this.loadingDialog;
    }

    /**
     * Shows the dialog as a spinner with no text. It goes through getLoadingDialog, so the first
     * call may create the dialog.
     */
    public void showLoadingDialog() {
        LoadingDialog loadingDialog;
        if (RedirectProxy.redirect("showLoadingDialog()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // Showing a dialog for a finishing or destroyed activity fails because its window token is
        // no longer valid. This variant hides the message text. 0.3 dims the
        // content behind the dialog to 30%.
        if (!isDestroyed() && !isFinishing() && (loadingDialog = getLoadingDialog()) != null) {
            loadingDialog.setMessageVisibility(View.GONE);
            loadingDialog.getWindow().setDimAmount(0.3f);
            // The window setup is applied on every call, because the same instance is shared with
            // the message variant.
            WindowUtils.setupDialogWindow(loadingDialog.getWindow());
            loadingDialog.show();
        }
    }

    /**
     * Uses the same guards as the no-argument variant, merged into one condition: a redirect, a
     * destroyed or finishing activity, or a missing dialog returns without showing anything.
     */
    public void showLoadingDialog(String str) {
        LoadingDialog loadingDialog;
        if (RedirectProxy.redirect("showLoadingDialog(java.lang.String)", new Object[]{str}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport || isDestroyed() || isFinishing() || (loadingDialog = getLoadingDialog()) == null) {
            return;
        }
        // A null message skips all setup. The dialog then shows with whatever message, visibility
        // and dim were applied last.
        if (str != null) {
            // For example, showLoadingDialog() followed by showLoadingDialog("x") makes the text
            // visible again, because the first call set its visibility to GONE.
            loadingDialog.setMessage(str);
            loadingDialog.setMessageVisibility(View.VISIBLE);
            loadingDialog.getWindow().setDimAmount(0.3f);
            WindowUtils.setupDialogWindow(loadingDialog.getWindow());
        }
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before findView, or the lookups there would find no views.
        setContentView(getContent());
        findView();
        initData();
        initView();
        // The cloud build uses the light f9f9f9 colour with dark icons; every other build uses the
        // dark 343745 colour with default icons.
        if (DisplayModule.isCloudVersion) {
            // Context.getColor(int) exists only from API 23, so older devices use the Resources
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityUtils.setStatusBarColor(this, getColor(R.color.wirelessdisplay_c_f9f9f9));
            } else {
                ActivityUtils.setStatusBarColor(this, getResources().getColor(R.color.wirelessdisplay_c_f9f9f9));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // light status bar: dark icons on the light background
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityUtils.setStatusBarColor(this, getColor(R.color.wirelessdisplay_c_343745));
        } else {
            ActivityUtils.setStatusBarColor(this, getResources().getColor(R.color.wirelessdisplay_c_343745));
        }
        // This dialog has no cancel listener. It replaces any dialog a hook created earlier
        // through getLoadingDialog, and because the field is now non-null, getLoadingDialog
        // returns this one instead of building the one that finishes the activity.
        this.loadingDialog = new LoadingDialog(this);
        // The policy applies to the calling thread, the main thread for onCreate, and stays there
        // after this activity ends. Disk reads, disk writes and network use on that thread are
        // only logged, never blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
    }

    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is cancelled before super.onDestroy, while the window is still attached; a
        // dialog left showing would leak its window.
        cancelLoadingDialog();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // Adds nothing but the redirect check before delegating.
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onStop();
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (RedirectProxy.redirect("setRequestedOrientation(int)", new Object[]{new Integer(i)}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_BaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // Android 8.0 throws an IllegalStateException when a translucent or floating activity
        // requests an orientation. On that level the request is therefore logged and dropped;
        // every other level passes it through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && OrientationUtils.isTranslucentOrFloating(this)) {
            Logger.e("BaseActivity", "Avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(i);
        }
    }

    // Entry points that let hotfix patches reach the superclass implementations.
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        // Reaches only the parent class's onCreate, so none of this class's layout, hook,
        // status-bar or StrictMode setup runs.
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        // Skips the cancelLoadingDialog call that this class's onDestroy makes.
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__setRequestedOrientation(int i) {
        super.setRequestedOrientation(i);
    }
}
