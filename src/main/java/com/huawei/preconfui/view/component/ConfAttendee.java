package com.huawei.preconfui.view.component;

/**
 * The attendee list of a meeting.
 */
public final class ConfAttendee {
    private ConfAttendee() {
    }

    /**
     * What the list asks of its presenter.
     */
    /**
     * Its calls to the booking presenter (declared with the booking page's, ConfBook.Listener).
     */
    public interface Listener {
    }

    public interface AttendeeListener {
        void onItemDeleteClicked(int position);
    }

    /**
     * Its calls to the edit presenter (declared with the edit page's, ConfEdit.OnEditListener).
     */
    public interface OnAttendeeListener {
    }
}
