/*
 * Exposes one SingleLiveEvent list to the selected-items dialog and forwards load and select
 * actions to SelectorSelectedDialogFragmentModel, which posts its results into that same event.
 */
package com.huawei.works.contact.ui.controller.selecteddialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;

public class SelectorSelectedDialogFragmentViewModel extends BaseViewModel<SelectorSelectedDialogFragmentModel> {
    /**
     * Created once per view model and passed to the model on every call, so loads and selections
     * update the same observable list.
     */
    private SingleLiveEvent<List<SelectorData>> selectorLiveData;

    public SelectorSelectedDialogFragmentViewModel(@NonNull Application application) {
        super(application);
        selectorLiveData = new SingleLiveEvent<>();
    }

    public SingleLiveEvent<List<SelectorData>> getSelectorHomeUserList() {
        return selectorLiveData;
    }

    private void doSelect(SelectorData selectorData) {
        getModel().onSelect(selectorData,getSelectorHomeUserList());
    }

    public void onSelect(final SelectorData selectorData) {
        // The click and re-post run on a TaskExecutor task rather than on the caller's thread.
        TaskExecutor.getInstance().execute(() -> doSelect(selectorData));
    }

    public void loadData(){
        // No thread switch happens here because the model schedules its own task.
        getModel().loadData(getSelectorHomeUserList());
    }
}
