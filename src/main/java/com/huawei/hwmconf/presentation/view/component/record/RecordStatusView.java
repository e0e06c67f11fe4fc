/*
 * Builds the recording popup panel for a conference and keeps it in step with the conference's
 * recording state. The constructor inflates the layout only while a conference is active.
 * initViewInner then sets visibility, text and click handlers for the local-record row, the
 * cloud-record row and the divider, based on the caller's role, the meeting's record mode and the
 * current cloud state. While the view is attached to a window, it listens for cloud-record,
 * local-record and role changes, and each one reruns initViewInner from fresh SDK state. Button
 * clicks go through small listener objects that forward to the RecordStatusListener given to
 * setListener.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.popup.content.view.api.LandscapeContentView;
import com.huawei.hwmconf.presentation.util.RecordUtils;
import com.huawei.hwmconf.presentation.view.FontAdaptionTextView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.RecordType;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RecordAbility;

public class RecordStatusView extends FrameLayout implements LandscapeContentView {

    private static final String TAG = "RecordStatusView";

    /**
     * Receives the user's recording actions; the view only reports clicks and leaves the actual
     * starting, pausing, stopping or requesting to the implementer.
     */
    public interface RecordStatusListener {

        void onRequestCloudRecordClick();

        void onStartCloudRecordClick();

        void onPauseCloudRecordClick();

        void onResumeCloudRecordClick();

        void onStopCloudRecordClick();

        void onGrantLocalRecordClick();
    }

    /**
     * Inflated panel root; it stays null when the view was created outside a conference, and
     * initViewInner checks it before touching any child view.
     */
    private ViewGroup contentView;

    // 处理横竖屏layout变化
    private LinearLayout viewContainer;

    private ViewGroup cloudRecordContainer;

    /**
     * One text view reused in three ways: the request button for non-hosts, the start button for
     * hosts, and a plain status label for non-hosts while recording runs or is paused.
     */
    private TextView cloudRecordStateBtn;

    /**
     * Host-only area holding the status text and the pause/resume and stop icons, shown once
     * recording is no longer stopped.
     */
    private View cloudRecordControlArea;

    private TextView cloudRecordStatus;

    private ImageView cloudRecordPauseBtn;

    private View cloudRecordStopBtn;

    private View itemDivider;

    private ViewGroup localRecordContainer;

    private FontAdaptionTextView localRecordPermDesc;

    /**
     * Package-private so the click listener classes can read it at click time; while it is null
     * every click is ignored.
     */
    RecordStatusListener recordStatusListener;

    private boolean isLandscape;

    // 竖屏顶部手柄
    private View viewTopHandle;

    public RecordStatusView(@NonNull Context context) {
        this(context, null);
    }

    public RecordStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Outside a conference nothing is inflated or added, every child field stays null, and
        // later refreshes and orientation changes do nothing because of their null checks.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.error(TAG, " initView not in conf ");
            return;
        }
        // Inflated without a parent, so the root's own layout attributes are not applied; addView
        // below gives it this frame's default layout params.
        contentView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_layout_popup_record, null);
        viewContainer = contentView.findViewById(R.id.ll_container);
        // isLandscape is still false here because setLandscape can only run after construction, so
        // the first layout is always the portrait one.
        viewContainer.setGravity(isLandscape ? Gravity.CENTER_VERTICAL : Gravity.START | Gravity.TOP);

        viewTopHandle = contentView.findViewById(R.id.layout_top);
        viewTopHandle.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

        cloudRecordContainer = contentView.findViewById(R.id.ll_cloud_record_container);
        cloudRecordStateBtn = contentView.findViewById(R.id.tv_record_state_btn);

        cloudRecordControlArea = contentView.findViewById(R.id.ll_cloud_record_controll_area);
        cloudRecordStatus = contentView.findViewById(R.id.tv_cloud_record_status);
        cloudRecordPauseBtn = contentView.findViewById(R.id.iv_cloud_record_pause);
        cloudRecordStopBtn = contentView.findViewById(R.id.iv_cloud_record_stop);

        itemDivider = contentView.findViewById(R.id.iv_record_divider);

        localRecordContainer = contentView.findViewById(R.id.ll_local_record_container);
        localRecordPermDesc = contentView.findViewById(R.id.tv_record_perm_desc);

        // Every child must be looked up before this call, since the local, cloud and divider steps
        // all read them.
        initViewInner();

        addView(contentView);
    }

    /**
     * Rebuilds every row from current SDK state on each call, so it serves both as the first setup
     * and as the refresh for every state callback.
     */
    private void initViewInner() {
        if (contentView == null) {
            return;
        }
        // The divider step reads both rows' visibility, so it has to run after the local and cloud
        // steps.
        initLocalRecord();
        initCloudRecord();
        initDivider();
    }

    /**
     * Only hosts and co-hosts see the local-record row; every other role, including audience and
     * waiting, gets it hidden.
     */
    private void initLocalRecord() {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
            // host 显示本地录制权限申请
            initLocalRecordForHost();
        } else {
            initLocalRecordForAttendee();
        }
    }

    private void initLocalRecordForAttendee() {
        HCLog.info(TAG, " initLocalRecordForAttendee ");
        localRecordContainer.setVisibility(GONE);
        // Removes any grant handler attached while the user was host, since this also runs on
        // refresh after a role change.
        localRecordContainer.setOnClickListener(null);
    }

    private void initLocalRecordForHost() {
        boolean isLocalRecordSupported = NativeSDK.getConfStateApi()
                .getConfLocalRecord()
                .getIsSupportClientRecord();
        HCLog.info(TAG, " initLocalRecordForHost isLocalRecordSupported : " + isLocalRecordSupported);
        // The description is rewritten on every refresh, so a local-record change callback updates
        // it too.
        if (isLocalRecordSupported) {
            localRecordContainer.setVisibility(VISIBLE);
            localRecordContainer.setOnClickListener(new GrantLocalRecordListener(this));
            localRecordPermDesc.setFontAdaptionText(RecordUtils.getLocalRecordStateDesc());
        } else {
            localRecordContainer.setVisibility(GONE);
            localRecordContainer.setOnClickListener(null);
        }
    }

    private void initCloudRecord() {
        boolean isCloudRecordSupported = checkCloudRecordMode();
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        HCLog.info(TAG, " initCloudRecord isCloudRecordSupported : " + isCloudRecordSupported
                + " , selfRole : " + confRole);
        // Audience and waiting roles never see the cloud row, even when the meeting supports cloud
        // recording.
        boolean isAudience = confRole == ConfRole.ROLE_AUDIENCE || confRole == ConfRole.ROLE_WAITING;
        if (!isCloudRecordSupported || isAudience) {
            cloudRecordContainer.setVisibility(GONE);
            return;
        }

        cloudRecordContainer.setVisibility(VISIBLE);

        if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
            // 主持人显示云录制
            initCloudRecordForHost();
        } else {
            // 申请云录制
            initCloudRecordForAttendee();
        }

    }

    /**
     * Non-hosts only use the single text button, and the host control area is hidden. Each branch
     * sets the handler, colour, background and text together because the same view is reused
     * across refreshes, so skipping one would keep the value from the previous state.
     */
    private void initCloudRecordForAttendee() {
        CloudRecordState cloudRecordState = RecordUtils.getCloudRecordState();
        HCLog.info(TAG, " initCloudRecordForAttendee cloudRecordState : " + cloudRecordState);
        cloudRecordStateBtn.setVisibility(VISIBLE);
        cloudRecordControlArea.setVisibility(GONE);
        // Stopped: the button becomes a clickable request with button styling.
        if (cloudRecordState == CloudRecordState.CLOUD_RECORD_STOPPED) {
            // 录制已停止，申请录制
            cloudRecordStateBtn.setOnClickListener(new RequestCloudRecordListener(this));
            cloudRecordStateBtn.setTextColor(Utils.getResContext().getResources()
                    .getColor(R.color.hwmconf_white));
            cloudRecordStateBtn.setBackgroundResource(R.drawable.hwmconf_background_record_btn);
            cloudRecordStateBtn.setText(R.string.hwmconf_request_record);
        } else if (cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING) {
            // 正在录制
            cloudRecordStateBtn.setOnClickListener(null);
            // Running: the handler and background are cleared so the view reads as a plain status
            // label.
            cloudRecordStateBtn.setTextColor(Utils.getResContext().getResources().getColor(R.color.hwmconf_color_leave_btn_normal));
            cloudRecordStateBtn.setBackground(null);
            cloudRecordStateBtn.setText(R.string.hwmconf_record_tip);
        } else {
            // 暂停
            cloudRecordStateBtn.setOnClickListener(null);
            // Any state other than stopped or running, such as suspended, lands here and shows the
            // paused label.
            cloudRecordStateBtn.setTextColor(Utils.getResContext().getResources().getColor(R.color.hwmconf_color_leave_btn_normal));
            cloudRecordStateBtn.setBackground(null);
            cloudRecordStateBtn.setText(R.string.hwmconf_record_pause_tip);
        }
    }

    /**
     * Hosts get the start button only while recording is stopped; in every other state they get
     * the control area instead, with the pause and stop icons shown according to the recording
     * ability.
     */
    private void initCloudRecordForHost() {
        CloudRecordState cloudRecordState = RecordUtils.getCloudRecordState();
        HCLog.info(TAG, " initCloudRecordForHost cloudRecordState : " + cloudRecordState);
        if (cloudRecordState == CloudRecordState.CLOUD_RECORD_STOPPED) {
            // 录制已停止，开始录制
            cloudRecordStateBtn.setVisibility(VISIBLE);
            cloudRecordControlArea.setVisibility(GONE);

            cloudRecordStateBtn.setOnClickListener(new StartCloudRecordListener(this));
            cloudRecordStateBtn.setTextColor(Utils.getResContext().getResources()
                    .getColor(R.color.hwmconf_white));
            cloudRecordStateBtn.setBackgroundResource(R.drawable.hwmconf_background_record_btn);
            cloudRecordStateBtn.setText(R.string.hwmconf_start_recording);
        } else {
            cloudRecordStateBtn.setVisibility(GONE);
            cloudRecordControlArea.setVisibility(VISIBLE);

            // 首先都隐藏，在开放权限后根据权限显示
            cloudRecordPauseBtn.setVisibility(GONE);
            cloudRecordStopBtn.setVisibility(GONE);

            // A null ability is logged and replaced by one that allows both pause and stop, so the
            // host keeps both controls when the SDK cannot report it.
            RecordAbility recordAbility = NativeSDK.getConfStateApi().getRecordAbility(RecordType.RECORD_TYPE_CLOUD);
            // These starting values are overwritten from recordAbility before they are read.
            boolean isPauseEnable = true;
            boolean isStopEnable = true;

            if (recordAbility == null) {
                HCLog.error(TAG, " initCloudRecordForHost recordAbility is null ");
                recordAbility = new RecordAbility();
                recordAbility.setIsPauseEnable(true);
                recordAbility.setIsStopEnable(true);

            }
            isPauseEnable = recordAbility.getIsPauseEnable();

            if (isPauseEnable) {
                cloudRecordPauseBtn.setVisibility(VISIBLE);
                // The handler captures this refresh's state, so a later state callback must
                // rebuild it. For example, while running, the pause icon is shown and a click
                // calls onPauseCloudRecordClick; after a suspend notification, the new handler
                // calls onResumeCloudRecordClick.
                cloudRecordPauseBtn
                        .setOnClickListener(new PauseResumeCloudRecordListener(this, cloudRecordState));
                // Any state other than running, not only suspended, shows the continue icon.
                cloudRecordPauseBtn.setImageResource(
                        cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING
                        ? R.drawable.hwmconf_cloud_record_btn_pause
                        : R.drawable.hwmconf_cloud_record_btn_continue);
            }

            isStopEnable = recordAbility.getIsStopEnable();
            if (isStopEnable) {
                cloudRecordStopBtn.setVisibility(VISIBLE);
                cloudRecordStopBtn.setOnClickListener(new StopCloudRecordListener(this));
            }
            // Same split as the icon: running shows the recording tip, and every other state shows
            // the paused tip.
            cloudRecordStatus.setText(cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING
                    ? R.string.hwmconf_record_tip
                    : R.string.hwmconf_record_pause_tip);
            HCLog.info(TAG, " initCloudRecordForHost getIsPauseEnable : " + isPauseEnable
                    + " , getIsStopEnable : " + isStopEnable);
        }
    }

    /**
     * Returns false when meeting info is unavailable or the mode is disabled or live; any other
     * mode, including a null mode, counts as supported.
     */
    private boolean checkCloudRecordMode() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            return false;
        }
        ConfRecordMode confRecordMode = meetingInfo.getRecordMode();
        return !(confRecordMode == ConfRecordMode.CONF_RECORD_DISABLE
                || confRecordMode == ConfRecordMode.CONF_RECORD_LIVE);
    }

    private void initDivider() {
        // For example, an attendee in a cloud-enabled meeting has the local row hidden, so the
        // divider is hidden too.
        if (cloudRecordContainer.getVisibility() == VISIBLE && localRecordContainer.getVisibility() == VISIBLE) {
            itemDivider.setVisibility(View.VISIBLE);
        } else {
            itemDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a fixed dimension resource in pixels, whatever rows are visible and whatever the
     * orientation.
     */
    @Override
    public int getContentHeight() {
        return com.huawei.hwmconf.sdk.util.Utils.getResContext().getResources()
                .getDimensionPixelSize(R.dimen.hwmconf_dp_300);
    }

    @Override
    protected void onAttachedToWindow() {
        HCLog.info(TAG, " onAttachedToWindow ");
        super.onAttachedToWindow();
        // Registration is tied to attachment, so state changes only refresh the panel while it is
        // on screen, and onDetachedFromWindow removes the same callback object again.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        HCLog.info(TAG, " onDetachedFromWindow ");
        super.onDetachedFromWindow();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback);
    }

    /**
     * Updates gravity and the top handle directly instead of rebuilding the panel; the null checks
     * cover a view created outside a conference.
     */
    @Override
    public void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        if (null != viewContainer) {
            viewContainer.setGravity(isLandscape ? Gravity.CENTER_VERTICAL : Gravity.START | Gravity.TOP);
        }
        if (null != viewTopHandle) {
            viewTopHandle.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Each callback uses its argument at most for logging and rereads everything through
     * initViewInner, so any of the three changes refreshes both rows and the divider.
     */
    private ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            HCLog.info(TAG, " onConfCloudRecordChanged cloudRecordInfo : "
                    + (cloudRecordInfo == null ? "NULL" : cloudRecordInfo.getCloudRecordState()));
            initViewInner();
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
            initViewInner();
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            HCLog.info(TAG, " onSelfRoleChanged confRole : " + confRole);
            initViewInner();
        }
    };

    /**
     * Can be called at any time, because the click handlers read this field when clicked, not when
     * they are created.
     */
    public void setListener(RecordStatusListener listener) {
        this.recordStatusListener = listener;
    }

}
