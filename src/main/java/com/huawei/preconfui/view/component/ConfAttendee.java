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
    public interface AttendeeListener {
        void onAddAttendeeBtnClicked();

        void onItemDeleteClicked(int position);
    }
}
