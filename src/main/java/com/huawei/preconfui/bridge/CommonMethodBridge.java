package com.huawei.preconfui.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.eventbus.ConfStatus;
import com.huawei.preconfui.eventbus.JoinConfResultEvent;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.view.dialog.custom.edit.PwdEditDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Results that the meeting SDK sends back through the module's common methods, handed on to the
 * pages as events: "confEnd" (a JSON ConfStatus) and "joinConf" (whether joining succeeded); a
 * "confInfoNotify" of code 2043 (a webinar joined without its code) asks the user for the code.
 */
public final class CommonMethodBridge {
    private static final String TAG = "CommonMethodBridge";

    private CommonMethodBridge() {
    }

    public static void commonObjectMethod(String methodName, String result) {
        if ("confEnd".equals(methodName)) {
            EventBus.getDefault().post(new Gson().fromJson(result, ConfStatus.class));
        } else if ("confInfoNotify".equals(methodName)) {
            JsonObject info = JsonParser.parseString(result).getAsJsonObject();
            Activity page = ActivityStack.getInstance().getTopActivity();
            if (info.has("code") && info.get("code").getAsInt() == 2043 && page != null) {
                page.runOnUiThread(() -> askWebinarCode(page, info.get("confId").getAsString()));
            }
        } else {
            LogUI.info(TAG, "no handler for " + methodName);
        }
    }

    /**
     * A webinar is joined with its code: the code typed here goes to the preview page as its "pwd".
     */
    private static void askWebinarCode(Activity page, String confId) {
        PwdEditDialog dialog = new PwdEditDialog(page, "");
        dialog.setTitle(R.string.wise_conf_need_password);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, page.getString(R.string.preconfui_confirm), (d, w) -> ServiceRouter
                .openUri(page, "ui://welink.wiseconference/WisePreviewActivity?confId=" + Uri.encode(confId) + "&pwd="
                        + Uri.encode(dialog.getInputText())));
        dialog.show();
    }

    public static void commonIntMethod(String methodName, Integer result) {
        LogUI.info(TAG, "no handler for " + methodName);
    }

    public static void commonBoolMethod(String methodName, Boolean result) {
        if ("joinConf".equals(methodName)) {
            EventBus.getDefault().post(new JoinConfResultEvent(Boolean.TRUE.equals(result)));
        } else {
            LogUI.info(TAG, "no handler for " + methodName);
        }
    }

    /**
     * Parameters another app passed when it opened this one; the booking pages take none yet.
     */
    public static void acceptParam(String param) {
        LogUI.info(TAG, "acceptParam");
    }
}
