/*
 * Base for presenters that drive an AttendeeListView. It wraps attach and detach with logging and
 * calls the subclass hooks after the parent's bookkeeping. Attendee, clear and hint updates reach
 * the view only while it is attached, and are dropped otherwise.
 */
package com.huawei.chat.presenter;

import com.huawei.chat.view.AttendeeListView;
import com.huawei.framework.mvp.presenter.MvpPresenter;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.Collections;
import java.util.List;

public abstract class BasePresenter extends MvpPresenter<AttendeeListView> {

    @Override
    public void detach() {
        super.detach();
        HCLog.i(getLogTag(), "onDetachView");
        onViewDetached();
    }

    public void attachView(AttendeeListView view) {
        // The view is attached before onViewAttached runs, so the hook can already push data
        // through the helpers below.
        super.attach(view);
        HCLog.i(getLogTag(), "onAttachView");
        onViewAttached();
    }

    protected void refresh() {
        if (isViewAttached()) {
            getView().clearAttendees();
        }
    }

    protected void updateAttendees(List<AttendeeInfo> attendees) {
        if (isViewAttached()) {
            // A null list becomes an empty list, so the view never receives null.
            getView().setAttendees(attendees != null ? attendees : Collections.emptyList());
        }
    }

    protected void showMessage(String text) {
        if (isViewAttached()) {
            getView().setHintText(text);
        }
    }

    protected abstract String getLogTag();

    protected abstract void onViewAttached();

    protected abstract void onViewDetached();
}
