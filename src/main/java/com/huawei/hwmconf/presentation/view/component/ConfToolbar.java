package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmconf.presentation.model.BubbleUsageType;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The meeting screen's touch toolbar: a top bar (speaker, switch camera, meeting title, time and
 * signal, leave) and a bottom bar with one button per item of the current toolbar menu
 * (ConfUI.getToolBarMenuProxy()), built with the toolbar. Clicks go to the ConfToolbarListener.
 */
public class ConfToolbar extends FrameLayout implements View.OnClickListener, ConfToolbarStrategy {
    private static final int DEFAULT_SHOWING_PERIOD = 5000;

    private View mTopBar;
    private View mBottomBar;
    private ViewGroup mMenuContainer;
    private TextView mTitle;
    private TextView mTime;
    private TextView mPwd;
    private TextView mPwdSwitch;
    private TextView mWaitingSize;
    private TextView mBubble;
    private ImageView mLock;
    private ImageView mSignal;
    private ImageView mSpeaker;
    private ImageView mSwitchCamera;
    private ImageView mHarmony;
    private ImageView mRotate;
    private View mDetail;
    private View mBreakoutContainer;
    private TextView mExit;
    private TextView mLeave;

    private ConfToolbarListener mListener;
    private boolean isToolbarShow = true;
    private boolean isWaitingRoomToolbar;
    private BubbleUsageType mBubbleUsageType;
    private String mChairPwd;
    private String mGuestPwd;
    private final Map<Integer, Boolean> menuEnable = new HashMap<>();
    private final Runnable autoHidden = () -> showOrHideToolbar(false);

    public ConfToolbar(Context context) {
        this(context, null);
    }

    public ConfToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_conf_toolbar_layout, this, false));
        mTopBar = findViewById(R.id.hwmconf_toolbar_top_bar);
        mBottomBar = findViewById(R.id.hwmconf_toolbar_bottom_bar);
        mMenuContainer = findViewById(R.id.hwmconf_toolbar_menu_container);
        mTitle = findViewById(R.id.hwmconf_toolbar_title);
        mTime = findViewById(R.id.hwmconf_toolbar_time);
        mPwd = findViewById(R.id.hwmconf_toolbar_pwd);
        mPwdSwitch = findViewById(R.id.hwmconf_toolbar_pwd_switch);
        mWaitingSize = findViewById(R.id.hwmconf_toolbar_waiting_size);
        mBubble = findViewById(R.id.hwmconf_toolbar_bubble);
        mLock = findViewById(R.id.hwmconf_toolbar_lock);
        mSignal = findViewById(R.id.hwmconf_toolbar_signal);
        mSpeaker = findViewById(R.id.hwmconf_toolbar_speaker);
        mSwitchCamera = findViewById(R.id.hwmconf_toolbar_switch_camera);
        mHarmony = findViewById(R.id.hwmconf_toolbar_harmony);
        mRotate = findViewById(R.id.hwmconf_toolbar_rotate);
        mDetail = findViewById(R.id.hwmconf_toolbar_detail);
        mBreakoutContainer = findViewById(R.id.hwmconf_toolbar_breakout);
        mExit = findViewById(R.id.hwmconf_toolbar_exit);
        mLeave = findViewById(R.id.hwmconf_toolbar_leave);
        for (View view : new View[]{mSpeaker, mSwitchCamera, mDetail, mSignal, mExit, mLeave, mBubble, mPwdSwitch}) {
            view.setOnClickListener(this);
        }
        // the buttons of the meeting the screen opens for; the screen reloads them when the meeting changes
        reloadMenu();
    }

    public void setListener(ConfToolbarListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds the bottom bar from the toolbar menu of the meeting now in progress; the enabled
     * state set earlier for an item is kept.
     */
    public void reloadMenu() {
        fillMenu(mMenuContainer, isWaitingRoomToolbar ? null : ConfUI.getToolBarMenuProxy().buildMenuItems(), this);
        for (Map.Entry<Integer, Boolean> entry : menuEnable.entrySet()) {
            View item = getMenuView(entry.getKey());
            if (item != null) {
                item.setEnabled(entry.getValue());
            }
        }
    }

    /**
     * Puts one button per menu item in the container (id, icon and text of the item).
     */
    static void fillMenu(ViewGroup container, List<IConfMenu> menus, View.OnClickListener clickListener) {
        container.removeAllViews();
        if (menus == null) {
            return;
        }
        for (IConfMenu menu : menus) {
            View item = LayoutInflater.from(container.getContext()).inflate(R.layout.hwmconf_toolbar_menu_item, container, false);
            item.setId(menu.getId());
            if (menu.getImage() != 0) {
                ((ImageView) item.findViewById(R.id.hwmconf_toolbar_menu_image)).setImageResource(menu.getImage());
            }
            if (menu.getTextRes() != 0) {
                ((TextView) item.findViewById(R.id.hwmconf_toolbar_menu_text)).setText(menu.getTextRes());
            }
            item.setTag(menu);
            item.setOnClickListener(clickListener);
            container.addView(item);
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        showToolbar();
        int id = view.getId();
        if (id == R.id.hwmconf_toolbar_speaker) {
            mListener.onClickSpeaker();
        } else if (id == R.id.hwmconf_toolbar_switch_camera) {
            mListener.onClickSwitchCamera();
        } else if (id == R.id.hwmconf_toolbar_detail) {
            mListener.onClickConfDetail();
        } else if (id == R.id.hwmconf_toolbar_signal) {
            mListener.onClickQos();
        } else if (id == R.id.hwmconf_toolbar_exit) {
            mListener.onClickExit();
        } else if (id == R.id.hwmconf_toolbar_leave) {
            mListener.onClickLeaveOrEndConf();
        } else if (id == R.id.hwmconf_toolbar_bubble) {
            onClickBubble();
        } else if (id == R.id.hwmconf_toolbar_pwd_switch) {
            onClickPwdSwitch();
        } else {
            onClickMenu(mListener, view);
        }
    }

    /**
     * Shows the meeting's password, or hides it when shown: the chair password when the meeting
     * gave one (to its host), else the guest password.
     */
    private void onClickPwdSwitch() {
        boolean isShow = mPwd.getVisibility() != View.VISIBLE;
        if (TextUtils.isEmpty(mChairPwd)) {
            mListener.onClickShowOrHideGuestPwd(isShow);
        } else {
            mListener.onClickShowOrHideChairmanPwd(isShow);
        }
    }

    private void onClickBubble() {
        BubbleUsageType usageType = mBubbleUsageType;
        hideBubbleTips();
        if (usageType == null) {
            mListener.onClickInviteBubbleTips();
        } else {
            mListener.onClickBubbleTips();
        }
    }

    /**
     * Tells the listener which menu button was clicked.
     */
    static void onClickMenu(ConfToolbarListener mListener, View view) {
        int id = view.getId();
        if (id == R.id.hwmconf_inmeeting_mic_btn) {
            mListener.onClickMic();
        } else if (id == R.id.hwmconf_inmeeting_video_btn) {
            mListener.onClickCamera();
        } else if (id == R.id.hwmconf_inmeeting_share_screen) {
            mListener.onClickShare();
        } else if (id == R.id.hwmconf_inmeeting_participants_btn) {
            mListener.onClickParticipant();
        } else if (id == R.id.hwmconf_inmeeting_invite_btn) {
            mListener.onClickInvite();
        } else if (id == R.id.hwmconf_inmeeting_more_btn) {
            mListener.showMoreMenu(view);
        } else if (id == R.id.hwmconf_inmeeting_vote) {
            mListener.onClickVoteBtn();
        } else if (id == R.id.hwmconf_inmeeting_hands_up_toast) {
            mListener.onClickHands();
        } else if (id == R.id.hwmconf_inmeeting_chat_btn) {
            mListener.onClickChat();
        } else if (id == R.id.hwmconf_inmeeting_audience_join) {
            mListener.onClickAudienceJoin();
        } else if (id == R.id.hwmconf_inmeeting_conf_setting) {
            mListener.onClickConfSettingBtn();
        } else if (id == R.id.hwmconf_more_menu_audio_to_video) {
            mListener.onClickTransVideo();
        } else if (id == R.id.hwmconf_more_menu_video_to_audio) {
            mListener.onClickVideoToAudio();
        } else if (id == R.id.hwmconf_menu_share_conf_link) {
            mListener.onClickShareConfLink();
        } else if (id == R.id.hwmconf_inmeeting_speaker_btn) {
            mListener.onClickSpeaker();
        }
    }

    private View getMenuView(int menuId) {
        return mMenuContainer.findViewById(menuId);
    }

    private void setMenuEnable(int menuId, boolean enable) {
        menuEnable.put(menuId, enable);
        View view = getMenuView(menuId);
        if (view != null) {
            view.setEnabled(enable);
        }
    }

    private void setMenuState(int menuId, boolean isChecked, int image) {
        setMenuState(mMenuContainer, menuId, isChecked, image);
    }

    /**
     * Shows a menu button checked or not: its checked or unchecked text, and the given icon (0 keeps it).
     */
    static void setMenuState(ViewGroup container, int menuId, boolean isChecked, int image) {
        View view = container.findViewById(menuId);
        if (view == null || !(view.getTag() instanceof IConfMenu)) {
            return;
        }
        IConfMenu menu = (IConfMenu) view.getTag();
        view.setSelected(isChecked);
        int text = isChecked ? menu.getCheckedText() : menu.getUnCheckedText();
        if (text != 0) {
            ((TextView) view.findViewById(R.id.hwmconf_toolbar_menu_text)).setText(text);
        }
        if (image != 0) {
            ((ImageView) view.findViewById(R.id.hwmconf_toolbar_menu_image)).setImageResource(image);
        }
    }

    private void setMenuBadge(int menuId, int visibility, String text) {
        View view = getMenuView(menuId);
        if (view == null) {
            return;
        }
        TextView badge = view.findViewById(R.id.hwmconf_toolbar_menu_badge);
        badge.setVisibility(visibility);
        if (text != null) {
            badge.setText(text);
        }
    }

    private void setMenuVisibility(int menuId, int visibility) {
        View view = getMenuView(menuId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shows or hides the toolbar button of the given menu item.
     */
    public void setToolbarMenuVisibility(int menuId, int visibility) {
        setMenuVisibility(menuId, visibility);
    }

    public void setShareBtnVisibility(int visibility) {
        setMenuVisibility(R.id.hwmconf_inmeeting_share_screen, visibility);
    }

    public void setShareBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_share_screen, enable);
    }

    public void setVoteBtnVisibility(int visibility) {
        setMenuVisibility(R.id.hwmconf_inmeeting_vote, visibility);
    }

    public void setSpeakerMenuVisibility(int visibility) {
        setMenuVisibility(R.id.hwmconf_inmeeting_speaker_btn, visibility);
    }

    public void setParticipantBtnVisibility(int visibility) {
        setMenuVisibility(R.id.hwmconf_inmeeting_participants_btn, visibility);
    }

    public void setParticipantBtnImg(int image) {
        setMenuImage(mMenuContainer, R.id.hwmconf_inmeeting_participants_btn, image);
    }

    public void setParticipantBtnText(String text) {
        setMenuText(mMenuContainer, R.id.hwmconf_inmeeting_participants_btn, text);
    }

    static void setMenuImage(ViewGroup container, int menuId, int image) {
        View view = container.findViewById(menuId);
        if (view != null) {
            ((ImageView) view.findViewById(R.id.hwmconf_toolbar_menu_image)).setImageResource(image);
        }
    }

    static void setMenuText(ViewGroup container, int menuId, String text) {
        View view = container.findViewById(menuId);
        if (view != null) {
            ((TextView) view.findViewById(R.id.hwmconf_toolbar_menu_text)).setText(text);
        }
    }

    public void showConfTopBar(int visibility) {
        mTopBar.setVisibility(visibility);
    }

    public boolean isToolbarShow() {
        return isToolbarShow;
    }

    @Override
    public void showOrHideToolbar() {
        showOrHideToolbar(!isToolbarShow);
    }

    private void showOrHideToolbar(boolean isShow) {
        removeCallbacks(autoHidden);
        isToolbarShow = isShow;
        mTopBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBottomBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            postDelayed(autoHidden, DEFAULT_SHOWING_PERIOD);
        }
        if (mListener != null) {
            mListener.onToolbarVisibilityChanged(isShow);
        }
    }

    /**
     * Shows the toolbar; it hides itself after the given period in ms (5 s when none is given).
     */
    @Override
    public void showToolbar(int... params) {
        showOrHideToolbar(true);
        if (params != null && params.length > 0) {
            removeCallbacks(autoHidden);
            postDelayed(autoHidden, params[0]);
        }
    }

    @Override
    public void hideToolbar(boolean onlyHideBottom) {
        if (onlyHideBottom) {
            mBottomBar.setVisibility(View.GONE);
        } else {
            showOrHideToolbar(false);
        }
    }

    @Override
    public void updateMicBtn(boolean isMute) {
        setMenuState(R.id.hwmconf_inmeeting_mic_btn, isMute,
            isMute ? R.drawable.hwmconf_toolbar_btn_mic_mute : R.drawable.hwmconf_toolbar_btn_mic);
    }

    public void updateMicImage(int volumeLevel) {
        View view = getMenuView(R.id.hwmconf_inmeeting_mic_btn);
        if (view != null && !view.isSelected()) {
            ((ImageView) view.findViewById(R.id.hwmconf_toolbar_menu_image)).setImageLevel(volumeLevel);
        }
    }

    @Override
    public void updateCameraBtn(boolean isOpen) {
        setMenuState(R.id.hwmconf_inmeeting_video_btn, !isOpen,
            isOpen ? R.drawable.hwmconf_toolbar_btn_camera : R.drawable.hwmconf_toolbar_btn_camera_close);
    }

    public void setCameraBtnImage(int image) {
        View view = getMenuView(R.id.hwmconf_inmeeting_video_btn);
        if (view != null) {
            ((ImageView) view.findViewById(R.id.hwmconf_toolbar_menu_image)).setImageResource(image);
        }
    }

    public void setCameraBtnVisibility(int visibility) {
        View view = getMenuView(R.id.hwmconf_inmeeting_video_btn);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void updateShareBtn(boolean isSharing, boolean enable) {
        setMenuState(R.id.hwmconf_inmeeting_share_screen, isSharing, 0);
        setMenuEnable(R.id.hwmconf_inmeeting_share_screen, enable);
    }

    public void updateHandsBtn(boolean isHandsUp) {
        setMenuState(R.id.hwmconf_inmeeting_hands_up_toast, isHandsUp, 0);
    }

    public void updateAudienceJoinBtn(boolean isJoin) {
        setMenuState(R.id.hwmconf_inmeeting_audience_join, isJoin, 0);
    }

    public void updateChatMenuStatus(boolean hasNewChat) {
        setMenuBadge(R.id.hwmconf_inmeeting_chat_btn, hasNewChat ? View.VISIBLE : View.GONE, null);
    }

    public void setMessageNum(int messageNum) {
        setMenuBadge(R.id.hwmconf_inmeeting_chat_btn, messageNum > 0 ? View.VISIBLE : View.GONE, String.valueOf(messageNum));
    }

    public void showMoreRedPoint(boolean isShow) {
        setMenuBadge(R.id.hwmconf_inmeeting_more_btn, isShow ? View.VISIBLE : View.GONE, null);
    }

    public void setAttendeeMenuBadgeVisibility(int visibility) {
        setMenuBadge(R.id.hwmconf_inmeeting_participants_btn, visibility, null);
    }

    public void setAttendeeMenuBadgeText(String text) {
        setMenuBadge(R.id.hwmconf_inmeeting_participants_btn, View.VISIBLE, text);
    }

    public void updateSpeakerBtn(AudioRouteType type) {
        mSpeaker.setSelected(type == AudioRouteType.AUDIO_ROUTE_SPEAK);
        mSpeaker.setImageLevel(type == null ? 0 : type.ordinal());
    }

    public void setSpeakerAreaVisibility(int visibility) {
        mSpeaker.setVisibility(visibility);
    }

    public void setSwitchCameraVisibility(int visibility) {
        mSwitchCamera.setVisibility(visibility);
    }

    public void setHarmonyContinuationVisibility(int visibility) {
        mHarmony.setVisibility(visibility);
    }

    public void setRotateScreenVisibility(int visibility) {
        mRotate.setVisibility(visibility);
    }

    public void setBreakoutTipContainerVisibility(int visibility) {
        mBreakoutContainer.setVisibility(visibility);
    }

    public void setConfDetailVisibility(int visibility) {
        mDetail.setVisibility(visibility);
        if (mListener != null) {
            mListener.onDetailBarVisibilityChanged(visibility == View.VISIBLE);
        }
    }

    public void setExitBtnVisibility(int visibility) {
        mExit.setVisibility(visibility);
    }

    public void setExitBtnEnable(boolean enable) {
        mExit.setEnabled(enable);
    }

    public void setLeaveBtnEnable(boolean enable) {
        mLeave.setEnabled(enable);
    }

    public void setLeaveBtnText(String text) {
        mLeave.setText(text);
    }

    public void setSpeakerBtnEnable(boolean enable) {
        mSpeaker.setEnabled(enable);
        setMenuEnable(R.id.hwmconf_inmeeting_speaker_btn, enable);
    }

    public void setMicBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_mic_btn, enable);
    }

    public void setCameraBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_video_btn, enable);
    }

    public void setInviteBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_invite_btn, enable);
    }

    public void setMoreBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_more_btn, enable);
    }

    public void setParticipantBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_participants_btn, enable);
    }

    public void setHandsBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_hands_up_toast, enable);
    }

    public void setAudienceJoinBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_audience_join, enable);
    }

    public void setVoteBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_vote, enable);
    }

    public void setChatBtnEnable(boolean enable) {
        setMenuEnable(R.id.hwmconf_inmeeting_chat_btn, enable);
    }

    public void setChairPwdShow(boolean isShow) {
        showPwd(isShow ? mChairPwd : null);
    }

    public void setGuestPwdShow(boolean isShow) {
        showPwd(isShow ? mGuestPwd : null);
    }

    private void showPwd(String pwd) {
        mPwd.setText(pwd);
        mPwd.setVisibility(TextUtils.isEmpty(pwd) ? View.GONE : View.VISIBLE);
        mPwdSwitch.setText(TextUtils.isEmpty(pwd) ? R.string.hwmconf_toolbar_show_pwd : R.string.hwmconf_toolbar_hide_pwd);
    }

    public void updateLockImageVisibility(int visibility) {
        mLock.setVisibility(visibility);
    }

    public void updateSignalImg(int signalImage) {
        mSignal.setImageResource(signalImage);
    }

    public void updateCallTime(String time) {
        mTime.setText(time);
    }

    public void updateCallInfo(CallInfoModel callInfoModel) {
        if (callInfoModel == null) {
            return;
        }
        mTitle.setText(callInfoModel.getTitle());
        mTime.setText(callInfoModel.getTime());
    }

    @Override
    public void updateConfInfo(MeetingInfo info) {
        updateMeetingInfo(info);
    }

    public void updateMeetingInfo(MeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            return;
        }
        ConfBaseInfo confInfo = ConfUiStrategyFactory.getConfUiStrategy().getConfDetailMeetingInfo(meetingInfo);
        if (confInfo == null) {
            return;
        }
        mTitle.setText(confInfo.getConfSubject());
        mChairPwd = confInfo.getHostPwd();
        mGuestPwd = confInfo.getGuestPwd();
        mPwdSwitch.setVisibility(TextUtils.isEmpty(mChairPwd) && TextUtils.isEmpty(mGuestPwd) ? View.GONE : View.VISIBLE);
    }

    public void updateWaitingAudienceSize(int size) {
        mWaitingSize.setText(String.valueOf(size));
        mWaitingSize.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    public void switchAttendeeWaitingRoomToolbar(boolean isShow) {
        isWaitingRoomToolbar = isShow;
        reloadMenu();
    }

    /**
     * A call became a meeting: the invite button of the call's toolbar gives way to the participant
     * list.
     */
    public void transInviteToParticipantMenu() {
        reloadMenu();
    }

    public void showBubbleTips(String tips, BubbleUsageType bubbleUsageType) {
        mBubbleUsageType = bubbleUsageType;
        mBubble.setText(tips);
        mBubble.setVisibility(View.VISIBLE);
    }

    public void showParticipantInviteBubbleTips() {
        showBubbleTips(getContext().getString(R.string.hwmconf_invite), null);
    }

    public void showVoteBubble() {
        showBubbleTips(getContext().getString(R.string.hwmconf_vote), BubbleUsageType.VOTE_ATTENDEE);
    }

    public void hideVoteBubbleTips() {
        if (mBubbleUsageType == BubbleUsageType.VOTE_ATTENDEE) {
            hideBubbleTips();
        }
    }

    public boolean isBubbleTipsShowing() {
        return mBubble.getVisibility() == View.VISIBLE;
    }

    public void hideBubbleTips() {
        mBubble.setVisibility(View.GONE);
        mBubbleUsageType = null;
    }

    public void onOrientationChanged(int orientation) {
        reloadMenu();
    }
}
