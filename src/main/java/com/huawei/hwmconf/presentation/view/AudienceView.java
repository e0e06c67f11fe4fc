package com.huawei.hwmconf.presentation.view;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.ButtonClickListener;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.List;

/**
 * View contract for the audience side of a meeting. On top of ParticipantBaseView it covers the
 * audience list and whether it is shown, the speakers currently talking, the waiting-room audience
 * count, and the pre-meeting screen. It also covers a bottom sheet of per-attendee actions,
 * nickname and confirmation dialogs, search, and opening chat with an attendee. showToast takes
 * content, then a duration and an icon id, both as int.
 */
public interface AudienceView extends ParticipantBaseView {
    /**
     * 更新观众列表数据
     *
     * @param participantList 观众列表数据
     */
    void updateAudienceList(List<AttendeeInfo> participantList);

    /**
     * 更新观众侧是否显示观众列表
     *
     * @param audienceVisible 是否显示观众列表
     */
    void updateAudienceListVisible(boolean audienceVisible);

    /**
     * 显示参会者操作底部弹窗
     *
     * @param attendeeInfo 观众信息
     * @param popWindowItems 弹窗列表项
     * @param title 标题
     * @param popWindowItemClickListener 列表项点击监听器
     * @param showMobile 是否显示手机号
     */
    void showParticipantBottomSheet(AttendeeInfo attendeeInfo, List<PopWindowItem> popWindowItems, String title,
                                    PopupDialogItemCallBack popWindowItemClickListener, boolean showMobile);

    /**
     * 显示通用样式双按钮对话框
     *
     * @param title 标题
     * @param positiveButtonListener 确定按钮点击监听
     * @param negativeButtonText 取消按钮文本
     * @param negativeButtonListener 取消按钮点击监听
     */
    void showBaseDialog(String title, ButtonClickListener positiveButtonListener, String negativeButtonText,
                        ButtonClickListener negativeButtonListener);

    /**
     * 显示修改昵称对话框
     *
     * @param confirmListener 确定按钮监听
     * @param isNickNameContainName 昵称中是否包含姓名
     * @param nickName 昵称
     */
    void showChangeNickNameDialog(ButtonClickListener confirmListener, boolean isNickNameContainName, String nickName);

    /**
     * 更新听众侧语音激励显示人员
     *
     * @param confSpeakers 语音激励数据
     */
    void updateAudienceSpeaker(List<ConfSpeaker> confSpeakers);

    /**
     * 进入会议消息界面
     *
     * @param attendeeInfo 人员信息
     */
    void goConfMsgActivity(AttendeeInfo attendeeInfo);

    /**
     * 展示通用样式双按钮对话框
     *
     * @param title                  标题
     * @param content                内容
     * @param positiveButtonListener 确定按钮点击监听
     * @param negativeButtonText     取消按钮文本
     * @param negativeButtonListener 取消按钮点击监听
     */
    void showBaseTitleDialog(String title, String content, ButtonClickListener positiveButtonListener,
                             String negativeButtonText, ButtonClickListener negativeButtonListener);

    /**
     * 展示Toast信息
     *
     * @param content  内容
     * @param duration 滞留时间
     * @param icon     图标
     */
    void showToast(String content, int duration, int icon);

    /**
     * 搜索参会者
     *
     * @param searchKey 搜索关键字
     */
    void searchParticipant(String searchKey);

    /**
     * 更新等候室观众人数
     *
     * @param size 等候观众人数
     */
    void updateWaitingAudienceSize(int size);

    /**
     * 更新入场前界面是否展示
     * @param isVisible  是否显示入场前界面
     */
    void updateBeforeMeetingViewVisible(boolean isVisible);
}
