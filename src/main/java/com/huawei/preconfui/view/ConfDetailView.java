/*
 * Declares the conference-detail page contract on top of AttendeeView. It covers showing a
 * ConfDetail in several forms and grouped attendee lists. It has visibility and mode switches for
 * page areas, counters for sign-in, topics, records and tasks, dialogs and popups, and calls that
 * open related pages keyed by bookingId. Several methods are overloads with different argument
 * meanings, so which overload a call resolves to depends on the argument types.
 */
package com.huawei.preconfui.view;

import android.view.View;

import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfExtra;
import com.huawei.preconfui.model.ConfInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.enumbean.ShareTypeEnum;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;

/**
 * 会议详情界面
 */
public interface ConfDetailView extends AttendeeView {
    void setTitleText(String text);

    void setMeetingIdVisibility(int visibility);

    void setVmrVisibility(int visibility);

    void setMoreVisibility(int visibility);

    void setSubjectVisibility(int visibility);

    void setTimeVisibility(int visibility);

    /**
     * The boolean is a flag named sdk.
     */
    void showConfDetailData(ConfDetail data, boolean sdk);

    void finishUi();

    void setRecordSwitchChecked(boolean isChecked);

    void setWaitingRoomChecked(boolean isChecked);

    void setJoinConfBtnEnable(boolean isEnable);

    /**
     * 设置页面是否显示
     *
     * @param visibility
     */
    void setDetailPageVisibility(int visibility);

    /**
     * Each inner list is one group of AttendeeBaseInfo; the second argument is a List<String>
     * passed with the groups.
     */
    void showAttendeeList(final List<List<AttendeeBaseInfo>> list, List<String> cancelNotifyGone);

    /**
     * @param confNumber
     * @param confIdType
     */
    void setConfMediaType(String confNumber, ConfMediaType confIdType);

    void setMoreBtnEnable(boolean isEnable);

    void showPopWindow(List<PopWindowItem> showMore, PopWindowListener listener);

    /**
     * Anchors the popup to a given View, unlike showPopWindow above; showPopupWindow below has the
     * same parameters.
     */
    void showPopWindowAt(View anchor, List<PopWindowItem> items, PopWindowListener listener);

    void showConfDetailInfo(String s, ConfDetail bean);

    void showNotifyRoom(final RoomNotifyConfig notifyRoom);

    void setEditBtnEnable(boolean isEnable);

    void leaveConfDetailActivity();

    void showBaseInfo(ConfBaseInfo baseInfo, boolean isNoTelephone);

    /**
     * Takes two visibility ints that are matched by position, so swapping them still compiles;
     * setPwdTagVisibility below has the same shape.
     */
    void setTimeTagVisibility(int  timeTagVisibility,int repeatVisibility);

    void setPwdTagVisibility(int pwdTagVisibility, int pwdTextVisibility);

    /**
     * 显示预置详情
     *
     * @param conf
     * @param confDetail
     */
    void showConfDetail(String conf, ConfDetail confDetail);

    /**
     * The int index is passed after the title and the detail.
     */
    void showCycleConfDetail(String title, ConfDetail confDetail, int index);

    /**
     * The parameters alternate: first text, second text, a flag, third text, a flag. Keep each
     * flag next to the text it follows.
     */
    void showConfInfo(String firstText, String secondText, boolean isFirstVisible, String thirdText, boolean isThirdVisible);

    /**
     * Visibility is a boolean here rather than an int.
     */
    void setMeetingIdText(String text, boolean isVisible);

    void setSubjectText(String text);

    /**
     * The button label is given as an int id rather than a String.
     */
    void showSingleButtonDialog(String message, int buttonTextId, ActionCallback callback);

    void setRecordTagVisibility(int startTagVisibility);

    /**
     * 已选人数
     */
    void setAttendeeCountText(int size);

    /**
     * 录像区域
     *
     * @param visible
     */
    void setRecordAreaVisibility(int visible);

    /**
     * 界面方向
     *
     * @param orientation
     */
    void setScreenOrientation(int orientation);

    void setPwdVisibility(int meetingIdVisibility);

    /**
     * 显示链接
     *
     * @param text
     * @param callback
     */
    void showLinkDialog(String text, final ActionCallback callback);

    /**
     * showConfExtras and setExtras both take List<ConfExtra> and are separate methods to
     * implement.
     */
    void showConfExtras(final List<ConfExtra> data);

    /**
     * Overload of showConfDetail(String, ConfDetail); the call that gets used depends on whether a
     * String or a ConfDetail comes first.
     */
    void showConfDetail(ConfDetail detail, boolean isPersonal);

    void updateConfInfo(ConfDetail detail, boolean isPairOrInvite);

    void showAttendeeGroups(List<List<AttendeeBaseInfo>> groups, List<String> groupNames);

    void setDescription(String description);

    void setDescriptionVisibility(int visibility);

    void setExtras(List<ConfExtra> extras);

    /**
     * The mode is passed as an int named roomType.
     */
    void setExtraMode(int roomType);

    void setWebinarMode(boolean isWebinar);

    void setHostMode(boolean isHost);

    void setEditAllEnabled(boolean enabled);

    void setOneRoomVisibility(int visibility);

    void setTopVisibility(int visibility);

    void setBottomVisibility(int visibility);

    /**
     * Two ints, signed then total, matched by position; updateTaskProgress takes done and total in
     * the same layout.
     */
    void setSignInCount(int signed, int total);

    void setSignInStatus(int textId);

    void updateTopicCount(int count);

    void updateRecordCount(int count);

    void updateTaskProgress(int done, int total);

    /**
     * Overload of the inherited showConfirmDialog(title, callback) that adds a button label and an
     * int gravity.
     */
    void showConfirmDialog(String message, String button, int gravity, ActionCallback callback);

    void showCancelDialog(String message, ActionCallback confirm);

    void showMessageDialog(String message, int gravity, ActionCallback confirm);

    void showPopupWindow(View anchor, List<PopWindowItem> items, PopWindowListener listener);

    void showPopupItems(List<PopWindowItem> items, PopWindowListener listener);

    void showRoomNotifyDialog(RoomNotifyConfig config);

    /**
     * Same parameter types as the inherited shareConfInfo.
     */
    void openShareDialog(ConfInfo confInfo, ShareTypeEnum shareType);

    /**
     * Three Strings and two booleans, all matched by position. confId, bookingId and
     * cycleSubConfId share a type, so a call with them mixed up still compiles.
     */
    void openEditPage(String confId, String bookingId, boolean hasExtras, String cycleSubConfId, boolean isEditAll);

    void openTopicListPage(String bookingId, ConfDetail detail);

    void openTopicPage(String bookingId, ConfMediaType mediaType);

    void openSignInPage(String bookingId, ConfDetail detail);

    /**
     * The int count comes after the booking id and the detail.
     */
    void openSummaryPage(String bookingId, ConfDetail detail, int count);

    /**
     * The boolean create follows the booking id.
     */
    void openTaskPage(String bookingId, boolean create);

    void openNotePage(String noteId);
}
