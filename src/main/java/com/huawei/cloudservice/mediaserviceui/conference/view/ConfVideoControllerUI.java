/*
 * Runs the in-meeting control overlay for a video conference and swaps between a participant
 * layout and an audience layout for webinar viewers. The constructor inflates a data-bound layout,
 * stores its views in fields (many inherited from BaseControllerUI) and gives drawables their
 * sizes. It then reads the shared ConferenceDataManager singleton to set the visibility and icons
 * of the controls, and refreshUi repeats that pass later. Orientation handling sets padding,
 * margins and the chat bar position at creation and again on each configuration change. Chat text
 * goes from the input through onSendClick, which hides the bar and keyboard and then posts the
 * message as a MediaEvent after a short delay.
 */
package com.huawei.cloudservice.mediaserviceui.conference.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.huawei.cloudservice.mediasdk.common.util.DeviceUtil;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConferenceDialogManager;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.AttendeeOptions;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.core.text.SimpleTextWatcher;
import com.huawei.cloudservice.mediaserviceui.e.ConfVideoBinding;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.receiver.HeadsetReceiver;
import com.huawei.cloudservice.mediaserviceui.utils.PreferenceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ResourceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.VolumeUtil;
import com.huawei.cloudservice.mediaserviceui.view.emoji.WiseChatEditText;
import com.huawei.it.w3m.widget.toast.ToastHelper;

import java.util.List;

/**
 * 视频会议控制栏，支持直播观众模式
 */
public class ConfVideoControllerUI extends BaseControllerUI {
    private static final String TAG = BaseControllerUI.class.getSimpleName();

    /**
     * Status bar height in pixels, read once at construction. It is the top padding of the top
     * bar, part of the top bar and left panel heights, and the landscape side inset of the chat
     * bar.
     */
    private final int statusBarHeight;

    private RelativeLayout topBar;

    private TextView audienceStatusText;

    private TextView cloudRecordText;

    private LinearLayout audienceTipsLayout;

    private TextView audienceTipsText;

    private TextView cloudRecordButton;

    private TextView audienceNumText;

    private RelativeLayout leftPanel;

    private LinearLayout micContainer;

    private ImageView pauseIcon;

    /**
     * Side inset used in portrait, from the 12dp dimension; applyNarrowPadding applies it to the
     * top bar, chat button and camera icon.
     */
    private final int narrowPadding;

    /**
     * Side inset used in landscape, from the 40dp dimension; applyWidePadding applies it to the
     * top bar, left panel, chat button and camera icon.
     */
    private final int widePadding;

    private TextView handUpText;

    private TextView micButton;

    private LinearLayout chatContainer;

    private TextView sendButton;

    private ImageView chatButton;

    private WiseChatEditText chatInput;

    private TextView bulletButton;

    private TextView muteText;

    /**
     * Shared conference state. It is assigned at the start of initViews, so every method that
     * reads it depends on initViews having run first in the constructor.
     */
    protected ConferenceDataManager confState;
    ConfVideoBinding binding;
    /**
     * Dispatches by view id. Only the chat button and the send button are given this listener, in
     * the constructor; other ids fall through and do nothing.
     */
    private View.OnClickListener clickListener = view -> {
        int id = view.getId();
        if (id == R.id.conf_chat) {
            onChatClick(view);
        } else if (id == R.id.tv_sendMessage) {
            onSendClick(view);
        }
    };

    public ConfVideoControllerUI(@NonNull Context context) {
        this(context, null);
    }

    public ConfVideoControllerUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfVideoControllerUI(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusBarHeight = DeviceUtil.getStatusBarHeight(getContext());
        narrowPadding = getResources().getDimensionPixelSize(R.dimen.conference_dp_12);
        widePadding = getResources().getDimensionPixelSize(R.dimen.conference_dp_40);
        // Must run first: it assigns confState and every view field that the calls below read.
        initViews(LayoutInflater.from(context));
        initDrawables();
        setConferenceInfo(confState.getConferenceInfo());
        setAudienceNumVisibility(true);
        updateControlsState();
        updateHandUpState();
        // Send starts disabled; the text watcher added in initListeners enables it once the input
        // holds any text.
        sendButton.setEnabled(false);
        chatButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        // Top bar height is the status bar height plus 52dp, so its content sits below the status
        // bar; for example a 72px status bar plus 156px (52dp at 3x density) gives 228px.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        lp.height = statusBarHeight + getResources()
                .getDimensionPixelSize(R.dimen.conference_dp_52);
        topBar.setLayoutParams(lp);
        // Applies the same orientation-dependent steps that onConfigurationChanged repeats later,
        // using the current configuration.
        int orientation = getResources().getConfiguration().orientation;
        applyPadding(orientation == Configuration.ORIENTATION_PORTRAIT);
        updateChatLayout(orientation == Configuration.ORIENTATION_PORTRAIT);
        updateTopMargin(isShowing(), orientation);
        initListeners();
        // Cloud record button and local record label exclude each other: both calls below hide the
        // local label while cloud recording is enabled.
        setCloudRecordVisible(confState.isCloudRecordEnabled());
        updateRecordVisibility(confState.isLocalRecordEnabled());
    }

    private void initViews(LayoutInflater inflater) {
        confState = ConferenceDataManager.getInstance();
        // Attaching to this view (the last argument true) makes the inflated layout this
        // controller's children; the presenter lets the layout call this object's public click
        // handlers.
        binding = DataBindingUtil.inflate(inflater, R.layout.uconf_controller_video_layout, this, true);
        binding.setPresenter(this);
        topBar = binding.topBar;
        speakerButton = binding.speakerButton;
        micBottomIcon = binding.micBottomIcon;
        micContainer = binding.micContainer;
        titleMoreText = binding.titleMoreText;
        titleButton = binding.titleButton;
        hangUpButton = binding.hangUpButton;
        audienceButton = binding.audienceButton;
        leaveButton = binding.leaveButton;
        shareButton = binding.shareButton;
        shareSwitcher = binding.shareSwitcher;
        videoLayout = binding.videoLayout;
        noticeLayout = binding.noticeLayout;
        autoLoadLayout = binding.autoLoadLayout;
        speakerLayout = binding.speakerLayout;
        micTopIcon = binding.micTopIcon;
        cameraButton = binding.cameraButton;
        cameraIcon = binding.cameraIcon;
        micButton = binding.micButton;
        handUpText = binding.handUpText;
        shareLayout = binding.shareLayout;
        chatButton = binding.confChat;
        chatContainer = binding.chatContainer;
        chatInput = binding.chatInput;
        sendButton = binding.tvSendMessage;
        bulletButton = binding.bulletButton;
        leftPanel = binding.leftPanel;
        cloudRecordButton = binding.cloudRecordButton;
        cloudRecordText = binding.cloudRecordText;
        audienceNumText = binding.audienceNumText;
        muteText = binding.muteText;
        cloudRecordLayout = binding.cloudRecordLayout;
        audienceStatusText = binding.audienceStatusText;
        pauseIcon = binding.pauseIcon;
        // isAllowed is false only when the webinar has started and is not paused; a webinar that
        // has not started, or a paused one, gives true.
        boolean isAllowed = !(confState.isWebinarStarted() && !confState.isWebinarPaused());
        audienceStatusText.setText(isAllowed ? R.string.audience_has_allowed
                : R.string.audience_has_paused);
        audienceTipsLayout = binding.audienceTipsLayout;
        audienceTipsText = binding.audienceTipsText;
    }

    private void initListeners() {
        chatInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any non-empty text enables send, including whitespace only, since no trimming is
                // done here or in onSendClick.
                sendButton.setEnabled(s.toString().length() > 0);
            }
        });

        chatInput.setOnEditorActionListener((v, actionId, event) ->
                onEditorAction(v, actionId, event));

        // Sets the chat button's enabled state from chat permission once the listeners are in
        // place.
        updateSendState();
    }

    /**
     * Sends on Enter. With no specific IME action, only the key-up of Enter sends, so one key
     * press sends once rather than on both down and up. An explicit Send action sends directly.
     * Returning true consumes the event; other actions return false and keep the editor's default
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    onSendClick(chatInput);
                    return true;
                }
                break;
            case EditorInfo.IME_ACTION_SEND:
                onSendClick(chatInput);
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Posts the text through MediaEvent with a numeric event id and then clears the input;
     * clearing fires the text watcher, which disables send again.
     */
    private void sendMessage(String text) {
        MediaEvent.postWithArgs(79, text);
        chatInput.setText("");
    }

    /**
     * Posts a MediaEvent, then focuses the input before asking for the keyboard, because
     * showSoftInput acts on the focused view.
     */
    private void onChatClick(View view) {
        MediaEvent.post(43);
        chatInput.requestFocus();
        showKeyboard();
    }

    /**
     * Returns early on empty input. Otherwise the chat bar and keyboard close at once, and the
     * message is sent 200 ms later.
     */
    private void onSendClick(View view) {
        String text = chatInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        chatContainer.setVisibility(GONE);
        hideKeyboard();
        // The text was captured before the delay, so edits made during the 200 ms do not change
        // what is sent; sendMessage clears the input when it runs.
        postDelayed(() -> sendMessage(text), 200);
    }

    /**
     * Rebuilds control visibility from conference state. For an audience member the participant
     * layout is hidden and the audience layout shown. For others the camera, mic and audience
     * button follow the own user info, and the mic area is always shown. Audience control, tips,
     * chat button and audience count are then refreshed for both.
     */
    private void updateControlsState() {
        if (confState.isSelfAudience()) {
            binding.videoLayout.setVisibility(GONE);
            binding.audienceLayout.setVisibility(VISIBLE);
            // The audience mic area shows only while self is sending media and talking is not
            // allowed; the non-short-circuit & evaluates both state calls.
            boolean isVisible = confState.isSelfSendingMedia() & !confState.isTalkingAllowed();
            micContainer.setVisibility(isVisible? VISIBLE: GONE);
            micButton.setVisibility(isVisible? VISIBLE: GONE);
            tintMicIcon(R.color.conference_white);
            if (isVisible) {
                ConfUserInfo info = confState.getSelfUserInfo();
                updateMicIcon(info.isEnableMic());
                ChatConfigManager.getInstance().setMicOn(info.isEnableMic());
            }
            updateHandUpState();
            // The bullet preference is stored per user id and defaults to true; a selected bullet
            // button means bullets are hidden, matching onBulletClick.
            boolean isSupportBullet = PreferenceUtil.getBoolean("bullet_show_"
                    + ConfJoinManager.getInstance().getMyUserId(), true);
            bulletButton.setSelected(!isSupportBullet);
        } else {
            binding.videoLayout.setVisibility(VISIBLE);
            binding.audienceLayout.setVisibility(GONE);
            ConfUserInfo info = confState.getSelfUserInfo();
            if (info != null) {
                updateCameraState(info.isEnableCamera());
                updateMicIcon(info.isEnableMic());
                ChatConfigManager.getInstance().setCameraOn(info.isEnableCamera());
                ChatConfigManager.getInstance().setMicOn(info.isEnableMic());
                updateAudienceButton(confState.isSharingActive());
            }
            micContainer.setVisibility(VISIBLE);
        }
        updateAudienceControl();
        updateAudienceTips();
        // The same per-user key also gates the chat button, so one stored preference controls both
        // bullets and chat visibility.
        boolean isShowChat = PreferenceUtil.getBoolean("bullet_show_"
                + ConfJoinManager.getInstance().getMyUserId(), true);
        setChatBtnVisibility(isShowChat);
        setAudienceCount(confState.getAudienceNum());
    }

    /**
     * Label and tint follow the raise-hand flag; missing user info counts as not raised, giving
     * the hand-up text and white tint.
     */
    private void updateHandUpState() {
        ConfUserInfo info = confState.getSelfUserInfo();
        boolean isHandUp = info != null && info.isRaiseHanded();
        handUpText.setText(isHandUp ? R.string.conf_put_hands_down : R.string.conf_handup);
        tintHandUpIcon(isHandUp ? R.color.uconferenceui_color_blue : R.color.conference_white);
    }

    /**
     * Does nothing for an audience member. The record/audience layout shows only for the chairman
     * of a webinar, and then updateAudienceStatus gets true when the webinar is paused or not yet
     * started.
     */
    private void updateAudienceControl() {
        if (confState.isSelfAudience()) {
            return;
        }
        if (cloudRecordLayout != null) {
            if (confState.isWebinarConference() && confState.isSelfChairman()) {
                cloudRecordLayout.setVisibility(VISIBLE);
                updateAudienceStatus(confState.isWebinarPaused() || !confState.isWebinarStarted());
            } else {
                cloudRecordLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * In landscape the chat bar is inset by the status bar height on one side, chosen by display
     * rotation: ROTATION_90 sets the left margin and ROTATION_270 the right margin. Portrait and
     * the other rotations reset both margins to 0.
     */
    private void updateChatLayout(boolean isPortrait) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) chatContainer.getLayoutParams();
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        if (isPortrait) {
            lp.rightMargin = 0;
            lp.leftMargin = 0;
        } else {
            if (Surface.ROTATION_90 == rotation) {
                lp.leftMargin = statusBarHeight;
            } else if (Surface.ROTATION_270 == rotation) {
                lp.rightMargin = statusBarHeight;
            } else {
                lp.rightMargin = 0;
                lp.leftMargin = 0;
            }
        }
        chatContainer.setLayoutParams(lp);
    }

    /**
     * While controls are showing, the left panel sits below the top bar at the same
     * status-bar-plus-52dp height used in the constructor. When they are hidden it uses 32dp in
     * portrait and 12dp in landscape.
     */
    private void updateTopMargin(boolean isShowing, int orientation) {
        if (leftPanel != null) {
            MarginLayoutParams mlp = (MarginLayoutParams) leftPanel.getLayoutParams();
            int height = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.conference_dp_52);
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mlp.topMargin = isShowing ? height : getResources().getDimensionPixelSize(R.dimen.conference_dp_32);
            } else {
                mlp.topMargin = isShowing ? height : getResources().getDimensionPixelSize(R.dimen.conference_dp_12);
            }
        }
    }


    /**
     * Tints the top compound drawable (index 1 in left, top, right, bottom order), which
     * initDrawables sets on the mic button; it returns early if there are fewer than two entries.
     */
    private void tintMicIcon(int id) {
        Drawable[] drawables = micButton.getCompoundDrawables();
        if (drawables == null || drawables.length <= 1) {
            return;
        }
        drawables[1].setTintList(getResources().getColorStateList(id));
    }

    /**
     * Same tinting as tintMicIcon, applied to the top drawable of the hand-up label.
     */
    private void tintHandUpIcon(int id) {
        Drawable[] drawables = handUpText.getCompoundDrawables();
        if (drawables == null || drawables.length <= 1) {
            return;
        }
        drawables[1].setTintList(getResources().getColorStateList(id));
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so each drawable gets square bounds: 14dp
     * for the small top-bar labels and 24dp for the icons above the audience buttons.
     */
    private void initDrawables() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_ic_title_more);
        int size = getResources().getDimensionPixelSize(R.dimen.conference_dp_14);
        drawable.setBounds(0, 0, size, size);
        titleMoreText.setCompoundDrawables(null, null, drawable, null);

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_ic_audience_num);
        drawable.setBounds(0, 0, size, size);
        audienceNumText.setCompoundDrawables(drawable, null, null, null);

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_cloud_record);
        drawable.setBounds(0, 0, size, size);
        cloudRecordButton.setCompoundDrawables(drawable, null, null, null);

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_local_record);
        drawable.setBounds(0, 0, size, size);
        cloudRecordText.setCompoundDrawables(drawable, null, null, null);

        size = getResources().getDimensionPixelSize(R.dimen.conference_dp_24);
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_selector_conf_mic);
        drawable.setBounds(0, 0, size, size);
        binding.micButton.setCompoundDrawables(null, drawable, null, null);

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_ic_hand);
        drawable.setBounds(0, 0, size, size);
        binding.handUpText.setCompoundDrawables(null, drawable, null, null);

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_ic_chat_no_bg);
        drawable.setBounds(0, 0, size, size);
        binding.chatText.setCompoundDrawables(null, drawable, null, null);

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.wise_ic_more_horiz);
        drawable.setBounds(0, 0, size, size);
        binding.muteText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 调整麦克风区域的底部边距
        int px = (int) getResources().getDimension(R.dimen.conf_inmeeting_mic_margin_bottom);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) micContainer.getLayoutParams();
        lp.bottomMargin = px;
        micContainer.setLayoutParams(lp);
        applyPadding(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        // Re-runs audience count visibility, left panel top margin and bottom mic icon for the
        // current showing state.
        updateOrientationLayout(isShowing());
        updateChatLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    private void applyPadding(boolean isPortrait) {
        if (isPortrait) {
            applyNarrowPadding();
        } else {
            applyWidePadding();
        }
    }

    /**
     * Portrait insets: 12dp on both sides of the top bar and as the left panel, chat button and
     * camera icon margins; top padding stays the status bar height.
     */
    private void applyNarrowPadding() {
        topBar.setPadding(narrowPadding, statusBarHeight, narrowPadding, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftPanel.getLayoutParams();
        params.leftMargin = (int) getResources().getDimension(R.dimen.conference_dp_12);
        leftPanel.setLayoutParams(params);
        MarginLayoutParams mlp = (MarginLayoutParams) chatButton.getLayoutParams();
        mlp.leftMargin = narrowPadding;
        mlp = (MarginLayoutParams) cameraIcon.getLayoutParams();
        mlp.rightMargin = narrowPadding;
    }

    /**
     * Landscape insets: the same views as applyNarrowPadding, with the 40dp value throughout.
     */
    private void applyWidePadding() {
        topBar.setPadding(widePadding, statusBarHeight, widePadding, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftPanel.getLayoutParams();
        params.leftMargin = widePadding;
        leftPanel.setLayoutParams(params);
        MarginLayoutParams mlp = (MarginLayoutParams) chatButton.getLayoutParams();
        mlp.leftMargin = widePadding;
        mlp = (MarginLayoutParams) cameraIcon.getLayoutParams();
        mlp.rightMargin = widePadding;
    }

    /**
     * Camera icon visibility follows the flag for everyone. The rest applies only to non-audience
     * users: the state icon, the controller's fullscreen flag, and the shared video count, set to
     * 1 when the camera is on and 2 when it is off.
     */
    @Override
    public void updateCameraState(boolean isEnable) {
        if (cameraIcon != null) {
            cameraIcon.setVisibility(isEnable ? VISIBLE : View.GONE);
        }
        if (confState.isSelfAudience()) {
            return;
        }
        if (isEnable) {
            binding.cameraStateIcon.setImageResource(R.drawable.wise_ic_cam_on);
            inMeetingController.setViewFullscreen(true);
            confState.setVideoCount(1);
        } else {
            binding.cameraStateIcon.setImageResource(R.drawable.wise_ic_cam_off);
            inMeetingController.setViewFullscreen(false);
            confState.setVideoCount(2);
        }
    }

    /**
     * Both mic icons and the mic button's selected state follow the flag. For an audience member
     * in a webinar, mic area visibility then depends only on whether self is sending media, not on
     * isEnabled.
     */
    @Override
    public void updateMicIcon(boolean isEnabled) {
        if (isEnabled) {
            micTopIcon.setImageResource(R.drawable.wise_ic_mic_on);
            micBottomIcon.setImageResource(R.drawable.wise_ic_mic_on);
        } else {
            micTopIcon.setImageResource(R.drawable.wise_ic_mic_off);
            micBottomIcon.setImageResource(R.drawable.wise_ic_mic_off);
        }
        micButton.setSelected(isEnabled);
        //直播会议中，观众的麦克风区域随上台状态显示
        if (confState.isWebinarConference() && confState.isSelfAudience()) {
            boolean isMicOn = confState.isSelfSendingMedia();
            micContainer.setVisibility(isMicOn ? VISIBLE : GONE);
        }
    }

    /**
     * Chat is enabled when the chat permission is on or self is host or presenter. Otherwise the
     * button is greyed and disabled, and any open chat bar and keyboard are closed. Colour filter
     * 0 is fully transparent, which removes the grey tint.
     */
    @Override
    public void updateSendState() {
        boolean permissionChatSwitch = ChatConfigManager.getInstance().isChatEnabled();
        boolean isHostOrPresenter = confState.isSelfHostOrPresenter();
        if (permissionChatSwitch || isHostOrPresenter) {
            chatButton.setColorFilter(0);
            chatButton.setEnabled(true);
        } else {
            chatButton.setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.uconferenceui_btn_unable_gray));
            chatButton.setEnabled(false);
            chatContainer.setVisibility(GONE);
            hideKeyboard();
        }
    }

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(chatInput, 0);
    }

    /**
     * Uses the input's window token; HIDE_NOT_ALWAYS leaves the keyboard open if the user opened
     * it explicitly.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(chatInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Does nothing while the password dialog is showing. When showing, the layout params are
     * written only if the bottom margin changed, which skips a relayout when it has not. When
     * hiding, the bar is set to GONE only if it is not already gone.
     */
    @Override
    public void setChatBarBottomMargin(boolean show, int margin) {
        if (ConferenceDialogManager.getInstance().isPasswordDialogShowing()) {
            return;
        }
        if (show) {
            MarginLayoutParams lp = (MarginLayoutParams) chatContainer.getLayoutParams();
            if (lp.bottomMargin == margin) {
                chatContainer.setVisibility(VISIBLE);
                return;
            }
            lp.bottomMargin = margin;
            chatContainer.setLayoutParams(lp);
            chatContainer.setVisibility(VISIBLE);
        } else if (chatContainer.getVisibility() != GONE) {
            chatContainer.setVisibility(GONE);
        }
    }

    /**
     * The bottom mic icon shows the level icon for the user's own current volume only when
     * ChatConfigManager reports the mic on; otherwise it keeps whatever icon was last set.
     */
    @Override
    public void updateVolumeIcon(List<ConfUserInfo> speakers) {
        ConfUserInfo info = confState.getSelfUserInfo();
        if (info != null && ChatConfigManager.getInstance().isMicOn()) {
            int icon = VolumeUtil.getVolumeIconRes(info.getCurVolume());
            micBottomIcon.setImageResource(icon);
        }
    }

    public void onRaiseHandClick(View view) {
    }

    /**
     * Ignored when no in-meeting controller is attached.
     */
    public void onUnmuteClick(View view) {
        if (inMeetingController != null) {
            inMeetingController.setUiStatus(true);
        }
    }

    /**
     * toggleBulletShow returns the new shown state; the button is selected when bullets are
     * hidden, the same rule as in updateControlsState.
     */
    public void onBulletClick(View view) {
        if (inMeetingController != null) {
            boolean isShow = inMeetingController.toggleBulletShow();
            bulletButton.setSelected(!isShow);
        }
    }

    /**
     * Only acts in webinars; while the layout is locked it shows a toast instead of opening the
     * audience dialog.
     */
    public void onRecordClick(View view) {
        if (!confState.isWebinarConference()) {
            return;
        }
        if (confState.isLayoutLocked()) {
            ToastUtil.showToast(getContext(), R.string.repeated_click_tips, true);
            return;
        }
        inMeetingController.getConferenceDialog().showAudienceDialog();
    }

    @Override
    public void refreshUi() {
        super.refreshUi();
        // After the base refresh, every control is derived again from current conference state.
        updateControlsState();
    }

    @Override
    public void onStop() {

    }

    /**
     * Clears the old info, then sets the topic when info is present. The speaker mode comes from
     * HeadsetReceiver, and speakerphone is requested only when both the controller and
     * ChatConfigManager allow it. The speaker button is selected only when the returned mode
     * equals 1, and the mode is saved back to ChatConfigManager.
     */
    @Override
    public void setConferenceInfo(ConferenceInfo info) {
        clearConferenceInfo();
        if (info != null) {
            setTopic(info.getTopic());
        }
        int mode = HeadsetReceiver.getSpeakerMode(inMeetingController.getInMeetingContext(),
                inMeetingController.isSpeakerphoneEnabled()
                        && ChatConfigManager.getInstance().isSpeakerEnabled());
        setSpeakerMode(mode);
        if (mode == 1) {
            speakerButton.setSelected(true);
        } else {
            speakerButton.setSelected(false);
        }
        ChatConfigManager.getInstance().setSpeakerMode(mode);
    }

    @Override
    public void onMessageHook(String message) {

    }

    @Override
    public void updateAudienceStatus(boolean isPaused) {
        audienceStatusText.setText(isPaused ? R.string.audience_has_allowed
                : R.string.audience_has_paused);
        pauseIcon.setImageResource(isPaused ? R.drawable.wise_ic_pause
                : R.drawable.wise_ic_unpause);
    }

    /**
     * Tips are shown only to the chairman of a webinar. Before start they show the waiting-room
     * user count in the start message. After start they are hidden while the webinar runs or
     * auto-follow is on, and otherwise show the pause message; for example started, paused and not
     * auto-follow gives the pause tip.
     */
    @Override
    public void updateAudienceTips() {
        if (!confState.isWebinarConference() || !confState.isSelfChairman()) {
            audienceTipsLayout.setVisibility(GONE);
            return;
        }
        if (!confState.isWebinarStarted()) {
            audienceTipsLayout.setVisibility(VISIBLE);
            audienceTipsText.setText(getContext().getString(R.string.audience_start_tips,
                    confState.getWaitingRoomUsers().size()));
        } else if (!confState.isWebinarPaused() || confState.isAutoFollow()) {
            audienceTipsLayout.setVisibility(GONE);
        } else {
            audienceTipsLayout.setVisibility(VISIBLE);
            audienceTipsText.setText(R.string.audience_pause_tips);
        }
    }

    /**
     * The local record label shows only when local recording is enabled and the cloud button is
     * hidden, so at most one of the two is visible.
     */
    @Override
    public void setCloudRecordVisible(boolean isVisible) {
        if (cloudRecordButton != null) {
            cloudRecordButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
        if (cloudRecordText != null) {
            boolean show = confState.isLocalRecordEnabled() && !isVisible;
            cloudRecordText.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * The local side of the same rule: the label is visible only when requested and cloud
     * recording is off.
     */
    @Override
    public void updateRecordVisibility(boolean isVisible) {
        boolean visible = isVisible && !confState.isCloudRecordEnabled();
        if (cloudRecordText != null) {
            cloudRecordText.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The count is clamped to at least 1, so a count of 0 displays as 1.
     */
    @Override
    public void setAudienceCount(int count) {
        if (audienceNumText == null) {
            return;
        }
        audienceNumText.setText(getContext().getString(R.string.audience_list_watch_num,
                Math.max(count, 1)));
    }

    /**
     * Never changed for an audience member. Outside webinars it follows the flag; in webinars the
     * chairman's button is always hidden and others follow the flag.
     */
    @Override
    public void updateAudienceButton(boolean isVisible) {
        if (confState.isSelfAudience()) {
            return;
        }
        if (audienceButton != null) {
            if (!confState.isWebinarConference()) {
                audienceButton.setVisibility(isVisible ? VISIBLE : GONE);
                return;
            }
            if (confState.isSelfChairman()) {
                audienceButton.setVisibility(GONE);
            } else {
                audienceButton.setVisibility(isVisible ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void setAudienceNumVisibility(boolean isShowing) {
        if (audienceNumText == null) {
            return;
        }
        if (confState.isSelfAudience()) {
            //观众的人数显示根据控制栏状态决定
            audienceNumText.setVisibility(isShowing ? VISIBLE : GONE);
        } else {
            //主持人 演讲者 时固定隐藏
            audienceNumText.setVisibility(GONE);
        }
    }

    /**
     * The chat button shows only when the flag is true and the conference is a video conference.
     */
    @Override
    public void setChatBtnVisibility(boolean isVisibility) {
        if (null != chatButton) {
            boolean videoConf = confState.isVideoConference();
            chatButton.setVisibility(isVisibility && videoConf ? VISIBLE : GONE);
        }
    }

    /**
     * When controls hide, the bottom mic icon is shown with the static mic-on drawable if
     * ChatConfigManager reports the mic on, or mic-off otherwise. When controls show, the bottom
     * icon is hidden.
     */
    @Override
    public void updateOrientationLayout(boolean isShowing) {
        super.updateOrientationLayout(isShowing);
        int orientation = getResources().getConfiguration().orientation;
        if (audienceNumText != null) {
            setAudienceNumVisibility(isShowing);
        }
        updateTopMargin(isShowing, orientation);
        if (micBottomIcon != null) {
            if (!isShowing) {
                micBottomIcon.setVisibility(VISIBLE);
                boolean isMicOff = ChatConfigManager.getInstance().isMicOn();
                micBottomIcon.setImageResource(isMicOff ? R.drawable.wise_ic_mic_on
                        : R.drawable.wise_ic_mic_off);
            } else {
                micBottomIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Only acts when the chat bar is visible, so the keyboard is not asked to hide when there is
     * no open bar.
     */
    @Override
    public void hideChatInput() {
        if (chatContainer != null && chatContainer.getVisibility() == VISIBLE) {
            chatContainer.setVisibility(GONE);
            hideKeyboard();
        }
    }

    /**
     * Raise-hand toggle for audience members only; others and missing user info return at once. A
     * raised hand is cancelled. Otherwise a toast refuses the request while self is on stage with
     * audio enabled or the mic on. If neither applies, the hand is raised and the label refreshed.
     */
    public void onExtraClick(View view) {
        ConfUserInfo info = confState.getSelfUserInfo();
        if (!confState.isSelfAudience() || info == null) {
            return;
        }
        if (inMeetingController != null) {
            if (info.isRaiseHanded()) {
                inMeetingController.performOption(AttendeeOptions.CANCEL_RAISE_HAND);
                return;
            } else {
                //在上台情况下已经有图像或者声音的情况下，不允许举手
                if (confState.isSelfSendingMedia() && (ChatConfigManager.getInstance().isAudioEnabled()
                        || info.isEnableMic())) {
                    ToastHelper.makeToast(getContext(), ResourceUtil.getString(
                            R.string.audience_has_Media_tips)).show();
                    return;
                }
                inMeetingController.performOption(AttendeeOptions.RAISE_HAND);
            }
        }
        updateHandUpState();
    }
    @Override
    public void updateMediaTypeView() {
        super.updateMediaTypeView();
        ConferenceInfo info = confState.getConferenceInfo();
        // After the base update, the share button and switcher are hidden when the conference
        // media type equals 1.
        if (info != null && info.getMediaType() == 1) {
            shareButton.setVisibility(GONE);
            shareSwitcher.setVisibility(GONE);
        }
    }

}
