/*
 * Holds one SSE message's fields and turns its numeric approval status into a label and a text
 * color. isShowStatusView decides whether a status is displayed at all, and getWorkStatus maps the
 * status to a string resource. setWorkStatus writes that string into a TextView, using the success
 * color for 6, 7 and 21 and the fail color otherwise. All three read the status field, which
 * setStatus writes with no range check.
 */
package com.huawei.works.me.scan.entity;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.it.w3m.me.R;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.me.util.AppConfig;

/**
 * Each method except the constructor asks the hotfix redirect first; when it reports isSupport,
 * the redirect's result (cast for getters) replaces the method body.
 */
public class SSEMessage {
    /**
     * This field is never returned as null: getIsExistVat stores "" in place of null or "" when it
     * is read.
     */
    private String isExistVat;
    private String sseNumbers;
    //消息类型
    private String sseMessageType;
    //错误信息
    private String sseErrorInfo;
    //消息接收人员编号
    private String sseEmployeeNumber;
    private String messages;
    private String result;
    //确认标识
    private String acknowleFlag;
    //状态：3 待上级审批 4 待审批人审批 5 待最终审批 6、7、21 已审批
    private int status;

    /**
     * The constructor ignores the redirect's result, so no field is set here and status starts at
     * 0.
     */
    public SSEMessage() {
        RedirectProxy.redirect("SSEMessage()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
    }

    /**
     * Returns true exactly for statuses 3, 4, 5, 6, 7 and 21, the ones getWorkStatus names. Any
     * other value, including the default 0, hides the view.
     */
    public boolean isShowStatusView() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isShowStatusView()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return ((Boolean) redirectResult.result).booleanValue();
        }
        // Keep this list in step with the switch in getWorkStatus and with the color split in
        // setWorkStatus.
        boolean b = status == 3 || status == 4 || status == 5 || status == 6 || status == 7 || status == 21;
        return b;
    }

    /**
     * 流水单号状态显示
     *
     * @param textView 文本展示View
     */
    public void setWorkStatus(TextView textView) {
        if (RedirectProxy.redirect("setWorkStatus(android.widget.TextView)", new Object[]{textView}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        // A null view is ignored, and no label or color is looked up.
        if (null != textView) {
            // The label comes from getWorkStatus, so an unlisted status still sets text (the
            // unidentified string), even though isShowStatusView would hide it.
            String statusName = getWorkStatus();
            textView.setText(statusName);
            // Only the three approved codes get the success color; pending codes 3, 4 and 5 and
            // every unknown code share the fail color. For example, status 4 shows the
            // waiting-approver text in the fail color.
            if (status == 6 || status == 7 || status == 21) {
                textView.setTextColor(WelinkCoreApi.getContext().getApplicationContext().getResources().getColor(R.color.me_scan_sse_text_success_bg));
            } else {
                textView.setTextColor(WelinkCoreApi.getContext().getApplicationContext().getResources().getColor(R.color.me_scan_sse_text_fail_bg));
            }
        }
    }

    /**
     * 获取状态
     *
     * @return String
     */
    private String getWorkStatus() {
        // Private, so its only caller here is setWorkStatus.
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getWorkStatus()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        String statusName;
        // Cases 6, 7 and 21 fall through to one approved label. The default covers 0, negatives
        // and any other code; for example, status 8 yields the unidentified string.
        switch (status) {
            case 3:
                // Labels are resolved through AppConfig.getString on every call rather than
                // cached, so they follow the current string resources.
                statusName = AppConfig.getString(R.string.me_scan_sse_status_waiting_supervisor);
                break;
            case 4:
                statusName = AppConfig.getString(R.string.me_scan_sse_status_waiting_approver);
                break;
            case 5:
                statusName = AppConfig.getString(R.string.me_scan_sse_status_waiting_final);
                break;
            case 6:
            case 7:
            case 21:
                statusName = AppConfig.getString(R.string.me_scan_sse_status_approved_by_approver);
                break;
            default:
                statusName = AppConfig.getString(R.string.me_scan_sse_success_type_unidentified);
                break;
        }
        return statusName;
    }

    /**
     * Returns the field as set, which may be null.
     */
    public String getSseMessageType() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getSseMessageType()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        return sseMessageType;
    }

    public void setSseMessageType(String sseMessageType) {
        if (RedirectProxy.redirect("setSseMessageType(java.lang.String)", new Object[]{sseMessageType}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.sseMessageType = sseMessageType;
    }

    public String getSseEmployeeNumber() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getSseEmployeeNumber()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        return sseEmployeeNumber;
    }

    public void setSseEmployeeNumber(String sseEmployeeNumber) {
        if (RedirectProxy.redirect("setSseEmployeeNumber(java.lang.String)", new Object[]{sseEmployeeNumber}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.sseEmployeeNumber = sseEmployeeNumber;
    }

    public void setSseErrorInfo(String sseErrorInfo) {
        if (RedirectProxy.redirect("setSseErrorInfo(java.lang.String)", new Object[]{sseErrorInfo}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.sseErrorInfo = sseErrorInfo;
    }

    public String getIsExistVat() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getIsExistVat()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // TextUtils.isEmpty is true for both null and "", so the field is rewritten to "". Later
        // calls take the same branch with no change in value.
        if (TextUtils.isEmpty(isExistVat)) {
            isExistVat = "";
        }
        return isExistVat;
    }

    /**
     * Null and "" are stored as given; getIsExistVat normalizes them only when the value is read.
     */
    public void setIsExistVat(String isExistVat) {
        if (RedirectProxy.redirect("setIsExistVat(java.lang.String)", new Object[]{isExistVat}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.isExistVat = isExistVat;
    }

    public String getSseNumbers() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getSseNumbers()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        return sseNumbers;
    }

    public void setSseNumbers(String sseNumbers) {
        if (RedirectProxy.redirect("setSseNumbers(java.lang.String)", new Object[]{sseNumbers}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.sseNumbers = sseNumbers;
    }

    /**
     * A null stored here is turned into "" by the next getMessages call.
     */
    public void setMessages(String messages) {
        if (RedirectProxy.redirect("setMessages(java.lang.String)", new Object[]{messages}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.messages = messages;
    }

    public String getMessages() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getMessages()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // Same rule as getIsExistVat: null becomes "" and is stored. getAcknowleFlag and the
        // other plain getters may still return null.
        if (messages == null) {
            messages = "";
        }
        return messages;
    }

    public String getAcknowleFlag() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getAcknowleFlag()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        return acknowleFlag;
    }

    public void setAcknowleFlag(String acknowleFlag) {
        if (RedirectProxy.redirect("setAcknowleFlag(java.lang.String)", new Object[]{acknowleFlag}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.acknowleFlag = acknowleFlag;
    }

    /**
     * Any int is accepted. Values outside 3, 4, 5, 6, 7 and 21 hide the view and get the
     * unidentified label; for example, setStatus(0) behaves like a fresh object.
     */
    public void setStatus(int status) {
        if (RedirectProxy.redirect("setStatus(int)", new Object[]{new Integer(status)}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.status = status;
    }

    public void setResult(String result) {
        if (RedirectProxy.redirect("setResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_me_scan_entity_SSEMessage$PatchRedirect).isSupport) {
            return;
        }
        this.result = result;
    }
}
