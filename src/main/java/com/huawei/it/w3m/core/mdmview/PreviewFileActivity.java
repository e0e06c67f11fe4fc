/*
 * Translucent activity that acts on one file and then closes itself. It reads the "path" and
 * "openType" extras and makes sure both external storage read and write permissions are held. It
 * then dispatches to open, share or save, each running on the platform executor. Permission
 * requests and the settings dialog both use request code 1: a denial shows the dialog, and coming
 * back from settings checks again. The static callback is shared with the dialog and
 * SaveResultRunnable, and it is cleared in onDestroy.
 */
package com.huawei.it.w3m.core.mdmview;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.anyoffice.sdk.ui.SDKStrings;
import com.huawei.anyoffice.sdk.ui.Utils;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.BaseTranslucentActivity;
import com.huawei.it.w3m.core.mdm.SaveFileListener;
import com.huawei.it.w3m.core.mdmview.utils.FileTypeUtils;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

import java.util.List;

public class PreviewFileActivity extends BaseTranslucentActivity implements PermissionCallbacks {
    /**
     * Static so the dialog listener and SaveResultRunnable can reach it. It receives (false, "save
     * fail") on a cancelled permission dialog or an empty save result, and (true, "save success")
     * on a save.
     */
    static SaveFileListener callback;
    /**
     * Holds the raw extra. Every use passes it through a WPSUtils helper first. SaveFileRunnable
     * reads it directly, which is why it is package-private.
     */
    String filePath;
    /**
     * "share" selects sharing and "save" selects saving. Any other value, including null, opens
     * the file.
     */
    private String openType;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public PreviewFileActivity() {
        if (RedirectProxy.redirect("PreviewFileActivity()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        this.filePath = null;
        this.openType = null;
    }

    /**
     * Called only after both storage permissions are confirmed. The constant is on the left of
     * each equals, so a null openType falls through to openFile.
     */
    private void dispatchAction() {
        if (RedirectProxy.redirect("doAction()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        if ("share".equals(this.openType)) {
            openShare();
        } else if ("save".equals(this.openType)) {
            saveFile();
        } else {
            openFile();
        }
    }

    /**
     * Returns true only when both permissions are held. The check uses the platform application
     * context, not this activity.
     */
    private boolean hasStoragePermission() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("hasStoragePermission()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return PermissionManager.getInstance().hasPermissions(CoreAdapter.wePlatformAPI().getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * The open runs on the executor thread. The activity finishes there once
     * FileTypeUtils.openFile returns, whatever the outcome.
     */
    private void openFile() {
        if (RedirectProxy.redirect("openFile()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                RedirectProxy.redirect("PreviewFileActivity$2(com.huawei.it.w3m.core.mdmview.PreviewFileActivity)", new Object[]{PreviewFileActivity.this}, this,
                        RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                FileTypeUtils.openFile(PreviewFileActivity.this, WPSUtils.decrypt(PreviewFileActivity.this.filePath));
                PreviewFileActivity.this.finish();
            }
        });
    }

    private void openShare() {
        if (RedirectProxy.redirect("openShare()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                RedirectProxy.redirect("PreviewFileActivity$3(com.huawei.it.w3m.core.mdmview.PreviewFileActivity)", new Object[]{PreviewFileActivity.this}, this,
                        RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$3$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // If shareFile returns false, the user sees the SDK's document info toast. The
                // activity finishes in either case.
                if (!FileTypeUtils.shareFile(PreviewFileActivity.this, WPSUtils.decrypt(PreviewFileActivity.this.filePath))) {
                    Utils.showToast(PreviewFileActivity.this.getApplicationContext(), SDKStrings.getInstance().getAnyofficeDocSupplyInfo(), 0);
                }
                PreviewFileActivity.this.finish();
            }
        });
    }

    /**
     * Unlike open and share, saving reports its outcome to the callback, through SaveFileRunnable
     * and then SaveResultRunnable.
     */
    private void saveFile() {
        if (RedirectProxy.redirect("saveFile()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(new SaveFileRunnable(this));
    }

    private void showPermissionDialog() {
        if (RedirectProxy.redirect("showDialog()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        // The trailing 1 matches the request code that onActivityResult checks when the user
        // returns from settings.
        PermissionManager.getInstance().showSettingsDialog(this, getString(R.string.mdm_no_permissions), "", getString(R.string.mdm_cancel), new DialogInterface.OnClickListener() {
            {
                RedirectProxy.redirect("PreviewFileActivity$1(com.huawei.it.w3m.core.mdmview.PreviewFileActivity)", new Object[]{PreviewFileActivity.this}, this,
                        RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$1$PatchRedirect);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this,
                        RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // The cancel button reports "save fail" whatever openType was, including open and
                // share, and then closes the activity.
                dialog.dismiss();
                if (PreviewFileActivity.callback != null) {
                    PreviewFileActivity.callback.onResult(false, "save fail");
                }
                PreviewFileActivity.this.finish();
            }
        }, getString(R.string.mdm_go_settings), 1);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        callback = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Back from the settings screen opened by the permission dialog: check again.
        if (requestCode == 1 && resultCode == 0) {
            // resultCode 0 is Activity.RESULT_CANCELED. If permission is still missing, the dialog
            // appears again, so the user ends up either granting or cancelling.
            if (hasStoragePermission()) {
                dispatchAction();
            } else {
                showPermissionDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection happens before super.onCreate, so it is done before any base-class creation
        // logic runs.
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(bundle);
        this.filePath = getIntent().getStringExtra("path");
        this.openType = getIntent().getStringExtra("openType");
        // A missing or empty path closes the activity at once, without asking for permission and
        // without calling the callback.
        if (TextUtils.isEmpty(this.filePath)) {
            finish();
        } else if (hasStoragePermission()) {
            dispatchAction();
        } else {
            // The answer comes back through onRequestPermissionsResult, which forwards it to
            // PermissionManager.
            PermissionManager.getInstance().requestPermissions(this, 1, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        // Prevents the static callback from outliving this activity. A result that arrives later
        // sees null and is not reported.
        if (callback != null) {
            callback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(requestCode), list}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        // Denying either permission leads to the settings dialog rather than closing the activity
        // silently.
        showPermissionDialog();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(requestCode), list}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        dispatchAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (RedirectProxy.redirect("onRequestPermissionsResult(int,java.lang.String[],int[])", new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this as the PermissionCallbacks target, which ties the system result to
        // onPermissionsGranted and onPermissionsDenied.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * These hotfixCallSuper__ methods call the superclass implementations directly, skipping this
     * class's overrides and their redirect checks.
     */
    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
