/*
 * Declares a terminal-invite page contract, which extends no other interface: inviting a terminal
 * or inviting it into a conference, refreshing a list, setting the terminal number, and loading
 * and toast feedback.
 */
package com.huawei.preconfui.view;

import java.util.List;

public interface InviteTerminalView{

    /**
     * 退出硬件终端界面
     */
    void leaveInviteHardTerminalActivity();

    void showLoadingDialog();

    void hideLoadingDialog();

    /**
     * 呼叫硬件终端
     *
     * @param equipmentName
     * @param number
     * @param desc
     * @param type
     * @param value
     */
    void inviteTerminal(String equipmentName, String number, String desc, int type, String value);

    /**
     * Four Strings with an int numberType between number and bookingId; the Strings are matched by
     * position.
     */
    void inviteTerminalToConf(String confId, String orgId, String number, int numberType, String bookingId);

    /**
     * 刷新列表
     */
    void updateConfList(List<Object> dataBeans);

    void setTerminalNumber(String number);

    void showToast(String s, int duration, int type);
}
