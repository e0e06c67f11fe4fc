/*
 * Shows a conference recording indicator with a cloud icon, a local icon and a text label,
 * reflecting which recordings are running. The constructors inflate the layout and wire the views.
 * Attaching to a window refreshes the display and registers an SDK conference-state callback, and
 * detaching removes it, so updates arrive only while the view is attached. Each recording or
 * self-role change recomputes every child's visibility from freshly queried states. Tapping the
 * indicator either posts an event to open the record control panel or shows a toast about local
 * recording.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.huawei.toast.ToastBuilder;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.eventbus.RecordControlPanelEvent;
import com.huawei.hwmconf.presentation.util.RecordUtils;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;

import org.greenrobot.eventbus.EventBus;

public class RecordStatusComponent extends LinearLayout implements View.OnClickListener {
    private static final String TAG =
            RecordStatusComponent.class.getSimpleName();

    private TextView recordStatusText;

    private View recordingView;

    private ImageView cloudRecordStatus;

    private ImageView localRecordStatus;

    /**
     * Remembered so that updateRecordingView can decide whether the label shows. It starts true,
     * so the label appears before any toolbar notice arrives.
     */
    boolean isShowToolbar = true;

    /**
     * All handlers redraw from state queried through RecordUtils. The callback payloads are only
     * logged.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            HCLog.info(TAG, " onConfCloudRecordChanged CloudRecordState: " + cloudRecordInfo.getCloudRecordState());
            updateRecordingView();
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
            HCLog.info(TAG, " onConfLocalRecordChanged LocalRecordState: " + localRecordInfo.getLocalRecordState());
            updateRecordingView();
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            // The new role is not read here. initRecordLayout simply reruns updateRecordingView.
            initRecordLayout();
        }
    };

    public RecordStatusComponent(Context context) {
        super(context);
        init(context);
    }

    public RecordStatusComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordStatusComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setVisibility(int visibility) {
        // When ConfUI.hasStatusRecordButton() is false, any requested visibility becomes GONE, so
        // callers cannot show the component.
        super.setVisibility(ConfUI.hasStatusRecordButton() ? visibility : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing before registering means the view matches the current state even if no change
        // event ever arrives.
        initRecordLayout();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops callbacks from updating a detached view and drops the SDK's
        // reference to this listener.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.recording_component_wrapper) {
            handleRecordStatusViewClick();
        }
    }

    public void updateRecordBackgroundByToolBar(boolean isToolbarShow) {
        isShowToolbar = isToolbarShow;
        // While the wrapper is activated, its selected state is left untouched. Otherwise,
        // selected mirrors toolbar visibility.
        if (!recordingView.isActivated()) {
            recordingView.setSelected(isToolbarShow);
        }
        // The label is only toggled while the indicator is visible. The stored flag still applies
        // on the next updateRecordingView.
        if (recordingView.getVisibility() == View.VISIBLE) {
            recordStatusText.setVisibility(isToolbarShow ? View.VISIBLE : View.GONE);
        }
    }

    private void handleRecordStatusViewClick() {
        // Hosts and co-hosts, or anyone while a cloud recording runs, get the control panel.
        // Others get a toast only during local recording. Otherwise the tap does nothing.
        if (ConfRoleUtil.isHostOrCoHostSelf() || RecordUtils.isCloudRecording()) {
            EventBus.getDefault().post(new RecordControlPanelEvent(true));
        } else if (RecordUtils.isLocalRecording()) {
            showToast(Utils.getResContext().getString(R.string.hwmconf_someone_in_localrecord));
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_record_layout, this, true);
        recordingView = findViewById(R.id.recording_component_wrapper);
        cloudRecordStatus = findViewById(R.id.recording_component_image);
        localRecordStatus = findViewById(R.id.local_recording_component_image);

        recordStatusText = findViewById(R.id.recording_component_text);
        // The label may take at most half the screen's short edge minus 54dp. For example, with a
        // 1080 px short edge at density 3, this gives 540 − 162 = 378 px.
        recordStatusText.setMaxWidth(LayoutUtil.getScreenShortEdge(context) / 2 - DensityUtil.dpToPx(54.0F));

        recordingView.bringToFront();
        // Only the wrapper is clickable. onClick filters on its id.
        recordingView.setOnClickListener(this);
    }

    private void initRecordLayout() {
        updateRecordingView();
    }

    private void showToast(String message) {
        // The toast is posted to the main thread, so this works from whichever thread calls it.
        HwmContext.getInstance().runOnMainThread(() -> ToastBuilder.showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER));
    }

    private void updateRecordingView() {
        LocalRecordState localRecordState = RecordUtils.getLocalRecordState();
        CloudRecordState cloudRecordState = RecordUtils.getCloudRecordState();
        // Only the RUNNING states count as recording. Any other state hides that icon.
        boolean isCloudRecording = cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING;
        boolean isLocalRecording = localRecordState == LocalRecordState.LOCAL_RECORD_RUNNING;
        // Both running shows both icons. Whenever at least one recording runs, the wrapper is
        // visible and the label follows isShowToolbar.
        if (isCloudRecording && isLocalRecording) {
            recordingView.setVisibility(VISIBLE);
            cloudRecordStatus.setVisibility(VISIBLE);
            localRecordStatus.setVisibility(VISIBLE);
            recordStatusText.setVisibility(isShowToolbar ? VISIBLE : GONE);
        } else if (isCloudRecording) {
            recordingView.setVisibility(VISIBLE);
            cloudRecordStatus.setVisibility(VISIBLE);
            localRecordStatus.setVisibility(GONE);
            recordStatusText.setVisibility(isShowToolbar ? VISIBLE : GONE);
        } else if (isLocalRecording) {
            recordingView.setVisibility(VISIBLE);
            cloudRecordStatus.setVisibility(GONE);
            localRecordStatus.setVisibility(VISIBLE);
            recordStatusText.setVisibility(isShowToolbar ? VISIBLE : GONE);
        } else {
            // With nothing running, everything is hidden, including the label, regardless of
            // toolbar state.
            recordingView.setVisibility(GONE);
            cloudRecordStatus.setVisibility(GONE);
            localRecordStatus.setVisibility(GONE);
            recordStatusText.setVisibility(GONE);
        }

    }
}
