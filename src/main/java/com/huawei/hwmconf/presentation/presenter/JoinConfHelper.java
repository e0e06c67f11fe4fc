package com.huawei.hwmconf.presentation.presenter;

import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;

/**
 * What the user is told when a join fails because the account is in a meeting elsewhere.
 */
public class JoinConfHelper {
    private static final String TAG = "JoinConfHelper";

    public static void joinConfConflict(JoinConfFailedInfo failedInfo) {
        String message = failedInfo != null && !TextUtils.isEmpty(failedInfo.getErrMsg())
                ? failedInfo.getErrMsg() : Utils.getResContext().getString(R.string.hwmconf_join_fail_tip);
        HCLog.info(TAG, "joinConfConflict");
        if (HWMBizSdk.getBizSdkConfig().getReminderStrategy() != null) {
            HWMBizSdk.getBizSdkConfig().getReminderStrategy().showAlertDialogTypeTwo(message);
        }
    }
}
