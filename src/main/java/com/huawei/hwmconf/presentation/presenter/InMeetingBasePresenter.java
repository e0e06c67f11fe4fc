package com.huawei.hwmconf.presentation.presenter;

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

    public InMeetingBasePresenter(InMeetingBaseView baseView) {
        this.baseView = baseView;
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        ChatPermissionSdkWrapper.getCallApi().addCallNotifyCallback(callNotifyCallback);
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
}
