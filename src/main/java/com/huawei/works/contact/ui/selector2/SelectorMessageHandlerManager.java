/*
 * Turns android Message codes into actions on a BaseVMSelectorActivity. message.what selects the
 * action, and message.obj or message.arg1 carry its input: a text dialog or toast, select-all, a
 * checkbox state, the max-limit dialog, refresh, search-item check, completion, or the home
 * activity's my-contacts action. The optional checkbox, given through the constructor or
 * setCheckBox, is touched only by codes 1005 and 1006 and skipped when null. Codes not listed do
 * nothing.
 */
package com.huawei.works.contact.ui.selector2;

import android.os.Message;
import android.widget.CheckBox;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;

public class SelectorMessageHandlerManager {

    /**
     * This is assigned once from the class's simple name by staticInitialize, and stays null if
     * the static redirect reports support. It prefixes the log lines below.
     */
    private static String TAG;

    private CheckBox checkBox;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_SelectorMessageHandlerManager$PatchRedirect).isSupport) {
            staticInitialize();
        }
    }

    private static void staticInitialize() {
        TAG = SelectorMessageHandlerManager.class.getSimpleName();
    }

    public void handleMessage(BaseVMSelectorActivity activity, Message message) {
        if (RedirectProxy.redirect("handlerMessage(com.huawei.works.contact.base.BaseVMSelectorActivity,android.os.Message)", new Object[]{activity, message}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorMessageHandlerManager$PatchRedirect).isSupport) {
            return;
        }
        int what = message.what;
        if (what == 1001) { // 信息提示
            // For codes 1001 and 1002, obj must be a String or null; any other type throws
            // ClassCastException.
            String text = (String) message.obj;
            ConfirmDialogUtil.showConfirmDialog(activity, text);
        } else if (what == 1002) {

            String text = (String) message.obj;

            activity.showToast(text);

        } else if (what == 1003) {//全选/取消全选
            LogUtil.info(TAG+" 点击全选");
            // Only arg1 == 1 selects all; every other value, including 0, clears the selection.
            boolean allchecked = message.arg1 == 1;
            activity.clickAllCheck(allchecked);

        } else if (what == 1005) {

            if (checkBox != null) {
                // arg1 is passed unchanged as the state value for DrawableUtils.setCheckBoxStatus.
                DrawableUtils.setCheckBoxStatus(checkBox.getContext(), checkBox, message.arg1);
            }

        } else if (what == 1006) {//超过最大限制 弹窗提示

            LogUtil.info(TAG+"超过最大限制 弹窗提示");

            // The checkbox, if set, goes back to state 0 before the dialog, which shows the limit from
            // SelectorControllerDataManager formatted into the max-select string.
            if (checkBox != null) {
                DrawableUtils.setCheckBoxStatus(checkBox.getContext(), checkBox, 0);
            }
            String format = String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), SelectorControllerDataManager.getInstance().getMaxNumber());

            ConfirmDialogUtil.showConfirmDialog(activity, format);

        } else if (what == 1009) {
            activity.refreshData();

        } else if (what == 1010) {
            activity.checkedSearchItem();

        } else if (what == 1099) {
            activity.complete();
        } else if (what == 1011) {
            // Code 1011 is ignored unless the activity is a SelectorControllerHomeActivity.
            if (activity instanceof SelectorControllerHomeActivity) {
                ((SelectorControllerHomeActivity) activity).clickMyContacts();
            }

        }

    }

    public void setCheckBox(CheckBox checkBox) {
        if (RedirectProxy.redirect("setCheckBox(android.widget.CheckBox)", new Object[]{checkBox}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorMessageHandlerManager$PatchRedirect).isSupport) {
            return;
        }
        this.checkBox = checkBox;
    }

    /**
     * The checkbox may be null; codes 1005 and 1006 then skip the checkbox update.
     */
    public SelectorMessageHandlerManager(CheckBox checkBox) {
        if (RedirectProxy.redirect("SelectorMessageHandlerManager(android.widget.CheckBox)", new Object[]{checkBox}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorMessageHandlerManager$PatchRedirect).isSupport) {
            return;
        }
        this.checkBox = checkBox;
    }

    public SelectorMessageHandlerManager() {
        if (RedirectProxy.redirect("SelectorMessageHandlerManager()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorMessageHandlerManager$PatchRedirect).isSupport) {
            return;
        }
    }
}
