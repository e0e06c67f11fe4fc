package com.huawei.it.w3m.core.h5.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.h5.annotation.TargetWebView;
import com.huawei.it.w3m.core.h5.annotation.WeCodeMethod;
import com.huawei.it.w3m.core.h5.bridge.interfaces.ICallUINative;
import com.huawei.it.w3m.core.h5.bridge.methods.AbsBridgeMethod;
import com.huawei.it.w3m.core.h5.exception.H5MethodUnsupportedException;
import com.huawei.it.w3m.core.h5.exception.H5UnknownException;
import com.huawei.it.w3m.core.h5.parameter.Params;
import com.huawei.it.w3m.core.h5.utils.H5CallbackHelper;
import com.huawei.it.w3m.core.h5.webview.WebViewType;
import com.huawei.it.w3m.core.log.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The JS bridge of a web view: the page calls invoke(method, data, callbackId) (added to the page as
 * {@link #JS_NAME}); the call goes to the bridge method marked @WeCodeMethod with that name, if this kind of
 * web view may call it (@TargetWebView), on the main thread; answers and events go back to the page's JS SDK.
 * A page names the events it listens to with addEventListener.
 */
public abstract class AbsH5JsBridge {
    public static final String JS_NAME = "HWH5Native";
    private static final String TAG = "AbsH5JsBridge";

    private final List<AbsBridgeMethod> bridgeMethods = new ArrayList<>();
    private final Set<String> eventListeners = new CopyOnWriteArraySet<>();
    private WebView webView;
    private String alias;
    private ICallUINative uiEventListener;

    public abstract WebViewType getWebViewType();

    public String getScriptPrefix() {
        return "window.HWH5";
    }

    protected void addBridgeMethod(AbsBridgeMethod method) {
        bridgeMethods.add(method);
    }

    public void attach(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, JS_NAME);
    }

    public WebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        Context context = webView == null ? null : webView.getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public ICallUINative getUiEventListener() {
        return uiEventListener;
    }

    public void setUiEventListener(ICallUINative uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    @JavascriptInterface
    public void addEventListener(String eventName) {
        eventListeners.add(eventName);
    }

    @JavascriptInterface
    public void removeEventListener(String eventName) {
        eventListeners.remove(eventName);
    }

    public boolean hasEventListener(String eventName) {
        return eventListeners.contains(eventName);
    }

    @JavascriptInterface
    public void invoke(String methodName, String data, String callbackId) {
        Activity activity = getActivity();
        if (activity == null || Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(methodName, new Params(data, callbackId));
        } else {
            activity.runOnUiThread(() -> dispatch(methodName, new Params(data, callbackId)));
        }
    }

    private void dispatch(String methodName, Params params) {
        for (AbsBridgeMethod target : bridgeMethods) {
            for (Method method : target.getClass().getMethods()) {
                WeCodeMethod name = method.getAnnotation(WeCodeMethod.class);
                if (name == null || !(methodName.equals(name.value()) || methodName.equals(name.subValue()))) {
                    continue;
                }
                TargetWebView targets = method.getAnnotation(TargetWebView.class);
                if (targets != null && !Arrays.asList(targets.value()).contains(getWebViewType())) {
                    errorCallback(params.callbackId, H5MethodUnsupportedException.getDefault(methodName + " is not supported here"));
                    return;
                }
                try {
                    method.invoke(target, params);
                } catch (InvocationTargetException e) {
                    Logger.error(TAG, methodName, e.getCause());
                    errorCallback(params.callbackId, e.getCause() instanceof BaseException ? e.getCause()
                            : H5UnknownException.getDefault(String.valueOf(e.getCause().getMessage())));
                } catch (IllegalAccessException e) {
                    errorCallback(params.callbackId, H5UnknownException.getDefault(e.getMessage()));
                }
                return;
            }
        }
        errorCallback(params.callbackId, H5MethodUnsupportedException.getDefault(methodName + " is not supported"));
    }

    private void evaluate(String script) {
        if (webView == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.post(() -> webView.evaluateJavascript(script, null));
        }
    }

    public void successCallback(String callbackId, Object result) {
        evaluate(H5CallbackHelper.getSuccessScript(getScriptPrefix(), callbackId, result));
    }

    /**
     * The error is a BaseException (its code and message) or a message.
     */
    public void errorCallback(String callbackId, Object error) {
        if (error instanceof BaseException) {
            BaseException e = (BaseException) error;
            evaluate(H5CallbackHelper.getErrorScript(getScriptPrefix(), callbackId, e.getErrorCode(), e.getMessage()));
        } else {
            evaluate(H5CallbackHelper.getErrorScript(getScriptPrefix(), callbackId, H5UnknownException.CODE, String.valueOf(error)));
        }
    }

    /*
     * The screen's pause, resume, stop and destroy are told to a page that listens to them.
     */
    public void dispatchBridgePause() {
        callEvent("bridgePause");
    }

    public void dispatchBridgeResume() {
        callEvent("bridgeResume");
    }

    public void dispatchBridgeStop() {
        callEvent("bridgeStop");
    }

    public void dispatchBridgeDestroy() {
        callEvent("bridgeDestroy");
    }

    private void callEvent(String eventName) {
        if (webView != null && hasEventListener(eventName)) {
            evaluate(H5CallbackHelper.getH5CallEventScript(getScriptPrefix(), eventName, null));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (AbsBridgeMethod method : bridgeMethods) {
            method.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (AbsBridgeMethod method : bridgeMethods) {
            method.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
