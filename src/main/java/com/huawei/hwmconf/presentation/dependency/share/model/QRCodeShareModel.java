package com.huawei.hwmconf.presentation.dependency.share.model;

import android.content.Context;
import android.net.Uri;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;

/**
 * Sharing the meeting as a QR code: the QR page opens with the meeting's id, subject, password and
 * guest link.
 */
public class QRCodeShareModel {
    private static final String TAG = QRCodeShareModel.class.getSimpleName();

    private ConfInfo confInfo;

    public void setConfInfo(ConfInfo confInfo) {
        this.confInfo = confInfo;
    }

    public void handleShareAction(Context context) {
        if (confInfo == null) {
            HCLog.error(TAG, "no meeting to share");
            return;
        }
        String url = "cloudlink://hwmeeting/conf?action=confqr"
                + "&confId=" + encode(confInfo.getConfId())
                + "&subject=" + encode(confInfo.getConfSubject())
                + "&confPwd=" + encode(confInfo.getConfPwd())
                + "&guestUri=" + encode(confInfo.getConfGuestUri());
        Router.openUrl(url);
    }

    /**
     * A detail the meeting does not have goes as an empty value.
     */
    private static String encode(String value) {
        return Uri.encode(value == null ? "" : value);
    }
}
