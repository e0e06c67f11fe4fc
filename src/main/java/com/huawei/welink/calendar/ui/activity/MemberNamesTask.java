package com.huawei.welink.calendar.ui.activity;

/**
 * 在主线程显示团队日历的成员姓名
 */
class MemberNamesTask implements Runnable {
    private final ContactSearchCallback callback;

    private final CharSequence names;

    MemberNamesTask(ContactSearchCallback callback, CharSequence names) {
        this.callback = callback;
        this.names = names;
    }

    @Override
    public void run() {
        if (callback.activity.memberView != null) {
            callback.activity.memberView.setText(names);
        }
    }
}
