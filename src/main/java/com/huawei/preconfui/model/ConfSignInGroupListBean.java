package com.huawei.preconfui.model;

import java.util.List;

/**
 * The sign-in list split by status: signed in, not signed in, on leave, with distinct counts.
 */
public class ConfSignInGroupListBean {
    private List<ConfSignInItemTitleBean> signInList;
    private List<ConfSignInItemTitleBean> notSignInList;
    private List<ConfSignInItemTitleBean> leaveList;
    private int signInNumber;
    private int notSignInNumber;
    private int leaveNumber;

    public List<ConfSignInItemTitleBean> getSignInList() {
        return signInList;
    }

    public void setSignInList(List<ConfSignInItemTitleBean> signInList) {
        this.signInList = signInList;
    }

    public List<ConfSignInItemTitleBean> getNotSignInList() {
        return notSignInList;
    }

    public void setNotSignInList(List<ConfSignInItemTitleBean> notSignInList) {
        this.notSignInList = notSignInList;
    }

    public List<ConfSignInItemTitleBean> getLeaveList() {
        return leaveList;
    }

    public void setLeaveList(List<ConfSignInItemTitleBean> leaveList) {
        this.leaveList = leaveList;
    }

    public int getSignInNumber() {
        return signInNumber;
    }

    public void setSignInNumber(int signInNumber) {
        this.signInNumber = signInNumber;
    }

    public int getNotSignInNumber() {
        return notSignInNumber;
    }

    public void setNotSignInNumber(int notSignInNumber) {
        this.notSignInNumber = notSignInNumber;
    }

    public int getLeaveNumber() {
        return leaveNumber;
    }

    public void setLeaveNumber(int leaveNumber) {
        this.leaveNumber = leaveNumber;
    }
}
