/*
 * Links the rename dialog to the file service for the online edit screen. Its onSuccess takes the
 * dialog's result as a String and passes it to startRename, which puts the name into
 * HWBoxServiceParams and calls HWBoxFileService.rename for the file in bottomParam, handing over a
 * RenameResultCallback that carries the same name. The activity and bottomParam are fixed when the
 * activity's rename method creates this callback.
 */
package com.huawei.it.hwbox.ui.bizui.editonline;

import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxServiceParams;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class RenameCallback implements HWBoxCallback {
    final HWBoxOnlineEditActivity activity;

    final HWBoxBottomParam bottomParam;

    RenameCallback(HWBoxOnlineEditActivity activity, HWBoxBottomParam bottomParam) {
        this.activity = activity;
        this.bottomParam = bottomParam;
    }

    public void startRename(String newName) {
        if (RedirectProxy.redirect("onSuccess(java.lang.String)", new Object[]{newName}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$7$PatchRedirect).isSupport) {
            return;
        }
        HWBoxServiceParams param = new HWBoxServiceParams();
        param.put(HWBoxServiceParams.Type.HWBOX_SERVICEPARAMS_FILE_FOLDER_NAME,
                newName);
        // The context comes through contextOf, and the renamed file is the one in bottomParam
        // rather than the activity's own field.
        HWBoxFileService.rename(HWBoxOnlineEditActivity.contextOf(activity),
                bottomParam.getFileInfo(), param, new RenameResultCallback(this, newName));
    }

    @Override
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$7$PatchRedirect).isSupport) {
            return;
        }
        // The result must be the new name as a String; any other type fails the cast.
        startRename((String)obj);
    }

    @Override
    public boolean onFail(ClientException ex) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                "onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{ex},
                this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$7$PatchRedirect);
        if (redirectResult.isSupport) {
            return ((Boolean) redirectResult.result).booleanValue();
        }
        // Failure returns false and starts no rename.
        return false;
    }
}
