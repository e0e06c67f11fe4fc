/*
 * Shows custom-styled toasts through one shared, chainable builder. Callers set text, duration,
 * gravity and layout options, then call show(), which copies the current settings into a
 * ToastParam and posts showParam to the main thread. showParam sends the text to FloatToastUtils
 * when floating is set and overlay permission is granted. Otherwise it inflates a toast view,
 * wraps the toast's internal handler on pre-O devices, and shows the toast only while the app is
 * in the foreground or backgroundShow was requested. Settings stay on the singleton between calls
 * until a setter overwrites them.
 */
package com.huawei.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmlogger.HCLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToastBuilder {
    private static final String logTag = ToastBuilder.class.getSimpleName();

    /**
     * Created lazily, under the class lock, in getInstance; the constructor registers it with
     * EventBus.
     */
    private static volatile ToastBuilder instance = null;
    private Handler handler;
    private WeakReference<Context> contextReference;

    private volatile boolean singleLine;

    private volatile TextUtils.TruncateAt truncateAt;

    private volatile int maxTextWidth;

    private String text;
    private int gravity;
    private int duration;

    /**
     * Set by subscribeApplicationState. It starts true, so toasts can show before the first
     * ApplicationState event arrives.
     */
    private boolean foreground;
    /**
     * showParam clears this whenever it shows a toast, so a background request lasts for one toast
     * only. The copy already placed in ToastParam keeps its value.
     */
    private boolean backgroundShow;
    private boolean floating;

    private ToastBuilder() {
        singleLine = false;
        text = "";
        gravity = Gravity.CENTER;
        // 0 is Toast.LENGTH_SHORT, which showParam turns into 2000 ms.
        duration = 0;//默认
        foreground = true;
        backgroundShow = false;
        floating = false;
        handler = new Handler(Looper.getMainLooper());
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * 创建一个Toast
     *
     * @return Toast
     */
    private Toast buildToast(ToastParam toastParam) {
        // The toast is made with the application context, but buildView inflates the layout with
        // the referenced context. If the weak reference has been cleared, this returns null and
        // showParam skips the toast.
        if (toastParam.getContextReference() == null || toastParam.getContextReference().get() == null) {
            return null;
        }

        Toast toast = null;
        if (RomUtils.checkIsMiuiRom()) {
            // MIUI 上使用 null 文本创建，其他 ROM 使用空字符串
            toast = Toast.makeText(toastParam.getContextReference().get().getApplicationContext(), null, toastParam.getDuration());
        } else {
            toast = Toast.makeText(toastParam.getContextReference().get().getApplicationContext(), "", toastParam.getDuration());
        }
        buildView(toast, toastParam);
        // The value -1 means "no gravity" and leaves the system's default placement. The builder's
        // default is Gravity.CENTER.
        if (toastParam.getGravity() != -1) {
            toast.setGravity(toastParam.getGravity(), 0, 0);
        }
        return toast;
    }

    private void buildView(Toast toast, ToastParam toastParam) {
        if (toastParam.getContextReference() == null
                || toastParam.getContextReference().get() == null) {
            HCLog.info(logTag, "mContextReference null " + toastParam.getContextReference());
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(toastParam.getContextReference().get());
        View rl_toast = layoutInflater.inflate(com.ralrerel.hccommonui.R.layout.hwmconf_toast_layout, null);
        TextView textView = rl_toast.findViewById(com.ralrerel.hccommonui.R.id.toast_text);
        // Zero or a negative value leaves the width unconstrained; showToast always passes 0.
        if (toastParam.getMaxTextWidth() > 0) {
            textView.setMaxWidth(toastParam.getMaxTextWidth());
        }
        if (toastParam.isSingleLine()) {
            textView.setSingleLine();
        } else {
            textView.setSingleLine(false);
        }
        // A null value falls back to END. This ellipsizing only shows when singleLine or another
        // line limit cuts the text.
        if (toastParam.getTruncateAt() != null) {
            textView.setEllipsize(toastParam.getTruncateAt());
        } else {
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        textView.setText(toastParam.getText());
        toast.setView(rl_toast);

    }

    public static synchronized ToastBuilder getInstance() {
        if (instance == null) {
            instance = new ToastBuilder();
        }
        return instance;
    }


    /**
     * Below API 26, uses reflection to replace the handler inside the toast's internal TN object
     * with a SafelyHandlerWrapper. Exceptions thrown while a message is dispatched are then logged
     * instead of propagating. Any reflection failure is logged, and the toast keeps its original
     * handler.
     */
    private static void hookToastHandler(Toast toast) {
        if (toast == null) {
            HCLog.info(logTag, "toast is null");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        try {
            Field sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            Field sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);

            Object tn = sField_TN.get(toast);
            Handler originHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafelyHandlerWrapper(originHandler));

        } catch (Exception e) {
            HCLog.info("ToastUtil", "toast hook handler exception = " + e.toString());
        }
    }

    /**
     * Catches what escapes dispatchMessage and forwards message handling to the handler it wraps.
     * Its own no-argument Handler constructor binds it to the calling thread's looper.
     */
    public static class SafelyHandlerWrapper extends Handler {

        private Handler wrappedHandler;

        public SafelyHandlerWrapper(Handler h) {
            wrappedHandler = h;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // For messages without a callback, super.dispatchMessage calls handleMessage
                // below, which reaches the original handler's logic.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                Log.i("ToastUtil", "toast dispatch msg exception = " + e.toString());
            }
        }

        @Override
        public void handleMessage(Message msg) {
            //需要委托给原Handler执行
            wrappedHandler.handleMessage(msg);
        }
    }

    private static boolean hasOverlaysPermission(Context context) {
        // Before API 23, overlay permission cannot be revoked at runtime, so it is treated as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    private void showParam(ToastParam toastParam) {
        // LENGTH_SHORT (0) maps to 2000 ms and any other value to 3500 ms. This value is used only
        // by the floating path, for example setDuration(1) gives a 3500 ms floating toast.
        final int toastShowDuration = toastParam.getDuration() == Toast.LENGTH_SHORT ? 2000 : 3500;
        if (toastParam.isFloating() && hasOverlaysPermission(Utils.getApp())) {
            FloatToastUtils.show(Utils.getApp(), toastParam.getText(), toastShowDuration);
            return;
        }
        Toast toast = buildToast(toastParam);
        // Called before the null check because hookToastHandler itself logs and returns on a null
        // toast.
        hookToastHandler(toast);
        if (toast == null) {
            return;
        }
        // In the background, the toast is dropped unless this request set backgroundShow.
        if (foreground || toastParam.isBackgroundShow()) {
            backgroundShow = false;
            try {
                toast.show();
            } catch (WindowManager.InvalidDisplayException e) {
                HCLog.error(logTag, "showToast failed, add view InvalidDisplayException");
                if (toastParam.getContextReference().get() != null) {
                    HCLog.error(logTag, "showToast failed class: " + toastParam.getContextReference().get().getClass());
                }
            } catch (Exception e) {
                HCLog.error(logTag, "showToast failed");
            }
        }
    }

    //禁止修改
    public ToastBuilder setBackgroundShow(boolean backgroundShow) {
        this.backgroundShow = backgroundShow;
        return this;
    }

    //禁止修改
    public ToastBuilder setFloating(boolean floating) {
        this.floating = floating;
        return this;
    }

    //禁用修改
    public ToastBuilder setMaxTextWidth(int maxTextWidth) {
        this.maxTextWidth = maxTextWidth;
        return this;
    }

    //禁用修改
    public ToastBuilder setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }


    //禁用修改
    public ToastBuilder setTruncateAt(TextUtils.TruncateAt t) {
        this.truncateAt = t;
        return this;
    }

    //禁用修改
    public ToastBuilder setContextReference(Context context) {
        contextReference = new WeakReference<>(context);
        return this;
    }

    //禁用修改
    public ToastBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    //禁用修改
    public ToastBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    //禁用修改
    public ToastBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public void show() {
        // Copies every field so that later setter calls on the shared singleton cannot change a
        // toast already posted to the main thread.
        final ToastParam toastParam = new ToastParam();
        toastParam.setContextReference(contextReference);
        toastParam.setText(text);
        toastParam.setGravity(gravity);
        toastParam.setBackgroundShow(backgroundShow);
        toastParam.setFloating(floating);
        toastParam.setDuration(duration);
        toastParam.setMaxTextWidth(maxTextWidth);
        toastParam.setSingleLine(singleLine);
        toastParam.setTruncateAt(truncateAt);
        HwmContext.getInstance().runOnMainThread(() -> showParam(toastParam));
    }

    /**
     * Toast简单定制
     */
    public static void showToast(String text, int duration, int gravity) {
        // Resets the layout options, but floating and backgroundShow keep whatever a previous
        // caller set.
        getInstance().setContextReference(Utils.getApp()).setText(text)
                .setSingleLine(false)
                .setTruncateAt(null)
                .setMaxTextWidth(0)
                .setDuration(duration)
                .setGravity(gravity)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState applicationState) {
        // Any state other than FOREGROUND blocks later toasts that did not request backgroundShow.
        foreground = applicationState.getState() == ApplicationState.State.FOREGROUND;
    }

    private void showJoinMeetingError() {
        ToastBuilder.getInstance()
                .setContextReference(Utils.getApp())
                .setBackgroundShow(false)
                .setText(Utils.getResContext().getString(R.string.hwmconf_rtc_joinmeeting_error020))
                .show();
    }

    public void showError429() {
        // Posts to the main thread, so it may be called from any thread; the toast itself is
        // posted again by show().
        HwmContext.getInstance().runOnMainThread(this::showJoinMeetingError);
    }
}
