/*
 * Delivers a parsed attendance result to the callback's listener together with the original query
 * text. AttendanceCallback posts it to the UI thread.
 */
package com.huawei.search.fetch.base.attendance;

import com.huawei.search.entity.BaseWrapper;

class AttendanceResultRunnable implements Runnable {
    final AttendanceFetcher.AttendanceCallback callback;
    final BaseWrapper wrapper;

    AttendanceResultRunnable(AttendanceFetcher.AttendanceCallback callback, BaseWrapper wrapper) {
        this.callback = callback;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        callback.listener.onSuccess(wrapper, callback.params.text);
    }
}
