package com.huawei.works.mail.data.bd;

/**
 * 自动回复(外出)设置：状态 2 为开启，0 为关闭
 */
public class OofBD extends BasicBD {
    private int oofState;

    private String replyMessage;

    public int getOofState() {
        return oofState;
    }

    public void setOofState(int oofState) {
        this.oofState = oofState;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }
}
