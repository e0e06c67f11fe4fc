/*
 * Validates a scanned pairing URL and, if every check passes, joins the conference through the
 * pair-conference API, reporting the result to an optional callback. actionPerformed runs its
 * checks in a fixed order: the parameter fields, then the parsed URI's structure, then pairCode,
 * signKey and validTime expiry. Each failed check reports its own SDKERR and stops. On success it
 * combines the conf id and password from the parameter with the URL's pairCode and signKey into a
 * ScanJoinConfParam. The asynchronous result is then routed through notifySuccess or notifyFailed.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.api.param.JoinPairConfParam;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.impl.IAction;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.URLUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ScanJoinConfParam;

@OpenSdkClass(name = "JoinPairConfAction")
public class JoinPairConfAction implements IAction {
    static final String TAG = "JoinPairConfAction";

    private final JoinPairConfParam joinPairParam;

    private final HwmCallback<Void> callback;

    public JoinPairConfAction(JoinPairConfParam joinPairParam, HwmCallback<Void> callback) {
        this.joinPairParam = joinPairParam;
        this.callback = callback;
    }

    @Override
    public void actionPerformed() {
        // A null parameter, an empty confId or a URL without the expected prefix is reported as
        // invalid parameters, not as a scan-code error.
        if (isInvalidParam(joinPairParam)) {
            notifyFailed(SDKERR.UISDK_API_INVALID_PARAMETERS);
            return;
        }

        Uri url = Uri.parse(joinPairParam.getUrl());
        // The earlier prefix check only compares text. This check looks at the parsed scheme,
        // host, path and page query value, and any mismatch is reported as an unsupported scan
        // code.
        if (isInvalidUri(url)) {
            notifyFailed(SDKERR.UISDK_SCAN_CODE_NOT_SUPPORT);
            return;
        }

        // The prefix guarantees that "pairCode=" appears but not that it has a value. For example,
        // "...&pairCode=&signKey=x" yields an empty pairCode and is rejected here.
        String pairCode = URLUtils.getQueryParameterSafe(url, "pairCode");
        if (TextUtils.isEmpty(pairCode)) {
            HCLog.error(TAG, "scanPairJoinConfParam url pairCode is Empty!");
            notifyFailed(SDKERR.UISDK_SCAN_CODE_NOT_SUPPORT);
            return;
        }

        String signKey = URLUtils.getQueryParameterSafe(url, "signKey");
        // A missing signKey is reported as an outdated version, which the caller can tell apart
        // from an unsupported code.
        if (TextUtils.isEmpty(signKey)) {
            HCLog.error(TAG, "scanPairJoinConfParam url signKey is Empty!");
            notifyFailed(SDKERR.UISDK_SCAN_CODE_OUTDATED_VERSION);
            return;
        }

        /* validTime 为二维码有效截止时间，入参是long型str,单位为s */
        String validTimeString = URLUtils.getQueryParameterSafe(url, "validTime");
        // validTime is compared in whole seconds. With current second 1000, a validTime of 999
        // gives 1 > 0, so the code is expired. A validTime of 1000 gives 0 and is still accepted.
        // A missing or unparsable value falls back to 0, so it counts as expired for any positive
        // clock.
        long currentTimeSecond = System.currentTimeMillis() / 1000;
        long validTime = StringUtil.string2Long(validTimeString, 0);
        if (currentTimeSecond - validTime > 0) {
            notifyFailed(SDKERR.UISDK_SCAN_CODE_EXPIRED);
            return;
        }

        ScanJoinConfParam scanJoinConfParam = new ScanJoinConfParam();
        scanJoinConfParam.setConfId(joinPairParam.getConfId());
        scanJoinConfParam.setConfPassword(joinPairParam.getConfPassword());
        scanJoinConfParam.setPairCode(pairCode);
        scanJoinConfParam.setSignature(signKey);
        // The join completes asynchronously, and both outcomes go through the notify helpers so
        // the callback null-check and logging stay in one place.
        ChatPermissionSdkWrapper.getPairConfApi().joinConfByScan(scanJoinConfParam, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                notifySuccess();
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                notifyFailed(sdkerr);
            }
        });
    }

    /**
     * A null error is replaced by SDKERR_UNKOWN before getValue and getDescription are called. The
     * error is logged whether or not a callback was supplied.
     */
    private void notifyFailed(SDKERR sdkerr) {
        if (callback != null) {
            sdkerr = sdkerr == null ? SDKERR.SDKERR_UNKOWN : sdkerr;
            callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }
        HCLog.error(TAG, "setCallbackOnFailed error：" + sdkerr);
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess(null);
        }
        HCLog.info(TAG, "setCallbackOnSuccess ");
    }

    private boolean isInvalidParam(JoinPairConfParam joinParam) {
        if (joinParam == null) {
            HCLog.warn(TAG, "scanPairJoinConfParam is null!");
            return true;
        }

        if (TextUtils.isEmpty(joinParam.getConfId())) {
            HCLog.warn(TAG, "scanPairJoinConfParam confId is Empty!");
            return true;
        }

        String urlString = joinParam.getUrl();
        if (TextUtils.isEmpty(urlString)
                || !urlString.startsWith("cloudlink://welinksoftclient/h5page?page=synergism&pairCode=")) {
            HCLog.warn(TAG, "scanPairJoinConfParam url invalid!");
            return true;
        }
        return false;
    }

    private boolean isInvalidUri(Uri uri) {
        if (uri == null) {
            HCLog.error(TAG, " parse url failed! ");
            return true;
        }
        if (!"cloudlink".equals(uri.getScheme())) {
            HCLog.error(TAG, " url scheme is invalid! ");
            return true;
        }
        if (!"welinksoftclient".equals(uri.getHost())) {
            HCLog.error(TAG, " url host is invalid! ");
            return true;
        }
        if (!"/h5page".equals(uri.getPath())) {
            HCLog.error(TAG, " url path is invalid! ");
            return true;
        }
        if (!"synergism".equals(URLUtils.getQueryParameterSafe(uri, "page"))) {
            HCLog.error(TAG, " url page is invalid! ");
            return true;
        }
        return false;
    }
}
