/*
 * Declares a sign-in page contract on top of AttendeeView: a sign-in group list, title and tag
 * text, popups, a QR code address with its validity, and info visibility.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.ConfSignInGroupListBean;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;

/**
 * 会议签到
 */
public interface SignInView extends AttendeeView {
    void setConfSubject(String confSubject);

    /**
     * 显示签到列表
     *
     * @param confSignInGroupListBean
     */
    void showSignInGroup(ConfSignInGroupListBean confSignInGroupListBean);

    void setSignInText(String value);

    void setSignInTitle(String title);

    void setSignInTagVisibility(int visibility);

    void showSignInPopWindow(List<PopWindowItem> signIn, PopWindowListener listener);

    /**
     * Takes the same ConfSignInGroupListBean type as showSignInGroup, but is a separate method to
     * implement.
     */
    void showSignInList(ConfSignInGroupListBean signInGroupListBean);

    void showStatusPopup(List<PopWindowItem> items, PopWindowListener listener);

    void setQrCodeUrl(String url);

    void setConfInfoVisibility(int visibility);

    /**
     * The validity is passed as a String.
     */
    void setQrCodeValidity(String validity);
}
