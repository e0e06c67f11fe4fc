package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.presentation.model.InMeetingPermissionRunnable;
import com.huawei.hwmconf.presentation.view.InMeetingBaseView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Base of the meeting screens' presenters: follows the screen's lifecycle, passes the meeting's
 * info, own-role, end and call-end notifications to the handle methods until the screen is destroyed,
 * and on screens that ask for it, keeps screenshots forbidden while the meeting forbids them.
 */
public class InMeetingBasePresenter {
    private final InMeetingBaseView baseView;

    private final ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onMeetingInfoChanged(MeetingInfo info) {
            handleMeetingInfoChanged(info);
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            handleOnSelfRoleChanged(role);
        }
    };

    private final ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR result, String message, ConfEndInfo confEndInfo) {
            handleConfEnded(result, confEndInfo);
        }
    };

    private final PrivateConfCallNotifyCallback callNotifyCallback = new PrivateConfCallNotifyCallback() {
        @Override
        public void onEndCallNotify(CallRecordInfo callRecordInfo) {
            handleCallEnded(callRecordInfo);
        }
    };

    /**
     * Permission requests run one at a time: a task waits until the one before it is answered.
     */
    private final Queue<InMeetingPermissionRunnable> permissionTasks = new LinkedList<>();

    private boolean isRequestingPermission;

    public InMeetingBasePresenter(InMeetingBaseView baseView) {
        this.baseView = baseView;
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        ChatPermissionSdkWrapper.getCallApi().addCallNotifyCallback(callNotifyCallback);
    }

    /**
     * Queues a permission request, unless one of the same name waits already; it runs at once when
     * no other request is open.
     */
    protected void doRequestPermission(InMeetingPermissionRunnable task) {
        for (InMeetingPermissionRunnable waiting : permissionTasks) {
            if (waiting.getTaskName().equals(task.getTaskName())) {
                return;
            }
        }
        permissionTasks.offer(task);
        if (!isRequestingPermission) {
            onNextRequestPermission();
        }
    }

    /**
     * The open request is answered: the next waiting one runs.
     */
    protected void onNextRequestPermission() {
        InMeetingPermissionRunnable next = permissionTasks.poll();
        isRequestingPermission = next != null;
        if (next != null) {
            next.run();
        }
    }

    protected void handleMeetingInfoChanged(MeetingInfo info) {
    }

    protected void handleOnSelfRoleChanged(ConfRole role) {
    }

    public void handleConfEnded(SDKERR result, ConfEndInfo reason) {
    }

    public void handleCallEnded(CallRecordInfo callRecordInfo) {
    }

    /**
     * Whether this screen follows the meeting's screenshot ban.
     */
    protected boolean isNeedHandleConfForbiddenScreenShots() {
        return false;
    }

    public void onResume() {
        if (isNeedHandleConfForbiddenScreenShots() && baseView != null) {
            if (NativeSDK.getConfStateApi().getConfForbiddenScreenShots()) {
                baseView.preventScreenShot();
            } else {
                baseView.enableScreenShot();
            }
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        ChatPermissionSdkWrapper.getCallApi().removeCallNotifyCallback(callNotifyCallback);
    }

    /**
     * Hook for leaving the meeting screen for the contacts page with the meeting in a float window;
     * the base screen has no float window, so it does nothing here.
     */
    public void showFloatAndSwitchToContactPage() {
    }
}
