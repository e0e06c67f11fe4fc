package com.huawei.it.hwbox.ui.bizui.uploadfiles;

/**
 * One message between a drive screen and the work it started: its id (12 file info, 111 downloaded, 112 download
 * failed, 113 progress, ...) and its values.
 */
public class HWBoxDealFilesCallBackBean {
    private int msgId;
    private Object object;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
