package com.huawei.hwmconf.presentation.view;

import android.app.Dialog;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.popupwindows.BasePopupWindow;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.ConfUI;

import java.util.List;

/**
 * The meeting settings page as its presenter sees it.
 */
public interface ConfSettingView extends InMeetingBaseView {
    void finishUi();

    void showToast(String msg, int duration, int gravity);

    void goRouteCameraDirectionActivity(String routerName);

    void goRouteFeedBackActivity(String routerName);

    void goRouteNetworkDetectionActivity(String routerName);

    void leaveConfSettingActivity();

    void setAllowJoinConfAreaVisibility(int visibility);

    void setAllowOpenCameraSwitchChecked(boolean isChecked);

    void setAllowRenameSwitchChecked(boolean isChecked);

    void setAllowUnMuteSwitchChecked(boolean isChecked);

    void setChatPermissionVisibility(int visibility);

    void setClientRecMode();

    void setConfLocked(boolean isLocked);

    void setEnableBrightenSwitchChecked(boolean isChecked);

    void setEnableBrightenSwitchVisibility(int visibility);

    void setEnableWaitingRoomAreaVisibility(int visibility);

    void setEnableWaitingRoomSwitchChecked(boolean isChecked);

    void setHighResolutionSwitchChecked(boolean isChecked);

    void setHighResolutionSwitchVisibility(int visibility);

    void setNoiseReductionSwitchChecked(boolean isChecked);

    void setNoiseReductionSwitchGrey();

    void setNoiseReductionSwitchVisibility(int visibility);

    void setSelfRoleChanged();

    void setShareLockedSwitchChecked(boolean isChecked);

    void setTextMenuClickable(int type, boolean isClickable);

    void setTextMenuRightText(int type, String text);

    void showBottomSheet(List<PopWindowItem> items, String title, PopupWindowItemCallBack callBack,
        BasePopupWindow.OnCancelListener listener);

    default void showBottomSheet(List<PopWindowItem> items, String title, PopupWindowItemCallBack callBack) {
        showBottomSheet(items, title, callBack, null);
    }

    /**
     * A one-button dialog with the message aligned by gravity.
     */
    default Dialog confirmAlertDialog(String message, String buttonText, int gravity,
        ButtonParams.OnDialogButtonClick listener) {
        return ConfUI.getiBaseDailogHandle().confirmAlertDialog(message, "", buttonText, gravity, listener,
            getActivity());
    }

    /**
     * A two-button dialog: the left button cancels, the right one confirms.
     */
    default Dialog showBaseDialog(String message, String leftButtonText, ButtonParams.OnDialogButtonClick leftListener,
        String rightButtonText, ButtonParams.OnDialogButtonClick rightListener) {
        return ConfUI.getiBaseDailogHandle().twoButtonAlertDialog("", message, leftButtonText, leftListener,
            rightButtonText, rightListener, getActivity());
    }
}
