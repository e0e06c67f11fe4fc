/*
 * Shows a single floating text overlay, shared app-wide, that hides itself after a delay. The
 * static show call forwards to one FloatToast created when the class loads. showText moves to the
 * main thread, inflates the view on first use, writes the text, adds the view to the window
 * manager once, and schedules hide through a main-looper handler. A second call while the overlay
 * is visible only replaces the text and restarts the timer. hide detaches the view and drops
 * rootView, so the next show inflates and adds it again.
 */
package com.huawei.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.ralrerel.hccommonui.R;

/**
 * 自定义Toast类
 */
public class FloatToastUtils {
    private static final String TAG = "FloatToastUtils";
    /**
     * Used whenever the caller passes a duration of 0, giving five seconds before hide runs.
     */
    private static final int DEFAULT_MILLIS = 5000;
    /**
     * Passed as the drawable resource argument; because it is 0, show never sets an icon on the
     * text view.
     */
    private static final int UNIFORM_LENGTH = 0;

    /**
     * Single shared instance; every show call goes through it, so at most one overlay exists at a
     * time.
     */
    private static volatile FloatToast toast;

    static {
        // A hotfix patch may take over any method; when it does, the original body is skipped.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$PatchRedirect).isSupport) {
            createToast();
        }
    }

    /**
     * showText drops a null context or text without logging; duration is in milliseconds, and 0
     * selects DEFAULT_MILLIS.
     */
    public static void show(Context context, String text, int duration) {
        if (RedirectProxy.redirect("showText(android.content.Context,java.lang.String,int)",
                new Object[]{context, text, new Integer(duration)}, null,
                RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$PatchRedirect).isSupport) {
            return;
        }
        toast.showText(context, text, duration, UNIFORM_LENGTH);
    }

    private static void createToast() {
        toast = new FloatToast();
    }

    /**
     * The state fields below are only touched on the main thread, because showText re-posts itself
     * there and hide refuses to run elsewhere.
     */
    public static class FloatToast {
        /**
         * True from the moment the view is made visible until hide runs; while true, a new message
         * updates the text instead of adding another view.
         */
        private boolean showing = false;
        /**
         * Tracks whether rootView is attached to mWindowManager, so showText adds it at most once
         * per inflate.
         */
        private boolean added = false;
        private Handler handler;
        private WindowManager mWindowManager;
        private android.view.WindowManager.LayoutParams mLayoutParams;

        protected View rootView;

        private FloatToast() {
            if (RedirectProxy.redirect("FloatToastUtils$Toast()", new Object[0], this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                return;
            }
            // Bound to the main looper so the delayed hide runs on the UI thread, as hide
            // requires.
            handler = new ToastHandler(this, Looper.getMainLooper());
        }

        /**
         * Builds the overlay params and inflates rootView from the application context; with a
         * null context or inflater, rootView stays null and showText logs the failure.
         */
        public void initView(Context context) {
            if (RedirectProxy.redirect("initView(android.content.Context)", new Object[]{context}, this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                return;
            }
            HCLog.info(TAG, "initView");
            if (context == null) {
                HCLog.error(TAG, "initView mContext is null");
                return;
            }

            Context appContext = context.getApplicationContext();
            LayoutInflater inflater = LayoutInflater.from(appContext);
            if (null == inflater) {
                HCLog.error(TAG, "initView inflater is null");
                return;
            }
            mLayoutParams = new android.view.WindowManager.LayoutParams();
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            mLayoutParams.format = PixelFormat.TRANSLUCENT;
            // Not focusable and not touchable, so input passes through to the windows beneath and
            // the app keeps its focus.
            mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            mLayoutParams.gravity = Gravity.CENTER;
            mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mLayoutParams.setTitle("FloatToastUtils");
            rootView = inflater.inflate(R.layout.hwmconf_toast_layout, null, false);
            if (null != rootView) {
                // Consumes every key event by returning true after logging the key code.
                rootView.setOnKeyListener((view, keyCode, event) -> {
                    RedirectProxy.Result result = RedirectProxy.redirect(
                            "lambda$initView$0(android.view.View,int,android.view.KeyEvent)",
                            new Object[]{view, new Integer(keyCode), event}, null,
                            RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect);
                    if (result.isSupport) {
                        return (Boolean) result.result;
                    }
                    HCLog.info(TAG, "onKey keyCode =" + keyCode);
                    return true;
                });
            }
        }

        /**
         * Returns true only when the view was actually added; a missing view, a service that is
         * not a WindowManager, or an exception from addView gives false and leaves added
         * unchanged.
         */
        private boolean addLayout(Context context) {
            RedirectProxy.Result result = RedirectProxy.redirect("addLayout(android.content.Context)",
                    new Object[]{context}, this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            if (rootView == null || context == null) {
                return false;
            }
            // Taken from the caller's context rather than the application context used for
            // inflating; removeLayout later detaches through this same manager.
            Object object = context.getSystemService(Context.WINDOW_SERVICE);
            if (!(object instanceof WindowManager)) {
                return false;
            }
            mWindowManager = (WindowManager) object;
            try {
                mWindowManager.addView(rootView, mLayoutParams);
                added = true;
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException
                | IllegalArgumentException e) {
                HCLog.error(TAG, "addLayout error e =" + e.getLocalizedMessage());
                return false;
            }
            return true;
        }

        private void removeLayout() {
            if (RedirectProxy.redirect("removeLayout()", new Object[0], this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                return;
            }
            try {
                if (null != mWindowManager && rootView != null) {
                    mWindowManager.removeViewImmediate(rootView);
                } else {
                    HCLog.error(TAG, "removeLayout error: mWindowManager or mRootView is null");
                }
            } catch (WindowManager.BadTokenException
                | WindowManager.InvalidDisplayException
                | IllegalArgumentException e) {
                HCLog.error(TAG, "removeLayout error...");
            }
            // Cleared even when removal failed, so a later addLayout fetches a fresh manager.
            mWindowManager = null;
        }

        /**
         * Sets the text on the shared view and, when drawableRes is nonzero, places that drawable
         * to the left of the text.
         */
        public void showText(Context context, String text, int duration, @DrawableRes int drawableRes) {
            if (RedirectProxy.redirect("showText(android.content.Context,java.lang.String,int,int)",
                    new Object[]{context, text, new Integer(duration), new Integer(drawableRes)}, this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                return;
            }
            if (null == context || null == text) {
                return;
            }

            // Off the main thread, the call is re-posted to the main thread with the same
            // arguments and this call returns at once.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                HwmContext.getInstance().runOnMainThread(() -> {
                    if (RedirectProxy.redirect(
                            "lambda$showText$1(android.content.Context,java.lang.String,int,int)",
                            new Object[]{context, text, new Integer(duration), new Integer(drawableRes)}, this,
                            RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                        return;
                    }
                    showText(context, text, duration, drawableRes);
                });
                return;
            }

            // rootView is null on first use and after each hide, so the view is inflated again
            // here.
            if (rootView == null) {
                initView(context);
            }

            if (rootView == null) {
                HCLog.error(TAG, "showText error: prepared root view failed");
                return;
            }

            // The text is written before the showing check, so an overlay that is already visible
            // shows the new text right away.
            View textView = rootView.findViewById(R.id.toast_text);
            if (textView instanceof TextView) {
                TextView tvMessage = (TextView) textView;
                tvMessage.setText(text);
                if (drawableRes != 0) {
                    Drawable drawableTop =
                        rootView.getContext().getDrawable(drawableRes);
                    tvMessage.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                }
            }

            // Already visible: keep the window and only restart the hide timer. For example, a
            // 2000 ms call arriving 4 s into a 5 s toast makes it hide at 6 s.
            if (showing) {
                updateMessage(text, duration);
                return;
            }

            if (mLayoutParams == null) {
                HCLog.error(TAG, "showText error: mLayoutParams is null");
                return;
            }

            // Skips the add when the view is already attached; if the add fails, nothing is shown
            // and showing stays false.
            if (!added && !addLayout(context)) {
                HCLog.error(TAG, "showText addLayout error!");
                return;
            }

            rootView.setVisibility(View.VISIBLE);
            showing = true;
            // Duration 0 schedules hide after 5000 ms; a duration of 3000 schedules it after 3000
            // ms.
            delayedHide(duration == 0 ? DEFAULT_MILLIS : duration);
        }

        /**
         * Must run on the main thread; otherwise it logs and returns, leaving the toast on screen.
         */
        protected void hide() {
            if (RedirectProxy.redirect("hide()", new Object[0], this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                return;
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                HCLog.error(TAG, "hide thread error");
                return;
            }
            if (null == rootView) {
                HCLog.error(TAG, "hide ignore: mRootView is null");
                return;
            }

            if (!showing) {
                HCLog.error(TAG, "hide ignore: window is not showing");
                return;
            }
            // showing is cleared so a later showText takes the add path. rootView and added are
            // reset so the next show inflates a fresh view and adds it.
            rootView.setVisibility(View.GONE);
            showing = false;
            removeLayout();
            rootView = null;
            added = false;
        }

        private void delayedHide(int millis) {
            if (RedirectProxy.redirect("delayedHide(int)", new Object[]{new Integer(millis)}, this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                return;
            }
            // This posted runnable ends the toast; updateMessage cancels it by clearing the
            // handler queue.
            handler.postDelayed(this::hide, millis);
        }

        private void updateMessage(String text, int duration) {
            if (RedirectProxy.redirect("updateMessage(java.lang.String,int)",
                    new Object[]{text, new Integer(duration)}, this,
                    RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$PatchRedirect).isSupport) {
                return;
            }
            HCLog.info(TAG, "updateMessage: window is already showing");
            // A null token removes every pending callback and message on this handler, which here
            // includes the previously scheduled hide.
            handler.removeCallbacksAndMessages(null);
            delayedHide(duration == 0 ? DEFAULT_MILLIS : duration);
        }
    }
}
