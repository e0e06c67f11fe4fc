/*
 * Holds one SingleLiveEvent for the selected-items list and forwards loads and checkbox clicks to
 * the model. Both paths publish into that same event with postValue, so observers of
 * getSelectedList receive full reloads as well as refreshes after a toggle.
 */
package com.huawei.works.contact.ui.selector.selected;

import android.app.Application;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;

public class SelectedDialogFragmentViewModel extends BaseViewModel<SelectedDialogFragmentModel> {

    private SingleLiveEvent<List<Object>> dataLiveData;

    public SelectedDialogFragmentViewModel(
        @NonNull Application application) {
        super(application);

        dataLiveData = new SingleLiveEvent<>();
    }

    public SingleLiveEvent<List<Object>> getSelectedList() {
        return dataLiveData;
    }

    private void doSelect(CheckBox selectedCheck, Object object) {
        getModel().onSelect(selectedCheck, object, getSelectedList());
    }

    public void onItemChecked(CheckBox selectedCheck, Object object) {
        // execute returns at once; the toggle and its repost happen later on the executor thread.
        TaskExecutor.getInstance().execute(() -> doSelect(selectedCheck, object));
    }

    public void loadData() {
        getModel().loadData(getSelectedList());
    }
}
