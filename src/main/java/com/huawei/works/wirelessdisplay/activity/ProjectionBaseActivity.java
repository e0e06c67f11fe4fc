/*
 * Adds cast-related helpers on top of BaseActivity and leaves the layout hooks empty, with
 * getContent giving 0 unless a redirect supplies a value. onCreate runs the inherited setup and
 * then CommonUtils.onPageCreate. onDestroy runs the inherited teardown, clears the ManagerService
 * reset flag, and calls CommonUtils.onPageDestroy only when no cast is active. The remaining
 * helpers read or write state through ManagerService's static accessors: setDeviceInfo replaces
 * the device record, handleBuriedEvent reports the cast status below API 21, and showTopToast maps
 * a numeric type to a warning toast on the UI thread.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.aidl.client.AidlServiceHelper;
import com.huawei.works.wirelessdisplay.entity.DeviceInfo;
import com.huawei.works.wirelessdisplay.entity.ExtraBase;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.ExtraUtils;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.ToastUtils;

public class ProjectionBaseActivity extends BaseActivity {

    /**
     * The redirect result is discarded, so construction always proceeds.
     */
    public ProjectionBaseActivity() {
        if (RedirectProxy.redirect("ProjectionBaseActivity()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
        }
    }

    @Override
    protected void findView() {
        if (RedirectProxy.redirect("findView()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
        }
    }

    @Override
    protected int getContent() {
        // BaseActivity.onCreate passes the returned value straight to setContentView.
        RedirectProxy.Result result = RedirectProxy.redirect("getContent()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return 0;
    }

    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
        }
    }

    @Override
    protected void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void cancelLoadingDialog() {
        // Overrides only to add its own redirect point. The work is BaseActivity's null and
        // isShowing checks.
        if (RedirectProxy.redirect("cancelLoadingDialog()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
            return;
        }
        super.cancelLoadingDialog();
    }

    public void handleBuriedEvent() {
        if (RedirectProxy.redirect("handleBuriedEvent()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // Acts only below API 21; on newer platforms the method returns without any effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Logger.e("ProjectionBaseActivity", "Projection from phone is not allowed.");
            ToastUtils.showToast(getApplicationContext(), R.string.wirelessdisplay_main_cast_not_support_toast, Prompt.WARNING);
            ExtraBase extraBase = new ExtraBase();
            // Whatever getCastStatus returns is stored as its String.valueOf text.
            extraBase.setmCastState(String.valueOf(ManagerService.getCastStatus()));
            String extraJson = ExtraUtils.toJson(extraBase);
            // A null or empty serialisation is not reported, so event 7 is sent only with a
            // non-empty JSON payload.
            if (!TextUtils.isEmpty(extraJson)) {
                AidlServiceHelper.getInstance().reportEvent(7, extraJson);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // super.onCreate runs the layout hooks and creates the dialog before the page is
        // registered with CommonUtils.
        super.onCreate(bundle);
        Logger.e("ProjectionBaseActivity", "MainActivity onCreate");
        CommonUtils.onPageCreate();
    }

    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // super.onDestroy cancels the loading dialog first; the ManagerService state is checked
        // afterwards.
        super.onDestroy();
        // After this check the reset flag is false in every case, whether or not it was set.
        if (ManagerService.isNeedResetState()) {
            ManagerService.setNeedResetState(false);
        }
        // While a cast is running, onPageDestroy is skipped, so leaving this screen mid-cast does
        // not trigger it.
        if (!ManagerService.isCasting()) {
            CommonUtils.onPageDestroy();
        }
    }

    /**
     * Rebuilds ManagerService's device record, taking the first argument as the IP address and the
     * second as the MAC address. Null or empty arguments become empty strings, and the second IP
     * is always cleared. For example, setDeviceInfo(null, "m") leaves ip "", mac "m" and ip2 "".
     */
    public void setDeviceInfo(String str, String str2) {
        if (RedirectProxy.redirect("setDeviceInfo(java.lang.String,java.lang.String)", new Object[]{str, str2}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // Replacing the record with a fresh DeviceInfo drops every field of the previous one, not
        // only the three set below.
        ManagerService.setDeviceInfo((DeviceInfo) null);
        ManagerService.setDeviceInfo(new DeviceInfo());
        if (TextUtils.isEmpty(str)) {
            ManagerService.getDeviceInfo().setIpAddress("");
        } else {
            ManagerService.getDeviceInfo().setIpAddress(str);
        }
        if (TextUtils.isEmpty(str2)) {
            ManagerService.getDeviceInfo().setMacAddress("");
        } else {
            ManagerService.getDeviceInfo().setMacAddress(str2);
        }
        ManagerService.getDeviceInfo().setIpAddress2("");
    }

    public void showTopToast(final int type) {
        if (RedirectProxy.redirect("showTopToast(int)", new Object[]{new Integer(type)}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$PatchRedirect).isSupport) {
            return;
        }
        // Logs on the calling thread, then moves the work to the UI thread, so callers may invoke
        // this from background threads.
        Logger.e("ProjectionBaseActivity", "showTopToast , type=" + type);
        runOnUiThread(new Runnable() {

            {
                if (RedirectProxy.redirect("ProjectionBaseActivity$1(com.huawei.works.wirelessdisplay.activity.ProjectionBaseActivity,int)", new Object[]{ProjectionBaseActivity.this, new Integer(type)}, this,
                        RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$1$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_wirelessdisplay_activity_ProjectionBaseActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Type 3 shows the connect-error toast and 4 the server-error toast. Types 5 and
                // 10 cancel the loading dialog, then show the not-supported toast. Any other value
                // shows nothing. For example, type 5 passes the 3 and 4 tests and lands in the
                // else branch of the third test.
                int toastType = type;
                if (toastType != 3) {
                    if (toastType != 4) {
                        if (toastType != 5) {
                            if (toastType == 10) {
                                // Cancelling first removes the spinner before the warning appears.
                                ProjectionBaseActivity.this.cancelLoadingDialog();
                                ToastUtils.showToast(ProjectionBaseActivity.this.getApplicationContext(), R.string.wirelessdisplay_main_cast_not_support_toast, Prompt.WARNING);
                            }
                        } else {
                            ProjectionBaseActivity.this.cancelLoadingDialog();
                            ToastUtils.showToast(ProjectionBaseActivity.this.getApplicationContext(), R.string.wirelessdisplay_main_cast_not_support_toast, Prompt.WARNING);
                        }
                    } else {
                        ToastUtils.showToast(ProjectionBaseActivity.this.getApplicationContext(), R.string.wirelessdisplay_main_server_err_toast, Prompt.WARNING);
                    }
                } else {
                    ToastUtils.showToast(ProjectionBaseActivity.this.getApplicationContext(), R.string.wirelessdisplay_main_connect_error, Prompt.WARNING);
                }
            }
        });
    }

    // Entry points that let hotfix patches reach the superclass implementations.
    @CallSuper
    public void hotfixCallSuper__cancelLoadingDialog() {
        // Reaches BaseActivity's cancelLoadingDialog, bypassing this class's redirect check.
        super.cancelLoadingDialog();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        // Runs BaseActivity.onCreate, including its hooks and dialog setup, but not
        // CommonUtils.onPageCreate.
        super.onCreate(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        // Runs BaseActivity.onDestroy but skips the reset-flag handling and onPageDestroy.
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onDeviceOffline() {
        // Calls the inherited onDeviceOffline directly.
        super.onDeviceOffline();
    }
}
