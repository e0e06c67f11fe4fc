/*
 * Supplies the data for a screen of selected users. loadData copies the entries currently held by
 * the shared SelectorControllerDataManager singleton into a new list and posts that list to the
 * caller's SingleLiveEvent. modifiesData calls removeSelectorData on each entry of a map it is
 * given. The static initializer and every method first consult RedirectProxy and skip their own
 * body when its result reports isSupport. The only state is TAG, which is used as a log prefix.
 */
package com.huawei.works.contact.ui.controller.selected;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.LogUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SelectorMobileSelectedModel extends BaseModel {

    private static String TAG;

    static {
        // TAG is set only when the redirect check does not report isSupport; otherwise it stays
        // null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public SelectorMobileSelectedModel() {
        RedirectProxy.redirect("SelectorMobileSelectedModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedModel$PatchRedirect);
    }

    private static void initTag() {
        TAG = SelectorMobileSelectedModel.class.getSimpleName();
    }

    public void modifiesData(Map<String, SelectorData<UserInfo>> modifiedMap) {
        if (RedirectProxy.redirect("modifiesData(java.util.Map)", new Object[]{modifiedMap}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedModel$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty map does nothing. Keys are ignored, and only the values are acted on.
        if (modifiedMap == null || modifiedMap.isEmpty()) {
            return;
        }
        for (SelectorData<UserInfo> data : modifiedMap.values()) {
            data.removeSelectorData();
        }
    }

    public void loadData(SingleLiveEvent<List<SelectorData<UserInfo>>> liveData) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                new Object[]{liveData}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedModel$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.logBegin(TAG + " loadData");
        // A new list is built each call, so a null or empty result from the manager still posts an
        // empty list, never null.
        List<SelectorData<UserInfo>> list = new LinkedList<>();
        List<SelectorData<UserInfo>> userList = SelectorControllerDataManager.getInstance().getSelectedUserData();
        if (userList != null && !userList.isEmpty()) {
            list.addAll(userList);
        }
        // The value is posted rather than set because the view model calls this method from a
        // TaskExecutor task, which is off the main thread.
        liveData.postValue(list);
        LogUtil.logEnd(TAG + " loadData");

    }
}
