package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;

/**
 * The enterprise changed the account: deleted, left the enterprise or changed its state. The
 * handler that shows it fills in the text shown and marks it shown, so one event opens one dialog.
 */
public class EnterprisePushMessageState {
    private final boolean isRegisterCorp;
    private final UserCorpInfoNotifyType message;
    private String messageStr;
    private boolean isDialogShow;

    public EnterprisePushMessageState(boolean isRegisterCorp, UserCorpInfoNotifyType message) {
        this.isRegisterCorp = isRegisterCorp;
        this.message = message;
    }

    public boolean isRegisterCorp() {
        return isRegisterCorp;
    }

    public UserCorpInfoNotifyType getMessage() {
        return message;
    }

    public String getMessageStr() {
        return messageStr;
    }

    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean isDialogShow) {
        this.isDialogShow = isDialogShow;
    }
}
