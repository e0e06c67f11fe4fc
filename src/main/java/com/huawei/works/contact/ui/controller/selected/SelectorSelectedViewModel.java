/*
 * Holds the state of the selected-items screen: a SingleLiveEvent carrying the displayed list and
 * a map of items the user has marked for deletion. loadData starts the loading state and has
 * TaskExecutor run the model's loadData, which posts the list with marked items already removed.
 * addDeleteData only records a mark. refreshData removes the marked items from the current list
 * and republishes it. save passes the map to the model, which calls removeSelectorData on each
 * marked entry. Marks live only in this instance until save is called.
 */
package com.huawei.works.contact.ui.controller.selected;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorSelectedViewModel extends BaseViewModel<SelectorSelectedModel> {
    private static String TAG;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    /**
     * Publishes the displayed list. It is filled by the model and then edited in place by
     * refreshData.
     */
    private SingleLiveEvent<List<SelectorData>> listLiveEvent;

    /**
     * Items marked for deletion, keyed by their id. Marking the same id twice keeps a single
     * entry, and the later item replaces the earlier one.
     */
    private Map<String, SelectorData> deletedMaps;

    public SelectorSelectedViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorSelectedViewModel(android.app.Application)",
                new Object[]{application}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }

        listLiveEvent = new SingleLiveEvent<>();
        deletedMaps = new HashMap<>();
    }

    private static void initTag() {
        TAG = SelectorSelectedViewModel.class.getSimpleName();
    }

    /**
     * Records the mark without touching the displayed list; refreshData has to be called to show
     * the change. A null data throws when data.id is read.
     */
    public void addDeleteData(SelectorData data) {
        if (RedirectProxy.redirect("addDeleteData(com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect).isSupport) return;

        deletedMaps.put(data.id, data);
    }

    /**
     * Counts distinct marked ids. For example, marking A, B and A again gives 2.
     */
    public int getDeletedMapsCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeletedMapsCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect);
        if (result.isSupport) return ((Integer) result.result).intValue();

        return deletedMaps.size();
    }

    public SingleLiveEvent<List<SelectorData>> getListDataLiveEvent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getListDataLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect);
        if (result.isSupport) return ((SingleLiveEvent) result.result);

        return listLiveEvent;
    }

    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }

        // Edits the current list in place by removing the marked items with equals. If no list has
        // been published yet, nothing is removed and null is republished.
        List<SelectorData> datas = getListDataLiveEvent().getValue();
        if (datas != null) {
            Collection<SelectorData> deletedValues = deletedMaps.values();
            datas.removeAll(deletedValues);
        }
        // setValue may only be used on the main looper, so the same list is republished with
        // setValue there and with postValue from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getListDataLiveEvent().setValue(getListDataLiveEvent().getValue());
        } else {
            getListDataLiveEvent().postValue(getListDataLiveEvent().getValue());
        }
    }

    /**
     * Commits the marks. The map is not cleared here, so a second save calls removeSelectorData on
     * the same entries again.
     */
    public void save() {
        if (RedirectProxy.redirect("save()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }

        getModel().deleteData(deletedMaps);
    }

    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect).isSupport) {
            return;
        }

        // startLoading is called before the task is handed to TaskExecutor.
        startLoading();
        TaskExecutor.getInstance().execute(() -> {
            if (RedirectProxy.redirect("lambda$loadData$0()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedViewModel$PatchRedirect).isSupport) {
                return;
            }
            // Passes the live event and the current marks, so a reload still hides items that were
            // marked but not yet saved.
            getModel().loadData(listLiveEvent, deletedMaps);
        });
    }
}
