/*
 * Backs the selected-users screen. loadData hands a fetch to TaskExecutor, and that task has the
 * model post the current selection into listData, which observers read through
 * getListDataLiveEvent. onCheckItemUser flips an entry's status between 0 and 1 and records in
 * modifiedMap, keyed by id, the entries switched to 0. save passes that map to the model, which
 * removes each recorded entry from the selection. After every toggle the same list is re-emitted
 * so observers redraw. Each method first checks RedirectProxy and returns early when the result
 * reports isSupport.
 */
package com.huawei.works.contact.ui.controller.selected;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorMobileSelectedViewModel extends BaseViewModel<SelectorMobileSelectedModel> {

    private static String TAG;

    /**
     * Created in the constructor. The model posts fetched lists into it, and refreshData re-emits
     * its current value.
     */
    private SingleLiveEvent<List<SelectorData<UserInfo>>> listData;

    /**
     * Keyed by contact id. Toggling the same contact twice adds it and then removes it, and a
     * second entry with the same id replaces the first.
     */
    private Map<String, SelectorData<UserInfo>> modifiedMap;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public SelectorMobileSelectedViewModel(@NonNull final Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorMobileSelectedViewModel(android.app.Application)",
                new Object[]{application}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }
        listData = new SingleLiveEvent<>();
        modifiedMap = new HashMap<>();
    }

    private static void initTag() {
        TAG = SelectorMobileSelectedViewModel.class.getSimpleName();
    }

    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }
        prepareLoad();
        // The fetch runs on a TaskExecutor thread, so loadData returns before the list exists; the
        // result arrives later through listData.
        TaskExecutor.getInstance().execute(() -> fetchSelectedData());
    }

    private void fetchSelectedData() {
        if (RedirectProxy.redirect("lambda$loadData$0()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().loadData(listData);
    }

    public SingleLiveEvent<List<SelectorData<UserInfo>>> getListDataLiveEvent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getListDataLiveEvent()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect);
        if (result.isSupport) {
            // A redirected call returns the redirect's result in place of the field.
            return (SingleLiveEvent) result.result;
        }
        return listData;
    }

    public void save() {
        if (RedirectProxy.redirect("save()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().modifiesData(modifiedMap);
    }

    public int getModifiesMapsCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getModifiesMapsCount()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Counts the entries currently switched off and waiting for save. For example, turning off
        // A and B and then turning A back on gives 1.
        return modifiedMap.size();
    }

    public void onCheckItemUser(SelectorData<UserInfo> contact) {
        if (RedirectProxy.redirect("onCheckItemUser(com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{contact}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Immutable entries cannot be toggled and never enter modifiedMap.
        if (contact.isImmutable()) {
            return;
        }

        // entries kept in modifiedMap get removed from the selection on save()
        if (contact.status == 0) {
            // An entry at 0 goes back to 1 and is dropped from the pending removals, so save
            // leaves it selected.
            contact.status = 1;
            modifiedMap.remove(contact.id);
        } else {
            // An entry at 1 goes to 0 and is queued for removal on save. A second tap takes the
            // branch above and undoes this.
            contact.status = 0;
            modifiedMap.put(contact.id, contact);
        }
        // Toggling only changes fields on the entry, so the list is re-emitted to make observers
        // pick up the new status.
        refreshData();
    }

    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }
        // setValue is used only on the main looper's thread. From any other thread, postValue
        // hands the value to the main thread asynchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getListDataLiveEvent().setValue(getListDataLiveEvent().getValue());
        } else {
            getListDataLiveEvent().postValue(getListDataLiveEvent().getValue());
        }
    }
}
