/*
 * Exposes UI actions to web pages through the JS bridge: a date-time picker, title bar contents
 * and colors, navigation buttons and visibility, share menu switches, a confirm dialog, toasts and
 * a loading dialog. Each public method takes a Params whose data is JSON text and whose callbackId
 * identifies the page's pending call. It parses that data, drives the UI through listeners taken
 * from getJsBridge(), mostly by posting work with runOnUiThread, and answers through
 * successCallback, errorCallback or callbackStatus. Every method, constructor and callback first
 * calls RedirectProxy.redirect with its own signature and skips its body when the result reports
 * isSupport. The confirm dialog runs showModel, then showDialog, then onButtonClick.
 */
package com.huawei.it.w3m.core.h5.bridge.methods;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.appmanager.manager.AppManager;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.h5.annotation.TargetWebView;
import com.huawei.it.w3m.core.h5.annotation.WeCodeMethod;
import com.huawei.it.w3m.core.h5.bridge.AbsH5JsBridge;
import com.huawei.it.w3m.core.h5.bridge.H5InnerBridge;
import com.huawei.it.w3m.core.h5.bridge.WeCodeJsBridge;
import com.huawei.it.w3m.core.h5.bridge.interfaces.ICallUINative;
import com.huawei.it.w3m.core.h5.bridge.interfaces.IWeCodeMenu;
import com.huawei.it.w3m.core.h5.exception.H5MethodUnsupportedException;
import com.huawei.it.w3m.core.h5.exception.H5UnknownException;
import com.huawei.it.w3m.core.h5.parameter.Params;
import com.huawei.it.w3m.core.h5.webview.WebViewType;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.utility.DateUtils;
import com.huawei.it.w3m.meapstore.model.WeAppInfo;
import com.huawei.it.w3m.widget.datetimepicker.DateTimePicker;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.kit.store.data.AppInfoManager;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.h5.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * widget bridge method.
 */
public class WidgetBridgeMethod extends AbsBridgeMethod {
    /**
     * Log tag used by the warnings and errors written from the date picker, color parsing and
     * title bar paths.
     */
    private static final String TAG = "WidgetBridge";

    /**
     * Constructor.
     *
     * @param jsBridge jsBridge
     */
    public WidgetBridgeMethod(@NonNull AbsH5JsBridge jsBridge) {
        // The bridge passed to the superclass is what getJsBridge(), getActivity() and the
        // callback methods rely on later.
        super(jsBridge);
        RedirectProxy.redirect("WidgetBridgeMethod(com.huawei.it.w3m.core.h5.bridge.AbsH5JsBridge)", new Object[]{jsBridge}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect);
    }

    /**
     * 获取绝对路径.
     *
     * @param path 路径
     * @return 绝对路径
     */
    private String getAbsolutePath(String path) {
        String absolutePath = path;
        // When the redirect reports isSupport, its result is returned in place of the path
        // computed below.
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getAbsolutePath(java.lang.String)", new Object[]{path}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // App info is looked up by the current alias; with no installed app info the relative path
        // is returned unchanged.
        WeAppInfo weAppInfo = AppInfoManager.getInstance().getAppInfo(getAlias());
        if (weAppInfo == null) {
            return absolutePath;
        }
        // The path is joined to the install directory for the alias and its locally installed
        // version code, e.g. "img/a.png" becomes that directory, the separator, then "img/a.png".
        absolutePath = AppManager.getInstance().getInstallPath(getAlias(), weAppInfo.getVersionCodeLocal()) + File.separator + path;
        return absolutePath;
    }

    private void showDialog(String title, String content, Boolean showCancel, String confrimText, String cancelText,
                            String callbackId) {
        // Shows a W3Dialog whose buttons each dismiss it and report which action was taken to the
        // page's callbackId through onButtonClick.
        if (RedirectProxy.redirect("showDialog(java.lang.String,java.lang.String,java.lang.Boolean,java.lang.String,java.lang.String,java.lang.String)", new Object[]{title, content, showCancel, confrimText, cancelText, callbackId}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        W3Dialog w3Dialog = new W3Dialog(getActivity());
        w3Dialog.setMessage(content);
        w3Dialog.setTitle(title);
        // showCancel is a Boolean and is unboxed here, so a null value would throw; showModel
        // always passes a primitive boolean.
        if (!showCancel) {
            // With no cancel button, a single button carries the confirm text and always reports
            // "confirm".
            w3Dialog.setSingleButton(confrimText, (dialog, which) -> {
                if (RedirectProxy.redirect("lambda$showDialog$0(java.lang.String,android.content.DialogInterface,int)", new Object[]{callbackId, dialog, which}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
                onButtonClick(callbackId, "confirm");
            });
        } else {
            // The negative button carries the cancel text and reports "cancel", so the page can
            // tell the two choices apart.
            w3Dialog.setNegativeButton(cancelText, (dialog, which) -> {
                if (RedirectProxy.redirect("lambda$showDialog$1(java.lang.String,android.content.DialogInterface,int)", new Object[]{callbackId, dialog, which}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
                onButtonClick(callbackId, "cancel");
            });
            // The positive button reports "confirm", the same result as the single-button layout.
            w3Dialog.setPositiveButton(confrimText, (dialog, which) -> {
                if (RedirectProxy.redirect("lambda$showDialog$2(java.lang.String,android.content.DialogInterface,int)", new Object[]{callbackId, dialog, which}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
                onButtonClick(callbackId, "confirm");
            });
        }
        w3Dialog.show();
    }

    private void onButtonClick(String callbackId, String actionType) {
        if (RedirectProxy.redirect("onButtonClick(java.lang.String,java.lang.String)", new Object[]{callbackId, actionType}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        // Both keys are written false first and then actionType is overwritten with true, so the
        // page always receives both flags, e.g. "cancel" gives {"cancel":true,"confirm":false}.
        JSONObject result = new JSONObject();
        try {
            result.put("cancel", false);
            result.put("confirm", false);
            result.put(actionType, true);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }
        // A JSON error while building the result is only logged; the callback is still sent with
        // whatever keys were written.
        successCallback(callbackId, result);
    }

    /**
     * 弹出日期时间选择器.
     *
     * @param parameter 参数
     */
    @TargetWebView({
        WebViewType.WE_CODE,
        WebViewType.INNER_WE_CODE
    })
    @WeCodeMethod("selectDate")
    public void selectDate(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("selectDate(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        // A parameter string that is not a JSON object throws JSONException out of the method
        // before any picker is shown.
        JSONObject obj = new JSONObject(parameter.data);

        String title = obj.optString("title");
        String currentTime = obj.optString("datetime");
        final String format = obj.optString("format");
        DateTimePicker mDateTimePicker = new DateTimePicker(getActivity(), title);
        // Time selection is switched on, so the listener below receives the date together with two
        // further values.
        mDateTimePicker.setTimeEnabled(true);
        // An empty or missing "datetime" leaves the picker at its default time instead of passing
        // an empty string to setCurrentTime.
        if (!TextUtils.isEmpty(currentTime)) {
            mDateTimePicker.setCurrentTime(currentTime);
        }
        mDateTimePicker.setOnDateTimeSelectedListener((yearPicker, monthPicker, dayPicker) -> {
            if (RedirectProxy.redirect("lambda$selectDate$5(java.lang.String,com.huawei.it.w3m.core.h5.parameter.Params,int,int,int)", new Object[]{format, parameter, yearPicker, monthPicker, dayPicker}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
                return;
            }
            // The first value is formatted by DateUtils.getDateString and the other two are joined
            // after it with a space and a colon; parseTime must accept this shape or the catch
            // below reports the failure.
            String dateTime =
                DateUtils.getDateString(yearPicker) + " " + monthPicker + ":" + dayPicker;
            JSONObject result = new JSONObject();
            try {
                // "date" is the parsed time reformatted with the caller's "format" string, and
                // "cTime" is the raw value parseTime returns for the same string.
                result.put("date", DateUtils.formatTime(DateUtils.parseTime(dateTime), format));
                result.put("cTime", DateUtils.parseTime(dateTime));
                successCallback(parameter.callbackId, result.toString());
            } catch (Exception e) {
                // Any parse or format failure goes back to the page as an error carrying the
                // exception message, and is also logged.
                errorCallback(parameter.callbackId, e.getMessage());
                Logger.error(TAG, e.getMessage(), e);
            }
        });
        mDateTimePicker.show();
    }

    /**
     * 设置标题栏按钮，只有企业号支持用的JSBridge方法
     *
     * @param parameter 参数
     */
    @TargetWebView(WebViewType.INNER_WE_CODE)
    @WeCodeMethod("setNavigationBar")
    public void setNavigationBar(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("setNavigationBar(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        // Intranet mode is checked first, so there the call fails with an unsupported error even
        // when the bridge would qualify.
        if (WelinkCoreApi.getInstance().isIntranet()) {
            errorCallback(parameter.callbackId, H5MethodUnsupportedException.getDefault("setNavigationBar not support intranet"));
            return;
        }
        final String data = parameter.data;
        // Only an H5InnerBridge has the title bar change listener; any other bridge gets an
        // unknown-exception error and nothing changes.
        if (getJsBridge() instanceof H5InnerBridge) {
            final H5InnerBridge jsBridge = (H5InnerBridge) getJsBridge();
            getActivity().runOnUiThread(() -> {
                if (RedirectProxy.redirect("lambda$setNavigationBar$4(com.huawei.it.w3m.core.h5.bridge.H5InnerBridge,java.lang.String,com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{jsBridge, data, parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
                    return;
                }
                try {
                    // The raw JSON text is handed to the listener unparsed, so its format is up to
                    // that listener.
                    jsBridge.getChangeTitleBarListener().onChangeTitleBar(data);
                    // Status 1 means the listener returned normally; an exception from it,
                    // including a missing listener, is logged and reported as status 0.
                    callbackStatus(parameter.callbackId, 1);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage(), e);
                    callbackStatus(parameter.callbackId, 0);
                }
            });
        } else {
            errorCallback(parameter.callbackId,
                H5UnknownException.getDefault("Unsupported this WeCode, only inner WeCode could use this js api."));
        }
    }

    /**
     * 设置导航栏颜色
     *
     * @param parameter 参数
     */
    @TargetWebView({
        WebViewType.WE_CODE,
        WebViewType.INNER_WE_CODE
    })
    @WeCodeMethod("setNavigationBarColor")
    public void setNavigationBarColor(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("setNavigationBarColor(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        JSONObject params = new JSONObject(parameter.data);

        // "frontColor" feeds the first argument of setNavColor and "backgroundColor" feeds the
        // second, in that order.
        String tempValueColor = params.optString("frontColor");
        String tempFontColor = params.optString("backgroundColor");

        final ICallUINative callUINative = getJsBridge().getUiEventListener();

        int color;
        int frontColor;

        try {
            // Color.parseColor throws on empty or malformed strings, e.g. "red1"; that case falls
            // back to #333333 instead of failing the call.
            color = Color.parseColor(tempValueColor);
        } catch (Exception e) {
            Logger.warn(TAG, "parse frontColor error: " + tempValueColor);
            color = Color.parseColor("#333333");
        }

        try {
            // A bad or missing "backgroundColor" falls back to #f9f9f9 in the same way, so neither
            // value can make the call fail.
            frontColor = Color.parseColor(tempFontColor);
        } catch (Exception e) {
            Logger.warn(TAG, "parse backgroundColor error: " + tempFontColor);
            frontColor = Color.parseColor("#f9f9f9");
        }

        // Copies into final locals so the posted runnable can capture the chosen colors.
        final int finalColor = color;
        final int finalFrontColor = frontColor;
        getActivity().runOnUiThread(() -> {
            if (RedirectProxy.redirect("lambda$setNavigationBarColor$3(com.huawei.it.w3m.core.h5.bridge.interfaces.ICallUINative,int,int,com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{callUINative, finalColor, finalFrontColor, parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
                return;
            }
            // Without a UI listener the colors are silently dropped, but the page is still told
            // status 1 below.
            if (callUINative != null) {
                callUINative.setNavColor(finalColor, finalFrontColor);
            }
            successCallback(parameter.callbackId, "{\"status\":1}");
        });
    }

    /**
     * 设置导航栏按钮.
     *
     * @param parameter 参数
     */
    @TargetWebView(WebViewType.WE_CODE)
    @WeCodeMethod("setNavigationBarButtons")
    public void setNavigationButtons(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("setNavigationButtons(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        // The cast assumes a WeCodeJsBridge; the annotation restricts this method to that web view
        // type.
        WeCodeJsBridge jsBridge = (WeCodeJsBridge) getJsBridge();
        final IWeCodeMenu weCodeMenu = jsBridge.getWeCodeMenuListener();
        // Both menu arrays are cleared before parsing, so a previous call's buttons do not survive
        // a new one.
        weCodeMenu.setExtendArray(null);
        weCodeMenu.setRepleaceItems(null);
        // The data must be a JSON array of objects; the cast below throws when an element is not a
        // JSONObject.
        JSONArray array = new JSONArray(parameter.data);

        // 0 存放按钮的序号 1是icon 2是text字段
        // 只有3个
        weCodeMenu.setExtendArray(new String[3][3]);
        // Next free row in the three-row extend array; it also caps how many buttons can be stored
        // there.
        int extIndex = 0;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = (JSONObject) array.get(i);
            String iconPath = item.optString("iconPath");
            String text = item.optString("text");
            // Only the first element may replace the title bar button, and only when its icon path
            // is non-empty and the resolved local file exists.
            if (i == 0) {
                if (TextUtils.isEmpty(iconPath)
                    || !MDM.api().getLocalFile(getAbsolutePath(iconPath)).exists()) {
                    // 设置为无效图标. 如果iconpath空或者不存在
                    getActivity().runOnUiThread(new Runnable() {
                        {
                            RedirectProxy.redirect("WidgetBridgeMethod$4(com.huawei.it.w3m.core.h5.bridge.methods.WidgetBridgeMethod,com.huawei.it.w3m.core.h5.bridge.interfaces.IWeCodeMenu)", new Object[]{WidgetBridgeMethod.this, weCodeMenu}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$4$PatchRedirect);
                        }

                        @Override
                        public void run() {
                            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$4$PatchRedirect).isSupport) {
                                return;
                            }
                            // Index -1 with a null path is passed to the menu when the first icon
                            // is unusable; that element then falls through to the extend menu
                            // check below.
                            weCodeMenu.replaceBtn(-1, null);
                        }
                    });
                } else {
                    // The replacement row holds the element index as a string, the relative icon
                    // path and the text, in that order.
                    weCodeMenu.setRepleaceItems(new String[3]);
                    weCodeMenu.getRepleaceItems()[0] = String.valueOf(i);
                    weCodeMenu.getRepleaceItems()[1] = iconPath;
                    weCodeMenu.getRepleaceItems()[2] = text;
                    final String[] replaceItems = weCodeMenu.getRepleaceItems();
                    getActivity().runOnUiThread(new Runnable() {
                        {
                            RedirectProxy.redirect("WidgetBridgeMethod$3(com.huawei.it.w3m.core.h5.bridge.methods.WidgetBridgeMethod,com.huawei.it.w3m.core.h5.bridge.interfaces.IWeCodeMenu)", new Object[]{WidgetBridgeMethod.this, weCodeMenu}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$3$PatchRedirect);
                        }

                        @Override
                        public void run() {
                            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$3$PatchRedirect).isSupport) {
                                return;
                            }
                            // Uses the replace items captured when the runnable was posted. The
                            // icon path is resolved again when it runs.
                            weCodeMenu.replaceBtn(Integer.valueOf(replaceItems[0]),
                                getAbsolutePath(replaceItems[1]));
                        }
                    });
                    // 替换按钮不再放入扩展菜单
                    continue;
                }
            }
            // Elements without text are skipped, and once three rows are filled the rest are
            // ignored; e.g. four texted items with a valid first icon fill rows from items 1, 2
            // and 3.
            if (!TextUtils.isEmpty(text) && extIndex < 3) {
                weCodeMenu.getExtendArray()[extIndex][0] = String.valueOf(i);
                weCodeMenu.getExtendArray()[extIndex][1] = iconPath;
                weCodeMenu.getExtendArray()[extIndex][2] = text;
                extIndex++;
            }
        }
    }

    /**
     * 设置页面标题.
     */
    @WeCodeMethod("setNavTitle")
    public void setNavigationTitle(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("setNavigationTitle(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        // Parsing happens before the activity check, so malformed data throws even if the activity
        // is closing.
        JSONObject jsonObject = new JSONObject(parameter.data);
        final String title = jsonObject.optString("title");
        // A finishing or destroyed activity ends the call without any callback to the page.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        // With no UI listener the title is dropped and, again, no callback is sent.
        final ICallUINative uiCallBack = getJsBridge().getUiEventListener();
        if (uiCallBack == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("WidgetBridgeMethod$2(com.huawei.it.w3m.core.h5.bridge.methods.WidgetBridgeMethod,com.huawei.it.w3m.core.h5.bridge.interfaces.ICallUINative,java.lang.String)", new Object[]{WidgetBridgeMethod.this, uiCallBack, title}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$2$PatchRedirect).isSupport) {
                    return;
                }
                // The title may be empty, since optString gives "" when "title" is missing.
                uiCallBack.setNavTitle(title);
            }
        });

        // A status callback is sent only when the page asks for it with "cardBridgeNeedCallBack";
        // it is sent right after posting the title change, and its value is the string "1", not a
        // number.
        boolean isCardNeedCallback = jsonObject.optBoolean("cardBridgeNeedCallBack", false);
        if (isCardNeedCallback) {
            callbackStatus(parameter.callbackId, "1");
        }
    }

    /**
     * 设置分享选项
     */
    @TargetWebView(WebViewType.WE_CODE)
    @WeCodeMethod("setShareMenu")
    public void setShareMenu(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("setShareMenu(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        // Maps each menu name to its switch value; a repeated name keeps the last value seen.
        Map<String, Integer> menuMap = new HashMap<>();
        try {
            JSONObject json = new JSONObject(parameter.data);
            // getJSONArray, getString and getInt throw on missing or mistyped fields, and the
            // catch turns every such failure into one error.
            JSONArray menuArray = json.getJSONArray("menus");

            for (int i = 0; i < menuArray.length(); i++) {
                JSONObject item = menuArray.getJSONObject(i);
                String menuName = item.getString("name");
                int switchValue = item.getInt("switch");
                // Only 0 and 1 are accepted; e.g. a switch of 2 throws and the whole call is
                // rejected before any menu changes.
                if (switchValue != 0 && switchValue != 1) {
                    throw new BaseException(10213);
                }
                menuMap.put(menuName, switchValue);
            }
        } catch (Exception e) {
            // The error always carries code 10213 and the same message, whichever field was wrong.
            errorCallback(parameter.callbackId, new BaseException(10213, "setShareMenu param error"));
            return;
        }

        final ICallUINative uiCallBack = getJsBridge().getUiEventListener();
        // Without a UI listener the call ends here with no callback, even though the input was
        // valid.
        if (uiCallBack == null) {
            return;
        }
        // An empty "menus" array skips setMenuStatus but still reports success.
        if (menuMap.size() > 0) {
            uiCallBack.setMenuStatus(menuMap);
        }
        JSONObject result = new JSONObject();
        result.put("status", 1);
        successCallback(parameter.callbackId, result);
    }

    /**
     * 弹出确认框.
     *
     * @param parameter 参数
     */
    @WeCodeMethod("showModel")
    public void showModel(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("showModel(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        JSONObject params = new JSONObject(parameter.data);

        String title = params.optString("title");
        String content = params.optString("content");
        // Missing button texts fall back to the app's localized confirm and cancel strings.
        String confirm =
            params.optString("confirmText", getContext().getString(R.string.welink_btn_comfirm));
        String cancel = params.optString("cancelText", getContext().getString(R.string.welink_btn_cancel));
        // The cancel button is shown unless the page sends "showCancel": false.
        boolean cancelVisible = params.optBoolean("showCancel", true);

        // At least one of title and content must be non-empty; both missing is rejected with code
        // 10213 before any dialog is built.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            errorCallback(parameter.callbackId, new BaseException(10213, "title and content is null"));
            return;
        }
        showDialog(title, content, cancelVisible, confirm, cancel, parameter.callbackId);
    }

    /**
     * 设置导航栏的显示.
     *
     * @param param 参数
     */
    @TargetWebView({WebViewType.WE_CODE})
    @WeCodeMethod("showNavBar")
    public void showNavBar(Params param) throws JSONException {
        if (RedirectProxy.redirect("showNavBar(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{param}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        JSONObject jsonObject = new JSONObject(param.data);
        // A missing "status" means show; only an explicit false hides the navigation bar.
        final boolean showing = jsonObject.optBoolean("status", true);
        final ICallUINative uiCallBack = getJsBridge().getUiEventListener();
        // No callback is sent on any path of this method, whether or not a UI listener exists.
        if (uiCallBack == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("WidgetBridgeMethod$5(com.huawei.it.w3m.core.h5.bridge.methods.WidgetBridgeMethod,com.huawei.it.w3m.core.h5.bridge.interfaces.ICallUINative,boolean)", new Object[]{WidgetBridgeMethod.this, uiCallBack, showing}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$5$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$5$PatchRedirect).isSupport) {
                    return;
                }
                uiCallBack.showNavBar(showing);
            }
        });
    }

    /**
     * 展示短暂提示.
     *
     * @param parameter 参数
     */
    @TargetWebView({
        WebViewType.WE_CODE,
        WebViewType.INNER_WE_CODE
    })
    @WeCodeMethod(value = "toast", subValue = "showToast")
    public void showToast(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("showToast(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        JSONObject jsonObject = new JSONObject(parameter.data);
        jsonObject.optString("type");
        final String msg = jsonObject.optString("msg");
        // Any duration other than exactly "long", including a missing one, gives a short toast.
        final String duration = jsonObject.optString("duration", "short");
        // A finishing or destroyed activity skips the toast silently.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("WidgetBridgeMethod$1(com.huawei.it.w3m.core.h5.bridge.methods.WidgetBridgeMethod,java.lang.String,java.lang.String)", new Object[]{WidgetBridgeMethod.this, msg, duration}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$1$PatchRedirect).isSupport) {
                    return;
                }
                // The toast is built inside the runnable so it is created on the UI thread.
                Toast toast = ToastUtil.makeToast(getActivity(), msg);
                toast.setDuration(TextUtils.equals(duration, "long") ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * 显示加载dialog.
     *
     * @param parameter 参数
     */
    @TargetWebView({
        WebViewType.WE_CODE,
        WebViewType.INNER_WE_CODE
    })
    @WeCodeMethod("loading")
    public void toggleLoadingDialog(Params parameter) throws JSONException {
        if (RedirectProxy.redirect("toggleLoadingDialog(com.huawei.it.w3m.core.h5.parameter.Params)", new Object[]{parameter}, this, RedirectController.com_huawei_it_w3m_core_h5_bridge_methods_WidgetBridgeMethod$PatchRedirect).isSupport) {
            return;
        }
        JSONObject jsonParams = new JSONObject(parameter.data);
        // A missing "status" means hide, so showing the loading dialog needs an explicit true.
        boolean signal = jsonParams.optBoolean("status", false);
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        AbsH5JsBridge jsBridge = getJsBridge();
        // Only a WeCodeJsBridge has a loading dialog listener; for other bridges the call does
        // nothing and sends no callback.
        if (jsBridge instanceof WeCodeJsBridge) {
            WeCodeJsBridge bridge = (WeCodeJsBridge) jsBridge;
            bridge.getLoadingDialogListener().toggleLoadingDialog(signal);
        }
    }
}
