/*
 * Calls refreshUI(true) on the receiver's fragment, hiding any open preview.
 */
package com.huawei.hwespace.module.chat.ui;

class RefreshRunnable implements Runnable {
    final ReconnectReceiver receiver;

    RefreshRunnable(ReconnectReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.fragment.refreshUI(true);
    }
}
