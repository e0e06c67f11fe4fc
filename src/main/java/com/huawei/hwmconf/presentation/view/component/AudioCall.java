package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;

/**
 * The page of an audio call (and of a click-to-dial call): the callee's avatar, name and call
 * state, and the call's buttons (the audio-call toolbar menu, invite, hang up). Clicks go to the
 * ConfToolbarListener.
 */
public class AudioCall extends FrameLayout implements View.OnClickListener {
    private ImageView mAvatar;
    private TextView mTitle;
    private TextView mDesc;
    private TextView mEncrypt;
    private TextView mCtdHint;
    private ImageView mLock;
    private ImageView mSignal;
    private View mToolbar;
    private ViewGroup mMenuContainer;
    private View mExit;
    private View mInvite;
    private View mLeave;
    private ConfToolbarListener mListener;

    public AudioCall(Context context) {
        this(context, null);
    }

    public AudioCall(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioCall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_audio_call_layout, this, false));
        mAvatar = findViewById(R.id.hwmconf_audio_call_avatar);
        mTitle = findViewById(R.id.hwmconf_audio_call_title);
        mDesc = findViewById(R.id.hwmconf_audio_call_desc);
        mEncrypt = findViewById(R.id.hwmconf_audio_call_encrypt);
        mCtdHint = findViewById(R.id.hwmconf_audio_call_ctd_hint);
        mLock = findViewById(R.id.hwmconf_audio_call_lock);
        mSignal = findViewById(R.id.hwmconf_audio_call_signal);
        mToolbar = findViewById(R.id.hwmconf_audio_call_toolbar);
        mMenuContainer = findViewById(R.id.hwmconf_audio_call_menu_container);
        mExit = findViewById(R.id.hwmconf_audio_call_exit);
        mInvite = findViewById(R.id.hwmconf_audio_call_invite);
        mLeave = findViewById(R.id.hwmconf_audio_call_leave);
        mExit.setOnClickListener(this);
        mInvite.setOnClickListener(this);
        mLeave.setOnClickListener(this);
    }

    public void setListener(ConfToolbarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.hwmconf_audio_call_exit) {
            mListener.onClickExit();
        } else if (id == R.id.hwmconf_audio_call_invite) {
            mListener.onClickInvite();
        } else if (id == R.id.hwmconf_audio_call_leave) {
            mListener.onClickEndCall();
        } else {
            ConfToolbar.onClickMenu(mListener, view);
        }
    }

    /**
     * Rebuilds the call's buttons from the audio-call toolbar menu.
     */
    public void reloadMenu() {
        IToolbarMenuStrategy handle = ConfUI.getToolBarMenuProxy().getCallAudioToolbarHandle();
        ConfToolbar.fillMenu(mMenuContainer, handle == null ? null : handle.buildMenuItems(), this);
        reloadSpeakerBtn();
    }

    public void hideCTDMenu() {
        mMenuContainer.setVisibility(View.GONE);
        mInvite.setVisibility(View.GONE);
    }

    public void reloadSpeakerBtn() {
        updateSpeakerBtn(NativeSDK.getDeviceMgrApi().getAudioRoute());
    }

    public void updateSpeakerBtn(AudioRouteType type) {
        ConfToolbar.setMenuState(mMenuContainer, R.id.hwmconf_inmeeting_speaker_btn, type == AudioRouteType.AUDIO_ROUTE_SPEAK, 0);
    }

    public void updateMicBtn(boolean isMute) {
        ConfToolbar.setMenuState(mMenuContainer, R.id.hwmconf_inmeeting_mic_btn, isMute,
            isMute ? R.drawable.hwmconf_toolbar_btn_mic_mute : R.drawable.hwmconf_toolbar_btn_mic);
    }

    public void updateMicImage(int volumeLevel) {
        View view = mMenuContainer.findViewById(R.id.hwmconf_inmeeting_mic_btn);
        if (view != null && !view.isSelected()) {
            ((ImageView) view.findViewById(R.id.hwmconf_toolbar_menu_image)).setImageLevel(volumeLevel);
        }
    }

    public void setMicBtnEnable(boolean isEnable) {
        View view = mMenuContainer.findViewById(R.id.hwmconf_inmeeting_mic_btn);
        if (view != null) {
            view.setEnabled(isEnable);
        }
    }

    public void updateShareBtn(boolean isSharing, boolean enable) {
        ConfToolbar.setMenuState(mMenuContainer, R.id.hwmconf_inmeeting_share_screen, isSharing, 0);
        View view = mMenuContainer.findViewById(R.id.hwmconf_inmeeting_share_screen);
        if (view != null) {
            view.setEnabled(enable);
        }
    }

    private void setMenuVisibility(int menuId, int visibility) {
        View view = mMenuContainer.findViewById(menuId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setShareBtnVisibility(int visibility) {
        setMenuVisibility(R.id.hwmconf_inmeeting_share_screen, visibility);
    }

    public void setShareBtnEnable(boolean enable) {
        View view = mMenuContainer.findViewById(R.id.hwmconf_inmeeting_share_screen);
        if (view != null) {
            view.setEnabled(enable);
        }
    }

    public void setTransVideoBtnVisibility(int visibility) {
        setMenuVisibility(R.id.hwmconf_more_menu_audio_to_video, visibility);
    }

    public void setQosImgVisibility(int visibility) {
        mSignal.setVisibility(visibility);
    }

    public void setParticipantBtnVisibility(int visibility) {
        setMenuVisibility(R.id.hwmconf_inmeeting_participants_btn, visibility);
    }

    public void setParticipantBtnImg(int image) {
        ConfToolbar.setMenuImage(mMenuContainer, R.id.hwmconf_inmeeting_participants_btn, image);
    }

    public void setParticipantBtnText(String text) {
        ConfToolbar.setMenuText(mMenuContainer, R.id.hwmconf_inmeeting_participants_btn, text);
    }

    public void updateSignalImg(int signalImage) {
        mSignal.setImageResource(signalImage);
    }

    public void updateLockImage(int visibility) {
        mLock.setVisibility(visibility);
    }

    public void setAudioCallAvatar(Bitmap bitmap) {
        mAvatar.setImageBitmap(bitmap);
    }

    public void setAudioCallTitle(String title) {
        mTitle.setText(title);
    }

    public void setAudioCallDesc(String desc) {
        mDesc.setText(desc);
    }

    public void setAudioCallDesc(int strId) {
        mDesc.setText(strId);
    }

    public void setAudioCallDescVisibility(int visibility) {
        mDesc.setVisibility(visibility);
    }

    public void showEncryptCallInfo(String encryptInfo) {
        mEncrypt.setText(encryptInfo);
        mEncrypt.setVisibility(TextUtils.isEmpty(encryptInfo) ? View.GONE : View.VISIBLE);
    }

    public void setConfCtdNumberHint(String phoneNumber) {
        mCtdHint.setText(phoneNumber);
    }

    public void seConfCtdHintVisibility(int visibility) {
        mCtdHint.setVisibility(visibility);
    }

    public void setConfAudioCallToolBarVisibility(int visibility) {
        mToolbar.setVisibility(visibility);
    }

    public void setExitBtnVisibility(int visibility) {
        mExit.setVisibility(visibility);
    }

    public void setInviteBtnVisibility(int visibility) {
        mInvite.setVisibility(visibility);
    }

    public void setLeaveBtnVisibility(int visibility) {
        mLeave.setVisibility(visibility);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        reloadMenu();
    }
}
